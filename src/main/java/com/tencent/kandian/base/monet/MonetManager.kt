/*
 * Implements IMonetManager on the Monet SDK. The constructor initialises the SDK and a processor,
 * then builds a module chain, a patch module, a surface input stream and a surface output stream
 * from the processor's context. start does the wiring: it sizes the input texture, adds the patch
 * module to the chain, loads chain and streams into the processor and runs it. openProcessor and
 * closeProcessor swap the chain in and out. destroy tears down the processor and clears its
 * reference.
 */
package com.tencent.kandian.base.monet

import android.view.Surface
import com.tencent.kandian.base.app.application
import com.tencent.kandian.log.QLog
import com.tencent.monet.api.IMonetProcessor
import com.tencent.monet.api.MonetContext
import com.tencent.monet.api.MonetSDK
import com.tencent.monet.api.inputstream.IMonetSurfaceInputStream
import com.tencent.monet.api.inputstream.MonetSurfaceTexture
import com.tencent.monet.api.module.IMonetSingleInputModule
import com.tencent.monet.api.module.singleinput.IMonetModuleChain
import com.tencent.monet.api.outputstream.IMonetSurfaceOutputStream
import com.tencent.monet.proxy.MonetFactory

class MonetManager : IMonetManager {
  private var mMonetProcessor: IMonetProcessor?

  private var mMonetSurfaceTexture: MonetSurfaceTexture?
  private var mSurfaceInputStream: IMonetSurfaceInputStream
  private var mSurfaceOutputStream: IMonetSurfaceOutputStream?

  private var mSingleInputModule: IMonetSingleInputModule?

  // MonetPatchModule 方案
  var mPatchModule: IMonetSingleInputModule? = null

  companion object {
    const val TAG = "MonetManager"
  }

  init {
    MonetSDK.initSDK(application)

    // 新建Processor和模块
    mMonetProcessor = MonetFactory.createMonetProcessor()
    // Every module and stream below is created from this one context, so all of them belong to the
    // same processor.
    val context: MonetContext = mMonetProcessor?.initialize()!!
    mSingleInputModule = MonetFactory.createSingleInputModule(context, "MonetModuleChain")
    // MonetPatchModule 方案
    mPatchModule = MonetFactory.createSingleInputModule(context, "MonetPatchModule")
    mSurfaceInputStream = MonetFactory.createSurfaceInputStream(context)
    mSurfaceOutputStream = MonetFactory.createSurfaceOutputStream(context)
    // This is the texture returned by getInputMonetSurfaceTexture; start later sets its buffer
    // size, width and height.
    mMonetSurfaceTexture = mSurfaceInputStream.renderObject

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "init()")
    }
  }

  /**
   * 开始处理视频帧数据
   */
  override fun start(videoWidth: Int, videoHeight: Int) {
    mMonetSurfaceTexture?.setDefaultBufferSize(videoWidth, videoHeight)
    (mMonetSurfaceTexture as MonetSurfaceTexture).width(videoWidth)
    (mMonetSurfaceTexture as MonetSurfaceTexture).height(videoHeight)

    // MonetPatchModule 方案
    if (mPatchModule != null) {
      (mSingleInputModule as IMonetModuleChain).addSingleModule(mPatchModule)
    }
    // With no output stream the modules are not loaded, though run() is still called.
    if (mSurfaceOutputStream != null) {
      mMonetProcessor?.loadModule(mSingleInputModule, mSurfaceInputStream, mSurfaceOutputStream)
    }
    mMonetProcessor?.run()

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "start(): videoWidth: " + videoWidth + ", videoHeight: " + videoHeight)
    }
  }

  /**
   * 停止处理视频帧数据
   */
  override fun stop() {
    // stop only clears the output surface; the processor, modules and streams stay alive, so
    // updateOutputSurface can attach a new Surface later.
    mSurfaceOutputStream?.updateSurface(null)

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "stop()")
    }
  }

  /**
   * 释放资源
   */
  override fun destroy() {
    (mSurfaceInputStream as IMonetSurfaceInputStream).enableInputRefreshLoop(false)
    // The input refresh loop is switched off first. The processor is then destroyed and nulled, so
    // later processor calls in this class do nothing through the ?. operator.
    mMonetProcessor?.destroy()
    mMonetProcessor = null

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "destroy")
    }
  }

  /**
   * 获取输入视频流
   * @return 输入流
   */
  override fun getInputMonetSurfaceTexture(): MonetSurfaceTexture? {
    if (QLog.isColorLevel()) {
      QLog.d(TAG, "getInputMonetSurfaceTexture()")
    }
    return mMonetSurfaceTexture
  }

  /**
   * 更新视频显示窗口
   */
  override fun updateOutputSurface(surface: Surface?) {
    mSurfaceOutputStream?.updateSurface(surface)

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "updateOutputSurface(): Surface=" + surface)
    }
  }

  /**
   * MonetPatchModule 方案
   */
  override fun getModule(): IMonetSingleInputModule? {
    return mPatchModule
  }

  /**
   * 关闭Monet处理器渲染
   */
  override fun closeProcessor() {
    // Passing null unloads the chain; openProcessor reloads the same mSingleInputModule, including
    // any patch module start added to it.
    mMonetProcessor?.updateModule(null)

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "closeProcessor")
    }
  }

  /**
   * 开启Monet处理器渲染
   */
  override fun openProcessor() {
    mMonetProcessor?.updateModule(mSingleInputModule)

    if (QLog.isColorLevel()) {
      QLog.d(TAG, "openProcessor")
    }
  }

  /**
   * 视频切换的时候，更新下 Monet 的输入流，刷新出下一帧
   */
  override fun updateCurFrame() {
    // Switches the input refresh loop on, the reverse of what destroy does to it.
    mSurfaceInputStream.enableInputRefreshLoop(true)
  }

}
