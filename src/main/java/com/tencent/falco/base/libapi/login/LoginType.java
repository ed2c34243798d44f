package com.tencent.falco.base.libapi.login;

/**
 * The account system a user logs in with.
 */
public enum LoginType {
    QQ,
    WX,
    GUEST
}
