/*
 * Keeps the sticker panel's data: a LiveData map from category name to its sticker items, plus the
 * ordered tab names built from that map. loadAllCategoryMapDataAndNotify swaps in a new LiveData
 * instance, rebuilds the tabs and then posts the map. Observers must therefore call
 * getCategoryMapLiveData again after each load to receive it. Because postValue is delivered later
 * on the main thread, getStickerItemListByCategory called right after a load can still return the
 * earlier value.
 */
package com.tencent.ilive.livestickercomponent.panel.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.falco.utils.CollectionsUtil;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerItemViewModel extends ViewModel {
    /**
     * 道具字典：
     * key:分类名称
     * value:该分类下对应道具
     */
    private MutableLiveData<Map<String, List<StickerItem>>> categoryMapMutableLiveData = new MutableLiveData<>();
    //道具分组列表
    private ArrayList<String> tabList = new ArrayList<>();

    public MutableLiveData<Map<String, List<StickerItem>>> getCategoryMapLiveData() {
        return categoryMapMutableLiveData;
    }

    /**
     * 根据分组名称获取该分组对应的道具
     */
    public List<StickerItem> getStickerItemListByCategory(@NonNull String key) {
        if (TextUtils.isEmpty(key)) {
            return new ArrayList<>();
        }
        Map<String, List<StickerItem>> map = categoryMapMutableLiveData.getValue();
        if (map == null || map.isEmpty()) {
            return new ArrayList<>();
        }
        // Returns the list stored in the map itself, or null when the key has no entry.
        return map.get(key);
    }

    public ArrayList<String> getTabList() {
        return tabList;
    }


    /**
     * 加载全部道具分类和道具列表
     */
    public void loadAllCategoryMapDataAndNotify(Map<String, List<StickerItem>> map) {
        // A null or empty map leaves the current data and tabs untouched.
        if (map == null || map.isEmpty()) {
            return;
        }
        //重新创建 LiveData
        categoryMapMutableLiveData = new MutableLiveData<>();

        tabList.clear();
        //第一个要 是我的道具
        tabList.add(StickerItem.MINE_PAGE);
        for (Map.Entry<String, List<StickerItem>> entry : map.entrySet()) {
            if (!StickerItem.MINE_PAGE.equals(entry.getKey())) {
                tabList.add(entry.getKey());
            }
        }

        categoryMapMutableLiveData.postValue(map);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    public void release() {
        tabList.clear();
        // Unlike loading, this uses setValue, so it must run on the main thread, and it notifies
        // observers of the current LiveData with an empty map.
        categoryMapMutableLiveData.setValue(new HashMap<String, List<StickerItem>>());
    }

    /**
     * 移除我的道具列表中的道具
     */
    public void removeMineSticker(StickerItem stickerItem) {
        List<StickerItem> mineStickers = getStickerItemListByCategory(StickerItem.MINE_PAGE);
        if (!CollectionsUtil.isEmpty(mineStickers) && mineStickers.contains(stickerItem)) {
            // Edits the mine list inside the stored map directly, without posting, so observers
            // are not notified of the removal.
            mineStickers.remove(stickerItem);
        }
    }
}
