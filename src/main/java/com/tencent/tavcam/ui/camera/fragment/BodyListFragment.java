/*
 * Shows the body-shaping options as a horizontal list and keeps the choice in CameraBodyViewModel
 * as a Pair of item id and strength. Clicking one of the four shaping ids marks it in the adapter
 * and posts its stored strength. Clicking "origin" highlights that item and opens a dialog.
 * Confirm sets all four strengths to 0 and clears the selection; cancel restores the id that was
 * applied before. An observer on the selected pair tells the adapter whether the current strength
 * is zero.
 */
package com.tencent.tavcam.ui.camera.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.res.ResManager;
import com.tencent.tavcam.ui.R;
import com.tencent.tavcam.ui.camera.adapter.BeautyLayoutManager;
import com.tencent.tavcam.ui.camera.adapter.BodyBeautyAdapter;
import com.tencent.tavcam.ui.camera.view.dialog.DialogHelper;
import com.tencent.tavcam.uibusiness.camera.data.BeautyBodyData;
import com.tencent.tavcam.uibusiness.camera.data.Pair;
import com.tencent.tavcam.uibusiness.camera.vm.CameraBodyViewModel;
import com.tencent.tavcam.uibusiness.common.log.TAVPublisherKeyLogger;
import com.tencent.tavcam.uibusiness.common.utils.ActivityUtils;

import java.util.List;

public class BodyListFragment extends BaseFragment implements BodyBeautyAdapter.BeautyBodyItemOpListener {
    /**
     * Set in onAttach and cleared in onDetach. onCreateView runs between the two, so initView
     * receives an attached context for the layout manager.
     */
    private Context mContext;

    private CameraBodyViewModel mBodyViewModel;
    private BodyBeautyAdapter mBodyBeautyAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Reuses the beauty-list layout. initView runs first because initViewModel writes into the
        // adapter it creates.
        View rootView = inflater.inflate(R.layout.tavcam_fragment_camera_beauty_list, container, false);
        initView(rootView);
        initViewModel();
        return rootView;
    }

    /**
     * 初始化view，初始化adapter和recyclerView：设置layoutManger和adapter
     */
    public void initView(@NonNull View rootView) {

        mBodyBeautyAdapter = new BodyBeautyAdapter();
        mBodyBeautyAdapter.setVideoItemOperatorListener(this);

        RecyclerView beautyBodyList = rootView.findViewById(R.id.rv_beauty_list);
        LinearLayoutManager layoutManager = new BeautyLayoutManager(this.mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        beautyBodyList.setLayoutManager(layoutManager);
        beautyBodyList.setAdapter(mBodyBeautyAdapter);
    }

    /**
     * 初始化viewModel，并监听对象变化
     */
    public void initViewModel() {
        // With no activity, the view model stays null and the adapter gets no data.
        if (getActivity() == null) {
            return;
        }

        mBodyViewModel = getViewModel(CameraBodyViewModel.class);

        // 判断当前选中的美体项，默认是原图
        if (mBodyViewModel.getSelectedBeautyBody().getValue() != null) {
            // pair.first is the item id; "origin" is the fallback when nothing is selected.
            mBodyBeautyAdapter.setSelectedBodyBeautyId(mBodyViewModel.getSelectedBeautyBody().getValue().first);
        } else {
            mBodyBeautyAdapter.setSelectedBodyBeautyId("origin");
        }

        mBodyBeautyAdapter.setSourceData(mBodyViewModel.getBeautyBodyList());

        // 监听展示美体的状态变化
        mBodyViewModel.getSelectedBeautyBody().observe(getViewLifecycleOwner(), new Observer<Pair<String, Integer>>() {
            @Override
            public void onChanged(@Nullable Pair<String, Integer> pair) {
                if (pair != null) {
                    // Strength 0 puts the adapter in its default state; for example,
                    // Pair("body_thin_body", 0) passes true. A null pair, as posted on reset, is
                    // ignored here.
                    mBodyBeautyAdapter.setIsDefault(pair.second == 0);
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onBodyBeautyItemClicked(BeautyBodyData beautyBodyItem, Object object) {
        if (beautyBodyItem == null) {
            return;
        }

        // Runs for every non-null click, including "origin" and unknown ids, whenever the
        // full-body resource is already downloaded.
        if (ResManager.getResLoader().isResDownloaded("DYNAMIC_LIGHT_FULL_BODY")) {
            reloadLightTemplate(); // 如果资源已经下载，则重新加载一次模板。
        }

        // Ids are matched as exact strings; any other id does nothing beyond the template reload
        // above.
        switch (beautyBodyItem.getId()) {
            case "origin":
                resetBeautyBody(beautyBodyItem, object);
                break;
            case "body_long_leg":
            case "body_thin_shoulder":
            case "body_thin_body":
            case "body_slim_waist":
                applyBodyBeautyItemChecked(beautyBodyItem);
                break;
            default:
                break;
        }
    }

    private void reloadLightTemplate() {
        mBodyViewModel.reloadLightTemplate();
    }


    /**
     * 打印改变美体类型的id和强度
     *
     * @param bodyViewModel 当前视图模型
     * @param id            当前美体id
     * @param value         当前强度
     */
    private void printBodyBeautyCheck(@NonNull CameraBodyViewModel bodyViewModel, String id, int value) {
        // Looks up the display name by id only for the log line. The search stops at the first
        // match, and nothing is logged if no item matches.
        List<BeautyBodyData> beautyBodyDataList = bodyViewModel.getBeautyBodyList();
        if (beautyBodyDataList == null) {
            return;
        }
        for (BeautyBodyData beautyBodyData : beautyBodyDataList) {
            if (beautyBodyData == null) {
                continue; //美体项为空
            }
            if (TextUtils.equals(beautyBodyData.getId(), id)) {
                TAVPublisherKeyLogger.Camera.i("切换美体", beautyBodyData.getName() + "-" + value);
                break;
            }
        }
    }

    /**
     * 选中某个美体项（非原图）的数据处理
     *
     * @param checkedItem 当前点击的美体项数据类型
     */
    public void applyBodyBeautyItemChecked(BeautyBodyData checkedItem) {

        if (checkedItem == null) {
            return;
        }
        if (mBodyBeautyAdapter != null) {
            // The adapter highlight is updated before the view model, so the list reflects the
            // click even if mBodyViewModel is null.
            mBodyBeautyAdapter.setSelectedBodyBeautyId(checkedItem.getId());
            mBodyBeautyAdapter.notifyDataSetChanged();
        }

        if (mBodyViewModel != null) {
            // The posted pair carries the strength the view model already holds for this id, so
            // switching items keeps each one's earlier strength.
            int bodyStrength = mBodyViewModel.getBeautyBodyStrength(checkedItem.getId());
            mBodyViewModel.getSelectedBeautyBody().postValue(new Pair<>(checkedItem.getId(), bodyStrength));
            printBodyBeautyCheck(mBodyViewModel, checkedItem.getId(), bodyStrength);
        }
    }

    /**
     * 重置美体会覆盖无美型而且之前的数据
     */
    private void resetBeautyBody(BeautyBodyData checkItem, Object object) {
        // The click must come from the OriginHolder row, because that holder is highlighted during
        // the dialog.
        if (!(object instanceof BodyBeautyAdapter.OriginHolder)) {
            return;
        }
        // The applied id is read before the selection moves to "origin", so cancel can put it
        // back.
        String selectedBodyBeautyId = mBodyBeautyAdapter.getAppliedBodyBeautyId();
        mBodyBeautyAdapter.setSelectedBodyBeautyId(checkItem.getId());
        mBodyBeautyAdapter.notifyDataSetChanged();
        BodyBeautyAdapter.OriginHolder holder = (BodyBeautyAdapter.OriginHolder) object;
        holder.selected(true);

        createAlertDialog(holder, selectedBodyBeautyId);

    }

    public void createAlertDialog(BodyBeautyAdapter.OriginHolder holder, String selectedBodyBeautyId) {

        // No dialog is shown when the activity is missing or finishing.
        Activity activity = ActivityUtils.getActivity(this.getActivity());
        if (activity == null || activity.isFinishing()) {
            return;
        }

        TAVPublisherKeyLogger.Camera.i("打开重置美体弹窗");

        String resetBeautyTitle = activity.getResources().getString(R.string.tavcam_body_clear_title);

        // Both buttons first clear the origin row's highlight. Confirm then resets every strength,
        // and cancel restores the previously applied id.
        DialogHelper.showBeautyResetDialog(activity, resetBeautyTitle, () -> {
            if (holder != null) {
                holder.selected(false);
            }onResetAllBodyData();
        }, () -> {
            if (holder != null) {
                holder.selected(false);
            }
            onRevertBodyData(selectedBodyBeautyId);
        });
    }



    public void onResetAllBodyData() {   // 将全部数据重置
        TAVPublisherKeyLogger.Camera.i("确认重置美体");

        if (mBodyViewModel != null) {
            // Each of the four strengths is set to 0, and the selected pair is set to null, which
            // the observer in initViewModel skips. setAllDefault updates the adapter directly.
            mBodyViewModel.getLongLegStrength().postValue(0);
            mBodyViewModel.getSlimWaistStrength().postValue(0);
            mBodyViewModel.getThinBodyStrength().postValue(0);
            mBodyViewModel.getThinShoulderStrength().postValue(0);
            mBodyViewModel.getSelectedBeautyBody().postValue(null);
        }

        if (mBodyBeautyAdapter != null) {
            mBodyBeautyAdapter.setAllDefault();
        }

    }

    public void onRevertBodyData(@NonNull String selectedBodyBeautyId) {

        TAVPublisherKeyLogger.Camera.i("关闭重置美体弹窗");

        if (mBodyBeautyAdapter == null) {
            return;
        }

        // If "origin" was already applied before the dialog, the selection is left on "origin".
        if ("origin".equals(selectedBodyBeautyId)) {
            return;
        }

        mBodyBeautyAdapter.setSelectedBodyBeautyId(selectedBodyBeautyId);
        mBodyBeautyAdapter.notifyDataSetChanged();
    }
}
