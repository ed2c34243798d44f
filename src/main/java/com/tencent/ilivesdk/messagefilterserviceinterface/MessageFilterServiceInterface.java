package com.tencent.ilivesdk.messagefilterserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

import java.util.List;

/**
 * The lines the room's moderators deleted: by message id and by speaker. A list comes with a sequence number;
 * an older list than the one held is ignored.
 */
public interface MessageFilterServiceInterface extends ServiceBaseInterface {
    void init(MessageFilterServiceAdapter adapter);

    boolean isMsgFiltered(String msgId, long uid);

    void setMsgIdFilterList(long seq, List<String> msgIds);

    void setUidFilterList(long seq, List<Long> uids);
}
