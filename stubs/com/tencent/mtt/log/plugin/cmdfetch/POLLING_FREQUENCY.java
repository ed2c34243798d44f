package com.tencent.mtt.log.plugin.cmdfetch;

/**
 * Stand-in for the mtt log SDK's polling rates of the remote-command plug-in.
 */
public enum POLLING_FREQUENCY {
    FASTEST,
    NORMAL,
    SLOWEST
}
