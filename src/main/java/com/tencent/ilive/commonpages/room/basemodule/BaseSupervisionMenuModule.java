/*
 * Shows supervision menus through which the anchor acts on an audience member. The handlers build
 * a sliding menu from the service's ban or kick-out reasons and report each pick or cancel to data
 * reporting. On a pick they ask for confirmation in a dialog, then call the ban-chat or kick-out
 * service with the chosen reason id. onCreate fetches the supervision service, the menu component
 * and the toast service once and keeps them in public fields, so the handlers depend on onCreate
 * having run first. Outcomes appear as toasts: a fixed text on success, the service's error text
 * on failure.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.SupervisionMenuEvent;
import com.tencent.ilive.supervisionmenucomponent_interface.SupervisionMenuComponent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilivesdk.supervisionservice_interface.BanChatInterface;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;

import java.util.ArrayList;
import java.util.List;

public class BaseSupervisionMenuModule extends RoomBizModule {
    private static final String TAG = "BaseSupervisionMenuModule";

    /**
     * Identifiers for supervision menu entries. The reason menus built in this class use
     * AdminReason ids from the service rather than these values.
     */
    public static final int MENU_ID_FORBIDDEN_CAHT = 1;
    public static final int MENU_ID_CANCEL_FORBIDDEN_CHAT = 2;
    public static final int MENU_ID_MOVE_OUT_ROOM = 3;
    public static final int MENU_ID_DELEGATE_ADMIN = 4;
    public static final int MENU_ID_CANCEL_DELEGATE_ADMIN = 5;

    public SupervisionMenuComponent mSupervisionMenuComponent;
    public SupervisionServiceInterface mSupervisionServiceInterface;
    public ToastInterface mToastService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        mSupervisionServiceInterface = getRoomEngine().getService(SupervisionServiceInterface.class);
        // The menu component is attached to this module's root view so its sliding menu can be
        // shown in the room layout.
        mSupervisionMenuComponent = (SupervisionMenuComponent) getComponentFactory()
                .getComponent(SupervisionMenuComponent.class)
                .setRootView(getRootView())
                .build();
        mToastService = getRoomEngine().getService(ToastInterface.class);
    }


    /**
     * With isBan true it shows the ban-reason menu and bans only after the dialog is confirmed.
     * With isBan false it lifts the ban at once, with no menu and no dialog. The anchor uid and
     * room id are read once here and captured by the callbacks below.
     */
    public void handleForbiddenMenuItemClick(final long uid, boolean isBan) {
        RoomBizContext roomBizContext = getRoomBizContext();
        final long anchorUid = roomBizContext.mLiveInfo.anchorInfo.uid;
        final long roomId = roomBizContext.getRoomInfo().roomId;
        if (isBan) {
            List<AdminReason> list = mSupervisionServiceInterface.getBanChatInterface().getBanChatReasonList();
            // With no reasons from the service the method returns without showing anything or
            // giving feedback.
            if (list == null || list.size() == 0) {
                return;
            }

            List<SlidingMenuItem> mForbiddenSubListData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Each item carries the reason's id and description. The id of the picked item is
                // later reported as zt_str1 and passed to banChat as the reason.
                SlidingMenuItem item = new SlidingMenuItem(list.get(i).id, list.get(i).desc);
                mForbiddenSubListData.add(item);
            }

            mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), mForbiddenSubListData, new SlidingMenuClickListener() {
                @Override
                public void onMenuItemClick(final SlidingMenuItem menu) {
                    // Each pick is reported as a click on the ban_list module of room_page, with
                    // the chosen reason id as zt_str1.
                    getRoomEngine().getService(DataReportInterface.class)
                            .newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("ban_list")
                            .setModuleDesc("禁言列表")
                            .setActType("click")
                            .setActTypeDesc("点击")
                            .addKeyValue("zt_str1", menu.mMenuId)
                            .send();
                    // The dialog's first button only dismisses it, and only the second button
                    // sends the ban. The message fills the audience_ban_ack_msg resource with a
                    // fixed duration text.
                    DialogUtil
                            .createDialog(
                                    context,
                                    "",
                                    context.getString(R.string.audience_ban_ack_msg, "24小时"),
                                    "取消", "确认",
                                    new CustomizedDialog.OnDialogBtnClickListener() {
                                        @Override
                                        public void onClick(Dialog dlg, CustomizedDialog.DialogBtn btn) {
                                            dlg.dismiss();
                                        }
                                    },
                                    new CustomizedDialog.OnDialogBtnClickListener() {
                                        @Override
                                        public void onClick(Dialog dlg, CustomizedDialog.DialogBtn btn) {
                                            BanChatInterface banChatService = mSupervisionServiceInterface.getBanChatInterface();
                                            // Success shows a fixed toast with 2 as its second
                                            // argument. On failure the third parameter, named
                                            // errCode, holds the service's message string, and
                                            // that string is what the toast shows.
                                            banChatService.banChat(anchorUid, roomId, uid, menu.mMenuId, new BanChatInterface.SetBanChatCallback() {
                                                @Override
                                                public void onSuccess(long adminUid) {
                                                    mToastService.showToast("禁言成功", 2);
                                                }

                                                @Override
                                                public void onFail(boolean isTimeout, int retCode, String errCode) {
                                                    mToastService.showToast(errCode);
                                                }
                                            });

                                        }
                                    })
                            .show(((FragmentActivity) context).getSupportFragmentManager(), "BaseSupervisionMenuModule");
                }

                @Override
                public void onCancelItemClick() {
                    // A cancel is reported with zt_str1 set to 0 in place of a reason id.
                    getRoomEngine().getService(DataReportInterface.class)
                            .newTask()
                            .setPage("room_page")
                            .setPageDesc("直播间")
                            .setModule("ban_list")
                            .setModuleDesc("禁言列表")
                            .setActType("click")
                            .setActTypeDesc("点击")
                            .addKeyValue("zt_str1", 0)
                            .send();
                }
            });
        } else {
            // Lifts the ban directly for the captured anchor and room. The toasts follow the same
            // pattern as the ban path.
            mSupervisionServiceInterface.getBanChatInterface().cancelBanChat(anchorUid, roomId, uid, new BanChatInterface.SetBanChatCallback() {
                @Override
                public void onSuccess(long uid) {
                    mToastService.showToast("已解除禁言", 2);
                }

                @Override
                public void onFail(boolean isTimeout, int retCode, String errCode) {
                    mToastService.showToast(errCode);
                }
            });
        }
    }

    /**
     * Kick-out version of the ban flow: reason menu, report, confirmation, then the service call.
     * Unlike the ban handler, it reads the anchor uid and room id inside the confirm click, so
     * they reflect the room context at the moment of confirmation.
     */
    public void handleRemoveOutRoomMenuItemClick(final long uid) {
        List<AdminReason> list = mSupervisionServiceInterface.getKickOutRoomInterface().getKickOutReasonList();
        // With no kick-out reasons the method returns silently and no menu appears.
        if (list == null || list.size() == 0) {
            return;
        }

        List<SlidingMenuItem> mRemoveOutRoomSubListData = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SlidingMenuItem item = new SlidingMenuItem(list.get(i).id, list.get(i).desc);
            mRemoveOutRoomSubListData.add(item);
        }

        mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), mRemoveOutRoomSubListData, new SlidingMenuClickListener() {
            @Override
            public void onMenuItemClick(final SlidingMenuItem menu) {
                // Picks are reported under the out_list module, with the chosen reason id as
                // zt_str1.
                getRoomEngine().getService(DataReportInterface.class)
                        .newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("out_list")
                        .setModuleDesc("踢人列表")
                        .setActType("click")
                        .setActTypeDesc("点击")
                        .addKeyValue("zt_str1", menu.mMenuId)
                        .send();
                DialogUtil
                        .createDialog(
                                context,
                                "",
                                context.getString(R.string.audience_remove_ack_msg, "24小时"),
                                "取消", "确认",
                                new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dlg, CustomizedDialog.DialogBtn btn) {
                                        dlg.dismiss();
                                    }
                                },
                                new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dlg, CustomizedDialog.DialogBtn btn) {
                                        RoomBizContext roomBizContext = getRoomBizContext();
                                        long anchorUid = roomBizContext.mLiveInfo.anchorInfo.uid;
                                        long roomId = roomBizContext.getRoomInfo().roomId;

                                        // The picked reason id is sent with the kick. The failure
                                        // toast shows the service's message string, which arrives
                                        // in the parameter named errCode.
                                        mSupervisionServiceInterface.getKickOutRoomInterface().kickOutUser(anchorUid, roomId, uid, menu.mMenuId, new KickOutRoomInterface.KickOutUserCallback() {
                                            @Override
                                            public void onSuccess(long uid) {
                                                mToastService.showToast("已移出直播间", 2);
                                            }

                                            @Override
                                            public void onFail(boolean isTimeout, int retCode, String errCode) {
                                                mToastService.showToast(errCode);
                                            }
                                        });

                                    }
                                })
                        .show(((FragmentActivity) context).getSupportFragmentManager(), "BaseSupervisionMenuModule");
            }

            @Override
            public void onCancelItemClick() {
                // A cancel in the kick-out menu is reported with zt_str1 set to 0.
                getRoomEngine().getService(DataReportInterface.class)
                        .newTask()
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

    public void handleManageButtonClick(SupervisionMenuEvent event) {
    }
}
