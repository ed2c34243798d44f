/*
 * Forwards a web view action: its URL, an onSuccess Runnable and an onFailure map.
 */
package com.tencent.falco.base.libapi.hostproxy;

import java.util.Map;

public interface LiveEventInterface {
    void onTransferWebViewAction(String url, Runnable onSuccess, Map<String, String> onFailure);
}
