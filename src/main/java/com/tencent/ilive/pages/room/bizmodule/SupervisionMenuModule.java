/*
 * Builds the moderation menu for a room viewer and turns each pick into a supervision-service
 * request. A SupervisionMenuEvent opens a sliding menu offering ban or unban, removal from the
 * room, and appoint or remove admin. Ban and removal first open a second menu of reasons fetched
 * from the service, and the chosen reason's id goes into the request. Results come back through
 * callbacks as toasts or dialogs. Every tap in these menus, including cancel, sends a click
 * report. onCreate must run first, because it fetches the services and the component that every
 * handler uses.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.events.ShowRoomAdminListEvent;
import com.tencent.ilive.pages.room.events.SupervisionMenuEvent;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;

import java.util.ArrayList;
import java.util.List;

/**
 * Room module that reacts to SupervisionMenuEvent. All later work runs inside the menu and service
 * callbacks registered from here.
 */
public class SupervisionMenuModule extends RoomBizModule {

    /**
     * Menu ids for the first-level menu. The click listener switches on them, and each id maps to
     * one report code: 1→2, 2→3, 3→4, 4→0, 5→1.
     */
    public static final int MENU_ID_FORBIDDEN_CAHT = 1;
    public static final int MENU_ID_CANCEL_FORBIDDEN_CHAT = 2;
    public static final int MENU_ID_MOVE_OUT_ROOM = 3;
    public static final int MENU_ID_DELEGATE_ADMIN = 4;
    public static final int MENU_ID_CANCEL_DELEGATE_ADMIN = 5;

    /**
     * Built once in onCreate and reused to show both the first-level menu and the reason menus.
     */
    private SupervisionMenuComponent mSupervisionMenuComponent;
    private ToastInterface mToastService;

    /**
     * Source of the ban-chat, kick-out and room-admin interfaces. It is null until onCreate has
     * run.
     */
    private SupervisionServiceInterface mSupervisionServiceInterface;

    @Override
    public void onCreate(Context context) {
        // Calls the base onCreate before getRoomEngine, getComponentFactory and getRootView are
        // used.
        super.onCreate(context);
        mSupervisionServiceInterface = getRoomEngine().getService(SupervisionServiceInterface.class);

        // Builds the menu component against this module's root view, so the menus attach to the
        // room's view tree.
        mSupervisionMenuComponent = (SupervisionMenuComponent) getComponentFactory().getComponent(SupervisionMenuComponent.class)
                .setRootView(getRootView()).build();

        mToastService = getRoomEngine().getService(ToastInterface.class);

        // Each posted SupervisionMenuEvent opens a fresh menu. No state is kept between events
        // except the fields set above.
        getEvent().observe(SupervisionMenuEvent.class, new Observer<SupervisionMenuEvent>() {
            @Override
            public void onChanged(@Nullable SupervisionMenuEvent event) {
                handleManageButtonClick(event);
            }
        });

    }


    /**
     * Builds the first-level menu from the event's flags, with exactly three items. For example,
     * isBanChat=true and isAdmin=false gives ids 2, 3 and 4: unban, remove from room, appoint
     * admin.
     */
    private void handleManageButtonClick(final SupervisionMenuEvent event) {
        List<SlidingMenuItem> listMenu = new ArrayList<>();
        //如果已经被禁言，则显示解除禁言
        if (event.isBanChat) {
            listMenu.add(new SlidingMenuItem(MENU_ID_CANCEL_FORBIDDEN_CHAT, "取消禁言"));
        } else {
            listMenu.add(new SlidingMenuItem(MENU_ID_FORBIDDEN_CAHT, "禁言"));
        }
        listMenu.add(new SlidingMenuItem(MENU_ID_MOVE_OUT_ROOM, "移出直播间"));
        //如果是管理员，则显示取消管理员
        if (event.isAdmin) {
            listMenu.add(new SlidingMenuItem(MENU_ID_CANCEL_DELEGATE_ADMIN, "取消管理员"));
        } else {
            listMenu.add(new SlidingMenuItem(MENU_ID_DELEGATE_ADMIN, "任命管理员"));
        }

        // The context is cast to FragmentActivity to reach its fragment manager, so this module
        // only works when hosted by a FragmentActivity. Otherwise the cast throws
        // ClassCastException.
        mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), listMenu, event.uid
            , new SlidingMenuClickListener() {
                @Override
                public void onMenuItemClick(SlidingMenuItem slidingMenuItem) {
                    // Starts at 3, the unban code, so an id that no case matches is still reported
                    // as 3.
                    int reportType = 3;
                    // Each case only starts the follow-up step. The ban and removal cases open a
                    // reason menu, and the report below is sent at once, before any reason is
                    // picked or any request completes.
                    switch (slidingMenuItem.mMenuId) {
                        case MENU_ID_FORBIDDEN_CAHT:
                            handleForbiddenMenuItemClick(event.uid, true);
                            reportType = 2; // 禁言
                            break;
                        case MENU_ID_MOVE_OUT_ROOM:
                            handleRemoveOutRoomMenuItemClick(event.uid);
                            reportType = 4; // 移除出直播间
                            break;
                        case MENU_ID_CANCEL_DELEGATE_ADMIN:
                            handleAdminMenuItemClick(event.uid, false);
                            reportType = 1; // 取消管理员
                            break;
                        case MENU_ID_DELEGATE_ADMIN:
                            handleAdminMenuItemClick(event.uid, true);
                            reportType = 0; // 任命管理员
                            break;
                        case MENU_ID_CANCEL_FORBIDDEN_CHAT:
                            handleForbiddenMenuItemClick(event.uid, false);
                            reportType = 3;
                            break;
                    }
                    // Sent after the switch for every item, even when the handler returned early
                    // because it had no reasons to show.
                    getRoomEngine().getService(DataReportInterface.class).newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("manage_list")
                            .setModuleDesc("管理列表")
                            .setActType("click")
                            .setActTypeDesc("点击")
                            .addKeyValue("zt_str1", reportType)
                            .send();
                }

                // Dismissing the first-level menu is reported with code 5, which no item uses.
                @Override
                public void onCancelItemClick() {
                    getRoomEngine().getService(DataReportInterface.class).newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("manage_list")
                            .setModuleDesc("管理列表")
                            .setActType("click")
                            .setActTypeDesc("点击")
                            .addKeyValue("zt_str1", 5)
                            .send();
                }
            });
    }


    /**
     * isBan=true opens a reason menu and bans with the chosen reason. isBan=false calls
     * cancelBanChat at once, with no reason menu.
     */
    private void handleForbiddenMenuItemClick(long toUid, boolean isBan) {
        RoomBizContext roomBizContext = getRoomBizContext();
        // Anchor uid and room id are read here, when the ban item is tapped. The kick-out path
        // reads them later, when its reason is tapped.
        long anchorUid = roomBizContext.mLiveInfo.anchorInfo.uid;
        long roomId = roomBizContext.getRoomInfo().roomId;


        if (isBan) {

            // Reasons come from the ban-chat interface. If the list is null or empty, the method
            // returns with no menu and no toast, while the outer click has already been reported
            // as 2.
            List<AdminReason> listReason = mSupervisionServiceInterface.getBanChatInterface().getBanChatReasonList();
            if (listReason == null || listReason.size() == 0) {
                return;
            }

            // Each reason becomes a menu item whose menu id is the reason's id. That id is both
            // the report value and the reason argument passed to banChat.
            List<SlidingMenuItem> listMenu = new ArrayList<>();
            for (int i = 0; i < listReason.size(); i++) {
                listMenu.add(new SlidingMenuItem(listReason.get(i).id, listReason.get(i).desc));
            }
            // Unlike the first-level menu, no uid is passed to showSupervisionMenu here.
            mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), listMenu
                    , new SlidingMenuClickListener() {
                        @Override
                        public void onMenuItemClick(SlidingMenuItem slidingMenuItem) {
                            // The chosen reason is reported under the ban_list module before the
                            // ban request is sent.
                            getRoomEngine().getService(DataReportInterface.class).newTask()
                                    .setPage("room_page")
                                    .setPageDesc("直播间")
                                    .setModule("ban_list")
                                    .setModuleDesc("禁言列表")
                                    .setActType("click")
                                    .setActTypeDesc("点击")
                                    .addKeyValue("zt_str1", slidingMenuItem.mMenuId)
                                    .send();
                            // The anchor, room and target captured above are sent with the reason
                            // id. The success toast ignores succUid.
                            mSupervisionServiceInterface.getBanChatInterface().banChat(anchorUid, roomId, toUid, slidingMenuItem.mMenuId, new BanChatInterface.SetBanChatCallback() {
                                @Override
                                public void onSuccess(long succUid) {
                                    mToastService.showToast("禁言成功", 2);
                                }

                                @Override
                                public void onFail(boolean isTimeout, int errCode, String errMsg) {
                                    mToastService.showToast(errMsg + "（" + errCode + "）");
                                }
                            });
                        }

                        // Cancelling the reason menu is reported as 4 under ban_list, so it shares
                        // no value space with the first-level codes.
                        @Override
                        public void onCancelItemClick() {
                            getRoomEngine().getService(DataReportInterface.class).newTask()
                                    .setPage("room_page")
                                    .setPageDesc("直播间")
                                    .setModule("ban_list")
                                    .setModuleDesc("禁言列表")
                                    .setActType("click")
                                    .setActTypeDesc("点击")
                                    .addKeyValue("zt_str1", 4)
                                    .send();
                        }
                    });
        } else {
            // Unban needs no reason, so it goes straight to the service and reports its outcome by
            // toast.
            mSupervisionServiceInterface.getBanChatInterface().cancelBanChat(anchorUid, roomId, toUid, new BanChatInterface.SetBanChatCallback() {
                @Override
                public void onSuccess(long succUid) {
                    mToastService.showToast("已解除禁言", 2);
                }

                @Override
                public void onFail(boolean isTimeout, int errCode, String errMsg) {
                    mToastService.showToast(errMsg + "（" + errCode + "）");
                }
            });
        }

    }


    /**
     * Same two-step flow as banning, but the reason menu feeds kickOutUser. With no reasons, it
     * returns without showing anything.
     */
    private void handleRemoveOutRoomMenuItemClick(final long toUid) {
        // If the list is null or empty, nothing is shown, but the outer click has already been
        // reported as 4.
        List<AdminReason> listReason = mSupervisionServiceInterface.getKickOutRoomInterface().getKickOutReasonList();
        if (listReason == null || listReason.size() == 0) {
            return;
        }

        List<SlidingMenuItem> listMenu = new ArrayList<>();
        for (int i = 0; i < listReason.size(); i++) {
            listMenu.add(new SlidingMenuItem(listReason.get(i).id, listReason.get(i).desc));
        }
        // The kick-out reason menu also omits the uid argument.
        mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), listMenu
                , new SlidingMenuClickListener() {
                    @Override
                    public void onMenuItemClick(SlidingMenuItem slidingMenuItem) {
                        // The chosen reason id is reported under out_list before the request.
                        getRoomEngine().getService(DataReportInterface.class).newTask()
                                .setPage("room_page")
                                .setPageDesc("直播间")
                                .setModule("out_list")
                                .setModuleDesc("踢人列表")
                                .setActType("click")
                                .setActTypeDesc("点击")
                                .addKeyValue("zt_str1", slidingMenuItem.mMenuId)
                                .send();
                        // Anchor uid and room id are read only when a reason is picked, so they
                        // reflect the room context at that moment.
                        RoomBizContext roomBizContext = getRoomBizContext();
                        long anchorUid = roomBizContext.mLiveInfo.anchorInfo.uid;
                        long roomId = roomBizContext.getRoomInfo().roomId;
                        // On success the toast confirms the removal. On failure it shows errMsg
                        // followed by errCode in full-width brackets.
                        mSupervisionServiceInterface.getKickOutRoomInterface().kickOutUser(anchorUid, roomId, toUid, slidingMenuItem.mMenuId, new KickOutRoomInterface.KickOutUserCallback() {
                            @Override
                            public void onSuccess(long succUid) {
                                mToastService.showToast("已移出直播间", 2);
                            }

                            @Override
                            public void onFail(boolean isTimeout, int errCode, String errMsg) {
                                mToastService.showToast(errMsg + "（" + errCode + "）");
                            }
                        });
                    }

                    // Dismissing this menu is reported as 0 under out_list.
                    @Override
                    public void onCancelItemClick() {
                        getRoomEngine().getService(DataReportInterface.class).newTask()
                                .setPage("room_page")
                                .setPageDesc("直播间")
                                .setModule("out_list")
                                .setModuleDesc("踢人列表")
                                .setActType("click")
                                .setActTypeDesc("点击")
                                .addKeyValue("zt_str1", 0)
                                .send();
                    }
                });
    }


    /**
     * Sends setAdmin or cancelAdmin for toUid in the current room. Only the appoint path has
     * dialog-based feedback.
     */
    private void handleAdminMenuItemClick(final long toUid, boolean isDelegateAdmin) {
        RoomBizContext roomBizContext = getRoomBizContext();
        long anchorUid = roomBizContext.mLiveInfo.anchorInfo.uid;
        long roomId = roomBizContext.getRoomInfo().roomId;


        if (isDelegateAdmin) {
            // Success shows a one-button dialog instead of a toast, tagged "admin-dialog" in the
            // fragment manager.
            mSupervisionServiceInterface.getRoomAdminInterface().setAdmin(anchorUid, roomId, toUid, new RoomAdminInterface.SetAdminCallback() {
                @Override
                public void onSuccess(long succUid, long roomId) {
                    CustomizedDialog dialog = DialogUtil.createOneBtnDialog(context, "", "已成功任命管理员，管理员可处罚用户禁言及移出直播间。", "我知道了", true);
                    dialog.setRightBtnColor(0xFF2980FF);
                    final CustomizedDialog finalDialog = dialog;
                    // The dialog is built inside the callback, but its show() is posted through
                    // ThreadCenter.postDefaultUITask instead of being called inline.
                    ThreadCenter.postDefaultUITask(new Runnable() {
                        @Override
                        public void run() {
                            finalDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "admin-dialog");
                        }
                    });
                }

                @Override
                public void onFail(boolean isTimeout, int errCode, String errMsg) {
                    // Only a non-timeout failure with errCode 10013 gets the two-button dialog. A
                    // timeout with 10013, or any other code, falls through to a toast.
                    if (isTimeout || errCode != 10013) {
                        if (TextUtils.isEmpty(errMsg)) {
                            // The set-admin and cancel-admin paths replace an empty errMsg. The
                            // other failure toasts join errMsg as given, and a null errMsg prints
                            // as "null", e.g. "null（5）".
                            errMsg = "操作失败，请重试";
                        }
                        mToastService.showToast(errMsg + "（" + errCode + "）");
                    } else {
                        // An empty or null errMsg for code 10013 is replaced with a fixed message
                        // before it is shown in the dialog.
                        if (TextUtils.isEmpty(errMsg)) {
                            errMsg = "当前管理员数量已满";
                        }
                        // The first listener dismisses and posts ShowRoomAdminListEvent, which
                        // lets another module open the admin list. The second listener only
                        // dismisses.
                        CustomizedDialog dialog = DialogUtil.createDialog(context, "", errMsg, "查看管理员", "好的"
                                , new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                                        dialog.dismiss();
                                        // Dismisses before posting, so the admin list is not
                                        // opened under this dialog.
                                        getEvent().post(new ShowRoomAdminListEvent());
                                    }
                                }
                                , new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn which) {
                                        dialog.dismiss();
                                    }
                                }, true);
                        // Button colors are set before the show is posted, so the dialog first
                        // appears already styled.
                        dialog.setLeftBtnColor(0xFF000000);
                        dialog.setRightBtnColor(0xFF2980FF);
                        final CustomizedDialog finalDialog = dialog;
                        // Shown under the same "admin-dialog" tag as the success dialog.
                        ThreadCenter.postDefaultUITask(new Runnable() {
                            @Override
                            public void run() {
                                finalDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "admin-dialog");
                            }
                        });
                    }
                }
            });
        } else {
            // Removing an admin reports both outcomes by toast and never opens a dialog, whatever
            // the error code.
            mSupervisionServiceInterface.getRoomAdminInterface().cancelAdmin(anchorUid, roomId, toUid, new RoomAdminInterface.SetAdminCallback() {
                @Override
                public void onSuccess(long succUid, long roomId) {
                    mToastService.showToast("已取消管理员", 2);
                }

                @Override
                public void onFail(boolean isTimeout, int errCode, String errMsg) {
                    // Applies the same empty-message fallback as the appoint path's toast branch.
                    // For example, errCode 7 with an empty errMsg shows the fixed retry text
                    // followed by "（7）".
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = "操作失败，请重试";
                    }
                    mToastService.showToast(errMsg + "（" + errCode + "）");
                }
            });
        }
    }
}
