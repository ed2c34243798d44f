package com.tencent.tkd.topicsdk.framework.bridge

/** The image loader under the package name the list views import. */
typealias ImageLoader = com.tencent.tkd.topicsdk.framework.ImageLoader
