/*
 * Whether an item's data is local or remote.
 */
package com.tencent.videocut.model

enum class LoadingItemType {
    LOCAL,
    REMOTE;
}
