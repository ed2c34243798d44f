/*
 * Builds one channel request: cmd and callback store their values and return the same task, so
 * calls can be chained before send hands them to the channel with the body.
 */
package com.tencent.ilivesdk.channelservice.cstask;

import com.tencent.falco.base.libapi.channel.ChannelCallback;
import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.CsTask;

/**
 * Sends its body on the channel under the command set with cmd.
 */
public class CsTaskImpl implements CsTask {
    private final ChannelInterface channel;
    /**
     * Both command numbers stay 0 until cmd is called, and send does not check that cmd was
     * called.
     */
    private int cmd;
    private int subCmd;
    private ChannelCallback callback;

    public CsTaskImpl(ChannelInterface channel) {
        this.channel = channel;
    }

    @Override
    public CsTask cmd(int cmd, int subCmd) {
        this.cmd = cmd;
        this.subCmd = subCmd;
        return this;
    }

    @Override
    public CsTask callback(ChannelCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void send(byte[] body) {
        // Reads the fields at the moment of sending, so a cmd or callback set after a send only
        // affects later sends.
        channel.send(cmd, subCmd, body, callback);
    }
}
