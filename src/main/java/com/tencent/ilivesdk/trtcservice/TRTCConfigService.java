/*
 * Turns a JSON array of per-scene video settings into a map from scene key to a map from gear
 * level to TRTCVideoParam, and answers lookups from that map. setConfig rebuilds the whole map
 * through getTrtcConfigs. That method reads each scene entry and passes its "gear" array to
 * parserGearConfigs, which builds each gear's values with parserVideoParam. getVideoParam looks
 * under the scene name plus the current encode type's tag, then under the bare scene name. If the
 * map, scene or gear is missing it returns a shared default, which is the result of every lookup
 * until setConfig runs.
 */
package com.tencent.ilivesdk.trtcservice;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCConfigServiceInterface;
import com.tencent.ilivesdk.trtcservice.interfaces.TRTCVideoParam;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TRTCConfigService implements TRTCConfigServiceInterface {
    private static final String TAG = "TRTCConfigService";
    /**
     * The same instance comes back from every fallback path in getVideoParam, so a change made to
     * a returned default is seen by every later fallback lookup.
     */
    private static final TRTCVideoParam DEFAULT_TRTC_VIDEO_PARAM = new TRTCVideoParam();

    static {
        DEFAULT_TRTC_VIDEO_PARAM.fps = 15;
        DEFAULT_TRTC_VIDEO_PARAM.bitRate = 1600;
        DEFAULT_TRTC_VIDEO_PARAM.minBitRate = 1200;
        DEFAULT_TRTC_VIDEO_PARAM.resolutionLevel = 3;
        DEFAULT_TRTC_VIDEO_PARAM.gearLevel = 3;
    }

    /**
     * Null until setConfig runs; getVideoParam checks for null before getGearConfig, which
     * dereferences it without a check.
     */
    private Map<String, Map<Integer, TRTCVideoParam>> videoParamConfigs = null;
    private LogInterface mLogger;
    // 视频编码格式
    private int videoEncodeType = 0;

    @Override
    public int getVideoEncodeType() {
        return videoEncodeType;
    }

    @Override
    public void setVideoEncodeType(int videoEncodeType) {
        // The encode tag is applied at lookup time, so changing the type affects later
        // getVideoParam calls without parsing the config again.
        this.videoEncodeType = videoEncodeType;
    }

    /**
     * 从配置中获取控制参数
     * @param scene 场景
     * @return 对应场景下各个档位的控制参数
     */
    private Map<Integer, TRTCVideoParam> getGearConfig(String scene) {
        // 先按场景名加编码类型标签查找
        String sceneKey = scene + TRTCVideoParam.getEncodeTagFromType(videoEncodeType);
        // For scene "live", an entry stored under "live" plus the tag for the current type wins
        // over a plain "live" entry; the plain entry is used only when the tagged key is absent.
        Map<Integer, TRTCVideoParam> config = videoParamConfigs.get(sceneKey);
        if (config == null) {
            // 获取不到该场景的对应编码类型的配置，则找默认配置
            config = videoParamConfigs.get(scene);
        }
        // Null when neither the tagged nor the plain key exists; getVideoParam maps that to the
        // default.
        return config;
    }

    /**
     * 解析控制配置
     * [
     *     {"scene": "xxx", "gear": [{ },{ }]},
     *     ...
     * ]
     *
     * @param videoConfig 控制配置（所有场景）
     * @return 各个场景的控制档位
     */
    @NonNull
    private Map<String, Map<Integer, TRTCVideoParam>> getTrtcConfigs(String videoConfig) {
        Map<String, Map<Integer, TRTCVideoParam>> trtcVideoConfigs = new HashMap<>();
        try {
            // Starting from an empty array lets null or empty input skip the loop, so the result
            // is an empty map rather than null and every lookup falls back to the default.
            JSONArray array = new JSONArray();
            if (!TextUtils.isEmpty(videoConfig)) {
                logI("trtc_config json config :\n "+ videoConfig);
                array = new JSONArray(videoConfig);
            } else {
                logD("trtc_config json config is empty. ");
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject tmpConfig = array.getJSONObject(i);
                String scene = tmpConfig.getString("scene");
                Map<Integer, TRTCVideoParam> gearConfigs = parserGearConfigs(tmpConfig.getJSONArray("gear"));
                // A repeated scene name replaces the earlier entry.
                trtcVideoConfigs.put(scene, gearConfigs);
            }
        } catch (JSONException e) {
            // Parsing stops at the first JSON error; scenes already put stay in the map, later
            // ones are dropped, and no exception reaches setConfig.
            logE( "trtc_config json config error. ");
        }
        return trtcVideoConfigs;
    }

    /**
     * Each logging helper does nothing while no logger has been set through setLogger.
     */
    private void logD(String msg) {
        if (mLogger != null) {
            mLogger.d(TAG, msg);
        }
    }

    private void logE(String msg) {
        if (mLogger != null) {
            mLogger.e(TAG, msg);
        }
    }

    private void logI(String msg) {
        if (mLogger != null) {
            mLogger.i(TAG, msg);
        }
    }

    /**
     * 解析某个具体场景下所有的控制档位
     * @param gearConfigs 控制档位配置
     * @return 某个具体场景下，各个控制档位的参数
     * @throws JSONException
     */
    private Map<Integer, TRTCVideoParam> parserGearConfigs(JSONArray gearConfigs) throws JSONException {
        Map<Integer, TRTCVideoParam> gearParam = new HashMap<>();
        for (int i = 0; i < gearConfigs.length(); i++) {
            JSONObject gearConfig = gearConfigs.getJSONObject(i);
            int gearLevel = gearConfig.getInt("gear_level");
            TRTCVideoParam gearParam0 = parserVideoParam(gearConfig);
            // A repeated gear_level within one scene keeps only the last entry.
            gearParam.put(gearLevel, gearParam0);
        }
        return gearParam;
    }

    /**
     * 获取某个档位的控制参数
     * @param gearConfig 某个档位的控制信息
     * @return 某个档位控制参数
     * @throws JSONException
     */
    private TRTCVideoParam parserVideoParam(JSONObject gearConfig) throws JSONException {
        TRTCVideoParam videoParam = new TRTCVideoParam();
        int level = gearConfig.getInt("gear_level");
        // All five keys are required; a missing or non-numeric value throws JSONException, which
        // aborts the whole parse in getTrtcConfigs.
        videoParam.fps = gearConfig.getInt("fps");
        videoParam.bitRate = gearConfig.getInt("bit_rate");
        videoParam.minBitRate = gearConfig.getInt("min_bit_rate");
        // gear_level is read again here, so the stored gearLevel always equals the map key used by
        // parserGearConfigs.
        videoParam.gearLevel = level;
        videoParam.resolutionLevel = gearConfig.getInt("resolution_level");
        return videoParam;
    }

    @Override
    public TRTCVideoParam getVideoParam(int gearLevel, String scene) {
        if (videoParamConfigs == null) return DEFAULT_TRTC_VIDEO_PARAM;
        Map<Integer, TRTCVideoParam> gearConfigs = getGearConfig(scene);
        if (gearConfigs == null) return DEFAULT_TRTC_VIDEO_PARAM;
        // Example: scene "a" configured with gears 1 and 2; getVideoParam(3, "a") finds the scene
        // map but not gear 3 and returns the default of 15 fps, 1600 bit rate and 1200 minimum.
        TRTCVideoParam param = gearConfigs.get(gearLevel);
        if (param == null) return DEFAULT_TRTC_VIDEO_PARAM;
        return param;
    }

    @Override
    public void setConfig(String trtcParamConfig) {
        // The previous config is discarded even when the new string is malformed; the partial or
        // empty result replaces it.
        videoParamConfigs = getTrtcConfigs(trtcParamConfig);
    }

    public void setLogger(LogInterface logger) {
        mLogger = logger;
    }
}
