/*
 * Publisher themes, each tied to a fixed integer value.
 */
package com.tencent.kandian.biz.publisher.api

enum class PublisherTheme(val value: Int) {
    CUSTOM(0),
    TAV(1)
}
