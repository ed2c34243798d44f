package com.tencent.ilivesdk.playercodeccapabilityservice;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.playercodeccapabilityservice_interface.PlayerCodecCapabilityServiceInterface;

/**
 * The audience room's player codec capability, asked for once the room is entered (AudRoomSession): whether the
 * device decodes H.265 streams. The tree holds no backend command that takes it, so it is found and logged.
 */
public class PlayerCodecCapabilityService implements PlayerCodecCapabilityServiceInterface {
    private static final String TAG = "PlayerCodecCapability";

    private final LogInterface log;

    public PlayerCodecCapabilityService(LogInterface log) {
        this.log = log;
    }

    @Override
    public void onCreate(Context context) {
    }

    @Override
    public void clearEventOutput() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void sendCapabilityRequest() {
        boolean hevc = false;
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                hevc |= MediaFormat.MIMETYPE_VIDEO_HEVC.equalsIgnoreCase(type);
            }
        }
        if (log != null) {
            log.i(TAG, "player decodes h265: " + hevc);
        }
    }
}
