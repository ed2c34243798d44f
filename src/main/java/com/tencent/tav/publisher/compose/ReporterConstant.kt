/*
 * Holds two event-code strings, for editor exposure and export clicks.
 */
package com.tencent.tav.publisher.compose

object ReporterConstant {
    const val COMPOSE_ACTIVITY_SHOW = "kd_expo_editor"
    const val VIDEO_EXPORT_CLICK = "kd_click_editor"
}
