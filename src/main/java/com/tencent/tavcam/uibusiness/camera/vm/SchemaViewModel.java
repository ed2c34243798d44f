/*
 * Parses launch-schema parameters from a Bundle and then runs a fixed set of handlers over them.
 * initSchemaData must run before handleSchema, which returns false while no params exist.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;
import com.tencent.tavcam.uibusiness.common.schema.ISchemaParams;
import com.tencent.tavcam.uibusiness.common.schema.SchemaParser;

public class SchemaViewModel extends BaseViewModel {
    private static final String TAG = "SchemaViewModel";
    private ISchemaParams mSchemaParams;

    /**
     * The parse result, possibly null, replaces any previous params.
     */
    public void initSchemaData(@Nullable Bundle bundle) {
        mSchemaParams = SchemaParser.parse(bundle);
    }

    /**
     * The first five handlers run unconditionally for side effects; only the last three decide the
     * return value.
     */
    public boolean handleSchema(@NonNull ILifecycleFactory factory) {
        if (null == mSchemaParams) {
            Logger.i(TAG, "initSchemaData, mSchemaParams = null");
            return false;
        }
        Logger.i(TAG, "initSchemaData, mSchemaParams = " + mSchemaParams);
        handleActivityIdFromSchema();
        handleEggRedPacketFromSchema();
        handleTopicIdFromSchema();
        handleMusicIdFromSchema(factory);
        handleRedSubCateIdFromSchema();

        // Short-circuits on the first handler that returns true; since all three return false, the
        // result is false whenever params exist.
        return handleRecommendTempIdFromSchema()
            || handleMaterialIdFromSchema()
            || handleRecomMaterialIdFromSchema();
    }

    private void handleRedSubCateIdFromSchema() {
        Logger.w(TAG, "handleRedSubCateIdFromSchema");
    }

    private void handleTopicIdFromSchema() {
        Logger.w(TAG, "handleTopicIdFromSchema");
    }

    private void handleActivityIdFromSchema() {
    }

    private void handleEggRedPacketFromSchema() {
    }

    /**
     * The music id is read and then removed from both query parameters and extras, whatever its
     * value. A non-empty id makes MusicViewModel apply its test music rather than one looked up by
     * that id.
     */
    private void handleMusicIdFromSchema(@NonNull ILifecycleFactory factory) {
        String musicId = mSchemaParams.getMaterialMusicId();
        mSchemaParams.removeQueryParameter("music_id");
        mSchemaParams.removeExtra("music_id");
        if (!TextUtils.isEmpty(musicId)) {
            Logger.i(TAG, "handleMusicIdFromSchema,设置音乐，音乐id = " + musicId);
            MusicViewModel vm = factory.getViewModel(MusicViewModel.class);
            vm.applyTestMusic();
        }
    }

    private boolean handleRecommendTempIdFromSchema() {
        Logger.w(TAG, "暂不支持互动视频");
        return false;
    }

    private boolean handleMaterialIdFromSchema() {
        Logger.w(TAG, "暂不支持拍同款");
        return false;
    }

    private boolean handleRecomMaterialIdFromSchema() {
        Logger.w(TAG, "暂不支持魔法气泡");
        return false;
    }

}
