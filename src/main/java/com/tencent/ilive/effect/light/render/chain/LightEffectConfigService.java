/*
 * The constructor builds one progress per effect kind, all sharing a single CameraModel, and keys
 * them by effect type in an EnumMap. Callers look a progress up by type or take all of them. The
 * smart-beauty flag is not cached: every get and set goes straight to SharedPreferences.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.content.Context;

import com.tencent.falco.base.libapi.effect.BaseEffectProgress;
import com.tencent.falco.base.libapi.effect.EffectConfigInterface;
import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.process.LightEffectBeautyProgress;
import com.tencent.ilive.effect.light.render.process.LightEffectBodyProgress;
import com.tencent.ilive.effect.light.render.process.LightEffectCosmeticProgress;
import com.tencent.ilive.effect.light.render.process.LightEffectFilterProgress;
import com.tencent.ilive.effect.light.render.process.LightEffectMagicProgress;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The effect progress of each effect kind, all writing into one camera model that the Light render chain draws,
 * and the anchor's smart-beauty switch, kept across lives. Smart beauty has no progress of its own.
 */
public class LightEffectConfigService implements EffectConfigInterface {
    private static final String PREFERENCES = "live_effect_config";
    private static final String KEY_AI_BEAUTY_FLAG = "ai_beauty_flag";

    /**
     * EnumMap iterates in the enum's declaration order, so getAllEffectProcess lists progresses in
     * that order, not in insertion order.
     */
    private final Map<EffectProcessItem.EffectType, BaseEffectProgress> mProgresses =
            new EnumMap<>(EffectProcessItem.EffectType.class);
    private boolean mBeautyMeshEnable = true;

    public LightEffectConfigService() {
        // One shared model, so all five progresses write into the same object.
        CameraModel cameraModel = new CameraModel();
        mProgresses.put(EffectProcessItem.EffectType.ITEM_TYPE_BEAUTY, new LightEffectBeautyProgress(cameraModel));
        mProgresses.put(EffectProcessItem.EffectType.ITEM_TYPE_FILTER, new LightEffectFilterProgress(cameraModel));
        mProgresses.put(EffectProcessItem.EffectType.ITEM_TYPE_MAGIC, new LightEffectMagicProgress(cameraModel));
        mProgresses.put(EffectProcessItem.EffectType.ITEM_TYPE_BODY, new LightEffectBodyProgress(cameraModel));
        mProgresses.put(EffectProcessItem.EffectType.ITEM_TYPE_COSMETIC, new LightEffectCosmeticProgress(cameraModel));
    }

    @Override
    public List<BaseEffectProgress> getAllEffectProcess() {
        // Returns a copy, so adding to or removing from the list leaves the map unchanged.
        return new ArrayList<>(mProgresses.values());
    }

    /** Whether the basic face mesh may be used: off while the loaded template brings its own mesh. */
    @Override
    public void setBeautyMeshEnable(boolean enable) {
        mBeautyMeshEnable = enable;
    }

    @Override
    public int getAIBeautyFlag(Context context) {
        // Read from preferences on each call; 0 when the flag was never set.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt(KEY_AI_BEAUTY_FLAG, 0);
    }

    @Override
    public void setAIBeautyFlag(Context context, int flag) {
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so an
        // immediate getAIBeautyFlag already sees the new value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY_AI_BEAUTY_FLAG, flag).apply();
    }

    @Override
    public BaseEffectProgress getEffectProcess(EffectProcessItem.EffectType type) {
        // Any type other than the five put in the constructor also returns null.
        return type == null ? null : mProgresses.get(type);
    }
}
