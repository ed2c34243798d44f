/*
 * Holds the camera's filter selection state and publishes it to the UI through LiveData.
 * updateLocalFilter fetches the filter list. A non-empty fetched list replaces the built-in
 * "normal" entry; an empty one falls back to it. The persisted filter id is then restored by
 * routing the match through changeFilter. changeFilter parses Light V3 filters on first use,
 * pushes id, strength and default strength into the BeautyModel, and posts a FilterChangedEvent.
 * Swipes step selectedPosition with wrap-around, and strength changes are clamped, stored on the
 * selected bean, posted and saved to preferences.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.base.common.utils.CollectionUtils;
import com.tencent.tavcam.base.render.model.DarkCorner;
import com.tencent.tavcam.light.utils.LightSDKUtils;
import com.tencent.tavcam.uibusiness.R;
import com.tencent.tavcam.uibusiness.camera.data.BeautyModel;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.tavcam.uibusiness.camera.event.FilterChangedEvent;
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;
import com.tencent.tavcam.uibusiness.common.utils.PrefsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.light.LUTPlaceHolder;
import org.light.LightAsset;

public class CameraFilterViewModel extends BaseViewModel {
    private static final String TAG = "CameraFilterViewModel";
    private static final String FILTER_ID_KEY = "filter_id_key";
    private static final String KEY_CAMERA_FILTER_ADJUST_VALUE = "KEY_CAMERA_FILTER_ADJUST_VALUE";
    /**
     * Id of the built-in fallback filter, also used as the default when no filter id has been
     * persisted yet.
     */
    public static final String FILTER_ID_NORMAL = "11111";
    private static final String TEMPLATE_FILE = "template.json";

    @Nullable
    private final BeautyModel mBeautyModel = new BeautyModel();
    private final MutableLiveData<FilterChangedEvent> selectFilterLiveData = new MutableLiveData<>();
    private final MutableLiveData<Float> selectedFilterAdjust = new MutableLiveData<>();
    private final MutableLiveData<List<FilterData>> filterList = new MutableLiveData<>();
    private final MutableLiveData<DarkCorner> darkCorner = new MutableLiveData<>();
    /**
     * Last bean passed to changeFilter, including null or a re-selection of the current filter;
     * its adjustValue is what gets posted and persisted.
     */
    private FilterData selectedFilterDescBean;
    /**
     * Index into the filter list; only applySelectedFilter, the swipe methods and
     * setSelectedPosition move it, so changeFilter alone does not keep it in sync.
     */
    private int selectedPosition = 0;
    /**
     * Set to true by both swipe methods; only read back through isCanShowFilter.
     */
    private boolean canShowFilter;

    private List<FilterData> mLocalFilterData;

    /**
     * The factory delivers the list to onFilterDataChange; the lifecycle owner is handed to it for
     * the request.
     */
    public void updateLocalFilter(LifecycleOwner lifecycleOwner) {
        MaterialDataManager.getFilterDataFactory().getMaterialDataList(lifecycleOwner, this::onFilterDataChange);
    }

    private void onFilterDataChange(List<FilterData> networkData) {
        List<FilterData> footerFilterDataList = fillFilterData(networkData);
        filterList.postValue(footerFilterDataList);
        // Uses the local list rather than filterList.getValue(), because postValue is asynchronous
        // and the LiveData may still hold the old list here.
        applySelectedFilter(footerFilterDataList);
    }

    /**
     * Selects the entry whose id matches the persisted id, otherwise the first entry. For example,
     * a saved "11111" against a fetched list without it selects index 0. A null or empty list
     * changes nothing.
     */
    private void applySelectedFilter(@Nullable List<FilterData> dataList) {
        String selectedFilterId = getSelectedFilterId(FILTER_ID_NORMAL);
        if (dataList != null && !CollectionUtils.isEmpty(dataList)) {
            boolean isApply = false;
            for (int i = 0; i < dataList.size(); ++i) {
                FilterData desc = dataList.get(i);
                if (TextUtils.equals(desc.id, selectedFilterId)) {
                    setSelectedPosition(i);
                    changeFilter(desc, false, false);
                    isApply = true;
                    break;
                }
            }

            if (!isApply) {
                FilterData defaultSelectedDesc = dataList.get(0);
                setSelectedPosition(0);
                changeFilter(defaultSelectedDesc, false, false);
            }
        }
    }

    /**
     * A non-empty network list fully replaces the local entries, so the local "normal" filter
     * appears only when the fetch yields nothing; a fresh list is returned each time.
     */
    private List<FilterData> fillFilterData(List<FilterData> networkData) {
        initLocalFilter();
        List<FilterData> result = new ArrayList<>();
        if (!CollectionUtils.isEmpty(mLocalFilterData)) {
            result.addAll(mLocalFilterData);
        }
        if (!CollectionUtils.isEmpty(networkData)) {
            result.clear();
            result.addAll(networkData);
        }
        return result;
    }

    /**
     * Built lazily once; the list holds a single entry at full strength, with adjust and default
     * both 1.0.
     */
    private void initLocalFilter() {
        if (mLocalFilterData != null) {
            return;
        }
        mLocalFilterData = new ArrayList<>();
        // 原始
        FilterData filterNormal = new FilterData();
        filterNormal.id = FILTER_ID_NORMAL;
        filterNormal.name = App.getContext().getResources().getString(R.string.tavcam_filter_normal);
        filterNormal.subName = App.getContext().getResources().getString(R.string.tavcam_filter_portrait);
        filterNormal.des = App.getContext().getResources().getString(R.string.tavcam_scr_switch);
        filterNormal.iconRes = R.drawable.tavcam_icon_filter_normal;
        filterNormal.lutPath = LightSDKUtils.getLutPath("filter_normal_cam.png");
        filterNormal.adjustValue = 1.0F;
        filterNormal.defaultValue = 1.0F;
        mLocalFilterData.add(filterNormal);
    }

    public FilterData getFilterData(String filterId) {
        List<FilterData> dataList = filterList.getValue();
        if (dataList == null) {
            return null;
        }
        for (FilterData data : dataList) {
            if (TextUtils.equals(data.id, filterId)) {
                return data;
            }
        }
        return null;
    }

    public final MutableLiveData<DarkCorner> getDarkCorner() {
        return darkCorner;
    }

    public final MutableLiveData<List<FilterData>> getFilterList() {
        return filterList;
    }

    public void observeOnChangeFilter(@NonNull LifecycleOwner owner,
        @NonNull Observer<FilterChangedEvent> listener) {
        selectFilterLiveData.observe(owner, listener);
    }

    /**
     * Relies on FilterData.equals through indexOf; returns -1 when no list has been posted yet or
     * the bean is absent.
     */
    public int getFilterPosition(@NonNull FilterData bean) {
        List<FilterData> list = filterList.getValue();
        if (list == null) {
            return -1;
        }
        return list.indexOf(bean);
    }

    /**
     * A null bean clears the model's filter and always posts. A non-null bean is applied only when
     * it differs from the model's current id or nothing is selected yet. A failed parse returns
     * before the selection changes. Reselecting the same filter posts no event, but still resets
     * the selection field and reposts its strength.
     */
    public void changeFilter(@Nullable FilterData descBean, boolean isScroll, boolean anim) {
        TAVPublisherKeyLogger.Camera
            .i("选择滤镜", descBean == null ? "" : descBean.name + "-" + descBean.adjustValue);
        FilterChangedEvent event = new FilterChangedEvent(mBeautyModel, descBean, isScroll, anim);
        if (descBean == null) {
            if (mBeautyModel != null) {
                mBeautyModel.clearFilter();
            }
            selectFilterLiveData.postValue(event);
        } else if (isNotSelectFilter(descBean)) {
            if (!parseLightFilter(descBean)) {
                Logger.e(TAG, "parseLightFilter failed, filterId:" + descBean.id);
                return;
            }
            // The id is persisted before the model is updated, so the next applySelectedFilter
            // restores this filter.
            saveSelectedFilterId(descBean.id);
            if (mBeautyModel != null) {
                mBeautyModel.setFilter(descBean.id);
                mBeautyModel.setFilterValue(descBean.adjustValue);
                mBeautyModel.setDefaultAdjustValue(descBean.defaultValue);
                selectFilterLiveData.postValue(event);
            }
        }
        this.selectedFilterDescBean = descBean;
        updateAndsSaveFilterAdjust();
    }

    /**
     * True when nothing is selected yet, or when the model holds a different filter id.
     */
    private boolean isNotSelectFilter(@NonNull FilterData descBean) {
        if (selectedFilterDescBean == null) {
            return true;
        }
        return mBeautyModel != null && !TextUtils.equals(mBeautyModel.getFilterId(), descBean.id);
    }

    /**
     * Non-V3 filters and already parsed ones pass at once. Otherwise the base resource must be
     * downloaded and the native library loaded, and template.json under bean.path is loaded. Any
     * exception returns false, including an empty placeholder array at index 0.
     */
    private boolean parseLightFilter(FilterData bean) {
        if (!bean.isFilterV3 || bean.parsed) {
            return true;
        }
        if (!ResManager.getResLoader().isResDownloaded("DYNAMIC_LIGHT_BASE")) {
            Logger.e(TAG, "needDownloadLightSDKBaseFile, filterId:" + bean.id);
            return false;
        }
        if (!ResManager.getResLoader().loadLightSDKSo()) {
            Logger.e(TAG, "loadLightSDKSo failed, filterId:" + bean.id);
            return false;
        }
        try {
            LUTPlaceHolder lutPlaceHolder =
                LightAsset.Load(bean.path + File.separator + TEMPLATE_FILE, 0).getLUTPlaceHolders()[0];
            // The template intensity overwrites both the current and default strength, so this
            // happens only on the first parse because of the parsed flag.
            bean.adjustValue = bean.defaultValue = lutPlaceHolder.intensity;
            bean.lutPath = lutPlaceHolder.path;
            bean.parsed = true;
            return true;
        } catch (Exception e) {
            Logger.e(TAG, e);
        }

        return false;
    }

    /**
     * Reposts the current selection with isScroll true and anim false, so observers can scroll to
     * it without the filter being re-applied.
     */
    public void triggerLocate() {
        if (selectedFilterDescBean != null) {
            selectFilterLiveData.postValue(
                new FilterChangedEvent(mBeautyModel, selectedFilterDescBean, true, false));
        }
        updateAndsSaveFilterAdjust();
    }

    public boolean isCanShowFilter() {
        return canShowFilter;
    }

    public void setCanShowFilter(boolean canShowFilter) {
        this.canShowFilter = canShowFilter;
    }

    /**
     * Wraps past the end: with 3 filters, position 2 becomes 3 and then 0.
     */
    public void swipeToNextFilter() {
        List<FilterData> dataList = filterList.getValue();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        ++selectedPosition;
        if (dataList.size() <= selectedPosition) {
            selectedPosition = 0;
        }
        canShowFilter = true;
        changeFilter(dataList.get(selectedPosition), true, true);
    }

    /**
     * Wraps below zero: position 0 becomes -1 and then size-1.
     */
    public void swipeToPreviousFilter() {
        List<FilterData> dataList = filterList.getValue();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        --selectedPosition;
        if (selectedPosition < 0) {
            selectedPosition = dataList.size() - 1;
        }
        canShowFilter = true;
        changeFilter(dataList.get(selectedPosition), true, true);
    }

    /**
     * Starts from OFF when nothing is set and asks DarkCorner.valueOf for the next value. It uses
     * setValue, so it must run on the main thread.
     */
    public void nextDarkCorner() {
        int nowDarkCorner = DarkCorner.DARK_CORNER_OFF.getValue();
        DarkCorner darkCornerValue = darkCorner.getValue();
        if (darkCornerValue != null) {
            nowDarkCorner = darkCornerValue.getValue();
        }
        darkCorner.setValue(DarkCorner.valueOf(nowDarkCorner + 1));
    }

    private String getSelectedFilterId(String defaultId) {
        return PrefsUtils.getString(FILTER_ID_KEY, defaultId);
    }

    private void saveSelectedFilterId(String filterId) {
        PrefsUtils.setString(FILTER_ID_KEY, filterId);
    }

    /**
     * The progress is a percentage: 45 gives 0.45, 150 is clamped to 1 and -20 to 0. The clamped
     * value goes to the model and the selected bean before being posted and saved.
     */
    public void adjustFilterStrength(double progress) {
        final float intensity = (float) progress / 100;
        float nearlyIntensity = intensity > 1 ? 1 : intensity;
        nearlyIntensity = nearlyIntensity < 0 ? 0 : nearlyIntensity;
        if (mBeautyModel != null) {
            mBeautyModel.setFilterValue(nearlyIntensity);
        }
        if (selectedFilterDescBean != null) {
            selectedFilterDescBean.setAdjustValue(nearlyIntensity);
        }
        updateAndsSaveFilterAdjust();
    }

    public final MutableLiveData<Float> getSelectedFilterAdjust() {
        return selectedFilterAdjust;
    }

    /**
     * Saves under one shared key whatever filter is selected, and does nothing before the first
     * selection.
     */
    public void updateAndsSaveFilterAdjust() {
        if (selectedFilterDescBean == null) {
            return;
        }
        selectedFilterAdjust.postValue(selectedFilterDescBean.adjustValue);
        PrefsUtils.setFloat(KEY_CAMERA_FILTER_ADJUST_VALUE, selectedFilterDescBean.adjustValue);
    }

    public final FilterData getSelectedFilterDescBean() {
        return selectedFilterDescBean;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final void setSelectedPosition(int i) {
        selectedPosition = i;
    }
}
