/*
 * Shows a violation-strike notice to the anchor. onCreate registers a listener on the violation
 * strike service, and each strike with a non-empty message opens a one-button dialog that shows
 * that message.
 */
package com.tencent.ilive.pages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilivesdk.violationstrikeservice_interface.ViolationStrikeServiceInterface;

public class PunishNoticeModule extends RoomBizModule {

    private static final String TAG = "PunishNoticeModule";

    /**
     * Looked up from the room engine on each call rather than cached.
     */
    private LogInterface log() {
        return getRoomEngine().getService(LogInterface.class);
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        getRoomEngine().getService(ViolationStrikeServiceInterface.class)
                .setOnStrikeListener(new ViolationStrikeServiceInterface.ViolationStrikeListener() {
            @Override
            public void onStrike(ViolationStrikeServiceInterface.StrikeType type, String msg) {
                // Strikes with a null or empty message are dropped without logging or showing
                // anything.
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                // The context passed at creation is cast to FragmentActivity, which supplies the
                // fragment manager and theme colour for the dialog.
                final FragmentActivity activity = (FragmentActivity) context;
                log().i(TAG, "on PunishNotice," + "type: " + type + " msg: " + msg);
                DialogUtil.createOneBtnDialog(context, (String) null, msg, "确定",
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                // The only button just dismisses the dialog. No other action
                                // follows.
                                dialog.dismiss();
                            }
                })
                        .setRightBtnColor(activity.getResources().getColor(R.color.app_theme_color))
                        .show(activity.getSupportFragmentManager(), "supervise");
            }
        });
    }
}
