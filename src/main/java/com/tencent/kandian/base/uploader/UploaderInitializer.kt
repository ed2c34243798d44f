/*
 * Configures CosUploader with the app's id, region and bucket through UploaderUtils.init when the
 * startup framework calls onCreate.
 */
package com.tencent.kandian.base.uploader

import android.content.Context

import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.startup.annotation.AppInitializer

@AppInitializer
class UploaderInitializer : BaseInitializer() {

  override fun onCreate(context: Context, processName: String) {
    UploaderUtils.init()
  }
}
