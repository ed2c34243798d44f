/*
 * Holds one shared string constant, the key for the publisher page bundle.
 */
package com.tencent.kandian.biz.publisher.common

object PublisherConstant {
    const val KEY_PUBLISHER_PAGE_BUNDLE = "key_publisher_page_bundle"
}
