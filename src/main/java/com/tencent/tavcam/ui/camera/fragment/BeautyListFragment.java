/*
 * Shows the beauty options as a horizontal list and keeps its selection in step with
 * BeautyViewModel. onCreateView builds the adapter, attaches it to the RecyclerView and then binds
 * the view-model LiveData, whose observers refresh the adapter. The selected index lives in the
 * view model's LiveData, and the adapter's highlight follows it. Clicking the clear or reset item
 * opens a confirm dialog. Confirm clears or resets the data through the view model. Cancel
 * restores the index the view model still holds.
 */
package com.tencent.tavcam.ui.camera.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.adapter.BeautyLayoutManager;
import com.tencent.tavcam.ui.camera.adapter.CameraBeautyAdapter;
import com.tencent.tavcam.ui.camera.view.dialog.DialogHelper;
import com.tencent.tavcam.ui.common.utils.ResourceUtils;
import com.tencent.tavcam.uibusiness.camera.data.BeautyData;
import com.tencent.tavcam.uibusiness.camera.vm.BeautyViewModel;
import com.tencent.tavcam.uibusiness.camera.vm.StateViewModel;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;

import java.util.ArrayList;
import java.util.List;

public class BeautyListFragment extends BaseFragment implements CameraBeautyAdapter.OnBeautyItemClickedListener {
    public BeautyViewModel mBeautyViewModel;
    public StateViewModel mCameraStateViewModel;

    public CameraBeautyAdapter mCameraBeautyAdapter;
    public RecyclerView mBeautyListView;
    public BeautyLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: initView attaches the adapter and layout manager that initAdapter
        // creates, and initBeautyData fills that adapter.
        View rootView = inflater.inflate(R.layout.tavcam_fragment_camera_beauty_list, container, false);
        initAdapter();
        initView(rootView);
        initBeautyData();
        return rootView;
    }

    /**
     * 初始化盛放美颜列表的adapter
     */
    public void initAdapter() {
        mCameraBeautyAdapter = new CameraBeautyAdapter(new ArrayList<>());
        mCameraBeautyAdapter.setOnBeautyItemClickListener(this);
        mLayoutManager = new BeautyLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    }

    /**
     * 初始化view伤的列表adapter设置
     */
    public void initView(@NonNull View rootView) {
        mBeautyListView = rootView.findViewById(R.id.rv_beauty_list);
        mBeautyListView.setLayoutManager(mLayoutManager);
        mBeautyListView.setAdapter(mCameraBeautyAdapter);
    }

    /**
     * 初始化view model的逻辑和监听
     */
    public void initBeautyData() {
        // With no activity, both view-model fields stay null and the list stays empty.
        if (getActivity() == null) {
            return;
        }
        mCameraStateViewModel = getViewModel(StateViewModel.class);

        mBeautyViewModel = getViewModel(BeautyViewModel.class);
        // Observers use the fragment's view as lifecycle owner, so they are removed when this
        // view is destroyed.
        mBeautyViewModel.getBeautyListData().observe(getViewLifecycleOwner(), this::updateBeautyList);
        mBeautyViewModel.getCurrentBeautyType().observe(getViewLifecycleOwner(), pair -> onCurrentTypeChange());
        // A list the view model already holds is pushed into the adapter at once. Otherwise
        // initBeautyListData builds it using the current camera facing, and the result arrives
        // through the observer registered above.
        if (mBeautyViewModel.getBeautyListData().getValue() != null) {
            mCameraBeautyAdapter.setBeauties(mBeautyViewModel.getBeautyListData().getValue());
            mCameraBeautyAdapter.notifyDataSetChanged();
        } else {
            mBeautyViewModel.initBeautyListData(mCameraStateViewModel.isFrontCamera());
        }

        // Restores the highlight from the stored index so a recreated view shows the previous
        // choice.
        if (mBeautyViewModel.getBeautySelectedIndex().getValue() != null) {
            mCameraBeautyAdapter.select(mBeautyViewModel.getBeautySelectedIndex().getValue());
        }
    }

    /**
     * 当前选择美颜item改变的逻辑
     */
    public void onCurrentTypeChange() {
        // A missing index maps to -1; otherwise only the row at the stored index is redrawn.
        int newIndex = mBeautyViewModel.getBeautySelectedIndex().getValue() != null
                ? mBeautyViewModel.getBeautySelectedIndex().getValue()
                : -1;
        mCameraBeautyAdapter.notifyItemChanged(newIndex);
    }

    /**
     * 美颜bean类型数据更新逻辑
     */
    public void updateBeautyList(List<BeautyData> beautyData) {
        if (beautyData != null) {
            mCameraBeautyAdapter.setBeauties(beautyData);
            mCameraBeautyAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBeautyItemClicked(int position) {
        // The adapter highlight and scroll happen before the clear/reset check, so the special
        // item looks selected while its dialog is open. The view-model index is written only for
        // ordinary items, which leaves the old index in place for revertSelected.
        mCameraBeautyAdapter.select(position);
        mBeautyListView.smoothScrollToPosition(position);
        // 点击清除按钮，弹出提示弹窗
        if (mCameraBeautyAdapter.isClearItem(position)) {
            handleBeautyClearClick();
            return;
        }
        if (mCameraBeautyAdapter.isResetItem(position)) {
            handleBeautyResetClick();
            return;
        }
        mCameraBeautyAdapter.notifyDataSetChanged();
        if (mBeautyViewModel != null) {
            mBeautyViewModel.getBeautySelectedIndex().setValue(position);
            BeautyData data = mBeautyViewModel.getSelectedBeautyType();
            if(data!=null){
                // Logs the localized name and the adjust value joined by a dash, for example a
                // name with value 40 gives "name-40".
                TAVPublisherKeyLogger.Camera.i("切换美颜", App.getContext().getString(data.nameRes)+"-"+ data.adjustValue);
            }
        }
    }

    public void handleBeautyResetClick() {
        TAVPublisherKeyLogger.Camera.i("打开重置美颜弹窗");

        String resetBeautyTitle = ResourceUtils.getString(R.string.tavcam_beauty_reset_title);

        // Both runnables run from the dialog buttons; confirm applies the reset and cancel undoes
        // the adapter highlight.
        Runnable confirmClick = () -> {
            resetBeauty();
            TAVPublisherKeyLogger.Camera.i("确认重置美颜");
        };
        Runnable cancelClick = () -> {
            revertSelected();
            TAVPublisherKeyLogger.Camera.i("关闭重置美颜弹窗");
        };

        FragmentActivity activity = getActivity();
        if (activity != null) {
            DialogHelper.showBeautyResetDialog(activity, resetBeautyTitle, confirmClick, cancelClick);
        }
    }

    public void resetBeauty() {
        if (mBeautyViewModel != null) {
            mBeautyViewModel.resetBeautyListData();
            // postValue sets the index asynchronously; select(-1) then removes the adapter
            // highlight from the reset item.
            mBeautyViewModel.getBeautySelectedIndex().postValue(BeautyViewModel.RESET_INDEX);
        }
        mCameraBeautyAdapter.notifyDataSetChanged();
        mCameraBeautyAdapter.select(-1);
    }

    public void clearBeauty() {
        if (mBeautyViewModel != null) {
            mBeautyViewModel.clearBeautyListData();
            // CLEAR_INDEX is stored in the view model, and the adapter highlight is dropped.
            mBeautyViewModel.getBeautySelectedIndex().postValue(BeautyViewModel.CLEAR_INDEX);
        }
        mCameraBeautyAdapter.select(-1);
    }

    public int getCurrentSelectedIndex() {
        // Returns -1 when there is no view model or no stored index.
        return mBeautyViewModel != null && mBeautyViewModel.getBeautySelectedIndex().getValue() != null
                ? mBeautyViewModel.getBeautySelectedIndex().getValue()
                : -1;
    }

    public void revertSelected() {
        // The click on a clear/reset item did not write the view model, so this index is the one
        // chosen before the dialog. Posting it back makes observers such as onCurrentTypeChange
        // redraw that row.
        int index = getCurrentSelectedIndex();
        mCameraBeautyAdapter.select(index);
        mBeautyViewModel.getBeautySelectedIndex().postValue(index);
    }

    public void handleBeautyClearClick() {
        TAVPublisherKeyLogger.Camera.i("打开取消美颜弹窗");
        String clearBeautyTitle = ResourceUtils.getString(R.string.tavcam_beauty_clear_title);
        Runnable confirmClick = () -> {
            clearBeauty();
            TAVPublisherKeyLogger.Camera.i("确认取消美颜");
        };
        Runnable cancelClick = () -> {
            revertSelected();
            TAVPublisherKeyLogger.Camera.i("关闭取消美颜弹窗");
        };

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Clearing reuses the reset dialog helper with a different title.
            DialogHelper.showBeautyResetDialog(activity, clearBeautyTitle, confirmClick, cancelClick);
        }
    }
}
