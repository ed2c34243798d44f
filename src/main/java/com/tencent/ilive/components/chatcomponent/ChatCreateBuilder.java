/*
 * Creates a ChatComponentImpl and initialises it with an anonymous adapter before returning it.
 * The adapter keeps no state of its own. Each getter looks up its service through the live, user
 * or room accessor when it is called, so it sees whatever those accessors hold at that moment.
 * Room type and anchor id come from the room service's LiveInfo, and fall back to 0 when that info
 * is absent.
 */
package com.tencent.ilive.components.chatcomponent;

import android.content.res.Configuration;

import com.tencent.falco.base.libapi.activitylife.ActivityLifeService;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.http.HttpInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.chatcomponent.ChatComponentImpl;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponent;
import com.tencent.ilive.uicomponent.chatcomponentinterface.ChatComponentAdapter;
import com.tencent.ilivesdk.messagefilterserviceinterface.MessageFilterServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.ilivesdk.roomservice_interface.model.LiveInfo;

/**
 * The room's public screen, over the SDK's services and the room's live info.
 */
public class ChatCreateBuilder extends BaseComponentBuilder {

    @Override
    public Object build() {
        ChatComponent component = new ChatComponentImpl();
        // init runs before build returns, so the component handed out by this builder already has
        // its adapter.
        component.init(new ChatComponentAdapter() {
            @Override
            public AppGeneralInfoService getAppGeneralInfoService() {
                return getLiveAccessor().getService(AppGeneralInfoService.class);
            }

            @Override
            public ImageLoaderInterface getImageLoaderInterface() {
                return getLiveAccessor().getService(ImageLoaderInterface.class);
            }

            // Login is looked up through the user accessor and the message filter through the room
            // accessor; every other service here comes from the live accessor.
            @Override
            public LoginServiceInterface getLoginService() {
                return getUserAccessor().getService(LoginServiceInterface.class);
            }

            @Override
            public ActivityLifeService getActivityLifeService() {
                return getLiveAccessor().getService(ActivityLifeService.class);
            }

            @Override
            public MessageFilterServiceInterface getMessageFilter() {
                return getRoomAccessor().getService(MessageFilterServiceInterface.class);
            }

            @Override
            public HttpInterface getHttp() {
                return getLiveAccessor().getService(HttpInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return getLiveAccessor().getService(LogInterface.class);
            }

            @Override
            public ChannelInterface getChannel() {
                return getLiveAccessor().getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReport() {
                return getLiveAccessor().getService(DataReportInterface.class);
            }

            @Override
            public int getRoomType() {
                LiveInfo liveInfo = liveInfo();
                // Gives 0 when no LiveInfo is found, for example when the room accessor is null or
                // has no room service.
                return liveInfo == null ? 0 : liveInfo.roomInfo.roomType;
            }

            @Override
            public long getAnchorId() {
                LiveInfo liveInfo = liveInfo();
                // A missing LiveInfo or a missing anchorInfo both give 0; otherwise the anchor's
                // uid is returned.
                return liveInfo == null || liveInfo.anchorInfo == null ? 0 : liveInfo.anchorInfo.uid;
            }

            @Override
            public boolean isLandscape() {
                AppGeneralInfoService info = getAppGeneralInfoService();
                // True only when the general info service exists and the application's current
                // configuration reports landscape; a null service gives false.
                return info != null && info.getApplication().getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE;
            }

            @Override
            public boolean isShowLandFlexibleChatItem() {
                // Constant false, whatever the orientation or room.
                return false;
            }

            // Shared by getRoomType and getAnchorId; returns null when the room accessor or its
            // room service is missing, else the room service's LiveInfo.
            private LiveInfo liveInfo() {
                RoomServiceInterface roomService = getRoomAccessor() == null ? null
                        : getRoomAccessor().getService(RoomServiceInterface.class);
                return roomService == null ? null : roomService.getLiveInfo();
            }
        });
        return component;
    }
}
