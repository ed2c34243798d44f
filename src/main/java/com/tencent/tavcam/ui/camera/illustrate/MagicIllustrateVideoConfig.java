/*
 * Looks up how many times the illustrate video may be shown for an effect id, using a JSON string
 * supplied by MagicIllustrateWns. Each getDisplayCount call re-reads the string and reparses it
 * only when it differs from the cached sConfig, rebuilding the static default and the id map. The
 * method is synchronized, so parsing and lookups share this static state under one lock.
 */
package com.tencent.tavcam.ui.camera.illustrate;

import android.text.TextUtils;

import com.tencent.tavcam.base.common.log.Logger;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 魔法说明预览次数配置
 * wns 配置样例
 * {
 *     "defaultDisplay": 1,
 *     "custom": [{
 *         "ids": "magicId1,magicId2",
 *         "display": 2
 *     }, {
 *         "ids": "magicId1,magicId3",
 *         "display": 1
 *     }]
 * }
 *
 * defaultDisplay: 全局默认展示次数
 * custom：自定义次数
 *     ids： 特效 id，多个以 , 分割
 *     display：展示次数，小于 0 则永久展示
 */
public class MagicIllustrateVideoConfig {
    private static final String TAG = "MagicIllustrateVideoConfig";

    private static final String ID_SPLIT_MARK = ",";

    private static final String KEY_DEFAULT_DISPLAY = "defaultDisplay";
    private static final String KEY_CUSTOM = "custom";
    private static final String KEY_IDS = "ids";
    private static final String KEY_DISPLAY = "display";

    private static final int DEFAULT_DISPLAY = 0;

    /**
     * 持有的配置字符串
     */
    private static String sConfig;

    /**
     * 默认配置
     */
    private static int sDefaultDisplay;

    /**
     * 自定义配置 magicId - 展示次数
     */
    private static final Map<String, Integer> MAGIC_MAP = new HashMap<>();

    private static void clear() {
        sDefaultDisplay = DEFAULT_DISPLAY;
        MAGIC_MAP.clear();
    }

    /**
     * 当前特效的总共可展示次数
     */
    public static synchronized int getDisplayCount(String magicId) {
        parse();
        Integer display = MAGIC_MAP.get(magicId);
        // With the sample config, magicId2 gives 2, and an id missing from custom gives the
        // defaultDisplay of 1.
        return display != null ? display : sDefaultDisplay;
    }

    private static void parse() {
        String config = MagicIllustrateWns.getPreviewConfig();
        if (TextUtils.equals(sConfig, config)) {
            // 配置没有变化，不需要重新 parse
            return;
        }
        // The cache is updated and cleared before parsing, so an empty or malformed string leaves
        // a default of 0 with no custom ids, and it is not reparsed until the string changes.
        sConfig = config;
        clear();

        if (TextUtils.isEmpty(config)) {
            return;
        }
        Logger.i(TAG, "parse, config = " + config);

        try {
            JSONObject jsonObject = new JSONObject(config);
            // 默认配置
            sDefaultDisplay = jsonObject.optInt(KEY_DEFAULT_DISPLAY);

            // 自定义配置
            JSONArray replaceArray = jsonObject.optJSONArray(KEY_CUSTOM);
            if (replaceArray == null) {
                return;
            }

            int length = replaceArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject object = replaceArray.optJSONObject(i);
                String ids = object != null ? object.optString(KEY_IDS) : null;
                if (TextUtils.isEmpty(ids)) {
                    continue;
                }
                // Ids are split on commas without trimming, so any spaces around a comma become
                // part of the key.
                String[] split = ids.split(ID_SPLIT_MARK);

                int display = object.optInt(KEY_DISPLAY, DEFAULT_DISPLAY);
                if (display < 0) {
                    // A negative display means unlimited; MAX_VALUE keeps the configured count
                    // minus the used count positive.
                    display = Integer.MAX_VALUE;
                }

                for (String id : split) {
                    // put overwrites, so an id listed in two entries takes the later value; in the
                    // sample, magicId1 ends at 1.
                    MAGIC_MAP.put(id, display);
                }
            }
        } catch (JSONException e) {
            Logger.w(TAG, e.getLocalizedMessage());
            // A parse error discards any partly filled values and leaves a default of 0
            // everywhere.
            clear();
        }
    }
}
