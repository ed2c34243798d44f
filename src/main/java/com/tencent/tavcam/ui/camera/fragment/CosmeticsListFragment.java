/*
 * Shows the camera's cosmetic materials in a horizontal list and applies the one the user taps.
 * CameraCosmeticsViewModel loads the list, which is de-duplicated and handed to both the adapter
 * and BeautyViewModel. A tapped item that is already downloaded is applied at once, and any other
 * item is downloaded first and applied only on success. Applying highlights the item, clears the
 * selected magic item and posts the material with its saved strength to BeautyViewModel, while the
 * item with id origin clears the cosmetic instead. The context from onAttach builds the adapter
 * and is released in onDetach.
 */
package com.tencent.tavcam.ui.camera.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.adapter.BeautyLayoutManager;
import com.tencent.tavcam.ui.camera.adapter.CosmeticListAdapter;
import com.tencent.tavcam.uibusiness.camera.data.CosmeticData;
import com.tencent.tavcam.uibusiness.camera.data.MaterialDownloadInfo;
import com.tencent.tavcam.uibusiness.camera.data.Pair;
import com.tencent.tavcam.uibusiness.camera.manager.MaterialDataManager;
import com.tencent.tavcam.uibusiness.camera.vm.BeautyViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.CameraCosmeticsViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.MagicListViewModel;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;
import com.tencent.tavcam.uibusiness.common.utils.NetworkUtils;
import com.tencent.tavcam.uibusiness.common.utils.PrefsUtils;
import com.tencent.tavcam.uibusiness.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Camera美妆面板列表
 */
public class CosmeticsListFragment extends BaseFragment implements CosmeticListAdapter.VideoItemOpListener {
    private static final String TAG = "CosmeticsListFragment";
    /**
     * Strength used when no value has been saved for a material under its prefs key.
     */
    public static final float DEFAULT_ADJUST = 50.0f;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private Context mContext;
    private RecyclerView mCosmeticsListView;
    private CosmeticListAdapter mCosmeticAdapter;

    private BeautyViewModel mBeautyViewModel;
    private MagicListViewModel mMagicViewModel;

    private void downloadCosmeticsData(@NonNull CosmeticData data) {
        // Without a network connection the user gets a toast and no download starts.
        if (!NetworkUtils.isNetworkConnected(App.getContext())) {
            ToastUtils.show(App.getContext(), R.string.tavcam_network_error);
            Logger.i(TAG, "net not connect");
            return;
        }
        MaterialDataManager
                .getCosmeticsDataFactory()
                .downloadMaterialFile(
                        data.getId(),
                        getViewLifecycleOwner(),
                        info -> {
                            // The callback is bound to the view's lifecycle, and a null info is
                            // ignored. On success the item is marked downloaded, given its file
                            // path and applied. Every non-null status, successful or not, goes to
                            // the adapter so the row can show it.
                            if (info == null) {
                                return;
                            }
                            if (info.status == MaterialDownloadInfo.STATUS_SUCCESS) {
                                data.setDownload(true);
                                data.setResPath(info.path);
                                selectedCosmeticData(data);
                            }
                            mCosmeticAdapter.handleDownloadStatus(data.getId(), info);
                        });
    }

    private void handleOriginCosmetic() {
        // Null is posted only when a cosmetic is currently set, so the clear is logged once; the
        // list scrolls back to the first item either way.
        if (mBeautyViewModel != null && mBeautyViewModel.getCosmeticForLight().getValue() != null) {
            mBeautyViewModel.getCosmeticForLight().postValue(null);
            TAVPublisherKeyLogger.Camera.i("清空美妆");
        }
        mCosmeticsListView.smoothScrollToPosition(0);
    }

    public void initBeautyViewModel() {
        if (getActivity() == null) {
            return;
        }

        mBeautyViewModel = getViewModel(BeautyViewModel.class);
        mMagicViewModel = getViewModel(MagicListViewModel.class);
    }

    public void initCosmeticsLoader() {
        CameraCosmeticsViewModel cosmeticsViewModel = getViewModel(this, CameraCosmeticsViewModel.class);
        cosmeticsViewModel.getCosmeticsMaterials().observe(getViewLifecycleOwner(), this::onCosmeticsDataLoaded);
        cosmeticsViewModel.initData(getViewLifecycleOwner());
    }

    public void initView(@NonNull View view) {
        mCosmeticAdapter = new CosmeticListAdapter(mContext);
        mCosmeticAdapter.setVideoItemOperatorListener(this);
        mCosmeticsListView = view.findViewById(R.id.rv_beauty_list);
        mCosmeticsListView.setAdapter(mCosmeticAdapter);
        LinearLayoutManager linearLayoutManager = new BeautyLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mCosmeticsListView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void onCosmeticsDataLoaded(List<CosmeticData> data) {
        ArrayList<CosmeticData> procData = new ArrayList<>();
        if (data != null) {
            for (CosmeticData srcData : data) {
                // Duplicates are removed by equals while keeping the order in which items first
                // appear. A null list becomes an empty one, so the adapter and view model always
                // get a non-null list.
                if (!procData.contains(srcData)) {
                    procData.add(srcData);
                }
            }
        }
        if (mCosmeticAdapter != null) {
            mCosmeticAdapter.setSourceData(procData);
        }
        if (mBeautyViewModel != null) {
            mBeautyViewModel.setCosmeticsData(procData);
        }
        // Restores the highlighted item from the cosmetic BeautyViewModel currently holds, so the
        // selection survives a reload.
        updateAdapterSelectedData();
        if (null != mCosmeticAdapter) {
            mCosmeticAdapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tavcam_fragment_camera_beauty_list, container, false);
        initView(rootView);
        // initCosmeticsLoader runs before initBeautyViewModel, so data delivered during that call
        // finds mBeautyViewModel still null: the list is not passed to it and no selection is
        // restored.
        initCosmeticsLoader();
        initBeautyViewModel();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCosmeticAdapter != null) {
            mCosmeticAdapter.setVideoItemOperatorListener(null);
            mCosmeticAdapter = null;
        }

        // Drops anything still queued on the main-thread handler once the fragment is destroyed.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onVideoItemClicked(@NonNull CosmeticData data) {
        // Downloaded items apply at once; others go through downloadCosmeticsData, which applies
        // them only after a successful download.
        if (data.isDownload()) {
            selectedCosmeticData(data);
        } else {
            downloadCosmeticsData(data);
        }
    }

    public void selectedCosmeticData(@NonNull CosmeticData data) {
        mCosmeticAdapter.setAppliedMaterialId(data.getId());
        mCosmeticAdapter.notifyDataSetChanged();
        // The item with id origin means no cosmetic, so it clears the current one and returns
        // before any flag or strength is set.
        if ("origin".equals(data.getId())) {
            handleOriginCosmetic();
            return;
        }
        if (mBeautyViewModel != null) {
            // setValue updates the apply flag and clears the magic selection at once, while the
            // cosmetic itself is sent later through postValue.
            mBeautyViewModel.getCosmeticIsApply().setValue(true);
        }
        if (mMagicViewModel != null) {
            mMagicViewModel.getSelectedMagicData().setValue(null);
        }
        // The saved strength is read per material id and truncated to int, so a stored 37.9 is
        // posted as 37 and the default 50.0 as 50.
        float adjustValue = PrefsUtils.getFloat("PREFS_KEY_VIDEO_COSMETIC_ADJUST_VALUE_" + data.getId(),
                DEFAULT_ADJUST);
        if (mBeautyViewModel != null) {
            mBeautyViewModel.getCosmeticForLight().postValue(new Pair<>(data, (int) adjustValue));
            TAVPublisherKeyLogger.Camera.i("切换美妆", data.getName() + "-" + adjustValue);
        }
        mCosmeticsListView.smoothScrollToPosition(mCosmeticAdapter.getCurPos());
    }

    public void updateAdapterSelectedData() {
        // Nothing is restored when no cosmetic is set; otherwise the adapter's applied id and
        // current position both follow the material the view model holds.
        if (mBeautyViewModel == null || mBeautyViewModel.getCosmeticForLight().getValue() == null) {
            return;
        }
        CosmeticData selectedMaterialData = mBeautyViewModel.getCosmeticForLight().getValue().first;
        if (selectedMaterialData != null) {
            if (mCosmeticAdapter != null) {
                mCosmeticAdapter.setAppliedMaterialId(selectedMaterialData.getId());
                mCosmeticAdapter.setCurPos(selectedMaterialData.getId());
                mCosmeticAdapter.notifyDataSetChanged();
            }
        }
    }
}
