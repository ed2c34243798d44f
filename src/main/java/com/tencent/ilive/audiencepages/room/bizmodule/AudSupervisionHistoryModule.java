/*
 * Closes the supervision-history dialog when the viewer stops being an admin or playback ends.
 * onCreate stores the context in the base-class field and subscribes to the AudAdminEvent posted
 * by the room-admin module.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.ilive.audiencepages.room.events.AudAdminEvent;
import com.tencent.ilive.commonpages.room.basemodule.BaseSupervisionHistoryModule;

public class AudSupervisionHistoryModule extends BaseSupervisionHistoryModule {


    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        this.context = context;
        listenAudAdminEvent();
    }

    @Override
    public void onEnterRoom(boolean isReLogin) {
        super.onEnterRoom(isReLogin);
    }

    private void listenAudAdminEvent() {
        getEvent().observe(AudAdminEvent.class, new Observer<AudAdminEvent>() {
            @Override
            public void onChanged(@Nullable AudAdminEvent event) {
                if (event == null) {
                    return;
                }
                // Becoming an admin leaves the dialog as it is. Only a revoke closes it.
                if (!event.isAdmin()) {
                    historyComponent.dismissHistoryDialog();
                }
            }
        });
    }
    @Override
    public void onPlayOver() {
        // When playback ends, the dialog is closed whatever the viewer's admin status is.
        historyComponent.dismissHistoryDialog();
    }
}
