/*
 * Builds the sticker store service by constructing a StickerStoreService directly; unlike the
 * other builders, it attaches no adapter and requests nothing from the accessor.
 */
package com.tencent.ilive.minisdk.builder.stickerstoreservice;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.stickerstoreservice.StickerStoreService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class StickerStoreServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor serviceManager) {
        return new StickerStoreService();
    }
}
