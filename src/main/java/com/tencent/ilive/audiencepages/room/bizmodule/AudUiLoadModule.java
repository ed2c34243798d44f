/*
 * Waits for the six UI load flags, 0 through 5, to arrive as AudLoadUiEvent posts. Once all six
 * have arrived, it sends a real-time core UI success report and notifies the host's SDK event
 * interface that the core UI has loaded. onCreate fills the pending list before it registers the
 * observer, and each event removes its own flag as a string. After the last flag arrives, the
 * observer clears the list and unregisters itself, so completion fires only once.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.hostproxy.HostProxyInterface;
import com.tencent.falco.base.libapi.hostproxy.SdkEventInterface;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.pages.room.events.AudLoadUiEvent;

import java.util.ArrayList;

public class AudUiLoadModule extends RoomBizModule {
    // UI load flags still pending; null once all have arrived
    public ArrayList<String> list;

    private void callHostCoreUILoaded() {
        SdkEventInterface sdkEventInterface = getRoomEngine().getService(HostProxyInterface.class).getSdkEventInterface();
        // The host may not provide an SDK event interface; in that case the notification is
        // skipped, but the report has already been sent.
        if (sdkEventInterface != null) {
            sdkEventInterface.onCoreUILoaded();
        }
    }

    private void reportUILoadComplete() {
        getRoomEngine().getService(DataReportInterface.class).newTask()
                .setPage("room_page")
                .setPageDesc("直播间")
                .setModule("core_ui")
                .setModuleDesc("核心UI")
                .setActType("success")
                .setActTypeDesc("成功")
                .setRealTimeUpload(true)
                .send();
    }
    public void initList(){
        list=new ArrayList<>();
        list.add(String.valueOf(0));
        list.add(String.valueOf(1));
        list.add(String.valueOf(2));
        list.add(String.valueOf(3));
        list.add(String.valueOf(4));
        list.add(String.valueOf(5));
    }

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        initList();
        getEvent().observe(AudLoadUiEvent.class,
                new Observer<AudLoadUiEvent>() {
                    @Override
                    public void onChanged(@Nullable AudLoadUiEvent audLoadUiEvent) {
                        // This guard drops any event delivered after completion, when the list has
                        // already been set to null.
                        if(list==null)return;
                        // remove(Object) matches by string value, so a repeated or unknown flag
                        // removes nothing and is never counted twice. For example, flags 0, 1, 2,
                        // 3, 4 followed by 4 again still leave "5" pending.
                        list.remove(String.valueOf(audLoadUiEvent.getFlag()));
                        if(list.size()==0){
                            // The report goes out before the host is notified, and both happen
                            // before the list is cleared.
                            reportUILoadComplete();
                            callHostCoreUILoaded();
                            list=null;
                            getEvent().removeObserver(AudLoadUiEvent.class,this);
                        }
                    }
                });
    }

}
