/*
 * Sends request bytes over the SDK's channel and hands each reply or error to a ChannelCallback. A
 * request names its target by numeric command and sub-command, or by a service command string,
 * with variants for a prefix, sendWithTRpc and a timeout. createCsTask and createPushReceiver
 * supply helpers for single requests and push listening, and setAuthTicket takes an id and token.
 */
package com.tencent.falco.base.libapi.channel;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.channel.helper.CsTask;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;

public interface ChannelInterface extends ServiceBaseInterface {
    CsTask createCsTask();
    PushReceiver createPushReceiver();
    void send(int cmd, int subCmd, byte[] buffer, ChannelCallback callback);
    void sendWithCmd(int cmd, int subCmd, byte[] buffer, ChannelCallback callback);
    void sendWithNewWay(String serviceCmd, byte[] buffer, int timeOut, ChannelCallback callback);
    void sendWithOldWay(String serviceCmd, byte[] buffer, ChannelCallback callback);
    void sendWithPrefix(String prefix, String name, byte[] buffer, ChannelCallback callback);
    void sendWithTRpc(String name, byte[] buffer, ChannelCallback callback);
    void sendWithTRpc(String pbName, String name, byte[] buffer, ChannelCallback callback);
    void setAuthTicket(String id, String token);
}
