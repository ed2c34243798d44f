package com.tencent.kandian.biz.hippy.fragment

/** A host (fragment) whose activity lifecycle the Hippy page's modules follow. */
interface HippyActivityLifecycleOwner
