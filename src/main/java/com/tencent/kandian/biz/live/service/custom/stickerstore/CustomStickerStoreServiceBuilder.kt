/*
 * Factory that the live SDK's service framework calls for the sticker store. Each build call
 * creates a new CustomStickerStoreService and ignores the accessor.
 */
package com.tencent.kandian.biz.live.service.custom.stickerstore

import com.tencent.falco.base.libapi.ServiceBaseInterface
import com.tencent.livesdk.servicefactory.ServiceAccessor
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder

/**
 * @Description :CustomStickerStoreServiceBuilder
 **/
class CustomStickerStoreServiceBuilder : BaseServiceBuilder {
  override fun build(serviceManager: ServiceAccessor?): ServiceBaseInterface {
    return CustomStickerStoreService()
  }
}
