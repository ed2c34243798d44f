package com.tencent.kandian.base.monet

import android.view.Surface
import com.tencent.kandian.base.monet.data.PatchRenderParams
import com.tencent.kandian.base.video.player.LitePlayer
import com.tencent.monet.api.inputstream.MonetSurfaceTexture
import org.json.JSONArray

/**
 * Patch 滤镜接口
 */
interface IPatchManager {

    /**
     *加载数据
     */
    fun loadData(patchListJson: JSONArray?)

    /**
     * 开启 Monet 渲染
     */
    fun openMonet()

    /**
     *关闭 Monet 渲染
     */
    fun closeMonet()

    /**
     * 设置视频 rowkey
     */
    fun setVideoRowKey(rowkey: String?)

    /**
     *设置是否支持编辑
     */
    fun setIsEditPage(isEditPage: Boolean)

    /**
     * 设置视频播放器
     */
    fun setPlayer(player: LitePlayer?)

    /**
     *设置渲染参数
     */
    fun setRenderParams(params: PatchRenderParams)

    /**
     *拖动SeekBar
     */
    fun seekTo(currentMillisTime: Long)

    /**
     *锁屏、切横竖屏、切换页面等场景停止渲染
     */
    fun stop()

    /**
     *拖动SeekBar 结束设置当前帧数据
     */
    fun updateCurFrame()

    /**
     *开始渲染
     */
    fun start(videoWidth: Int, videoHeight: Int)

    /**
     *销毁资源
     */
    fun destroy()

    /**
     * 获取 Monet 的输入 SurfaceTexture
     */
    fun getInputMonetSurfaceTexture(): MonetSurfaceTexture?

    /**
     * 视频切换的时候，更新下 Monet 的输出流 Surface
     */
    @Throws(IllegalStateException::class)
    fun updateOutputSurface(surface: Surface?)

}
