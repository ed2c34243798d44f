/*
 * Holds the effect picker's state for a screen: a map from category name to effect items with a 我的
 * category put first, the tab names, the selected tab index, and LiveData for the map, the current
 * effect, the latest downloaded effect and the 我的 list. loadAllCategoryMapDataAndNotify builds the
 * map and the tabs. Selection and download updates change the items inside the delivered map in
 * place and then post only the changed item. The 我的 entry and the mine LiveData hold one shared
 * list, and its items are the same objects found in the other categories.
 */
package com.tencent.ilive.effectcomponent.magic.viewmodel;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tencent.falco.base.libapi.effect.EffectProcessItem;
import com.tencent.ilive.effectcomponent.utils.ListUtil;
import com.tencent.ilive.effectcomponent_interface.EffectInterfaceAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MagicEffectViewModel extends ViewModel {
    public static final String CATEGORY_MINE = "我的";
    /**
     * After a non-empty load, index 0 of tabList is CATEGORY_MINE, so the default of 1 points at
     * the first category the caller passed in.
     */
    private static final int DEFAULT_SELECT_TAB_INDEX = 1;
    private static final String TAG = "MagicEffectViewModel";
    private MutableLiveData<Map<String, List<EffectProcessItem>>> categoryMapMutableLiveData;
    private MutableLiveData<EffectProcessItem> currentEffectLiveData;
    private MutableLiveData<EffectProcessItem> downloadEffectLiveData;
    private EffectInterfaceAdapter effectInterfaceAdapter;
    /**
     * Set only through setLastSelectEffect; loadAllCategoryMapDataAndNotify has its own parameter
     * of the same name and leaves this field alone.
     */
    @Nullable
    private EffectProcessItem lastSelectEffect;
    private MutableLiveData<List<EffectProcessItem>> mineEffectListLiveData;
    private int currentSelectIndex = DEFAULT_SELECT_TAB_INDEX;

    /**
     * Rebuilt on each non-empty load and returned directly by getTabList, so callers see later
     * rebuilds.
     */
    private ArrayList<String> tabList = new ArrayList<>();

    /**
     * The LinkedHashMap makes CATEGORY_MINE iterate first, with the caller's categories following
     * in the caller's own order. If the input already has a 我的 key, putAll replaces its value but
     * the key keeps first place. setValue updates the mine LiveData at once and must run on the
     * main thread, so mine observers get their list before the posted map arrives.
     */
    private Map<String, List<EffectProcessItem>> addMineCategoryData(Map<String, List<EffectProcessItem>> map) {
        List<EffectProcessItem> allDownloadItem = getAllDownloadItem(map);
        getMineEffectListLiveData().setValue(allDownloadItem);

        Map<String, List<EffectProcessItem>> lastMap = new LinkedHashMap<>();
        lastMap.put(CATEGORY_MINE, allDownloadItem);

        lastMap.putAll(map);

        return lastMap;
    }

    /**
     * Flattens all categories and keeps downloaded items with a non-empty itemId; for a repeated
     * itemId, the first occurrence wins. Example: A=[x(id 1, downloaded), y(id 2, not downloaded)]
     * and B=[x2(id 1, downloaded)] give [x]. The kept objects are sorted in their natural order,
     * and a null or empty map gives a new empty list.
     */
    private List<EffectProcessItem> getAllDownloadItem(Map<String, List<EffectProcessItem>> map) {
        if (map != null && !map.isEmpty()) {
            List<EffectProcessItem> downloadList = new ArrayList<>();
            for (Map.Entry<String, List<EffectProcessItem>> entry : map.entrySet()) {
                downloadList.addAll(entry.getValue());
            }

            List<EffectProcessItem> distinctList = new ArrayList<>();

            for (EffectProcessItem itemA : downloadList) {
                if (TextUtils.isEmpty(itemA.itemId)) {
                    continue;
                }

                //下载过的才列入"我的"列表
                if (itemA.itemDownloadStatus != EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED) {
                    continue;
                }

                boolean findFlag = false;
                for (EffectProcessItem itemB : distinctList) {
                    if (itemB.itemId.equals(itemA.itemId)) {
                        findFlag = true;
                        break;
                    }
                }

                if (!findFlag) {
                    distinctList.add(itemA);
                }
            }

            //排序
            Collections.sort(distinctList);
            return distinctList;
        } else {
            return new ArrayList<>();
        }
    }


    /**
     * Clears the flags without posting, because setCurrentEffectAndNotify posts right after. This
     * reads getValue, so a map that has been posted but not yet delivered is not seen.
     */
    private void resetAllSelected() {
        Map<String, List<EffectProcessItem>> map = getCategoryMapMutableLiveData().getValue();

        //不需要通知，直接修改数据
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, List<EffectProcessItem>> entry : map.entrySet()) {
                List<EffectProcessItem> list = entry.getValue();

                for (EffectProcessItem processItem : list) {
                    processItem.setSelected(false);
                }
            }
        }
    }

    /**
     * Takes the first tab equal to the name. Example: tabs [我的, A, B] and name B give 2. An empty
     * name, an empty list or no match leaves the index unchanged.
     */
    private void setCurrentSelectTable(String lastSelectTabName, ArrayList<String> tabList) {
        if (TextUtils.isEmpty(lastSelectTabName) || ListUtil.isEmpty(tabList)) {
            return;
        }

        int index = 0;
        for (String tab : tabList) {
            if (lastSelectTabName.equals(tab)) {
                currentSelectIndex = index;
                break;
            }

            index++;
        }
    }

    /*----------------------------- public method  ----------------------- */

    public MutableLiveData<Map<String, List<EffectProcessItem>>> getCategoryMapMutableLiveData() {
        if (categoryMapMutableLiveData == null) {
            categoryMapMutableLiveData = new MutableLiveData<>();
        }
        return categoryMapMutableLiveData;
    }

    public MutableLiveData<EffectProcessItem> getCurrentEffectLiveData() {
        if (currentEffectLiveData == null) {
            currentEffectLiveData = new MutableLiveData<>();
        }
        return currentEffectLiveData;
    }

    public int getCurrentSelectIndex() {
        return currentSelectIndex;
    }

    public MutableLiveData<EffectProcessItem> getDownloadEffectLiveData() {
        if (downloadEffectLiveData == null) {
            downloadEffectLiveData = new MutableLiveData<>();
        }
        return downloadEffectLiveData;
    }

    public EffectInterfaceAdapter getEffectInterfaceAdapter() {
        return effectInterfaceAdapter;
    }

    /**
     * With an empty name or no delivered map this returns a new empty list; otherwise it returns
     * the stored list itself, not a copy.
     */
    public List<EffectProcessItem> getEffectListByCategory(@NonNull String tabName) {

        if (TextUtils.isEmpty(tabName)) {
            return new ArrayList<>();
        }

        Map<String, List<EffectProcessItem>> map = getCategoryMapMutableLiveData().getValue();
        if (map != null && !map.isEmpty()) {
            return map.get(tabName);
        } else {
            return new ArrayList<>();
        }
    }

    @Nullable
    public EffectProcessItem getLastSelectEffect() {
        return lastSelectEffect;
    }

    public MutableLiveData<List<EffectProcessItem>> getMineEffectListLiveData() {
        if (mineEffectListLiveData == null) {
            mineEffectListLiveData = new MutableLiveData<>();
        }
        return mineEffectListLiveData;
    }

    public ArrayList<String> getTabList() {
        return tabList;
    }

    /**
     * 加载所有表情数据
     */
    public void loadAllCategoryMapDataAndNotify(Map<String, List<EffectProcessItem>> categoryMap, String lastSelectTabName,
            EffectProcessItem lastSelectEffect) {
        // A null or empty map leaves the tabs, the index and all LiveData unchanged. The tab is
        // restored only when a last effect is given, so a tab name with no effect keeps the
        // current index.
        Map<String, List<EffectProcessItem>> map = categoryMap;

        if (map != null && !map.isEmpty()) {
            //我的类型插在第一位置
            map = addMineCategoryData(map);

            tabList.clear();

            //加入所有分类名称
            for (Map.Entry<String, List<EffectProcessItem>> entry : map.entrySet()) {
                tabList.add(entry.getKey());
            }

            //上次选中的表情
            if (lastSelectEffect != null) {
                //设置上次选中的分类
                setCurrentSelectTable(lastSelectTabName, tabList);
            }

            // postValue delivers later on the main thread; if several posts happen before then,
            // observers get only the last one.
            getCategoryMapMutableLiveData().postValue(map);

            if (lastSelectEffect != null) {
                getCurrentEffectLiveData().postValue(lastSelectEffect);
            }
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }

    /**
     * The interface adapter is told first, then every flag is cleared and only this item is
     * marked, so at most one item in the map is flagged. A null item clears all flags and posts
     * null. setEffectInterfaceAdapter must have been called first.
     */
    public void setCurrentEffectAndNotify(EffectProcessItem effectProcessItem) {
        effectInterfaceAdapter.onMaterialSelect(effectProcessItem);

        resetAllSelected();

        if (effectProcessItem != null) {
            effectProcessItem.setSelected(true);
        }

        getCurrentEffectLiveData().postValue(effectProcessItem);
    }

    public void setCurrentSelectIndex(int currentSelectIndex) {
        this.currentSelectIndex = currentSelectIndex;
    }

    public void setEffectInterfaceAdapter(@NonNull EffectInterfaceAdapter effectInterfaceAdapter) {
        this.effectInterfaceAdapter = effectInterfaceAdapter;
    }

    public void setLastSelectEffect(@Nullable EffectProcessItem lastSelectEffect) {
        this.lastSelectEffect = lastSelectEffect;
    }

    /**
     * Acts only on a downloaded item with a non-empty itemId and local URL. It copies the URL, the
     * status and localPriority onto every item with that itemId in every category, including 我的,
     * then posts only targetItem; the map is not re-posted.
     */
    public void updateAllEffectItemAndNotify(EffectProcessItem targetItem) {
        if (targetItem == null) {
            return;
        }

        String curItemId = targetItem.itemId;
        String localUrl = targetItem.itemLocalUrl;
        EffectProcessItem.EffectDownloadStatus downloadStatus = targetItem.itemDownloadStatus;

        if (TextUtils.isEmpty(curItemId) || TextUtils.isEmpty(localUrl)) {
            return;
        }

        if (downloadStatus != EffectProcessItem.EffectDownloadStatus.EFFECT_DOWNLOAD_STATUS_DOWNLOADED) {
            return;
        }

        Map<String, List<EffectProcessItem>> map = getCategoryMapMutableLiveData().getValue();
        if (map == null || map.isEmpty()) {
            return;
        }

        for (Map.Entry<String, List<EffectProcessItem>> entry : map.entrySet()) {
            List<EffectProcessItem> list = entry.getValue();

            for (EffectProcessItem effectProcessItem : list) {
                //原始分类找到本地更新下载状态
                if (curItemId.equals(effectProcessItem.itemId)) {
                    effectProcessItem.itemLocalUrl = localUrl;
                    effectProcessItem.itemDownloadStatus = downloadStatus;

                    //优先级也同步修改
                    effectProcessItem.localPriority = targetItem.localPriority;
                }
            }
        }

        getDownloadEffectLiveData().postValue(targetItem);
    }

    /**
     * Drops any mine entry with the same itemId and puts targetItem at the head. Example: [a(id
     * 1), b(id 2)] with t(id 2) gives [t, a] before sorting. Collections.sort is stable, so t
     * stays ahead of items that compare equal to it. The delivered list, which is also the 我的
     * entry in the map, is edited in place and then re-posted.
     */
    public void updateMineItemAndNotify(EffectProcessItem targetItem) {
        if (targetItem == null) {
            return;
        }

        List<EffectProcessItem> mineList = getMineEffectListLiveData().getValue();

        if (mineList == null) {
            mineList = new ArrayList<>();
        }

        //不新增相同ItemId的
        List<EffectProcessItem> removeList = new ArrayList<>();
        if (mineList != null && !mineList.isEmpty()) {
            for (EffectProcessItem effectProcessItem : mineList) {
                if (TextUtils.isEmpty(effectProcessItem.itemId)) {
                    continue;
                }

                if (effectProcessItem.itemId.equals(targetItem.itemId)) {
                    removeList.add(effectProcessItem);
                }
            }
        }

        mineList.removeAll(removeList);

        //新增到队头
        mineList.add(0, targetItem);

        //排序
        Collections.sort(mineList);

        getMineEffectListLiveData().postValue(mineList);
    }
}
