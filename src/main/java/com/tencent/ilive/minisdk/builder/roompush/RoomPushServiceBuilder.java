/*
 * Builds the room push service, passing its adapter through the constructor rather than through a
 * later init or setter call. Every adapter method except getProgramId forwards a type lookup to
 * the accessor on each call. getProgramId instead reads the current room's program id from the
 * room service, so its value follows whatever live info the room service holds at that moment.
 */
package com.tencent.ilive.minisdk.builder.roompush;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.generalinfo.AppGeneralInfoService;
import com.tencent.falco.base.libapi.hostproxy.LiveProxyInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.login.LoginServiceInterface;
import com.tencent.falco.base.libapi.roomstatus.RoomStatusInterface;
import com.tencent.ilivesdk.roompushservice.RoomPushService;
import com.tencent.ilivesdk.roompushservice_interface.RoomPushServiceAdapter;
import com.tencent.ilivesdk.roomservice_interface.RoomServiceInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class RoomPushServiceBuilder implements BaseServiceBuilder {
    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor){
        return new RoomPushService(new RoomPushServiceAdapter(){
            @Override
            public ChannelInterface getChannel() {
                return accessor.getService(ChannelInterface.class);
            }

            @Override
            public DataReportInterface getDataReporter() {
                return accessor.getService(DataReportInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }

            @Override
            public String getProgramId(){
                // The room service is fetched on every call rather than captured at build time, so
                // the program id is read from the room service's current state.
                RoomServiceInterface roomService = accessor.getService(RoomServiceInterface.class);
                // Both the live info and its room info may be null; if either is, the method
                // returns an empty string instead of dereferencing null. getLiveInfo is called
                // again for each access, so it runs up to three times per call.
                if(roomService.getLiveInfo() !=null && roomService.getLiveInfo().roomInfo !=null){
                    return roomService.getLiveInfo().roomInfo.programId;
                }else {
                    return "";
                }
            }

            @Override
            public LoginServiceInterface getLoginInfo() {
                return accessor.getService(LoginServiceInterface.class);
            }

            @Override
            public AppGeneralInfoService getAppGeneralInfo() {
                return accessor.getService(AppGeneralInfoService.class);
            }

            @Override
            public LiveProxyInterface getHostProxyInterface() {
                return accessor.getService(LiveProxyInterface.class);
            }

            @Override
            public RoomStatusInterface getRoomStatusService() {
                return accessor.getService(RoomStatusInterface.class);
            }
        });
    }
}
