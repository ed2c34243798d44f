package com.tencent.falco.base.libapi.channel.helper;

import com.tencent.falco.base.libapi.channel.ChannelCallback;

/**
 * One request on the channel by command and sub-command: cmd(…).callback(…).send(body).
 */
public interface CsTask {
    CsTask cmd(int cmd, int subCmd);

    CsTask callback(ChannelCallback callback);

    void send(byte[] body);
}
