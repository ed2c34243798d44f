/*
 * Keeps one EffectResourceInfo per EffectType, which can be added, fetched, saved and listed. A
 * second getEffectResource overload takes a loadSaveFlag. It also tracks the selected tab per
 * type, the last selected resource and a report string per type.
 */
package com.tencent.falco.base.libapi.effect;

import java.util.List;

public interface EffectResourceInterface {
    void addEffectResource(EffectProcessItem.EffectType type, EffectResourceInfo resourceInfo);
    List<EffectResourceInfo> getAllResource();
    EffectResourceInfo getEffectResource(EffectProcessItem.EffectType type);
    EffectResourceInfo getEffectResource(EffectProcessItem.EffectType type, boolean loadSaveFlag);
    EffectResourceInfo getLastSelectResource();
    String getReportString(EffectProcessItem.EffectType type);
    String getTabSelected(EffectProcessItem.EffectType type);
    /**
     * Finds the item by its id within the given type and updates its download status and local URL
     * together.
     */
    void refreshDownloadStatus(String itemId, EffectProcessItem.EffectType effectType, EffectProcessItem.EffectDownloadStatus status, String localUrl);
    void refreshSelected(String itemId, EffectProcessItem.EffectType effectType, boolean selected);

    /**
     * Same as the id-based overload, but it acts on a whole EffectResourceInfo instead of one
     * item.
     */
    void refreshSelected(EffectResourceInfo resourceInfo, EffectProcessItem.EffectType effectType, boolean selected);
    void saveResourceInfo(EffectResourceInfo resourceInfo);
    void saveTabSelected(EffectProcessItem.EffectType type, String tabId);
}
