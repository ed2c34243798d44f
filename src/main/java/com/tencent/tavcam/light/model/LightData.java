/*
 * Holds the settings that drive the light effect node: an option bitmask plus up to four models
 * (template, LUT, beauty and user media). Each convenience setter builds a fresh model, stores it,
 * and then overwrites mOption with that model's single flag instead of adding to it. So after
 * setLut followed by setTemplate, getOption returns OPTION_LIGHT_TEMPLATE, while both the LUT and
 * template models stay set. getNodeType ties this data to LightEffectNode, whose updateData
 * accepts it by comparing that class.
 */
package com.tencent.tavcam.light.model;

import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;
import com.tencent.tavcam.light.node.LightEffectNode;

import java.util.HashMap;
import java.util.Map;

public class LightData implements IData {

    /**
     * Union of the four single-bit flags below: 2 | 4 | 8 | 16 = 30. Bit 0 is not used by any flag
     * here.
     */
    public static final int OPTION_LIGHT = 1 << 1 | 1 << 2 | 1 << 3 | 1 << 4;
    public static final int OPTION_LIGHT_TEMPLATE = 1 << 1;
    public static final int OPTION_LIGHT_BEAUTY = 1 << 2;
    public static final int OPTION_LIGHT_LUT = 1 << 3;
    public static final int OPTION_LIGHT_USER_MEDIA = 1 << 4;

    /**
     * Stays 0 until setOption or one of the convenience setters runs. Each of those setters stores
     * exactly one flag, never a combination.
     */
    private int mOption;

    private LightTemplateModel mTemplateModel;
    private LightLutModel mLutModel;
    private LightBeautyModel mBeautyModel;
    private LightUserMediaModel mUserMediaModel;

    public void setOption(int option) {
        mOption = option;
    }

    @Override
    public int getOption() {
        return mOption;
    }

    public LightBeautyModel getBeautyModel() {
        return mBeautyModel;
    }

    public LightLutModel getLutModel() {
        return mLutModel;
    }

    public LightTemplateModel getTemplateModel() {
        return mTemplateModel;
    }

    public LightUserMediaModel getUserMediaModel() {
        return mUserMediaModel;
    }

    /**
     * Wraps the map in a new LightBeautyModel, which copies the entries rather than keeping the
     * caller's map. A null map leaves the new model with an empty config.
     */
    public void setBeauty(Map<String, String> beauty) {
        LightBeautyModel beautyModel = new LightBeautyModel();
        beautyModel.setBeautyConfig(beauty);

        setOption(LightData.OPTION_LIGHT_BEAUTY);
        setBeautyModel(beautyModel);
    }

    public void setBeautyModel(LightBeautyModel beautyModel) {
        mBeautyModel = beautyModel;
    }

    /**
     * The arguments map onto differently named fields: path goes to lutPath, cubePath goes to
     * path, and isLut goes to light.
     */
    public void setLut(String path, float strength, String cubePath, boolean isLut) {
        LightLutModel lutModel = new LightLutModel();
        lutModel.setLutPath(path);
        lutModel.setLutStrength(strength);
        lutModel.setPath(cubePath);
        lutModel.setLight(isLut);

        setOption(LightData.OPTION_LIGHT_LUT);
        setLutModel(lutModel);
    }

    public void setLutModel(LightLutModel lutModel) {
        mLutModel = lutModel;
    }

    /**
     * Replaces any earlier template model outright. The given strength always overrides the
     * model's -1 default.
     */
    public void setTemplate(String templatePath, float cosmeticStrength) {
        LightTemplateModel templateModel = new LightTemplateModel();
        templateModel.setTemplatePath(templatePath);
        templateModel.setCosmeticStrength(cosmeticStrength);

        setOption(LightData.OPTION_LIGHT_TEMPLATE);
        setTemplateModel(templateModel);
    }

    public void setTemplateModel(LightTemplateModel templateModel) {
        mTemplateModel = templateModel;
    }

    /**
     * The new model starts from its defaults, but all four of them are overwritten by the
     * arguments passed here.
     */
    public void setUserMedia(int type, String path, long duration, String key) {
        LightUserMediaModel userMediaModel = new LightUserMediaModel();
        userMediaModel.setType(type);
        userMediaModel.setPath(path);
        userMediaModel.setDuration(duration);
        userMediaModel.setKey(key);

        setOption(LightData.OPTION_LIGHT_USER_MEDIA);
        setUserMediaModel(userMediaModel);
    }

    public void setUserMediaModel(LightUserMediaModel userMediaModel) {
        mUserMediaModel = userMediaModel;
    }

    /**
     * LightEffectNode.updateData checks for exactly this class before it casts the data to
     * LightData.
     */
    @Override
    public Class<? extends LightBaseEffectNode> getNodeType() {
        return LightEffectNode.class;
    }

    /**
     * Owns its own map, which is created empty and never replaced. setBeautyConfig merges instead
     * of replacing: putAll overwrites matching keys and keeps the others, so two calls accumulate
     * entries. Passing null clears the map. getBeautyConfig returns that same live map, so edits
     * the caller makes to it change the model.
     */
    public static class LightBeautyModel {

        private final Map<String, String> beautyConfig;

        public LightBeautyModel() {
            beautyConfig = new HashMap<>();
        }

        public void setBeautyConfig(Map<String, String> beautyConfig) {
            if (beautyConfig == null) {
                this.beautyConfig.clear();
            } else {
                this.beautyConfig.putAll(beautyConfig);
            }
        }

        public Map<String, String> getBeautyConfig() {
            return beautyConfig;
        }
    }

    public static class LightLutModel {

        private String lutPath;
        private float lutStrength;
        private String path;
        private boolean light;

        public void setLutPath(String lutPath) {
            this.lutPath = lutPath;
        }

        public void setLutStrength(float lutStrength) {
            this.lutStrength = lutStrength;
        }

        public String getLutPath() {
            return lutPath;
        }

        public float getLutStrength() {
            return lutStrength;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setLight(boolean light) {
            this.light = light;
        }

        public String getPath() {
            return path;
        }

        public boolean isLight() {
            return light;
        }
    }

    public static class LightTemplateModel {

        private String templatePath;
        /**
         * -1f marks a strength that was never set. setTemplate always overwrites it.
         */
        private float cosmeticStrength = -1f;

        public void setTemplatePath(String templatePath) {
            this.templatePath = templatePath;
        }

        public void setCosmeticStrength(float cosmeticStrength) {
            this.cosmeticStrength = cosmeticStrength;
        }

        public float getCosmeticStrength() {
            return cosmeticStrength;
        }

        public String getTemplatePath() {
            return templatePath;
        }
    }


    /**
     * Defaults are a photo type, empty path and key strings, and a duration of 0.
     */
    public static class LightUserMediaModel {

        /**
         * 图片素材
         */
        public static final int TYPE_PHOTO = 0;
        /**
         * 视频素材
         */
        public static final int TYPE_VIDEO = 1;

        // 用户添加素材的类型，见TYPE_*
        private int type = TYPE_PHOTO;
        // 用户添加的素材路径
        private String path = "";
        // 用户添加素材的时长
        private long duration;
        // 用户添加的素材名称
        private String key = "";

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

    }

}
