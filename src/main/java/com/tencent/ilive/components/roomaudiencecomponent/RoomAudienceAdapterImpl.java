/*
 * Adapts the room audience service to the UI layer. List queries and user-change events arrive as
 * UserServer records, newUserUI converts each one into a UserUI object, and the results go to the
 * UI callbacks with the service's paging or finish flags unchanged. Rank query results and
 * rank-change events are also flagged isrank. The service is fetched once in the constructor,
 * while the reporter and logger are fetched on each call through the shared accessor config.
 * Failures are logged and forwarded with their code and message as received.
 */
package com.tencent.ilive.components.roomaudiencecomponent;

import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.ServiceAccessorConfig;
import com.tencent.ilive.uicomponent.roomswitchui_interface.PanConfig;
import com.tencent.ilive.uicomponent.roomswitchui_interface.RoomAudienceAdapter;
import com.tencent.ilive.uicomponent.roomswitchui_interface.UserUI;
import com.tencent.ilivesdk.roomaudienceservice_interface.ICallback;
import com.tencent.ilivesdk.roomaudienceservice_interface.RoomAudienceServiceInterface;
import com.tencent.ilivesdk.roomaudienceservice_interface.UserServer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RoomAudienceAdapterImpl implements RoomAudienceAdapter {

    private static final String TAG = "RoomAudienceAdapterImpl";
    /**
     * Fixed at construction, so every query and registration goes to the same room audience
     * service instance.
     */
    private final RoomAudienceServiceInterface rasInterface;
    private ServiceAccessorConfig serviceAccessorConfig;

    public RoomAudienceAdapterImpl(ServiceAccessorConfig serviceAccessorConfig) {
        this.serviceAccessorConfig = serviceAccessorConfig;
        rasInterface = serviceAccessorConfig.getRoomAccessor().getService(RoomAudienceServiceInterface.class);
    }

    @Override
    public void onEnterRoom() {
        rasInterface.onEnterRoom();
    }

    @Override
    public void onExitRoom() {
    }

    @Override
    public DataReportInterface getDataReporter() {
        return serviceAccessorConfig.getLiveAccessor().getService(DataReportInterface.class);
    }

    @Override
    public LogInterface getLogger() {
        return serviceAccessorConfig.getLiveAccessor().getService(LogInterface.class);
    }

    @Override
    public PanConfig getPanConfig() {
        // A new PanConfig is built on each call; only actionTxt is set here, and the other fields
        // keep PanConfig's defaults.
        PanConfig panConfig = new PanConfig();
        panConfig.actionTxt = "";
        return panConfig;
    }

    /**
     * Logs at info level with the current thread's id in braces before the message; for example,
     * thread 12 gives a line starting with {12}.
     */
    private void debugPrint(String s) {
        getLogger().i("RoomAudienceAdapterImpl", String.format("{%s} jdoe debug: %s", Thread.currentThread().getId(), s));
    }


    @Override
    public void queryUserList(long roomId, int nextIndex, final ISeverUIBack callback) {
        // Each service result goes on to the UI callback: failures as onError, successes as
        // onSuccess after conversion.
        rasInterface.queryUserList(roomId, nextIndex, new ICallback() {
            @Override
            public void onFail(int i, final String error) {
                debugPrint("error, queryUserList: " + i + ", " + error);
                callback.onError(i, error);
            }

            @Override
            public void onSuccess(List<UserServer> userList, boolean isLastPage, int index) {
                debugPrint("query success...");
                // Keeps the order of userList; an empty list gives an empty UI list, and a null
                // list would throw NullPointerException in the loop.
                List<UserUI> userUIList = new ArrayList<UserUI>();
                for (UserServer user : userList) {
                    UserUI userUI = newUserUI(user);
                    userUIList.add(userUI);
                }
                callback.onSuccess(userUIList, isLastPage, index);
            }
        });
    }

    @Override
    public void queryRankUserList(long roomId, long businessUid, final ISeverUIBack callback) {
        rasInterface.queryRankUserList(roomId, businessUid, new ICallback() {
            @Override
            public void onFail(int i, final String error) {
                debugPrint("error, queryRankUserList: " + i + ", " + error);
                callback.onError(i, error);
            }

            @Override
            public void onSuccess(List<UserServer> userList, boolean isFinish, int businessData) {
                debugPrint("query rank list success...");
                // Converts like queryUserList, but marks every entry isrank, and passes the
                // service's third argument on unchanged as the third argument.
                List<UserUI> userUIList = new LinkedList<UserUI>();
                for (UserServer user : userList) {
                    UserUI userUI = newUserUI(user);
                    userUI.isrank = true;
                    userUIList.add(userUI);
                }
                callback.onSuccess(userUIList, isFinish, businessData);
            }
        });
    }

    @Override
    public void registerUserChangeEvent(final IUserUIEvent callback) {
        // Wraps the UI listener in a service listener; each event converts the affected user, then
        // calls the matching UI method with the live id and client type unchanged.
        rasInterface.registerUserChangeEvent(new RoomAudienceServiceInterface.IUserEvent() {
            @Override
            public void userEnter(long liveId, UserServer userServer, int initialClientType) {
                debugPrint("user enter...");
                UserUI userUI = newUserUI(userServer);
                callback.userEnter(liveId, userUI, initialClientType);
            }

            @Override
            public void userExit(long liveId, UserServer userServer, int initialClientType) {
                debugPrint("user exit...");
                UserUI userUI = newUserUI(userServer);
                callback.userExit(liveId, userUI, initialClientType);
            }

            @Override
            public void userRankChanged(List<UserServer> userServers) {
                debugPrint("user userRankChanged...");
                // Converts rank changes like rank query results, marks each entry isrank, and
                // delivers them as one list.
                List<UserUI> userUIList = new LinkedList<UserUI>();
                for (UserServer user : userServers) {
                    UserUI userUI = newUserUI(user);
                    userUI.isrank = true;
                    userUIList.add(userUI);
                }

                callback.userRankChanged(userUIList);
            }
        });
    }

    /**
     * Copies each field across one to one, with tinyId going into tinyid, and marks every
     * converted user isactioned; reference fields such as the strings are shared with the
     * UserServer, not copied.
     */
    private static UserUI newUserUI(final UserServer userServer) {
        UserUI userUI = new UserUI();
        userUI.uin = userServer.uin;
        userUI.faceUrl = userServer.faceUrl;
        userUI.version = userServer.version;
        userUI.tinyid = userServer.tinyId;
        userUI.clientType = userServer.clientType;
        userUI.nickName = userServer.nickName;
        userUI.enterTime = userServer.enterTime;
        userUI.businessData = userServer.businessData;
        userUI.logoFullUrl = userServer.logoFullUrl;
        userUI.businessUid = userServer.businessUid;
        userUI.initialClientType = userServer.initialClientType;

        System.currentTimeMillis();
        userUI.isactioned = true;

        return userUI;
    }
}
