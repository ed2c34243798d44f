package com.tencent.falco.base.libapi.channel.helper;

/**
 * How a room push message is shown: at a constant pace, or as it comes.
 */
public enum MsgSpeed {
    CONST,
    NON_CONST
}
