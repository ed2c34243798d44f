/*
 * Action giving a sticker's id with its new anchor, rotation and scale.
 */
package com.tencent.videocut.base.edit.reaction

data class MovingStickerAction(val stickerId: String, val anchorX: Float, val anchorY: Float, val rotation: Float, val scale: Float) : StickerAction
