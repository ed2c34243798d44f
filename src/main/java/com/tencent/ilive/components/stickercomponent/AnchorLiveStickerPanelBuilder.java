/*
 * Builds the sticker panel component for the anchor side and wires it to live services through an
 * adapter whose methods look up the logger, toast service and sticker render process from the live
 * accessor on each call. The render process is reached through the beauty filter service's effect
 * render service, so the panel receives it only when both are present.
 */
package com.tencent.ilive.components.stickercomponent;

import com.tencent.falco.base.libapi.effect.sticker.IStickerRenderProcess;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.livestickercomponent.LiveStickerPanelComponentImpl;
import com.tencent.ilive.livestickercomponentinterface.LiveStickerPanelAdapter;
import com.tencent.ilivesdk.beautyfilterservice_interface.BeautyFilterServiceInterface;

public class AnchorLiveStickerPanelBuilder extends BaseComponentBuilder {


    @Override
    public Object build() {
        LiveStickerPanelComponentImpl component = new LiveStickerPanelComponentImpl();
        component.init(new LiveStickerPanelAdapter() {
            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public IStickerRenderProcess getStickerRenderProcess() {
                BeautyFilterServiceInterface beautyFilterService = getLiveAccessor().getService(BeautyFilterServiceInterface.class);
                IStickerRenderProcess stickerComponent = null;
                // Both the beauty filter service and its effect render service are checked before
                // the chain is followed; if either is missing, the adapter returns null instead of
                // a render process.
                if (beautyFilterService != null && beautyFilterService.getEffectRenderService() != null) {
                    stickerComponent = beautyFilterService.getEffectRenderService().getStickerRenderProcess();
                }
                return stickerComponent;
            }

            @Override
            public ToastInterface getToast() {
                return getLiveAccessor().getService(ToastInterface.class);
            }
        });

        return component;
    }
}
