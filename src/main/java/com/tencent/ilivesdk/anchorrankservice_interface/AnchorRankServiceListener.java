/*
 * Receives the anchor's rank tags from the rank service.
 */
package com.tencent.ilivesdk.anchorrankservice_interface;

import com.tencent.ilivesdk.anchorrankservice_interface.model.ServiceAnchorData;

public interface AnchorRankServiceListener {
    void onGetServiceRankData(ServiceAnchorData serviceAnchorData);
}
