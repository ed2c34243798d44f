/*
 * Shows supervision messages addressed to the logged-in viewer. On room entry it records the
 * viewer's uid and registers a personal-message listener with the supervision service. The
 * listener drops messages for other uids, then shows the text as a toast or a one-button dialog
 * built on the context saved in onCreate.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.supervisionservice_interface.PersonalMessageInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;

public class AudPersonalMsgModule extends RoomBizModule{
    private static final String TAG = "AudPersonalMsgModule";
    private Context context;
    /**
     * Compared with each message's target uid. It is set only when login info exists, otherwise it
     * keeps its earlier value, which starts at 0.
     */
    private long loginUID;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.context = context;
    }

    @Override
    public void onEnterRoom(boolean isReLogin) {
        super.onEnterRoom(isReLogin);
        LoginServiceInterface loginService = getRoomEngine().getService(LoginServiceInterface.class);
        if (loginService.getLoginInfo() != null) {
            loginUID = loginService.getLoginInfo().uid;
        }
        listenBanChat();
    }

    private void listenBanChat() {
        SupervisionServiceInterface supervisionServiceInterface = getRoomEngine().getService(SupervisionServiceInterface.class);
        PersonalMessageInterface personalMessageInterface = supervisionServiceInterface.getPersonalMessageInterface();

        personalMessageInterface.addPersonalMessageListener(new PersonalMessageInterface.PersonalMessageListener() {
            @Override
            public void onReceived(long targetUID, String msg, final int msgType) {
                if (loginUID != targetUID) {
                    return;
                }
                // Any message containing this fixed keyword is toasted whatever its msgType, and
                // handling stops there.
                if(msg.contains("禁言")
                ) {
                    getRoomEngine().getService(ToastInterface.class).showToast(msg, 1);
                    return;
                }
                // Type 1 is shown as a toast and type 2 as a dialog. Any other type is dropped
                // without being shown.
                if (msgType == 1) {
                    getRoomEngine().getService(ToastInterface.class).showToast(msg, 1);
                } else if(msgType == 2){
                    // The saved context must be a FragmentActivity here, because its fragment
                    // manager hosts the dialog.
                    DialogUtil.createOneBtnDialog(context, "", msg, "确定", true)
                            .show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
                }
            }
        });
    }
}
