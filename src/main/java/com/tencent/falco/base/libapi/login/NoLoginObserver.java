package com.tencent.falco.base.libapi.login;

/**
 * Told when an action needs a login the user lacks; the host then asks the user to log in.
 */
public interface NoLoginObserver {
    enum NoLoginReason {
        GUEST,
        TICKET_EXPIRED,
        LOGIN_FAIL
    }

    void onNoLogin(NoLoginReason reason);
}
