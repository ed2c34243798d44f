package com.tencent.falco.base.libapi.channel.helper;

public class CsTask {
    public Object cmd(int arg0, int arg1) { return null; }  // BalanceService.java:46
}
