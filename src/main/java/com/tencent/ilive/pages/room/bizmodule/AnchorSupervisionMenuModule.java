/*
 * Turns each SupervisionMenuEvent on the room event bus into a sliding management menu for the
 * target user, then acts on the chosen entry and reports the click. Menu entries are picked from
 * the event's ban-chat and admin flags. Appointing or revoking an admin goes to the room admin
 * interface with the anchor's uid and the room id, and the result is shown as a dialog or a toast.
 * Banning and removal are handed to inherited handlers. The observer is registered in onCreate,
 * after the base setup has run.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionMenuModule;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.RoomBizContext;
import com.tencent.ilive.pages.room.events.ShowRoomAdminListEvent;
import com.tencent.ilive.pages.room.events.SupervisionMenuEvent;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuClickListener;
import com.tencent.ilive.supervisionmenucomponent_interface.widget.SlidingMenuItem;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;

import java.util.ArrayList;
import java.util.List;

public class AnchorSupervisionMenuModule extends BaseSupervisionMenuModule {

    /**
     * isSetAdmin selects setAdmin or cancelAdmin. Both receive the anchor uid taken from the live
     * info, the current room id, and the target uid in that order.
     */
    private void handleAdminMenuItemClick(long uid, boolean isSetAdmin) {
        RoomBizContext bizContext = getRoomBizContext();
        long anchorUid = bizContext.mLiveInfo.anchorInfo.uid;
        long roomId = bizContext.getRoomInfo().roomId;

        if (isSetAdmin) {
            RoomAdminInterface roomAdminInterface = mSupervisionServiceInterface.getRoomAdminInterface();
            roomAdminInterface.setAdmin(anchorUid, roomId, uid, new RoomAdminInterface.SetAdminCallback() {
                @Override
                public void onSuccess(long uid, long adminId) {
                    // The success dialog is created inside the callback, but showing it is posted
                    // through ThreadCenter's default UI task rather than done directly.
                    CustomizedDialog dialog = DialogUtil.createOneBtnDialog(context, "",
                            "已成功任命管理员，管理员可处罚用户禁言及移出直播间。", "我知道了",
                            true);
                    dialog.setRightBtnColor(0xFF2980FF);
                    // An effectively final copy is taken so that the anonymous Runnable can
                    // capture the dialog.
                    final CustomizedDialog finalDialog = dialog;
                    ThreadCenter.postDefaultUITask(new Runnable() {
                        @Override
                        public void run() {
                            // Precondition: the module's context must be a FragmentActivity,
                            // because the dialog is shown through its support fragment manager;
                            // any other context throws ClassCastException.
                            finalDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "admin-dialog");
                        }
                    });
                }

                @Override
                public void onFail(boolean isTimeout, int errorCode, String message) {
                    // Only a non-timeout failure with code 10013, whose default text says the
                    // admin quota is full, gets the two-button dialog. Timeouts and all other
                    // codes fall through to a toast.
                    if (!isTimeout && errorCode == 10013) {
                        if (TextUtils.isEmpty(message)) {
                            message = "当前管理员数量已满";
                        }
                        final CustomizedDialog dialog = DialogUtil.createDialog(context, "", message,
                                "查看管理员", "好的", new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                        dialog.dismiss();
                                        getEvent().post(new ShowRoomAdminListEvent());
                                    }
                                }, new CustomizedDialog.OnDialogBtnClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, CustomizedDialog.DialogBtn btn) {
                                        dialog.dismiss();
                                    }
                                }, true);
                        dialog.setLeftBtnColor(0xFF000000);
                        dialog.setRightBtnColor(0xFF2980FF);

                        ThreadCenter.postDefaultUITask(new Runnable() {
                            @Override
                            public void run() {
                                dialog.show(((FragmentActivity) context).getSupportFragmentManager(), "admin-dialog");
                            }
                        });
                    } else {
                        // Toast text is the server message, or a generic retry text when it is
                        // empty, with the code appended in full-width brackets. For example, an
                        // empty message with code 500 shows "操作失败，请重试（500）".
                        if (TextUtils.isEmpty(message)) {
                            message = "操作失败，请重试";
                        }
                        mToastService.showToast(message + "（" + errorCode + "）");
                    }
                }
            });
        } else {
            RoomAdminInterface roomAdminInterface = mSupervisionServiceInterface.getRoomAdminInterface();
            roomAdminInterface.cancelAdmin(anchorUid, roomId, uid, new RoomAdminInterface.SetAdminCallback() {
                @Override
                public void onSuccess(long uid, long adminId) {
                    mToastService.showToast("已取消管理员", 2);
                }

                @Override
                public void onFail(boolean isTimeout, int errorCode, String message) {
                    // Revoking has no special error code; every failure, timeout included, uses
                    // the same toast format as the appoint path.
                    if (TextUtils.isEmpty(message)) {
                        message = "操作失败，请重试";
                    }
                    mToastService.showToast(message + "（" + errorCode + "）");
                }
            });
        }
    }

    /**
     * Builds exactly three items with ids 1 to 5. The first is id 1 or 2 depending on isBanChat,
     * the second is always 3 (remove from room), and the third is id 4 or 5 depending on isAdmin.
     * For example, a banned non-admin gets [2 unban, 3 remove, 4 appoint].
     */
    @Override
    public void handleManageButtonClick(final SupervisionMenuEvent event) {
        List<SlidingMenuItem> mlist = new ArrayList<>();
        if (event.isBanChat) {
            mlist.add(new SlidingMenuItem(2, "取消禁言"));
        } else {
            mlist.add(new SlidingMenuItem(1, "禁言"));
        }
        mlist.add(new SlidingMenuItem(3, "移出直播间"));
        if (event.isAdmin) {
            mlist.add(new SlidingMenuItem(5, "取消管理员"));
        } else {
            mlist.add(new SlidingMenuItem(4, "任命管理员"));
        }

        // The target uid comes from the captured final event, so every click acts on the user the
        // menu was opened for.
        mSupervisionMenuComponent.showSupervisionMenu(((FragmentActivity) context).getSupportFragmentManager(), mlist, event.uid, new SlidingMenuClickListener() {
            @Override
            public void onMenuItemClick(SlidingMenuItem item) {
                // action is the code reported as zt_str1. The mapping is id 4→0, 5→1, 1→2, 3→4. Id
                // 2 (unban) and any unknown id keep the default value of 3.
                int action = 3;
                switch (item.mMenuId) {
                    case 4:
                        handleAdminMenuItemClick(event.uid, true);
                        action = 0;
                        break;
                    case 5:
                        handleAdminMenuItemClick(event.uid, false);
                        action = 1;
                        break;
                    case 1:
                        handleForbiddenMenuItemClick(event.uid, true);
                        action = 2;
                        break;
                    case 2:
                        handleForbiddenMenuItemClick(event.uid, false);
                        break;
                    case 3:
                        handleRemoveOutRoomMenuItemClick(event.uid);
                        action = 4;
                        break;
                    default:
                        break;
                }
                // The report is sent for every item click, including unknown ids, after the
                // handler has been dispatched.
                getRoomEngine().getService(DataReportInterface.class).newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("manage_list")
                        .setModuleDesc("管理列表")
                        .setActType("click")
                        .addKeyValue("zt_str1", action)
                        .setActTypeDesc("点击").send();
            }

            @Override
            public void onCancelItemClick() {
                // Dismissing the menu without choosing an item reports zt_str1 as 0.
                getRoomEngine().getService(DataReportInterface.class).newTask()
                        .setPage("room_page")
                        .setPageDesc("直播间")
                        .setModule("manage_list")
                        .setModuleDesc("管理列表")
                        .setActType("click")
                        .addKeyValue("zt_str1", 0)
                        .setActTypeDesc("点击").send();
            }
        });
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);

        // The event is passed straight to handleManageButtonClick, which reads its fields, so
        // posted events must not be null.
        getEvent().observe(SupervisionMenuEvent.class, new Observer<SupervisionMenuEvent>() {
            @Override
            public void onChanged(@Nullable SupervisionMenuEvent supervisionMenuEvent) {
                handleManageButtonClick(supervisionMenuEvent);
            }
        });
    }
}
