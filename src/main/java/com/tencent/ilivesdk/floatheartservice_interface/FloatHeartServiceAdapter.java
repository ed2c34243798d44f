/*
 * Gives the float heart service what it needs from its host: the heart image config, a logger, a
 * push receiver, a data reporter, the anchor and room ids, the program id and the channel.
 */
package com.tencent.ilivesdk.floatheartservice_interface;

import com.tencent.falco.base.libapi.channel.ChannelInterface;
import com.tencent.falco.base.libapi.channel.helper.PushReceiver;
import com.tencent.falco.base.libapi.datareport.DataReportInterface;
import com.tencent.falco.base.libapi.log.LogInterface;

import org.json.JSONObject;

public interface FloatHeartServiceAdapter {
    /** The heart image URLs ({"keyPrefix", "keySuffixArray"}); null for the default set. */
    JSONObject getFloatHeartURLConfig();

    LogInterface getLogger();

    PushReceiver createPushReceiver();

    DataReportInterface getDataReport();

    long getAnchorUid();

    long getRoomId();

    String getProgramId();

    ChannelInterface getChannel();
}
