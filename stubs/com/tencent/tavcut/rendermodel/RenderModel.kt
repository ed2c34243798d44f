package com.tencent.tavcut.rendermodel

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.Timeline
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * Stand-in for the TavCut render engine's render model (the maker's closed SDK, not rebuilt): the entities,
 * the input sources by key and the timelines an edit session holds, their duration, and a template's
 * properties (its canvas layout).
 */
data class RenderModel(
    val entities: List<Entity> = emptyList(),
    val inputSources: Map<String, InputSource> = emptyMap(),
    val timeLines: List<Timeline> = emptyList(),
    val durationUs: Long = 0L,
    val properties: Properties? = null,
) {
    data class Properties(val layout: Layout? = null)

    data class Layout(val width: Float = 0f, val height: Float = 0f)
}
