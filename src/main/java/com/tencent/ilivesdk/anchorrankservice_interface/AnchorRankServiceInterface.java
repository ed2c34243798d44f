/*
 * getAnchorRankData takes nothing and returns nothing, so its result can only reach the listener
 * set with setAnchorRankListener.
 */
package com.tencent.ilivesdk.anchorrankservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AnchorRankServiceInterface extends ServiceBaseInterface {
    void getAnchorRankData();
    void setAdapter(AnchorRankServiceAdapter anchorRankServiceAdapter);
    void setAnchorRankListener(AnchorRankServiceListener listener);
}
