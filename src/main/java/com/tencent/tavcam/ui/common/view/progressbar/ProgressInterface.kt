/*
 * Shared contract for progress views: colour, stroke width in dp, and progress.
 */
package com.tencent.tavcam.ui.common.view.progressbar

public interface ProgressInterface {
    public fun setColor(color: Int)
    public fun setWidthInDp(dp: Float)
    public var progress:Double
}
