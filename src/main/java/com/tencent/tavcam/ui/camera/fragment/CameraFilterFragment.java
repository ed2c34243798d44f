/*
 * Drives the camera filter panel: a category tab strip over a horizontal filter list, a strength
 * seek bar, a dark-corner toggle and a press-and-hold compare button. onCreateView fetches the two
 * view models before it inflates and wires the views, so each init method can read view-model
 * state while building its view. User actions go out to CameraFilterViewModel (filter choice,
 * strength, dark corner) or BeautyViewModel (compare flag). Filter-change and filter-list LiveData
 * come back through onFilterSelected and onFilterListUpdate, which move the list, toggle the
 * controls and set the seek-bar values.
 */
package com.tencent.tavcam.ui.camera.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.tavcam.base.render.model.DarkCorner;
import com.tencent.tavcam.light.utils.LightConfig;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.adapter.BeautyLayoutManager;
import com.tencent.tavcam.ui.camera.adapter.CameraFilterAdapter;
import com.tencent.tavcam.ui.camera.view.CategoryScrollView;
import com.tencent.tavcam.ui.camera.view.StartPointSeekBar;
import com.tencent.tavcam.base.common.utils.DisplayUtils;
import com.tencent.tavcam.ui.common.view.tablayout.HorizontalTabLayout;
import com.tencent.tavcam.ui.common.view.tablayout.TabRVAdapter;
import com.tencent.tavcam.ui.common.view.tablayout.TabRecyclerView;
import com.tencent.tavcam.uibusiness.camera.data.BeautyModel;
import com.tencent.tavcam.uibusiness.camera.data.FilterData;
import com.tencent.tavcam.uibusiness.camera.event.FilterChangedEvent;
import com.tencent.tavcam.uibusiness.camera.vm.BeautyViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.CameraFilterViewModel;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;
import com.tencent.tavcam.uibusiness.common.utils.NetworkUtils;

import java.util.List;

/**
 * Camera滤镜控制面板
 */
public class CameraFilterFragment extends BaseFragment implements StartPointSeekBar.OnSeekBarChangeListener {
    /**
     * Delay in milliseconds between first filling the list adapter and asking the view model to
     * triggerLocate.
     */
    private static final int ANIMATION_DURATION = 300;
    /**
     * Scale from the model's fractional filter values to seek-bar progress, so a filter value of
     * 0.8 becomes progress 80.
     */
    private static final int PERCENTAGE = 100;
    public HorizontalTabLayout mCategoryTabLayout;
    public TabRecyclerView<CameraFilterAdapter> mFilterListView;
    public CameraFilterAdapter mCameraFilterAdapter;
    public StartPointSeekBar mFilterAdjustSeekBar;
    public CategoryScrollView mCategoryScrollView;
    public ImageView mBtnDarkCorner;
    public ImageView mBtnCompare;

    /**
     * Both view models stay null when initViewModel runs without an activity, and every use
     * outside initViewModel checks for null first.
     */
    public CameraFilterViewModel mFilterViewModel;
    public BeautyViewModel mBeautyViewModel;

    /**
     * A position of -1 selects the first category tab instead of scrolling; any other index is
     * centred in the list, if the list has been built.
     */
    private void changeToPosition(final int position) {
        if (position == -1) {
            mCategoryTabLayout.setCurrentTab(0);
        } else {
            if (mFilterListView != null) {
                mFilterListView.movePositionToCenter(position);
            }
        }
    }

    /**
     * Runs after initViewModel, so each step can read the view models' current values as it sets
     * up its views.
     */
    private void initView(@NonNull View view) {
        initDarkCorner(view);
        initSeekBar(view);
        initCompareButton(view);
        initCategoryView(view);
    }

    private void printChangeFilterProgress(FilterData filterData) {
        // A null selection is skipped; otherwise the filter name and its stored adjustValue are
        // logged.
        if (filterData == null) {
            return;
        }

        TAVPublisherKeyLogger.Camera.i("修改滤镜强度", filterData.name + "-" + filterData.adjustValue);
    }

    /**
     * Sets the LUT preference to 1, enables filter display and records the tapped index, in that
     * order, before asking the view model to switch to the tapped filter. Nothing happens if
     * initViewModel found no activity.
     */
    public void handleFilterItemClick(int index, FilterData filterDescBean) {
        if (mFilterViewModel != null) {
            LightConfig.setLUTPrefer(1);
            mFilterViewModel.setCanShowFilter(true);
            mFilterViewModel.setSelectedPosition(index);
            mFilterViewModel.changeFilter(filterDescBean, true, true);
        }
    }

    public void initCategoryView(@NonNull View view) {
        mCategoryScrollView = view.findViewById(R.id.cv_category);
        mCategoryScrollView.getDisabledView().setVisibility(View.GONE);
        // In full-screen display mode the panel gets extra bottom padding from the tavcam_d50
        // dimension.
        if (DisplayUtils.isFullScreen()) {
            mCategoryScrollView.setPadding(0, 0, 0, getResources().getDimensionPixelOffset(R.dimen.tavcam_d50));
        }
        mCategoryTabLayout = mCategoryScrollView.getCategoryTabView();
        mFilterListView = mCategoryScrollView.getCategoryContentView();

        // The filter list scrolls horizontally inside the category view, and the tab layout is
        // later given this list as its wrapper.
        LinearLayoutManager layoutManager = new BeautyLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mFilterListView.setLayoutManager(layoutManager);
        mCameraFilterAdapter = new CameraFilterAdapter(mFilterViewModel);
        mCameraFilterAdapter.setonTabItemListener(new TabRVAdapter.OnTabItemListener<FilterData>() {
            @Override
            public void onItemClicked(int index, FilterData filter) {
                handleFilterItemClick(index, filter);
            }
        });
        mFilterListView.setAdapter(mCameraFilterAdapter);
        mCategoryTabLayout.setTabLayoutViewWrapper(mFilterListView);
        // With a view model present, the adapter is filled from the list LiveData already holds,
        // the tabs are refreshed to match, and triggerLocate runs ANIMATION_DURATION (300 ms)
        // later on the list view's queue.
        if (mFilterViewModel != null) {
            mCameraFilterAdapter.refreshData(mFilterViewModel.getFilterList().getValue());
            mCategoryTabLayout.notifyDataSetChanged();
            mFilterListView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFilterViewModel.triggerLocate();
                }
            }, ANIMATION_DURATION);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initCompareButton(@NonNull View view) {
        mBtnCompare = view.findViewById(R.id.btn_filter_compare);
        // The listener returns true for every event, so the button consumes the whole gesture and
        // also receives the up or cancel that ends each press.
        mBtnCompare.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                onCompareTouchChanged(event.getAction());
                return true;
            }
        });
    }

    public void initDarkCorner(@NonNull View view) {
        mBtnDarkCorner = view.findViewById(R.id.btn_dark_corner);
        // Each click advances the dark-corner setting in the view model and then redraws the icon
        // from the new value; the icon is also drawn once at setup so it matches the current
        // state.
        mBtnDarkCorner.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mFilterViewModel != null) {
                    mFilterViewModel.nextDarkCorner();
                }
                onDarkCornerUpdate();
            }
        });

        onDarkCornerUpdate();
    }

    public void initSeekBar(@NonNull View view) {
        mFilterAdjustSeekBar = view.findViewById(R.id.sb_filter_adjust);
        mFilterAdjustSeekBar.setCleanMode(false);
        // The fragment itself receives drag start, progress and stop events, and updateProgressBar
        // then loads the selected filter's values into the bar.
        mFilterAdjustSeekBar.setOnSeekBarChangeListener(this);
        mFilterAdjustSeekBar.setDefaultValueIndicatorVisiable(true);
        updateProgressBar();
    }

    /**
     * Without an activity, both view models stay null and every handler that checks them does
     * nothing. Observers are bound to the fragment view's lifecycle, not the activity's.
     */
    public void initViewModel() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        mBeautyViewModel = getViewModel(BeautyViewModel.class);
        mFilterViewModel = getViewModel(CameraFilterViewModel.class);
        mFilterViewModel.observeOnChangeFilter(getViewLifecycleOwner(), new Observer<FilterChangedEvent>() {
            @Override
            public void onChanged(@Nullable FilterChangedEvent filterChange) {
                onFilterSelected(filterChange);
            }
        });
        mFilterViewModel.getFilterList().observe(getViewLifecycleOwner(), new Observer<List<FilterData>>() {
            @Override
            public void onChanged(@Nullable List<FilterData> filterDescBeanLiveData) {
                onFilterListUpdate(filterDescBeanLiveData);
            }
        });
        // A local filter refresh is requested only when no filter list is held yet and the device
        // reports a network connection; an existing non-empty list is reused.
        if ((mFilterViewModel.getFilterList().getValue() == null || mFilterViewModel.getFilterList().getValue().isEmpty()) && NetworkUtils.isNetworkConnected(activity)) {
            mFilterViewModel.updateLocalFilter(this);
        }
    }

    /**
     * A press posts true to the enable-compare LiveData and a release or cancel posts false;
     * postValue delivers later on the main thread. Other actions, such as moves, change nothing.
     */
    public void onCompareTouchChanged(int action) {
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                if (mBeautyViewModel != null) {
                    mBeautyViewModel.getEnableCompare().postValue(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeautyViewModel != null) {
                    mBeautyViewModel.getEnableCompare().postValue(false);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View models are fetched before inflation so the init methods called from initView can
        // read them.
        initViewModel();
        View rootView = inflater.inflate(R.layout.tavcam_fragment_camera_filter, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Picks the icon for the current dark-corner value, falling back to the normal icon when there
     * is no view model or the value is null. It must run after mBtnDarkCorner is found, because
     * the button is not null-checked here.
     */
    public void onDarkCornerUpdate() {
        DarkCorner darkCorner = DarkCorner.DARK_CORNER_OFF;
        if (mFilterViewModel != null) {
            darkCorner = mFilterViewModel.getDarkCorner().getValue();
        }
        if (darkCorner != null) {
            switch (darkCorner) {
                case DARK_CORNER_OFF:
                    mBtnDarkCorner.setImageResource(R.drawable.tavcam_icon_panel_filter_drak_corner_normal);
                    break;
                case DARK_CORNER_SMALL:
                    mBtnDarkCorner.setImageResource(R.drawable.tavcam_icon_panel_filter_drak_corner_small);
                    break;
                case DARK_CORNER_LARGE:
                    mBtnDarkCorner.setImageResource(R.drawable.tavcam_icon_panel_filter_drak_corner_big);
                    break;
                default:
                    mBtnDarkCorner.setImageResource(R.drawable.tavcam_icon_panel_filter_drak_corner_normal);
            }
        } else {
            mBtnDarkCorner.setImageResource(R.drawable.tavcam_icon_panel_filter_drak_corner_normal);
        }
    }

    /**
     * Shows the dark-corner, compare and seek-bar controls for a real filter and hides all three
     * when the model is null or is the no-filter case. The seek bar's default marker and progress
     * are scaled by PERCENTAGE, so a default of 0.5 and a value of 0.7 become 50 and 70.
     */
    public void onFilterChanged(@Nullable BeautyModel model) {
        if (model != null && !model.isNoFilter()) {
            if (mBtnDarkCorner != null) {
                mBtnDarkCorner.setVisibility(View.VISIBLE);
            }

            if (mBtnCompare != null) {
                mBtnCompare.setVisibility(View.VISIBLE);
            }

            if (mFilterAdjustSeekBar != null) {
                mFilterAdjustSeekBar.setVisibility(View.VISIBLE);
                mFilterAdjustSeekBar.setAbsoluteDefaultValue(model.getDefaultAdjustValue() * PERCENTAGE);
                mFilterAdjustSeekBar.setProgress(model.getFilterValue() * PERCENTAGE);
            }
        } else {
            if (mBtnDarkCorner != null) {
                mBtnDarkCorner.setVisibility(View.GONE);
            }
            if (mBtnCompare != null) {
                mBtnCompare.setVisibility(View.GONE);
            }

            if (mFilterAdjustSeekBar != null) {
                mFilterAdjustSeekBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Replaces the adapter's data and redraws both the list and the category tabs; each part is
     * skipped if its view has not been built.
     */
    public void onFilterListUpdate(@Nullable List<FilterData> filterDescBeans) {
        if (mCameraFilterAdapter != null) {
            mCameraFilterAdapter.refreshData(filterDescBeans);
            mCameraFilterAdapter.notifyDataSetChanged();
        }

        if (mCategoryTabLayout != null) {
            mCategoryTabLayout.notifyDataSetChanged();
        }
    }

    public void onFilterSelected(@Nullable FilterChangedEvent filterChangedEvent) {
        // Events that arrive before the adapter exists are dropped.
        if (filterChangedEvent == null || mCameraFilterAdapter == null) {
            return;
        }

        FilterData filterDescBean = filterChangedEvent.getFilterDescBean();
        if (filterDescBean != null) {
            int position = mCameraFilterAdapter.getPosition(filterDescBean);
            // Scrolling happens only when the event asks for it, and a getPosition result of -1
            // falls back to the first tab in changeToPosition.
            boolean needScroll = filterChangedEvent.isNeedScroll();
            if (needScroll) {
                changeToPosition(position);
            }
            onFilterChanged(filterChangedEvent.getBeautyModel());
            // This check must come after onFilterChanged, which may have just made the seek bar
            // visible; the filter with id 11111 keeps it hidden.
            if (mFilterAdjustSeekBar != null && "11111".equals(filterDescBean.id)) {
                mFilterAdjustSeekBar.setVisibility(View.GONE);
            }
        } else {
            onFilterChanged(filterChangedEvent.getBeautyModel());
        }
        // Redrawn in both branches so the list's selected state follows the event.
        mCameraFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        // Sending a cancel before pausing stops a compare press that is still held from leaving
        // compare turned on.
        onCompareTouchChanged(MotionEvent.ACTION_CANCEL);
        super.onPause();
    }

    @Override
    public void onProgressChanged(StartPointSeekBar seekBar, double absoluteValue) {
        if (mFilterViewModel != null) {
            mFilterViewModel.adjustFilterStrength(absoluteValue);
            printChangeFilterProgress(mFilterViewModel.getSelectedFilterDescBean());
        }
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {
        if (mBtnDarkCorner != null) {
            mBtnDarkCorner.setClickable(false);
        }
        if (mBtnCompare != null) {
            mBtnCompare.setEnabled(false);
        }
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar) {
        if (mBtnDarkCorner != null) {
            mBtnDarkCorner.setClickable(true);
        }
        if (mBtnCompare != null) {
            mBtnCompare.setEnabled(true);
        }
    }

    /**
     * Loads the selected filter's default and current strength into the seek bar, scaled by 100 so
     * that 0.6 becomes 60, and hides the bar for the filter whose id is 11111. Nothing changes if
     * the view model, the seek bar or the selection is missing.
     */
    public void updateProgressBar() {
        if (mFilterViewModel != null && mFilterAdjustSeekBar != null) {
            FilterData filterDescBean = mFilterViewModel.getSelectedFilterDescBean();
            if (filterDescBean != null) {
                mFilterAdjustSeekBar.setAbsoluteDefaultValue(filterDescBean.defaultValue * 100.0F);
                mFilterAdjustSeekBar.setProgress(filterDescBean.adjustValue * 100.0F);
                if ("11111".equals(filterDescBean.id)) {
                    mFilterAdjustSeekBar.setVisibility(View.GONE);
                } else {
                    mFilterAdjustSeekBar.setVisibility(View.VISIBLE);
                }
            }
        }
    }

}
