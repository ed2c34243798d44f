package com.tencent.tavcut.rendermodel.creator

import com.tencent.tavcut.composition.model.component.EntityIdentifier
import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.composition.model.component.LutFilter
import com.tencent.tavcut.composition.model.component.PAGAsset
import com.tencent.tavcut.composition.model.component.Priority
import com.tencent.tavcut.composition.model.component.ScreenTransform
import com.tencent.tavcut.composition.model.component.TimeOffset
import com.tencent.tavcut.composition.model.component.TimeStretchMode
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import com.tencent.tavcut.rendermodel.inputsource.InputSourceType

/*
 * Stand-ins for the TavCut render engine's factories of components, entities and input sources (the maker's
 * closed SDK, not rebuilt): each makes the value from its arguments.
 */

class ComponentCreator {
    fun createScreenTransform(
        centerX: Float = 0f,
        centerY: Float = 0f,
        width: Int = 0,
        height: Int = 0,
        scale: Float = 1f,
        rotate: Float = 0f,
    ) = ScreenTransform(centerX, centerY, width, height, scale, rotate)

    fun createEntityIdentifier(name: String) = EntityIdentifier(name)

    fun createPAGAsset(
        inputSourceKey: String,
        frame: Int,
        replacements: List<PAGAsset.Replacement>,
        scaleMode: PAGAsset.PagScaleMode,
    ) = PAGAsset(inputSourceKey, frame, replacements, scaleMode)

    fun createTimeOffset(startTime: Long, duration: Long) = TimeOffset(startTime, duration)

    fun createPriority(priority: Int) = Priority(priority)

    fun createLutFilter(inputSourceKey: String, intensity: Float) = LutFilter(inputSourceKey, intensity)
}

class EntityCreator {
    fun createEntity(name: String, components: List<IdentifyComponent>) = Entity(0, name, components)
}

class InputSourceCreator {
    fun createPagAsset(path: String, maxFrame: Int, key: String, timeStretchMode: TimeStretchMode?) =
        InputSource(key, InputSourceType.PAG, path, maxFrame, timeStretchMode)

    fun createImageData(key: String, path: String) = InputSource(key, InputSourceType.IMAGE, path)

    fun createLutFilterData(path: String, key: String) = InputSource(key, InputSourceType.LUT, path)
}
