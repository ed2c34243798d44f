package com.tencent.kandian.biz.publisher.topicSdkImpl

import com.tencent.tkd.topicsdk.interfaces.IViewPager

/** The publisher SDK's pager hook; the SDK asks nothing of it. */
class ViewPagerImpl : IViewPager
