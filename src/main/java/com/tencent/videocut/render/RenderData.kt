package com.tencent.videocut.render

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.entity.Entity

/**
 * An entity with the input source it draws from.
 */
data class RenderData(val entity: Entity, val inputSource: InputSource? = null)
