package com.tencent.falco.base.libapi.login;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LoginServiceInterface extends ServiceBaseInterface {
    LoginInfo getLoginInfo();  // MusicCgiHelper.java:87
    void notifyLoginRefresh();  // RoomEngine.java:200
    Object logout(LogoutCallback arg0);  // LoginHandler.java:120
    Object loginAuth(LoginRequest arg0, LoginCallback arg1);  // LoginHandler.java:157
    void setNoLoginObserver(NoLoginObserver arg0);  // MiniSDK.java:96
    void setAuthTicket(String arg0, String arg1);  // MiniSDK.java:113
}
