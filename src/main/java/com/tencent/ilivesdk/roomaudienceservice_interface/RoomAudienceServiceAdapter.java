package com.tencent.ilivesdk.roomaudienceservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.log.LogInterface;

import java.util.List;

public interface RoomAudienceServiceAdapter {
    LogInterface getLogger();

    PushReceiver createPushReceiver();

    ChannelInterface getChannel();

    /**
     * Fills in the profiles (nick, face) of users known by uin only, keeping their order.
     */
    void queryUsersInfo(List<UserServer> users, IUserInfoBack callback);

    interface IUserInfoBack {
        void onFail(boolean timeout, int errCode, String errMsg);

        void onSuccess(List<UserServer> userServerList);
    }
}
