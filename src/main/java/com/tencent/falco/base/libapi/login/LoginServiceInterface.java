package com.tencent.falco.base.libapi.login;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Logs the user in to the live backend and keeps the session.
 */
public interface LoginServiceInterface extends ServiceBaseInterface {
    void loginAuth(LoginRequest loginRequest, LoginCallback callback);

    void logout(LogoutCallback callback);

    LoginInfo getLoginInfo();

    /** The host's user id of the logged-in session. */
    default String getBusinessUid() {
        return getLoginInfo().getBusinessUid();
    }

    boolean isGuest();

    void setAuthTicket(String accountId, String authTicket);

    void setNoLoginObserver(NoLoginObserver observer);

    void notifyNoLogin(NoLoginObserver.NoLoginReason reason);

    /**
     * Logs in again with the last login data; the room re-login observers hear the result.
     */
    void notifyLoginRefresh();

    void addRoomReLoginObserver(LoginObserver observer);
}
