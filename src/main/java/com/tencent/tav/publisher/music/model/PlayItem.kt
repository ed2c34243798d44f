/*
 * Immutable pairing of resId with savePath, neither of which may be null.
 */
package com.tencent.tav.publisher.music.model

data class PlayItem(val resId: String, val savePath: String)
