/*
 * Models the closed set of update requests as a sealed interface, so a when over UpdateCommand can
 * be exhaustive without an else branch. ReloadAsset and UpdatePlayer are stateless singletons; the
 * data classes carry ids, keys or replacement objects and get value equality.
 */
package com.tencent.tavcut.composition.dataprocessor

import com.tencent.tavcut.composition.model.component.InputSource
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity

sealed interface UpdateCommand {
    object ReloadAsset : UpdateCommand

    object UpdatePlayer : UpdateCommand

    data class UpdateLightAssetData(
        val key: String, val value: String
    ) : UpdateCommand

    data class RemoveEntity(
        val entityId: Int
    ) : UpdateCommand

    data class AddEntity(
        val parentId: Int, val childIndex: Int, val entity: Entity
    ) : UpdateCommand

    data class UpdateInputSource(
        val inputSource: InputSource
    ) : UpdateCommand

    data class UpdateComponent(
        val entityId: Int,
        val component: IdentifyComponent
    ) : UpdateCommand

}
