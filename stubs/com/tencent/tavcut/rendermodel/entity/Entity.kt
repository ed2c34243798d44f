package com.tencent.tavcut.rendermodel.entity

import com.tencent.tavcut.rendermodel.component.IdentifyComponent

/**
 * Stand-in for the TavCut render engine's entity (the maker's closed SDK, not rebuilt): a named node of the
 * render model with its components; the session gives it its id.
 */
data class Entity(
    val id: Int = 0,
    val name: String = "",
    val components: List<IdentifyComponent> = emptyList(),
)
