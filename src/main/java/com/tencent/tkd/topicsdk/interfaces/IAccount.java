/*
 * Account access supplied by the host: the current user id, the login state and a login trigger.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IAccount {

    @NotNull
    String getUserId();

    boolean isLogin();

    void login();
}
