package com.tencent.falco.base.libapi.effect;

import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectDownloadStatus;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectType;
import java.util.List;

public interface EffectResourceInterface {
    void addEffectResource(EffectType type, EffectResourceInfo resourceInfo);
    List<EffectResourceInfo> getAllResource();
    EffectResourceInfo getEffectResource(EffectType type);
    EffectResourceInfo getEffectResource(EffectType type, boolean loadSaveFlag);
    EffectResourceInfo getLastSelectResource();
    String getReportString(EffectType type);
    String getTabSelected(EffectType type);
    void refreshDownloadStatus(String itemId, EffectType effectType, EffectDownloadStatus status, String localUrl);
    void refreshSelected(String itemId, EffectType effectType, boolean selected);
    void saveResourceInfo(EffectResourceInfo resourceInfo);
    void saveTabSelected(EffectType type, String tabId);
}
