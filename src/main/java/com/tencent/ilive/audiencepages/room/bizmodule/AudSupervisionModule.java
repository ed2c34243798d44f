/*
 * When the module is created, it stores the context, fetches the kick-out service from the room
 * engine's supervision service and registers a listener on it. initService must run before
 * listenKickOut, because the listener is added to the service that initService fetched. When the
 * viewer is kicked out, the listener shows a one-button dialog with the message it received and
 * posts a KickedOutEvent carrying that message. The room itself closes only when the button is
 * pressed.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.audiencepages.room.events.KickedOutEvent;
import com.tencent.ilive.dialog.CustomizedDialog;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.RoomCloseEvent;
import com.tencent.ilivesdk.supervisionservice_interface.KickOutRoomInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;

public class AudSupervisionModule extends RoomBizModule {

    private static final String TAG = "AudSupervisionModule";
    private KickOutRoomInterface kickOutRoomService;
    private Context context;

    private void initService() {
        kickOutRoomService = getRoomEngine().getService(
                SupervisionServiceInterface.class).getKickOutRoomInterface();
    }

    private void listenKickOut() {
        kickOutRoomService.addKickedOutOfRoomListener(new KickOutRoomInterface.OnKickedOutOfRoomListener() {
            @Override
            public void onKickedOut(String msg) {
                // The dialog has an empty title and is shown through the activity's fragment
                // manager, so context must be a FragmentActivity.
                DialogUtil.createOneBtnDialog(context,
                        "",
                        msg,
                        "确定",
                        new CustomizedDialog.OnDialogBtnClickListener() {
                            @Override
                            public void onClick(Dialog dialog, CustomizedDialog.DialogBtn dialogBtn) {
                                dialog.dismiss();
                                // The room close event is posted only after the user confirms, so
                                // the room stays open while the dialog is showing.
                                getEvent().post(new RoomCloseEvent((short) 4));
                            }
                        }).show(((FragmentActivity) context).getSupportFragmentManager(), TAG);

                // This event is posted right after the dialog is shown, without waiting for the
                // button, so observers learn of the kick before the room closes.
                getEvent().post(new KickedOutEvent(msg));
            }
        });
    }


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        // The context is saved before listenKickOut runs, because the listener needs it later for
        // the dialog.
        this.context = context;

        initService();
        listenKickOut();
    }
}
