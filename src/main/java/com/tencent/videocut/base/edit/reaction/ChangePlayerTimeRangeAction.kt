/*
 * Action carrying a player time range; leaving it out gives null by default.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.videocut.reduxcore.ReAction

data class ChangePlayerTimeRangeAction(val timeRange: TimeRange? = null) : ReAction
