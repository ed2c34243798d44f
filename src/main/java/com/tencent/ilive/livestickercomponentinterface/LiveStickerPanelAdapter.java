/*
 * Services the host gives the sticker panel: a logger, toast display and the sticker render
 * process.
 */
package com.tencent.ilive.livestickercomponentinterface;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

public interface LiveStickerPanelAdapter {
    LogInterface getLogger();
    ToastInterface getToast();
    IStickerRenderProcess getStickerRenderProcess();
}
