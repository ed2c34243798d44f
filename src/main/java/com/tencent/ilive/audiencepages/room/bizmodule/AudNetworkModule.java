/*
 * Shows a toast when the network changes while the room page is visible. onCreate registers one
 * listener with the network service, and onDestroy removes it. A change to no network shows
 * nothing, a mobile connection gets a long warning and a WiFi connection a short notice.
 */
package com.tencent.ilive.audiencepages.room.bizmodule;

import android.content.Context;
import android.widget.Toast;

import com.tencent.falco.base.libapi.network.NetworkStateInterface;
import com.tencent.falco.base.libapi.network.OnNetworkListener;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;

public class AudNetworkModule extends RoomBizModule {

    private OnNetworkListener onNetworkListener;
    private NetworkStateInterface networkService;
    private ToastInterface toastInterface;

    @Override
    public void onCreate(Context contextP) {
        super.onCreate(contextP);
        networkService = getRoomEngine().getService(NetworkStateInterface.class);
        toastInterface = getRoomEngine().getService(ToastInterface.class);
        onNetworkListener = new OnNetworkListener() {

            @Override
            public void onNetWorkChange(boolean isNone, boolean isWifi) {
                // Skipped while the page is hidden; the change is not queued, so no toast appears
                // later either.
                if (!isUserVisibleHint) {  //页面不可见时不显示toast
                    return;
                }
                // isNone true matches neither branch, so losing the network shows nothing.
                if (!isNone && !isWifi) {
                    toastInterface.showToast("当前为非WiFi环境", Toast.LENGTH_LONG);
                } else if (!isNone && isWifi) {
                    toastInterface.showToast("当前为WiFi环境", Toast.LENGTH_SHORT);
                }
            }
        };
        networkService.addListener(onNetworkListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling the listener after removal makes a second onDestroy a no-op, and the null checks
        // cover a destroy without a completed onCreate.
        if(networkService != null && onNetworkListener != null){
            networkService.removeListener(onNetworkListener);
            onNetworkListener = null;
        }
    }

    @Override
    public void onEnterRoom(boolean relogin) {
        super.onEnterRoom(relogin);
    }
}
