/*
 * Contract for a video frame pipeline: start runs it at a given size, surfaces are attached as
 * output or detached, processing can be toggled, and destroy releases it.
 */
package com.tencent.kandian.base.monet

import android.view.Surface
import com.tencent.monet.api.inputstream.MonetSurfaceTexture
import com.tencent.monet.api.module.IMonetSingleInputModule

interface IMonetManager {
  fun start(videoWidth: Int, videoHeight: Int)

  fun stop()

  fun destroy()

  fun getInputMonetSurfaceTexture(): MonetSurfaceTexture?

  @Throws(IllegalStateException::class)
  fun updateOutputSurface(surface: Surface?)

  fun getModule(): IMonetSingleInputModule?

  fun closeProcessor()

  fun openProcessor()

  /**
   * 切换的时候，更新下 Monet 的输入流，刷新出下一帧
   */
  fun updateCurFrame()
}
