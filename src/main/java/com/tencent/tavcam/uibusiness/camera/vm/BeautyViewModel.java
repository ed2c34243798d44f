/*
 * Holds the beauty panel's UI state as LiveData: the current tab, the list of BeautyData items
 * with their adjust values, the selected index, the latest type/strength pair and cosmetic state.
 * The list is built lazily from BeautyDataManager's factory. Each item's adjustValue is read from
 * preferences under one of two key prefixes, the plain one in video mode and the "BEHIND" one
 * otherwise. Clear and reset write both prefixes and then re-post the same list.
 * initBeautyListData or updateBeautyListData must run first, or the selection and on-state queries
 * return null or false.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tencent.tavcam.uibusiness.camera.data.BeautyData;
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.data.Pair;
import com.tencent.tavcam.uibusiness.camera.data.TAVBeautyRealConfig;
import com.tencent.tavcam.uibusiness.camera.manager.BeautyDataManager;
import com.tencent.tavcam.uibusiness.common.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class BeautyViewModel extends BaseViewModel {

    public final static String ORIGIN_COSMETIC = "origin";
    public final static String ORIGIN_COSMETIC_NAME = "无";
    public final static int CLEAR_INDEX = -2;
    public final static int RESET_INDEX = -1;
    private final static String PREFERENCE_PREFIX = "_preferences";

    private final MutableLiveData<Integer> mCurrentTabType = new MutableLiveData<>();
    /**
     * 是否可以进行美化 & 美妆对比
     */
    private final MutableLiveData<Boolean> mEnableCompare = new MutableLiveData<>();
    /**
     * 美化列表，用于切换不同美化
     */
    private final MutableLiveData<List<BeautyData>> mBeautyListData = new MutableLiveData<>();
    /**
     * 当前列表中选中的美化, -1表示没有
     */
    private final MutableLiveData<Integer> mBeautySelectedIndex = new MutableLiveData<>();

    /**
     * Carries a beauty type with an integer strength. resetBeautyListData posts one pair per item
     * and ends with (EMPTY, 0).
     */
    private final MutableLiveData<Pair<TAVBeautyRealConfig.TYPE, Integer>> mCurrentBeautyType =
            new MutableLiveData<>();

    private final MutableLiveData<CosmeticData> mCurrentCosmetic = new MutableLiveData<>();
    /**
     * 美妆透明度
     */
    private final MutableLiveData<Integer> mCosmeticAlpha = new MutableLiveData<>();
    /**
     * 是否应用美妆
     */
    private final MutableLiveData<Boolean> mCosmeticIsApply = new MutableLiveData<>();
    /**
     * 美妆参数更新
     */
    private final MutableLiveData<Pair<CosmeticData, Integer>> mCosmeticForLight =
            new MutableLiveData<>();
    /**
     * 3D美妆状态
     */
    private final MutableLiveData<Boolean> mBeautyMeshEnable = new MutableLiveData<>();
    /**
     * 需要关闭的美化
     */
    private final List<TAVBeautyRealConfig.TYPE> mBeautyMeshList = new ArrayList<>();
    /**
     * 可用美妆列表
     */
    private final List<CosmeticData> mCosmeticsData = new ArrayList<>();

    /**
     * The key is a prefix plus the type's value. For a type whose value is 5, video mode reads
     * "PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_5" and the other mode reads the "BEHIND" key. A missing
     * preference falls back to the factory default.
     */
    private void fillAdjustValue(boolean isVideo, @NonNull BeautyData beauty) {
        String mKey;
        if (isVideo) {
            mKey = "PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_" + beauty.type.value;
        } else {
            mKey = "PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE_" + beauty.type.value;
        }
        beauty.adjustValue =
                PrefsUtils.getFloat(mKey, BeautyDataManager.getBeautyDataFactory().getDefaultValue(beauty.type));
    }

    /**
     * Re-sets the current index, or -1 if none was ever set, so observers are notified again after
     * the list is refreshed. setValue requires the main thread.
     */
    private void updateCurrentBeautyData() {
        Integer value = getBeautySelectedIndex().getValue();

        if (value == null) {
            value = -1;
        }

        mBeautySelectedIndex.setValue(value);
    }

    /**
     * Zeroes both the video and the "BEHIND" preference for every type, so both modes lose their
     * values. postValue allows a call from any thread.
     */
    public void clearBeautyListData() {
        List<BeautyData> list = mBeautyListData.getValue();
        if (list == null) {
            return;
        }

        for (BeautyData data : list) {

            String keyBeautyAdjustValue = "PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_" + data.type.value;
            String keyBeautyAdjustValueBehind = "PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE_" + data.type.value;

            PrefsUtils.setFloat(keyBeautyAdjustValue, 0.f);
            PrefsUtils.setFloat(keyBeautyAdjustValueBehind, 0.f);
            data.adjustValue = 0.f;
        }

        mBeautyListData.postValue(list);
    }

    public MutableLiveData<List<BeautyData>> getBeautyListData() {
        return mBeautyListData;
    }

    public MutableLiveData<Integer> getBeautySelectedIndex() {
        return mBeautySelectedIndex;
    }

    public MutableLiveData<Pair<CosmeticData, Integer>> getCosmeticForLight() {
        return mCosmeticForLight;
    }

    public MutableLiveData<Boolean> getCosmeticIsApply() {
        return mCosmeticIsApply;
    }

    public MutableLiveData<Pair<TAVBeautyRealConfig.TYPE, Integer>> getCurrentBeautyType() {
        return mCurrentBeautyType;
    }

    /**
     * With no cosmetic posted yet, the result is ORIGIN_COSMETIC.
     */
    public String getCurrentCosmeticId() {
        if (mCosmeticForLight.getValue() != null) {
            return mCosmeticForLight.getValue().first.getId();
        }
        return ORIGIN_COSMETIC;
    }

    public MutableLiveData<Integer> getCurrentTabType() {
        return mCurrentTabType;
    }

    public MutableLiveData<Boolean> getEnableCompare() {
        return mEnableCompare;
    }

    public BeautyData getSelectedBeautyType() {
        // An unset index and -1 both end as a negative index and give null. A null list also gives
        // null.
        int index = -1;
        if (mBeautySelectedIndex.getValue() != null) {
            index = mBeautySelectedIndex.getValue();
        }

        if (index < 0) {
            return null;
        }

        if (mBeautyListData.getValue() != null) {
            return mBeautyListData.getValue().get(index);
        } else {
            return null;
        }
    }

    public int getSelectedTabType() {
        // Tab 1 is the default when no tab value has been set.
        int selected = 1;
        if (getCurrentTabType().getValue() != null) {
            selected = getCurrentTabType().getValue();
        }

        return selected;
    }

    /**
     * Builds the list only once. Later calls do nothing while a list exists. Each item stores its
     * factory default in defaultValue, which resetBeautyListData later uses.
     */
    public void initBeautyListData(boolean isVideo) {
        if (mBeautyListData.getValue() == null) {
            List<BeautyData> list =
                    BeautyDataManager.getBeautyDataFactory().getData();

            for (BeautyData beauty : list) {
                fillAdjustValue(isVideo, beauty);
                beauty.defaultValue =
                        BeautyDataManager.getBeautyDataFactory().getDefaultValue(beauty.type);
            }

            mBeautyListData.setValue(list);
        }
    }

    public boolean isBeautyEnable(BeautyData data) {
        // An unset mesh state counts as enabled, so every type is allowed until a false value is
        // posted.
        boolean enable = true;
        if (mBeautyMeshEnable.getValue() != null) {
            enable = mBeautyMeshEnable.getValue();
        }

        if (enable) {
            return true;
        }

        return !mBeautyMeshList.contains(data.type);
    }

    /**
     * Beauty counts as on if any item's adjustValue is strictly positive. For example, all items
     * at 0 except one at 0.3 gives true. An empty or missing list gives false.
     */
    public boolean isBeautyOn() {
        List<BeautyData> list = mBeautyListData.getValue();
        if (list == null || list.isEmpty()) {
            return false;
        }

        boolean isOn = false;

        for (BeautyData beauty : list) {
            if (beauty.adjustValue > 0) {
                isOn = true;
                break;
            }
        }

        return isOn;
    }

    /**
     * Writes the factory default into both preference keys for every type. The in-memory
     * adjustValue comes from data.defaultValue, which init and update fill from the same factory.
     */
    public void resetBeautyListData() {
        List<BeautyData> list = mBeautyListData.getValue();
        if (list == null) {
            return;
        }

        for (BeautyData data : list) {
            float defaultValue = BeautyDataManager.getBeautyDataFactory().getDefaultValue(data.type);
            String keyBeautyAdjustValue = "PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_" + data.type.value;
            String keyBeautyAdjustValueBehind = "PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE_" + data.type.value;

            PrefsUtils.setFloat(keyBeautyAdjustValue, defaultValue);
            PrefsUtils.setFloat(keyBeautyAdjustValueBehind, defaultValue);
            // The strength is truncated to int, so a default of 0.6 posts 0. postValue delivers
            // only the latest pending value to the main thread, so observers may see just the
            // final (EMPTY, 0) pair.
            getCurrentBeautyType().postValue(new Pair<>(data.type, (int) data.defaultValue));
            data.adjustValue = data.defaultValue;
        }

        mBeautyListData.postValue(list);
        getCurrentBeautyType().postValue(new Pair<>(TAVBeautyRealConfig.TYPE.EMPTY, 0));
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate entries. A null argument is
     * ignored.
     */
    public void setCosmeticsData(List<CosmeticData> data) {
        if (data != null) {
            mCosmeticsData.addAll(data);
        }
    }

    /**
     * The first call delegates to initBeautyListData. Later calls reload every value for the given
     * mode, which switches between the video and "BEHIND" keys, and then re-emit the list and the
     * selected index.
     */
    public void updateBeautyListData(boolean isVideo) {
        if (mBeautyListData.getValue() == null) {
            initBeautyListData(isVideo);
            updateCurrentBeautyData();
            return;
        }

        List<BeautyData> list = mBeautyListData.getValue();
        if (list == null || list.isEmpty()) {
            return;
        }

        for (BeautyData beauty : list) {
            fillAdjustValue(isVideo, beauty);
            beauty.defaultValue =
                    BeautyDataManager.getBeautyDataFactory().getDefaultValue(beauty.type);
        }

        mBeautyListData.setValue(list);
        updateCurrentBeautyData();
    }

    /**
     * Re-emits the current tab, or tab 1 if none is set, so observers redraw.
     */
    public void updateSelectedTabType() {
        int selected = getSelectedTabType();
        getCurrentTabType().setValue(selected);
    }
}
