package com.tencent.ilive.pages.room.bizmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.base.bizmodule.BaseBizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.ilive.interfaces.IAudienceRoomPager;
import com.tencent.ilivesdk.roomservice_interface.model.LiveRoomMode;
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
    /** Whether the room's page is visible to the user (onVisibleToUser). */
    protected boolean isUserVisibleHint;
    private boolean inflated;

    /** When a module builds its components: as it is created, or once the room is entered. */
    public enum InflateComponentTime {
        CREATE_INFLATE, ENTERROOM_INFLATE
    }

    public InflateComponentTime getInflateTime() {
        return InflateComponentTime.CREATE_INFLATE;
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        onCreateCases();
        if (getInflateTime() == InflateComponentTime.CREATE_INFLATE) {
            inflate();
        }
    }

    private void inflate() {
        inflated = true;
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

    public ImageLoaderInterface getImageLoader() {
        return getLiveEngine().getService(ImageLoaderInterface.class);
    }

    /** How the room is live (the room's entry info; the phone's camera when it has none). */
    public LiveRoomMode getStreamType() {
        if (roomBizContext == null || roomBizContext.getEnterRoomInfo() == null) {
            return LiveRoomMode.TYPE_PHONE;
        }
        return roomBizContext.getEnterRoomInfo().roomMode;
    }

    /** The audience pager the room's page is shown in: its activity when that pages rooms, else null. */
    public IAudienceRoomPager getAudienceRoomPager() {
        return context instanceof IAudienceRoomPager ? (IAudienceRoomPager) context : null;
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
        if (!inflated) {
            inflate();
        }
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
        isUserVisibleHint = visible;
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
