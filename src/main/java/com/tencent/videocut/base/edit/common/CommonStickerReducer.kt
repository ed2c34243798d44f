/*
 * Reducer helpers for a sticker map keyed by sticker id. Each takes the current map and returns a
 * map with one action applied: deletion, position changes, background path, text content or text
 * item sizes. Every function copies the input with toMutableMap and edits only that copy, so the
 * caller's map is not changed through these functions. When the target id is missing, some
 * functions log and return the input map itself, while others return an unchanged copy. A move on
 * a caption sticker is applied, through updateStickerPositionInfo, to every sticker that shares
 * its caption source.
 */
package com.tencent.videocut.base.edit.common

import com.tencent.logger.Logger
import com.tencent.videocut.base.edit.reaction.MovingStickerAction
import com.tencent.videocut.base.edit.reaction.UpdateSingleStickerTextLayerSizeAction
import com.tencent.videocut.base.edit.reaction.UpdateStickerBgAction
import com.tencent.videocut.base.edit.reaction.UpdateStickersTextLayerSizeAction
import com.tencent.videocut.base.edit.reaction.UpdateTextStickerAction
import com.tencent.videocut.model.StickerModel
import java.util.Collections

private const val TAG = "CommonStickerReducer"

fun handleDeleteStickerAction(
    stickerId: String,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel> {
    // An unknown stickerId is not an error here: remove does nothing and the caller gets an equal
    // copy.
    val mutableMap = stickers.toMutableMap()
    mutableMap.remove(stickerId)
    return mutableMap
}

fun handleMovingStickerAction(
    action: MovingStickerAction,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel> {
    val stickerMap = stickers.toMutableMap()
    // The elvis branch logs and then returns the original map from inside let, so a missing id
    // ends the whole function without building a new map.
    val stickModel =
        stickerMap[action.stickerId] ?: Logger.e(
            TAG,
            "handleMoveStickerAction error ,sticker not exist id = ${action.stickerId}"
        ).let {
            return stickers
        }

    // Every sticker whose captionInfo source matches, including the moved one itself, gets the
    // same rotation, scale and anchors, so a caption group moves as one block.
    if (stickModel.captionInfo != null) { //字幕 同一来源的都需要选中
        // filter builds a separate list before forEach runs, so the writes go into stickerMap
        // while a snapshot of its values is being walked.
        stickerMap.values
            .filter {
                it.captionInfo?.source == stickModel.captionInfo!!.source
            }
            .forEach {
                updateStickerPositionInfo(
                    stickerMap,
                    it, action
                )
            }
    } else {
        updateStickerPositionInfo(
            stickerMap,
            stickModel, action
        )
    }
    return stickerMap
}

/**
 * Only the path changes. A missing id yields an unchanged copy and logs nothing.
 */
fun handleUpdateStickerBgAction(
    action: UpdateStickerBgAction,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel> {
    val stickerMap = stickers.toMutableMap()
    val stickModel = stickerMap[action.stickerId]
    if (stickModel != null) {
        stickerMap[action.stickerId] = stickModel.copy(path = action.path)
    }
    return stickerMap
}

fun handleUpdateTextStickerAction(
    action: UpdateTextStickerAction,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel> {
    val stickerMap = stickers.toMutableMap()
    val stickModel = stickerMap[action.stickerId]
    stickModel?.let { model ->
        val list = model.textItems.toMutableList()
        // With REPLACE_ALL, every text item gets the same new content. Otherwise only the item at
        // replaceIndex changes, so replaceIndex must be inside textItems or the list access
        // throws.
        if (model.actionType == StickerModel.ActionType.REPLACE_ALL) {
            list.forEachIndexed { index, tsItem ->
                list[index] = tsItem.copy(content = action.content)
            }
        } else {
            val item = list[action.replaceIndex].copy(content = action.content)
            list[action.replaceIndex] = item
        }
        stickerMap[action.stickerId] = model.copy(textItems = list)
    }
    return stickerMap
}

fun handleUpdateTextLayerSizeAction(
    action: UpdateSingleStickerTextLayerSizeAction,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel>{
    val stickerMap = stickers.toMutableMap()
    val stickModel = stickerMap[action.stickerId] ?: Logger.e(
        TAG,
        "handleUpdateTextStickerStyleAction error ,sticker not exist id = $action.stickerId"
    ).let {
        return stickers
    }
    // Sizes are matched by position. With 3 text items and a sizeList of 2, items 0 and 1 take the
    // new sizes, item 2 keeps its old size, and extra entries in sizeList are ignored.
    val list = stickModel.textItems.mapIndexed { i, tsItem ->
        var item = tsItem
        if (action.sizeList.size > i) {
            item = item.copy(size = action.sizeList[i])
        }
        item
    }
    stickerMap[action.stickerId] = stickModel.copy(textItems = list)
    return Collections.unmodifiableMap(stickerMap)
}

fun handleUpdateStickersTextLayerSizeAction(
    action: UpdateStickersTextLayerSizeAction,
    stickers: Map<String, StickerModel>
): Map<String, StickerModel>{
    val stickerMap = stickers.toMutableMap()
    // The update is all-or-nothing: if any id in action.stickers is missing, the original map is
    // returned and the updates already made to the copy are dropped.
    action.stickers.keys.forEach {
        val stickModel = stickerMap[it] ?: Logger.e(
            TAG,
            "handleUpdateTextStickerStyleAction error ,sticker not exist id = $action.stickerId"
        ).let {
            return stickers
        }
        val list = stickModel.textItems.mapIndexed { i, tsItem ->
            var item = tsItem
            val sizeList = action.stickers[it]
            if (sizeList != null && sizeList.size > i) {
                item = item.copy(size = sizeList[i])
            }
            item
        }
        stickerMap[it] = stickModel.copy(textItems = list)
    }
    return Collections.unmodifiableMap(stickerMap)
}

/**
 * The result is written under stickerModel.id, not under the action's id, so each caption sibling
 * lands under its own key. This assumes each map key equals its model's id. The action's values
 * replace the old ones; they are not added to them.
 */
private fun updateStickerPositionInfo(
    stickerMap: MutableMap<String, StickerModel>,
    stickerModel: StickerModel,
    action: MovingStickerAction
) {
    stickerMap[stickerModel.id] = stickerModel.copy(
        rotation = action.rotation,
        scale = action.scale,
        anchorX = action.anchorX,
        anchorY = action.anchorY
    )
}
