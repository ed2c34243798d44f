/*
 * Connects the filter view models to the render component. initViewModel fetches
 * CameraFilterViewModel and FilterDescViewModel and observes filter changes, adjust values and
 * dark-corner changes. Each change becomes a LightData LUT update or a DarkCornerData update sent
 * to mRenderComponent. When a filter change is allowed to show its description, the title and
 * subtitle appear and are hidden after a delay by a main-looper handler. onAdjustFilter and
 * onChangeFilter need initViewModel to have run, while restoreFilter, the swipe methods and
 * updateSelectedParams return quietly without it.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.base.render.model.DarkCorner;
import com.tencent.tavcam.base.render.model.DarkCornerData;
import com.tencent.tavcam.light.model.LightData;
import com.tencent.tavcam.light.utils.LightConfig;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.tavcam.uibusiness.camera.event.FilterChangedEvent;
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;

public class CameraFilterModule {
    /**
     * Delay in milliseconds before the description is cleared and hidden.
     */
    private static final int FILTER_HIDE_DURATION = 2000;
    @NonNull
    private final IRenderComponent mRenderComponent;
    public CameraFilterViewModel mFilterViewModel;
    private FilterDescViewModel mDescriptionViewModel;

    /**
     * Bound to the main looper, so the delayed hide runs on the UI thread.
     */
    public final Handler mHandler;

    public CameraFilterModule(@NonNull IRenderComponent renderComponent) {
        this.mRenderComponent = renderComponent;
        mHandler = new Handler(Looper.getMainLooper());
    }

    private void showFilterDes(@NonNull FilterData filterDescBean) {
        // Turns showing off, so later filter changes skip the description until the view model
        // allows it again.
        mFilterViewModel.setCanShowFilter(false);
        mDescriptionViewModel.getTitleData().postValue(filterDescBean.name);
        mDescriptionViewModel.getSubTitleData().postValue(filterDescBean.des);
        mDescriptionViewModel.getVisible().postValue(View.VISIBLE);
        // After FILTER_HIDE_DURATION (2000 ms), clears both texts and sets the description to
        // GONE.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDescriptionViewModel.getTitleData().postValue("");
                mDescriptionViewModel.getSubTitleData().postValue("");
                mDescriptionViewModel.getVisible().postValue(View.GONE);
            }
        }, FILTER_HIDE_DURATION);
    }

    /**
     * Every observer is tied to the factory owner's lifecycle, so none is called once that owner
     * is destroyed.
     */
    public void initViewModel(@NonNull ILifecycleFactory iLifecycleFactory) {
        mFilterViewModel = iLifecycleFactory.getViewModel(CameraFilterViewModel.class);
        mDescriptionViewModel = iLifecycleFactory.getViewModel(FilterDescViewModel.class);
        mFilterViewModel.observeOnChangeFilter(iLifecycleFactory.getOwner(), new Observer<FilterChangedEvent>() {
            @Override
            public void onChanged(@Nullable FilterChangedEvent filterChangedEvent) {
                onObserveFilterChange(filterChangedEvent);
            }
        });
        mFilterViewModel.getSelectedFilterAdjust().observe(iLifecycleFactory.getOwner(), new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float aFloat) {
                // A null adjust value is ignored. The value itself is not passed on, because
                // onAdjustFilter reads adjustValue from the selected filter.
                if (aFloat == null) {
                    return;
                }

                onAdjustFilter();
            }
        });
        mFilterViewModel.getDarkCorner().observe(iLifecycleFactory.getOwner(), new Observer<DarkCorner>() {
            @Override
            public void onChanged(@Nullable DarkCorner darkCorner) {
                onChangeDarkCorner(darkCorner);
            }
        });
        mFilterViewModel.updateLocalFilter(iLifecycleFactory.getOwner());
    }

    public void onAdjustFilter() {
        FilterData filterData = mFilterViewModel.getSelectedFilterDescBean();
        if (filterData != null) {
            updateLightLut(filterData);
        }
    }

    public void onChangeDarkCorner(@Nullable DarkCorner darkCorner) {
        // A null dark corner is treated as DARK_CORNER_OFF, so clearing the value switches the
        // effect off.
        if (darkCorner == null) {
            darkCorner = DarkCorner.DARK_CORNER_OFF;
        }

        updateDarkCorner(darkCorner);
    }

    public void onChangeFilter(@NonNull FilterData filterDescBean, boolean isSetLutPre) {
        // Cancels any pending hide first, so a previous filter's timer cannot clear the
        // description of the new one.
        mHandler.removeCallbacksAndMessages(null);

        if (mFilterViewModel.isCanShowFilter()) {
            showFilterDes(filterDescBean);
        }
        updateLut(filterDescBean, isSetLutPre);
    }

    public void onObserveFilterChange(@Nullable FilterChangedEvent filterChangedEvent) {
        if (filterChangedEvent == null) {
            return;
        }

        FilterData filterData = filterChangedEvent.getFilterDescBean();
        if (filterData == null) {
            return;
        }
        onChangeFilter(filterData, filterChangedEvent.isNeedSetLutPre());
    }

    /**
     * An unknown id leaves the current filter unchanged. A known id first sets the list position,
     * then applies the filter.
     */
    public void restoreFilter(String filterId) {
        if (mFilterViewModel == null) {
            return;
        }
        FilterData filterDescBean = mFilterViewModel.getFilterData(filterId);
        if (filterDescBean != null) {
            int position = mFilterViewModel.getFilterPosition(filterDescBean);
            mFilterViewModel.setSelectedPosition(position);
            mFilterViewModel.changeFilter(filterDescBean, false,
                    false);
        }
    }

    public void swipeToNextFilter() {
        if (mFilterViewModel != null) {
            mFilterViewModel.swipeToNextFilter();
        }
    }

    public void swipeToPreviousFilter() {
        if (mFilterViewModel != null) {
            mFilterViewModel.swipeToPreviousFilter();
        }
    }

    public void updateDarkCorner(@NonNull DarkCorner darkCorner) {
        DarkCornerData darkCornerData = new DarkCornerData();
        darkCornerData.setDarkCorner(darkCorner);
        // Intensity is always full (1.0), whatever the dark-corner mode.
        darkCornerData.setIntensity(1.0f);
        mRenderComponent.updateData(darkCornerData);
    }

    public void updateLightLut(@NonNull FilterData currentFilterAdjustBean) {
        LightData lightDataBuild = new LightData();
        // All four FilterData fields are passed through unchanged, so the strength applied is the
        // filter's current adjustValue.
        lightDataBuild.setLut(
                currentFilterAdjustBean.lutPath,
                currentFilterAdjustBean.adjustValue,
                currentFilterAdjustBean.path,
                currentFilterAdjustBean.isFilterV3
        );
        mRenderComponent.updateData(lightDataBuild);
    }

    public void updateLut(FilterData filterDescBean, boolean isSetLutPre) {
        if (filterDescBean == null) {
            return;
        }
        // When true, the LUT preference is set to 1 before applying. When false, the existing
        // preference is left as it is.
        if (isSetLutPre) {
            LightConfig.setLUTPrefer(1);
        }
        updateLightLut(filterDescBean);
    }

    /**
     * Re-pushes the current LUT and dark corner to the renderer. Unlike onChangeDarkCorner, a null
     * dark corner here is skipped rather than turned off.
     */
    public void updateSelectedParams() {
        if (mFilterViewModel == null) {
            return;
        }

        FilterData filterBean = mFilterViewModel.getSelectedFilterDescBean();
        if (filterBean != null) {
            updateLightLut(filterBean);
        }

        DarkCorner darkCorner = mFilterViewModel.getDarkCorner().getValue();
        if (darkCorner != null) {
            updateDarkCorner(darkCorner);
        }
    }
}
