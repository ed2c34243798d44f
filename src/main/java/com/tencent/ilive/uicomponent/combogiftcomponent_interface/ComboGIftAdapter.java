package com.tencent.ilive.uicomponent.combogiftcomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/** What the combo gift banners need from the room: a log and the signed-in account (own gifts count up faster). */
public interface ComboGIftAdapter {
    LogInterface getLogger();

    long getAccountUin();
}
