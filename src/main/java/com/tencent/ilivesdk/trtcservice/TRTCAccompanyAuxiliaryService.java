/*
 * Feeds externally supplied audio frames into an RTC engine's custom auxiliary effect, which mixes
 * them as accompaniment. The logger, engine and effect are injected through setters.
 * enterAccompanyMode installs the effect on the engine's audio effect control and turns on
 * external-frame mixing. Each onExternalAudioFrame call then converts the buffer into an
 * RTCAudioFrame and mixes it only while the mode flag is set. exitAccompanyMode clears the flag
 * and turns mixing off without removing the effect from the engine. setTRTCEngine must come before
 * enterAccompanyMode, which dereferences the engine without a null check.
 */
package com.tencent.ilivesdk.trtcservice;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAccompanyAuxiliaryServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCAudioFrameBuffer;
import com.tencent.rtcengine.api.IRTCEngine;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.api.audio.data.RTCAudioFrame;

public class TRTCAccompanyAuxiliaryService implements TRTCAccompanyAuxiliaryServiceInterface {

    private static final String TAG = "TRTCAccompanyAuxiliaryService";

    private LogInterface logger;

    private IRTCEngine trtcEngine;

    /**
     * Checked on every incoming frame; frames that arrive outside accompany mode are dropped, not
     * buffered.
     */
    private boolean inAccompanyMode = false;

    /**
     * Input-side layout codes that transferChannelLayout maps to RTC values.
     */
    public static final long TP_AUDIO_CH_LAYOUT_STEREO = 3; // 立体声
    public static final long TP_AUDIO_CH_LAYOUT_MONO = 4; //单声道
    public static final int TP_AUDIO_SAMPLE_FORMAT_S16 = 1;

    private IRTCCustomAuxiliaryEffect auxiliaryEffect;

    private void logD(String msg) {
        if (logger != null) {
            logger.d(TAG, msg);
        }
    }

    /**
     * Copies the buffer fields into a new frame; the timestamp goes from milliseconds to
     * microseconds, so ptsMs 40 becomes 40000, and size is passed as the line size.
     */
    private RTCAudioFrame parseAudioFrame(TRTCAudioFrameBuffer frameBuffer) {
        RTCAudioFrame.Builder builder = new RTCAudioFrame.Builder()
                .setData(frameBuffer.data)
                .setTimeStampUs(frameBuffer.ptsMs * 1000L)
                .setChannels(frameBuffer.channels)
                .setSampleRate(frameBuffer.sampleRate)
                .setChannelLayout(transferChannelLayout(frameBuffer.channelLayout))
                .setFormat(transferFormat(frameBuffer.format))
                .setLineSize(frameBuffer.size)
                .setNbSamples(frameBuffer.nbSamples);
        return builder.build();
    }

    @Override
    public void enterAccompanyMode() {
        logD("enterAccompanyMode");
        inAccompanyMode = true;
        // The effect is installed on the engine even when it is null; only a non-null effect is
        // then switched into mixing.
        trtcEngine.getAudioEffectCtrl().setAuxiliaryEffect(auxiliaryEffect);
        if (auxiliaryEffect != null) {
            // The second argument is true here and false in exitAccompanyMode, turning
            // external-frame mixing on and off.
            auxiliaryEffect.enableMixExternalAudioFrame(false, true);
        }
    }

    @Override
    public void exitAccompanyMode() {
        logD("exitAccompanyMode");
        inAccompanyMode = false;
        if (auxiliaryEffect != null) {
            auxiliaryEffect.enableMixExternalAudioFrame(false, false);
        }
    }

    @Override
    public void onExternalAudioFrame(TRTCAudioFrameBuffer frameBuffer) {
        logD("onExternalAudioFrame, " + inAccompanyMode);
        // A null buffer or a missing effect silently drops the frame, after it has already been
        // logged.
        if (frameBuffer == null || auxiliaryEffect == null) {
            return;
        }
        if (inAccompanyMode) {
            auxiliaryEffect.mixExternalAudioFrame(parseAudioFrame(frameBuffer));
        }
    }

    @Override
    public void setLogInterface(LogInterface logInterface) {
        this.logger = logInterface;
    }

    @Override
    public void setRTCAuxiliaryEffect(IRTCCustomAuxiliaryEffect effect) {
        auxiliaryEffect = effect;
    }

    @Override
    public void setTRTCEngine(IRTCEngine engine) {
        trtcEngine = engine;
    }

    @Override
    public void setVolume(int volumeValue) {
        logD("volume value = " + volumeValue);
        if (auxiliaryEffect != null) {
            // The value is passed through unchanged, with no range check here.
            auxiliaryEffect.setLocalVolume(volumeValue);
        }
    }

    /**
     * 将 TP 的声道布局转换成 RTC 音频帧的声道布局，未知布局返回 -1
     */
    private long transferChannelLayout(long tpChannelLayout) {
        // Layout 4 maps to 1 and layout 3 maps to 2, so mono and stereo become their channel
        // counts.
        if (tpChannelLayout == TP_AUDIO_CH_LAYOUT_MONO) {
            return 1;
        }
        if (tpChannelLayout == TP_AUDIO_CH_LAYOUT_STEREO) {
            return 2;
        }
        return -1;
    }

    /**
     * 将 TP 的音频采样格式转换成 RTC 音频帧的采样格式，未知格式返回 0
     */
    private int transferFormat(long tpFormat) {
        if (tpFormat == TP_AUDIO_SAMPLE_FORMAT_S16) {
            return 2;
        }
        return 0;
    }

}
