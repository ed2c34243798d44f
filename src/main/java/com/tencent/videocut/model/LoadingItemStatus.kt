/*
 * The states a loading item can report, from default to finished.
 */
package com.tencent.videocut.model

enum class LoadingItemStatus {
    DEFAULT,
    LOADING,
    SUCCEED,
    FAILED,
    START,
}
