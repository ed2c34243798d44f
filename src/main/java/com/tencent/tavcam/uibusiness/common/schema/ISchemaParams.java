/*
 * Read-only view of the parameters a launch URI carries, plus two removal hooks; being Parcelable,
 * it can travel in an extras Bundle, which is where SchemaParser reads it back.
 */
package com.tencent.tavcam.uibusiness.common.schema;

import android.os.Parcelable;

/**
 * 外层参数
 */
public interface ISchemaParams extends Parcelable {
    String getActivityId();

    String getAndroidMinVersion();

    String getCategoryId();

    String getEggRedPacketCount();

    String getEggRedPacketMoney();

    String getEggRedPacketTips();

    String getEggRedPacketToken();

    String getMaterialId();

    String getCameraFollowShot();

    String getMaterialMusicId();

    String getNewMaterialId();

    String getRecommendMaterialId();

    String getRecommendMaterialTips();

    String getRecommendTemplateId();

    String getRedSubCateId();

    String getTopicId();

    String getUploadFrom();

    /**
     * In SchemaParams these read boolean query flags and give false when the key is absent.
     */
    boolean isFromDraft();

    boolean isFromIWantToPlay();

    // 移除指定key的query
    void removeQueryParameter(String key);

    void removeExtra(String key);
}
