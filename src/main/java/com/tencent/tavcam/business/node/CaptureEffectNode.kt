/*
 * Captures the current camera frame as a bitmap inside a render chain. On each pass it runs, the
 * filter records the draw texture of the first video channel. getCaptureBitmap then reads that
 * texture on the render thread and passes the bitmap to a callback on the UI thread.
 */
package com.tencent.tavcam.business.node

import android.graphics.Bitmap
import com.tencent.tavcam.base.common.core.RenderInfo
import com.tencent.tavcam.base.common.core.TextureInfo
import com.tencent.tavcam.base.common.thread.ThreadManager
import com.tencent.tavcam.base.common.utils.TAVGLUtils
import com.tencent.tavcam.base.render.chain.LightFilterConfigure
import com.tencent.tavcam.base.render.context.ImageParams
import com.tencent.tavcam.base.render.model.IData
import com.tencent.tavcam.base.render.node.BaseEffectNode
import com.tencent.tavcam.base.render.node.LightBaseEffectNode
import com.tencent.tavcam.base.render.protocol.INodeInteract

class CaptureEffectNode: LightBaseEffectNode() {
    private var filter: CaptureFilter? = null
    private var configure: LightFilterConfigure? = null

    override fun createFilter(): BaseEffectNode.Filter {
        // The filter is kept in a field so getCaptureBitmap can reach its recorded texture.
        filter = CaptureFilter()
        return filter!!
    }

    override fun getReportKey(): String {
        return TAG
    }

    fun getCaptureBitmap(callback: ((Bitmap)->Unit)) {
        // Read the texture on the render thread, deliver the bitmap on the UI thread
        queueEvent {
            // Reads the texture from the last applied pass, or null if no pass has run.
            val resultBitmap = TAVGLUtils.saveBitmap(filter?.originTextureInfo)
            ThreadManager.runOnUiThread({
                callback.invoke(resultBitmap)
            })
        }
    }

    override fun updateData(data: IData): Boolean {
        // Returning false means incoming data never changes this node.
        return false
    }

    override fun needRender(): Boolean {
        // With no configure set, the node renders by default.
        return configure?.isEnable(CaptureEffectNode::class.java) ?: true
    }

    override fun setConfigure(configure: LightFilterConfigure) {
        this.configure = configure
    }

    override fun getInteract(): INodeInteract {
        return this
    }

    inner class CaptureFilter: BaseEffectNode.Filter {
        var originTextureInfo: TextureInfo? = null

        override fun apply(imageParams: ImageParams, renderInfo: RenderInfo) {
            originTextureInfo = imageParams.videoChannelImages[0].image?.drawTextureInfo
        }

        override fun isNeedApply(renderInfo: RenderInfo): Boolean {
            // When the node is disabled, apply stops updating the texture, so captures return the
            // last enabled frame.
            return needRender()
        }

        override fun release() {

        }
    }

    companion object{
        private const val TAG = "CaptureEffectNode"
    }

}
