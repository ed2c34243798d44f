package com.tencent.rtcengine.api.audio.audiosource;

/**
 * 麦克风对象提供的方法
 */
public interface IRTCMicSource extends IRTCAudioBaseSource {
    /**
     * 设置系统音量类型（勿与setAudioCaptureVolume混用）
     *
     * @param streamType <p>音量类型</p>
     * <ul>
     *    <li>0：AudioManager.STREAM_VOICE_CALL  默认值，系统音量工具栏通话类型，Android系统音量滑动条控制的是媒体类型所以在通话中需要手动切换至通话类型</li>
     *    <li>1：AudioManager.STREAM_MUSIC  媒体类型，不支持切回通话类型</li>
     * </ul>
     */
    void setSystemVolumeType(int streamType);

    /**
     * 设置采集音量（勿与setSystemVolumeType混用）
     *
     *     <pre>
     *     示例：
     *               // 子线程1：
     *               new Thread(() -> {
     *                   TximRTCEngine.getInstance().muteLocalMic(true);
     *                   TximRTCEngine.getInstance().setAudioCaptureVolume(200);
     *               }).start();
     *               // 子线程2：
     *               new Thread(() -> {
     *                   int vol = TximRTCEngine.getInstance().getAudioCaptureVolume();
     *                   TXCLog.d("tag1", "--------------vol:" + vol);
     *                   TximRTCEngine.getInstance().setAudioCaptureVolume(0);
     *                   int vol2 = TximRTCEngine.getInstance().getAudioCaptureVolume();
     *                   TXCLog.d("tag1", "--------------vol2:" + vol2);
     *                   TximRTCEngine.getInstance().muteLocalMic(false);
     *               }).start();
     *               => 静音接口muteLocalMic会先把采集音量置为0，所以操作【去静音】的线程2中记录的去静音前的音量vol始终为0，无法准确记录下来去静音之前的音量
     *               => 比较好的做法：主线程或者任意线程维护一份音量的数据：
     *               int preVol = 0;
     *               //主线程
     *               muteLocalMic(true)
     *               //子线程中执行
     *               preVol = getAudioCaptureVolume();
     *               setAudioCaptureVolume(0);
     *
     *               //主线程
     *               muteLocalMic(false)
     *               //子线程中执行
     *               setAudioCaptureVolume(preVol);
     *     </pre>
     *
     * @param volume <p>系统采集音量的调节 0-100，默认100</p>
     */
    void setAudioCaptureVolume(int volume)
            throws IllegalStateException;

    /**
     * 获取采集音量
     * <p>SDK内部维护了一个采集音量的属性（createRoom时默认设置的是100或者调用API：setAudioCaptureVolume设置的采集音量）</p>
     *
     * @return <p>系统采集音量的调节的属性值 0-100，默认100</p>
     */
    int getAudioCaptureVolume();

    /**
     * 获取麦克风操作状态
     */
    boolean isMicEnable();

    /**
     * 选择音频输出通道
     *
     * @param route <p>1: 扬声器，2：耳机</p>
     */
    void setAudioRoute(int route)
            throws IllegalStateException;

    /**
     * 耳返开关
     */
    void enableVoiceEarMonitor(boolean enabled)
            throws IllegalStateException;

    /**
     * 调节耳返音量大小
     *
     * @param volume <p>耳返的音量 0-100，默认100</p>
     *
     */
    void setVoiceEarMonitorVolume(int volume)
            throws IllegalStateException;

    /**
     * 静音本地音频的采集
     *
     * @param mute <ul>
     *             <li>true：进入静音</li>
     *             <li>false：开启录制</li>
     *             </ul>
     */
    void muteLocalMic(boolean mute)
            throws IllegalStateException;

    /**
     * 启动麦克风采集
     *
     * @param streamType <p>音视频采集类型 通话或者媒体资源</p>
     * <ul>
     *  <li>
     *   0:即VOICECHAT模式，EDILEC.AUDIOMODE_VOICECALL 系统通话类型，移动端系统默认使用通话模式，支持移动端编码的3A功能，切出app默认系统接管无法工作（暂停）
     *   （默认：移动端支持，PC端不支持）
     *  </li>
     *  <li>
     *   1:EDILEC.AUDIOMODE_MEDIA 系统媒体资源类型，默认不开启3A，需要客户手动设置音频属性
     *
     *   （默认：移动端不支持，PC端支持）</li>
     * </ul>
     */
    void startMic(int streamType) throws IllegalStateException;

    /**
     * 停止采集
     */
    void stopMic();
}
