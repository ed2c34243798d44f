package com.tencent.falco.base.libapi.hostproxy;

public interface AuthInterface {
    void needPrepareAuthState(AuthInterface.OnGetAuthListener listener);
}
