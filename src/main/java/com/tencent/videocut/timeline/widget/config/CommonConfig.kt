package com.tencent.videocut.timeline.widget.config

import com.tencent.videocut.utils.DensityUtils
import com.tencent.videocut.utils.ScreenUtils

/** The timeline panel's settings. */
data class CommonConfig(
    val layoutConfig: LayoutConfig = LayoutConfig(),
    val videoTrackConfig: VideoTrackConfig = VideoTrackConfig(),
)

/** [panelStartOffset]: the room before time 0 (and after the end), so that the centred playhead reaches both. */
data class LayoutConfig(val panelStartOffset: Int = ScreenUtils.getScreenWidth() / 2)

/** [endItemMinWidth]: the narrowest a clip may be trimmed to, in pixels. */
data class VideoTrackConfig(val endItemMinWidth: Int = DensityUtils.dp2px(2f))
