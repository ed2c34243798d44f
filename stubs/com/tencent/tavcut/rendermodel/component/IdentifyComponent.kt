package com.tencent.tavcut.rendermodel.component

/**
 * Stand-in for the TavCut render engine's component holder (the maker's closed SDK, not rebuilt): one
 * component (transform, time offset, PAG asset, filter…) of an entity.
 */
data class IdentifyComponent(val data: Any? = null)
