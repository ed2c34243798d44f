/*
 * Keeps a follow button in step with a shared mini card model. init stores the button and the
 * model. Each FOLLOW update then copies the incoming follow flag into the stored model and redraws
 * the stored button from it. init must run first: before it, both fields are null,
 * refreshFollowBtn returns early and nothing changes.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.view;

import android.graphics.Color;

import com.tencent.ilive.uicomponent.UIViewModel;
import com.tencent.ilive.uicomponent.minicardcomponent.R;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.MiniCardUIModel;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.MiniCardUiType;
import com.tencent.ilive.uicomponent.minicardcomponent_interface.callback.UiUpdater;

public class FollowBtnUiUpdater implements UiUpdater {

    public static final String FOLLOW_TEXT   = "关注";
    public static final String FOLLOWED_TEXT = "已关注";

    private FollowButton  mFollowBtn;
    private MiniCardUIModel mUIViewModel;

    public FollowBtnUiUpdater() {
    }

    public void init(FollowButton followBtn, MiniCardUIModel uiModel) {
        mFollowBtn = followBtn;
        mUIViewModel = uiModel;
    }

    public void refreshFollowBtn(FollowButton followBtn, MiniCardUIModel uiModel) {
        if (followBtn == null || uiModel == null) {
            return;
        }
        if (uiModel.isFollowed) {
            followBtn.setFollowStatus(R.drawable.right, FollowBtnUiUpdater.FOLLOWED_TEXT, Color.BLACK);
        } else {
            // The unfollowed state uses the plus icon, the follow label and a fixed opaque ARGB
            // color, since the high byte is 0xFF.
            followBtn.setFollowStatus(R.drawable.plus, FollowBtnUiUpdater.FOLLOW_TEXT, 0xFF2980FF);
        }
    }

    @Override
    public void updateUi(MiniCardUiType type, UIViewModel uiViewModel) {
        if (type == MiniCardUiType.FOLLOW) {
            // The cast assumes every FOLLOW update carries a MiniCardUIModel. Any other model type
            // throws ClassCastException.
            MiniCardUIModel model = (MiniCardUIModel) uiViewModel;
            if (mUIViewModel != null) {
                mUIViewModel.isFollowed = model.isFollowed;
            }
            refreshFollowBtn(mFollowBtn, mUIViewModel);
        }
    }
}
