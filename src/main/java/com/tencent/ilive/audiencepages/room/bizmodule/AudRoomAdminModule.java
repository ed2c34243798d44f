/*
 * Tells the viewer when they are made or removed as a room admin, and passes the change to other
 * modules. onCreate saves the context, looks up the supervision service through the room engine
 * and then registers an admin-status listener, so the lookup has to come first. Each status change
 * first shows a notice, then posts an AudAdminEvent on the module event bus. The
 * supervision-history module uses that event to close its dialog when admin rights are lost.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.audience.R;
import com.tencent.ilive.audiencepages.room.events.AudAdminEvent;
import com.tencent.ilive.dialog.DialogUtil;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilivesdk.supervisionservice_interface.RoomAdminInterface;
import com.tencent.ilivesdk.supervisionservice_interface.SupervisionServiceInterface;
import com.tencent.livesdk.roomengine.RoomEngine;

public class AudRoomAdminModule extends RoomBizModule{
    private static final String TAG = "AudRoomAdminModule";
    private Context context;
    private RoomEngine roomEngine;
    private SupervisionServiceInterface supervisionService;

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.context = context;
        initServiceInterface();
        listenAdminChange();
    }

    private void initServiceInterface() {
        roomEngine = getRoomEngine();
        supervisionService = roomEngine.getService(SupervisionServiceInterface.class);
    }

    private void listenAdminChange() {
        final RoomAdminInterface adminInterface = supervisionService.getRoomAdminInterface();
        adminInterface.addAdminStatusListener(new RoomAdminInterface.OnAdminStatusChangedListener() {
            @Override
            public void onChanged(boolean isAdmin, String targetUid) {
                // targetUid is not checked, so every reported change produces a notice and an
                // event.
                handleNotify(isAdmin);
                getEvent().post(new AudAdminEvent(isAdmin));
            }
        });
    }
    private void handleNotify(boolean isAdmin) {
        if (isAdmin) {
            // The dialog attaches to the top activity reported by the global live engine and falls
            // back to this module's context when none is reported. If the chosen context is not a
            // FragmentActivity, no dialog is shown at all.
            Context activity = BizEngineMgr.getInstance().getLiveEngine().getService(ActivityLifeService.class).getTopActivity();
            if (activity == null) {
                activity = context;
            }
            if (activity instanceof FragmentActivity) {
                DialogUtil.createOneBtnDialog(activity, "",
                        context.getString(R.string.audience_set_admin_notify_msg),
                        context.getString(R.string.audience_set_admin_positive), true)
                        .show(((FragmentActivity) activity).getSupportFragmentManager(), TAG);
            }
        } else {
            // Losing admin rights gets only a toast, with its text read from this module's
            // context.
            getRoomEngine().getService(ToastInterface.class).showToast(context.getString(R.string.audience_cancel_admin_notify_msg), 1);
        }
    }

}
