package com.tencent.ilive.pages.room.bizmodule;

import android.content.Context;

import com.tencent.ilive.base.bizmodule.BaseBizModule;
import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.pages.room.RoomBizContext;

/**
 * A biz module of a room page. On create it makes its live cases, builds its components and ties their events, in
 * that order; the room's boot modules hand it the room's shared context and tell it when the room is entered or
 * left, when the live is over, when the screen turns, and when back is pressed.
 */
public class RoomBizModule extends BaseBizModule {

    protected RoomBizContext roomBizContext;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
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

    /** The room's page became visible to the user, or stopped being visible (as while swiping to another room). */
    public void onVisibleToUser(boolean visible) {
    }

    /** Returns true when the module consumed the back key. */
    public boolean onBackPressed() {
        return false;
    }
}
