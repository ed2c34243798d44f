/*
 * Wraps a SubscribeCommonOperationBar as an (Int) -> Unit callback that forwards each channel id
 * to its reqQrSharePanelReportAction; the remaining overrides describe that target.
 */
package com.tencent.rijvideo.biz.videofeeds.view

internal class ChannelReportHandler(
    bar: SubscribeCommonOperationBar
) : kotlin.jvm.internal.FunctionReference(1, bar), (Int) -> Unit {
    override fun invoke(channelId: Int) {
        (receiver as SubscribeCommonOperationBar).reqQrSharePanelReportAction(channelId)
    }

    override fun getOwner(): kotlin.reflect.KDeclarationContainer = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SubscribeCommonOperationBar::class.java)

    override val name: String
        get() = "reqQrSharePanelReportAction"

    /**
     * JVM descriptor: one int argument, void return.
     */
    override fun getSignature(): String = "reqQrSharePanelReportAction(I)V"
}
