/*
 * Registers ten bundled PAG sticker animations with the live SDK's sticker store, sorted under two
 * tab names. Each entry goes through the private helper, which wraps the tab name, asset path and
 * resource type in a StickerBean and passes it to the base class.
 */
package com.tencent.kandian.biz.live.service.custom.stickerstore

import android.content.Context

import com.tencent.falco.base.libapi.effect.sticker.bean.StickerBean
import com.tencent.ilivesdk.stickerstoreservice.StickerStoreService

/**
 * @Description :定制贴纸
 */
class CustomStickerStoreService : StickerStoreService() {

  /**
   * All ten entries use resource type 0. The first four share one tab name and the last six share
   * the other.
   */
  override fun loadStickerResource() {
    addSticker("动效", "sticker/spin_icon.pag", 0)
    addSticker("动效", "sticker/follow.pag", 0)
    addSticker("动效", "sticker/gift.pag", 0)
    addSticker("动效", "sticker/join_group.pag", 0)
    addSticker("文案", "sticker/text_1.pag", 0)
    addSticker("文案", "sticker/text_2.pag", 0)
    addSticker("文案", "sticker/text_joinQQ.pag", 0)
    addSticker("文案", "sticker/text_point.pag", 0)
    addSticker("文案", "sticker/single_roll.pag", 0)
    addSticker("文案", "sticker/static_text.pag", 0)
  }

  override fun onCreate(context: Context?) {
    super.onCreate(context)
  }

  private fun addSticker(tabName: String, assertsPath: String, resType: Int) {
    addSticker(StickerBean(tabName, assertsPath, resType))
  }
}
