/*
 * Basic mini card that adds follower and following counts, a follow button and, for users from
 * another platform, a user-from line to the shared profile card. getInstance stores the model in
 * the arguments. When the view is created, initViews finds the views, renders the model through
 * fillData, adjusts visibility with relayout and then applies UI customizations from the custom UI
 * service. A follow tap sends the wanted follow state to the callback along with the
 * FollowBtnUiUpdater, so the callback can refresh the button.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.tencent.ilive.uicomponent.custom.UICustomUtils;
import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;
import com.tencent.ilive.uicomponent.minicardcomponent.R;
import com.tencent.ilive.uicomponent.minicardcomponent.view.FollowBtnUiUpdater;
import com.tencent.ilive.uicomponent.minicardcomponent.view.FollowButton;
import com.tencent.ilive.uicomponent.minicardcomponent.view.NumberTextView;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardComponent;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardClickData;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

import java.util.List;

public class BasicMiniCardDialog extends AbsMiniCardDialog {
    private View bottomArea;
    private NumberTextView followView;
    private NumberTextView fansView;
    private FollowButton followBtn;
    /**
     * Created in the constructor, so getUiUpdater already returns it in onCreate, before any view
     * exists.
     */
    private FollowBtnUiUpdater mUiUpdater;
    private View bottomSpace;
    private UICustomServiceInterface mCustomUIConfigService;
    public View userFromArea;
    private TextView userFromText;

    public BasicMiniCardDialog() {
        mUiUpdater = new FollowBtnUiUpdater();
    }

    /**
     * 自定义UI
     */
    private void customUI() {
        // Applies the customizations registered for MiniCardComponent to the whole root view;
        // without a service nothing changes.
        if (mCustomUIConfigService == null) {
            return;
        }
        List<BaseUICustom> customUIs = mCustomUIConfigService.getUICustoms(MiniCardComponent.class);
        UICustomUtils.customAllViews(mRootView, customUIs);
    }

    public static BasicMiniCardDialog getInstance(MiniCardUIModel uiModel) {
        return getInstance(uiModel, null);
    }

    /**
     * The service is kept on the instance, while the model goes into the arguments for fillData to
     * read.
     */
    public static BasicMiniCardDialog getInstance(MiniCardUIModel uiModel, UICustomServiceInterface customService) {
        BasicMiniCardDialog dialog = new BasicMiniCardDialog();
        dialog.setCustomUIConfigService(customService);
        Bundle bundle = new Bundle();
        bundle.putSerializable(TAG, uiModel);
        dialog.setArguments(bundle);
        return dialog;
    }

    private boolean isShowFocusBtn() {
        return mUiModel.isShowFollowBtn();
    }

    /**
     * Only the follow button is handled here; the shared buttons go through the base class
     * listener. isFollow asks for the opposite of the current state: isFollowed true gives an
     * unfollow request.
     */
    private void performClick(View v) {
        if (v.getId() == R.id.follow_btn) {
            if (mMiniCardCallback == null) {
                return;
            }
            MiniCardClickData data = new MiniCardClickData();
            data.isFollow = !mUiModel.isFollowed;
            data.clickedUid = mUiModel.clickedUid;
            mMiniCardCallback.onClick(MiniCardUiType.FOLLOW, data, getUiUpdater());
        }
    }

    private void relayout() {
        // Cross-platform style: the counts and follow area are hidden and the user-from line is
        // shown. The spacer is turned back on after hideFansAndFocus hid it.
        if (mUiModel.styleType == MiniCardUIModel.DIFF_PLAT_STYLE) {
            hideFansAndFocus();
            updateUserFromText();
            bottomArea.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
            return;
        }
        // Otherwise the follow area and the spacer take turns in the same slot, so exactly one of
        // them is visible.
        if (isShowFocusBtn()) {
            bottomArea.setVisibility(View.VISIBLE);
            bottomSpace.setVisibility(View.GONE);
        } else {
            bottomArea.setVisibility(View.GONE);
            bottomSpace.setVisibility(View.VISIBLE);
        }
    }

    private void setCustomUIConfigService(UICustomServiceInterface customUIConfigService) {
        mCustomUIConfigService = customUIConfigService;
    }

    @Override
    public void fillData() {
        // Relies on the base class having loaded mUiModel from the arguments. The counts are
        // labelled fans (粉丝) and following (关注), and the follow button is initialised and
        // refreshed from the same model.
        super.fillData();
        fansView.setNumValue(mUiModel.totalFans);

        fansView.setNumDesc("粉丝");
        followView.setNumValue(mUiModel.totalFollows);
        followView.setNumDesc("关注");
        mUiUpdater.init(followBtn, mUiModel);
        mUiUpdater.refreshFollowBtn(followBtn, mUiModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mini_card_basic_layout;
    }

    @Override
    public String getNameTag() {
        return "BasicMiniCardDialog";
    }

    @Override
    public UiUpdater getUiUpdater() {
        return mUiUpdater;
    }

    public void hideFansAndFocus() {
        followView.setVisibility(View.GONE);
        fansView.setVisibility(View.GONE);
        bottomArea.setVisibility(View.GONE);
        bottomSpace.setVisibility(View.GONE);
        userFromArea.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick(v);
            }
        };
        // initListener runs after initViews, so the model is already loaded; with the follow
        // button hidden, no listener is attached to it.
        if (isShowFocusBtn()) {
            followBtn.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        followView = mRootView.findViewById(R.id.follow_view);
        fansView = mRootView.findViewById(R.id.fans_view);
        bottomArea = mRootView.findViewById(R.id.bottom_area);
        bottomSpace = mRootView.findViewById(R.id.bottom_space);
        followBtn = mRootView.findViewById(R.id.follow_btn);
        userFromArea = mRootView.findViewById(R.id.user_from_area);
        userFromText = mRootView.findViewById(R.id.user_from_txt);

        fillData();
        //布局调整
        relayout();
        //应用UI自定义
        customUI();

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Removes this instance from the manager first, then uses the standard show. Any exception
        // is printed, and the dialog then stays hidden.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateMiniCard(MiniCardUIModel uiModel) {
        super.updateMiniCard(uiModel);
        customUI();
    }

    public void updateUserFromText() {
        // Called from relayout only in the cross-platform style.
        userFromText.setText(mUiModel.userFromStr);
    }
}
