/*
 * Keeps one border view per edit scene in a lazily built singleton. Each view is created on the
 * first request for its scene, using the requesting edit context's Android context, and reused
 * after that. The NULL scene yields no view. The cache can be emptied all at once or one view at a
 * time.
 */
package com.tencent.videocut.base.edit.border

import kotlin.LazyThreadSafetyMode

class BorderViewFactory private constructor() {
    companion object {
        //单例
        val instance: BorderViewFactory by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BorderViewFactory()
        }
    }

    //缓存的borderview
    private val borderViewCacheMap: HashMap<String, IBorderView> = HashMap()

    //根据scene缓存borderview
    fun getBorderView(scene: EditViewContext.EditScene, context: EditViewContext): IBorderView? {
        when (scene) {
            EditViewContext.EditScene.STICKER -> {
                // A view is built only when its scene key is missing, so later calls with another
                // context reuse the view built from the first context.
                if (borderViewCacheMap[scene.name] == null) {
                    borderViewCacheMap[scene.name] = StickerBorderView(context.context)
                }
                // Only the sticker view receives the edit context: the cached view is handed to the context that
                // asks for it, so its delete button removes from that context, not from the one it was built for.
                return borderViewCacheMap[scene.name]?.also { (it as StickerBorderView).setEditContext(context) }
            }
            EditViewContext.EditScene.FRAME -> {
                if (borderViewCacheMap[scene.name] == null) {
                    borderViewCacheMap[scene.name] = FrameBorderView(context.context)
                }
                return borderViewCacheMap[scene.name]
            }

            EditViewContext.EditScene.PIP -> {
                if (borderViewCacheMap[scene.name] == null) {
                    borderViewCacheMap[scene.name] = PipBorderView(context.context)
                }
                return borderViewCacheMap[scene.name]
            }
            EditViewContext.EditScene.MULTIMEDIA -> {
                if (borderViewCacheMap[scene.name] == null) {
                    borderViewCacheMap[scene.name] = MultiMediaBorderView(context.context)
                }
                return borderViewCacheMap[scene.name]
            }
            EditViewContext.EditScene.NULL -> return null
        }
        return null
    }

    //清理缓存
    fun clearAllViewCache() {
        borderViewCacheMap.clear()
    }

    fun removeViewCache(view: IBorderView) {
        // Removes the entry holding this view, so the next request for its scene builds a fresh
        // view.
        borderViewCacheMap.values.remove(view)
    }
}
