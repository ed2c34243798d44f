package com.tencent.tavcam.light.model;

import org.light.MaterialConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What a magic material asks of the user media it takes: its slot key, a description, the media
 * type (see MagicSelectorUtil.SOURCE_TYPE_*), the least image size and the AI checks by AI key.
 */
public class LightMaterialConfigData {

    public String key = "";
    public String description = "";
    public int sourceType;
    public int minImageWidth;
    public int minImageHeight;
    public Map<String, String> aiFilterList = new HashMap<>();

    public static List<LightMaterialConfigData> convertToLightMaterialConfigData(MaterialConfig[] configs) {
        List<LightMaterialConfigData> result = new ArrayList<>();
        for (MaterialConfig config : configs) {
            LightMaterialConfigData data = new LightMaterialConfigData();
            data.key = config.key == null ? "" : config.key;
            data.description = config.description == null ? "" : config.description;
            data.sourceType = config.sourceType;
            data.minImageWidth = config.minImageWidth;
            data.minImageHeight = config.minImageHeight;
            data.aiFilterList.putAll(config.aiFilterList);
            result.add(data);
        }
        return result;
    }
}
