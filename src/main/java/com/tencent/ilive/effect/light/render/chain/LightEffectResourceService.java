/*
 * Keeps one effect resource per effect type in memory and mirrors each item's selection and
 * progress into a SharedPreferences file for that type. Registering a resource, or fetching it
 * with the load flag, reads the saved selection key and progress values back onto its items.
 * saveResourceInfo writes them out and remembers the resource as the last one saved. Resources
 * hold either a map of named item lists or one flat list, and every walk uses the map when it is
 * non-empty and the flat list otherwise. Report methods turn the current item state into compact
 * bracketed strings, and tab selection is stored in the same per-type preference file.
 */
package com.tencent.ilive.effect.light.render.chain;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectDownloadStatus;
import com.tencent.falco.base.libapi.effect.EffectProcessItem.EffectType;
import com.tencent.falco.base.libapi.effect.EffectResourceInfo;
import com.tencent.falco.base.libapi.effect.EffectResourceInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class LightEffectResourceService implements EffectResourceInterface {
    private static final String EFFECT_SAVE_SP_PRE = "effect_sp_";
    private static final String EFFECT_TAB_SELECT_KEY = "save_tab_select_key";
    private static final String EFFECT_TYPE_PROGRESS_KEY = "save_progress_";
    private static final String EFFECT_TYPE_SELECT_KEY = "save_select_key";
    private EffectResourceInfo lastSelectResource;
    /**
     * Holds at most one resource per type, replaced wholesale by addEffectResource and read by
     * every lookup method. Iteration order is the HashMap's, not the order of registration.
     */
    private Map<EffectType, EffectResourceInfo> effectResourceInfoMap;
    /**
     * Kept for the service's lifetime and used only to open the per-type preference files.
     */
    private Context mContext;

    public LightEffectResourceService(Context context) {
        this.effectResourceInfoMap = new HashMap<>();
        this.mContext = context;
    }

    /**
     * Lists every item as name+progress, comma-separated inside parentheses. For example, items A
     * at 30 and B at 50 give "(A+30,B+50)". A null or empty list gives "" rather than "()".
     */
    private String getAllJsonString(List<EffectProcessItem> itemList) {
        StringBuilder sb = new StringBuilder();
        if (itemList != null && !itemList.isEmpty()) {
            sb.append("(");
            int index = 0;
            int size = itemList.size();
            Iterator<EffectProcessItem> iterator = itemList.iterator();

            while(iterator.hasNext()) {
                EffectProcessItem item = iterator.next();
                sb.append(item.itemName);
                sb.append("+");
                sb.append(item.getCurProgress());
                // The index check puts a comma between items but not after the last one.
                if (index < size - 1) {
                    sb.append(",");
                }

                ++index;
            }

            sb.append(")");
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Reports a resource that has only a flat list, under a single quoted label. Filters report
     * just the selected item and every other type reports all items. For example, a non-filter
     * list holding A at 30 gives "{'全部':(A+30)}".
     */
    private String getDataListReportString(List<EffectProcessItem> itemList, EffectType type) {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        sb.append("'全部':");
        if (type == EffectType.ITEM_TYPE_FILTER) {
            sb.append(this.getSelectedJsonString(itemList));
        } else {
            sb.append(this.getAllJsonString(itemList));
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Reports the first map entry whose list has a selected item as {'magic_status':1,'key':'id'},
     * or {'magic_status':0} when no list has a selection. Which entry counts as first follows the
     * map's iteration order.
     */
    private String getMagicReportString(EffectResourceInfo resourceInfo) {
        StringBuilder sb = new StringBuilder();
        String symbol = "";
        String effectId = "";
        Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<String, List<EffectProcessItem>> entry = iterator.next();
            // effectId is overwritten for each list scanned, so after the loop it is non-empty
            // only when the break was taken, which guarantees symbol was set whenever status 1 is
            // written below.
            effectId = this.getSelectedItemId(entry.getValue());
            if (!TextUtils.isEmpty(effectId)) {
                symbol = entry.getKey();
                break;
            }
        }

        sb.append("{");
        sb.append("'magic_status':");
        if (!TextUtils.isEmpty(effectId)) {
            sb.append(1);
            sb.append(",'");
            sb.append(symbol);
            sb.append("':'");
            sb.append(effectId);
            sb.append("'");
        } else {
            sb.append(0);
        }

        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the id of the first selected item, or "" when none is selected, which callers treat
     * as no selection.
     */
    private String getSelectedItemId(List<EffectProcessItem> itemList) {
        Iterator<EffectProcessItem> iterator = itemList.iterator();

        while(iterator.hasNext()) {
            EffectProcessItem item = iterator.next();
            if (item.isSelected()) {
                return item.itemId;
            }
        }

        return "";
    }

    /**
     * Wraps only the first selected item in braces, e.g. "{A+30}". A list with items but no
     * selection gives "{}", and a null or empty list gives "".
     */
    private String getSelectedJsonString(List<EffectProcessItem> itemList) {
        StringBuilder sb = new StringBuilder();
        if (itemList != null && !itemList.isEmpty()) {
            sb.append("{");
            Iterator<EffectProcessItem> iterator = itemList.iterator();

            while(iterator.hasNext()) {
                EffectProcessItem item = iterator.next();
                if (item.isSelected()) {
                    sb.append(item.itemName);
                    sb.append("+");
                    sb.append(item.getCurProgress());
                    break;
                }
            }

            sb.append("}");
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Starts from the bare "无" label and replaces it with "{name+progress}" only for a selected
     * item whose name is not "无". A list where "无" itself is selected, or where nothing is
     * selected, reports "无", and a null or empty list reports "".
     */
    private String getSelectedJsonStringCosmetic(List<EffectProcessItem> itemList) {
        StringBuilder sb = new StringBuilder("无");
        if (itemList != null && !itemList.isEmpty()) {
            Iterator<EffectProcessItem> iterator = itemList.iterator();

            while(iterator.hasNext()) {
                EffectProcessItem item = iterator.next();
                if (item.isSelected() && !item.itemName.equals("无")) {
                    // The builder is replaced rather than appended to, so the default label does
                    // not appear in the output.
                    sb = new StringBuilder("");
                    sb.append("{");
                    sb.append(item.itemName);
                    sb.append("+");
                    sb.append(item.getCurProgress());
                    sb.append("}");
                    break;
                }
            }

            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Applies saved state to every list of the map, or to the flat list when the map is null or
     * empty; the flat list is ignored whenever the map has entries.
     */
    private void loadEffectRecordFromLocal(EffectResourceInfo resourceInfo) {
        Map<String, List<EffectProcessItem>> dataMap = resourceInfo.dataMap;
        List<EffectProcessItem> itemList;
        if (dataMap != null && !dataMap.isEmpty()) {
            Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, List<EffectProcessItem>> entry = iterator.next();
                itemList = entry.getValue();
                this.loadSaveInfoFromList(itemList);
            }
        } else {
            List<EffectProcessItem> dataList = resourceInfo.dataList;
            if (dataList != null) {
                this.loadSaveInfoFromList(dataList);
            }
        }

    }

    /**
     * The preference file is chosen by the first item's type, so every item in the list is read
     * against that one file. Items lacking an itemId or saveKey are skipped and keep their
     * in-memory state.
     */
    private void loadSaveInfoFromList(List<EffectProcessItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            EffectType type = itemList.get(0).itemType;
            SharedPreferences sp = this.mContext.getSharedPreferences("effect_sp_" + type, Context.MODE_PRIVATE);
            String saveSelectKey = sp.getString("save_select_key", "");
            Iterator<EffectProcessItem> iterator = itemList.iterator();

            // The nested do-while loops step past items with an empty itemId or saveKey and return
            // once the iterator is exhausted.
            while(true) {
                EffectProcessItem item;
                do {
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        item = iterator.next();
                    } while(TextUtils.isEmpty(item.itemId));
                } while(TextUtils.isEmpty(item.saveKey));

                // With no saved selection the item's current flag is kept; otherwise only the item
                // whose id equals the saved key ends up selected. Example: with saved key "b",
                // items a (selected) and b become a unselected and b selected; with saved key "",
                // a stays selected and b stays unselected.
                if (TextUtils.isEmpty(saveSelectKey) && item.isSelected()) {
                    item.setSelected(true);
                } else if (item.itemId.equals(saveSelectKey)) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }

                if (!TextUtils.isEmpty(item.saveKey)) {
                    // A missing progress key falls back to the item's default progress, so an item
                    // never saved is set to its default rather than kept at its in-memory value.
                    int progress = sp.getInt("save_progress_" + item.saveKey, item.getDefProgress());
                    item.setCurProgress(progress);
                }
            }
        }
    }

    /**
     * Sets the download status and local path on every item in the list whose id matches;
     * TextUtils.equals also matches when both ids are null.
     */
    private void refreshDownloadStatusWithList(String itemId, EffectDownloadStatus status, List<EffectProcessItem> itemList, String localUrl) {
        if (itemList == null) {
            return;
        }

        Iterator<EffectProcessItem> iterator = itemList.iterator();

        while(iterator.hasNext()) {
            EffectProcessItem item = iterator.next();
            if (TextUtils.equals(item.itemId, itemId)) {
                item.itemDownloadStatus = status;
                item.itemLocalUrl = localUrl;
            }
        }

    }

    /**
     * Sets the selection flag only on items with a matching id and leaves every other item as it
     * is, so selecting one item does not clear the others.
     */
    private void refreshSelectedStatusWithList(String itemId, boolean selected, List<EffectProcessItem> itemList) {
        if (itemList == null) {
            return;
        }

        Iterator<EffectProcessItem> iterator = itemList.iterator();

        while(iterator.hasNext()) {
            EffectProcessItem item = iterator.next();
            if (TextUtils.equals(item.itemId, itemId)) {
                item.setSelected(selected);
            }
        }

    }

    /**
     * Writes each item's progress under its saveKey and records the selected item's id, all
     * through one editor committed synchronously at the end. Items with an empty saveKey are
     * neither written nor able to set the selection key.
     */
    private void setSaveInfoFromList(List<EffectProcessItem> itemList) {
        if (itemList != null && itemList.size() > 0) {
            boolean hasSaveKey = false;
            EffectType type = itemList.get(0).itemType;
            SharedPreferences sp = this.mContext.getSharedPreferences("effect_sp_" + type, Context.MODE_PRIVATE);
            Editor editor = sp.edit();
            Iterator<EffectProcessItem> iterator = itemList.iterator();

            while(true) {
                EffectProcessItem item;
                do {
                    if (!iterator.hasNext()) {
                        // If no item is both selected and marked selectedSave, the selection key
                        // is cleared, so the next load keeps whatever selection the items carry in
                        // memory. Lists whose first item has the same type write the same file, so
                        // a later list's result for this key replaces an earlier one's.
                        if (!hasSaveKey) {
                            editor.putString("save_select_key", "");
                        }

                        editor.commit();
                        return;
                    }

                    item = iterator.next();
                } while(TextUtils.isEmpty(item.saveKey));

                if (item.isSelected() && item.selectedSave) {
                    hasSaveKey = true;
                    // If several items qualify, the last one in list order is the one stored.
                    editor.putString("save_select_key", item.itemId);
                }

                if (!TextUtils.isEmpty(item.saveKey)) {
                    editor.putInt("save_progress_" + item.saveKey, item.getCurProgress());
                }
            }
        }
    }

    /**
     * Replaces any resource registered for the type and immediately overlays saved selection and
     * progress onto the passed object's items in place.
     */
    @Override
    public void addEffectResource(EffectType type, EffectResourceInfo resourceInfo) {
        this.effectResourceInfoMap.remove(type);
        this.effectResourceInfoMap.put(type, resourceInfo);
        this.loadEffectRecordFromLocal(resourceInfo);
    }

    /**
     * Returns a new list of the registered resources in HashMap order. Changing the list leaves
     * the registry as it is, but its elements are the same objects the service holds.
     */
    @Override
    public List<EffectResourceInfo> getAllResource() {
        List<EffectResourceInfo> infoList = new ArrayList<>();
        Iterator<Entry<EffectType, EffectResourceInfo>> iterator = this.effectResourceInfoMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Entry<EffectType, EffectResourceInfo> entry = iterator.next();
            infoList.add(entry.getValue());
        }

        return infoList;
    }

    @Override
    public EffectResourceInfo getEffectResource(EffectType type) {
        return this.getEffectResource(type, true);
    }

    /**
     * With loadSaveFlag true the stored state is reread on every call, overwriting any unsaved
     * in-memory selection or progress. An unregistered type gets a new empty EffectResourceInfo
     * that is not added to the registry, so changes to it are not kept.
     */
    @Override
    public EffectResourceInfo getEffectResource(EffectType type, boolean loadSaveFlag) {
        EffectResourceInfo resourceInfo = this.effectResourceInfoMap.get(type);
        if (resourceInfo != null) {
            if (!loadSaveFlag) {
                return resourceInfo;
            } else {
                this.loadEffectRecordFromLocal(resourceInfo);
                return resourceInfo;
            }
        } else {
            return new EffectResourceInfo();
        }
    }

    /**
     * Null until saveResourceInfo has been called with a non-null resource.
     */
    @Override
    public EffectResourceInfo getLastSelectResource() {
        return this.lastSelectResource;
    }

    /**
     * Returns "" for an unregistered type, the flat-list form when the map is empty, and the magic
     * form for magic resources. Any other resource gives one 'key':value pair per map entry, all
     * inside braces.
     */
    @Override
    public String getReportString(EffectType type) {
        EffectResourceInfo resourceInfo = this.effectResourceInfoMap.get(type);
        if (resourceInfo == null) {
            return "";
        } else if (resourceInfo.dataMap.isEmpty()) {
            return this.getDataListReportString(resourceInfo.dataList, type);
        } else if (type == EffectType.ITEM_TYPE_MAGIC) {
            return this.getMagicReportString(resourceInfo);
        } else {
            StringBuilder sb = new StringBuilder();
            int index = 0;
            int size = resourceInfo.dataMap.size();
            sb.append("{");
            Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, List<EffectProcessItem>> entry = iterator.next();
                sb.append("'");
                sb.append(entry.getKey());
                sb.append("'");
                // Each entry's form is chosen by its first item's type. Cosmetic lists report the
                // selected item only, AI beauty lists report the fixed value {2}, and other lists
                // report all items, e.g. 'key':{(A+30,B+50)}. An empty list falls to the last case
                // and gives 'key':{}.
                if (entry.getValue().size() > 0 && entry.getValue().get(0).itemType == EffectType.ITEM_TYPE_COSMETIC) {
                    sb.append(":");
                    sb.append(this.getSelectedJsonStringCosmetic(entry.getValue()));
                } else if (entry.getValue().size() > 0 && entry.getValue().get(0).itemType == EffectType.ITEM_TYPE_AI_BEAUTY) {
                    sb.append(":{");
                    sb.append(2);
                    sb.append("}");
                } else {
                    sb.append(":{");
                    sb.append(this.getAllJsonString(entry.getValue()));
                    sb.append("}");
                }

                // Same comma-between-entries rule as getAllJsonString, counted against the number
                // of map entries.
                if (index < size - 1) {
                    sb.append(",");
                }

                ++index;
            }

            sb.append("}");
            return sb.toString();
        }
    }

    /**
     * Returns the tab id stored by saveTabSelected for this type, or "" when none has been saved.
     */
    @Override
    public String getTabSelected(EffectType type) {
        SharedPreferences sp = this.mContext.getSharedPreferences("effect_sp_" + type, Context.MODE_PRIVATE);
        return sp.getString("save_tab_select_key", "");
    }

    /**
     * Searches only the resource registered under effectType; an unregistered type is ignored
     * without error.
     */
    @Override
    public void refreshDownloadStatus(String itemId, EffectType effectType, EffectDownloadStatus status, String localUrl) {
        EffectResourceInfo resourceInfo = this.effectResourceInfoMap.get(effectType);
        if (resourceInfo != null) {
            Map<String, List<EffectProcessItem>> dataMap = resourceInfo.dataMap;
            List<EffectProcessItem> itemList;
            if (dataMap != null && !dataMap.isEmpty()) {
                Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, List<EffectProcessItem>> entry = iterator.next();
                    itemList = entry.getValue();
                    this.refreshDownloadStatusWithList(itemId, status, itemList, localUrl);
                }
            } else {
                List<EffectProcessItem> dataList = resourceInfo.dataList;
                if (dataList != null) {
                    this.refreshDownloadStatusWithList(itemId, status, dataList, localUrl);
                }
            }

        }
    }

    /**
     * Uses the same lookup as refreshDownloadStatus but changes the selection flag of matching
     * items. Nothing is persisted until saveResourceInfo runs.
     */
    @Override
    public void refreshSelected(String itemId, EffectType effectType, boolean selected) {
        EffectResourceInfo resourceInfo = this.effectResourceInfoMap.get(effectType);
        if (resourceInfo != null) {
            Map<String, List<EffectProcessItem>> dataMap = resourceInfo.dataMap;
            List<EffectProcessItem> itemList;
            if (dataMap != null && !dataMap.isEmpty()) {
                Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, List<EffectProcessItem>> entry = iterator.next();
                    itemList = entry.getValue();
                    this.refreshSelectedStatusWithList(itemId, selected, itemList);
                }
            } else {
                List<EffectProcessItem> dataList = resourceInfo.dataList;
                if (dataList != null) {
                    this.refreshSelectedStatusWithList(itemId, selected, dataList);
                }
            }

        }
    }

    /**
     * Persists selection and progress for every map list, or for the flat list when the map is
     * empty, then remembers the resource for getLastSelectResource. A null argument does nothing
     * and leaves the last resource unchanged.
     */
    @Override
    public void saveResourceInfo(EffectResourceInfo resourceInfo) {
        if (resourceInfo != null) {
            Map<String, List<EffectProcessItem>> dataMap = resourceInfo.dataMap;
            List<EffectProcessItem> itemList;
            if (dataMap != null && !dataMap.isEmpty()) {
                Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, List<EffectProcessItem>> entry = iterator.next();
                    itemList = entry.getValue();
                    this.setSaveInfoFromList(itemList);
                }
            } else {
                List<EffectProcessItem> dataList = resourceInfo.dataList;
                if (dataList != null) {
                    this.setSaveInfoFromList(dataList);
                }
            }

            this.lastSelectResource = resourceInfo;
        }
    }

    /**
     * Shares the type's preference file with the item state but uses its own key, so the saved
     * selection and progress are left as they are. commit writes synchronously.
     */
    @Override
    public void saveTabSelected(EffectType type, String tabId) {
        SharedPreferences sp = this.mContext.getSharedPreferences("effect_sp_" + type, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("save_tab_select_key", tabId);
        editor.commit();
    }
    /**
     * Overload that matches items by type instead of by id, giving every item of that type in the
     * list the same selection flag.
     */
    private void refreshSelectedStatusWithList(EffectType itemType, boolean selected, List<EffectProcessItem> itemList) {
        if (itemList == null) {
            return;
        }

        Iterator<EffectProcessItem> iterator = itemList.iterator();

        while(iterator.hasNext()) {
            EffectProcessItem item = iterator.next();
            if (item.itemType == itemType) {
                item.setSelected(selected);
            }
        }

    }

    /**
     * Works on the resource passed in, not the registered one, and sets or clears the selection of
     * every item of effectType across its lists.
     */
    @Override
    public void refreshSelected(EffectResourceInfo resourceInfo, EffectType effectType, boolean selected) {
        if (resourceInfo!= null) {
            Map<String, List<EffectProcessItem>> dataMap = resourceInfo.dataMap;
            List<EffectProcessItem> itemList;
            if (dataMap != null && !dataMap.isEmpty()) {
                Iterator<Entry<String, List<EffectProcessItem>>> iterator = resourceInfo.dataMap.entrySet().iterator();

                while(iterator.hasNext()) {
                    Entry<String, List<EffectProcessItem>> entry = iterator.next();
                    itemList = entry.getValue();
                    this.refreshSelectedStatusWithList(effectType, selected, itemList);
                }
            } else {
                List<EffectProcessItem> dataList = resourceInfo.dataList;
                if (dataList != null) {
                    this.refreshSelectedStatusWithList(effectType, selected, dataList);
                }
            }

        }
    }
}
