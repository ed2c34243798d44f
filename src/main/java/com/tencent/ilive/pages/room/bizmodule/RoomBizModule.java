package com.tencent.ilive.pages.room.bizmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.base.bizmodule.BaseBizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.RoomBizContext;

/**
 * A biz module of a room page. On create it makes its live cases, builds its components and ties their events, in
 * that order; the room's boot modules hand it the room's shared context and tell it when the room is entered or
 * left, when the first frame shows, when the live is over, when the screen turns, and when back is pressed.
 */
public class RoomBizModule extends BaseBizModule {

    protected RoomBizContext roomBizContext;
    /** The page's orientation when the module was created, or as setOrientation last gave it. */
    protected boolean landscape;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        onCreateCases();
        onInflateComponent();
        onInitComponentEvent();
    }

    @Override
    public BizModuleContext getBizLogicContext() {
        return roomBizContext;
    }

    @Override
    public <T extends BizModuleContext> void setBizLogicContext(T context) {
        roomBizContext = (RoomBizContext) context;
    }

    public RoomBizContext getRoomBizContext() {
        return roomBizContext;
    }

    @Override
    public void onCreateCases() {
    }

    @Override
    public void onInflateComponent() {
    }

    @Override
    public void onInitComponentEvent() {
    }

    public void onEnterRoom(boolean success) {
    }

    public void onExitRoom(boolean success) {
    }

    public void onPlayOver() {
    }

    public void onSwitchScreen(boolean isLandscape) {
    }

    /** The room's first video frame was shown (the room's FirstFrameEvent). */
    public void onFirstFrame() {
    }

    /** The room's page became visible to the user, or stopped being visible (as while swiping to another room). */
    public void onVisibleToUser(boolean visible) {
    }

    public void setOrientation(boolean isLand) {
        landscape = isLand;
    }

    /** Shows msg in a one-button dialog whose button closes the page. */
    public void showErrExitDialog(String msg) {
        if (!(context instanceof FragmentActivity) || ((Activity) context).isFinishing()) {
            return;
        }
        DialogUtil.createOneBtnDialog(context, "", msg, "确定", new CustomizedDialog.OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                ((Activity) context).finish();
            }
        }).show(((FragmentActivity) context).getSupportFragmentManager(), "room_err_exit");
    }

    /** Returns true when the module consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
