package com.tencent.falco.base.libapi.hostproxy;

/**
 * The host's page where the anchor picks the tags of a live.
 */
public interface AnchorTagInterface {
    interface AnchorTagListener {
        void onGetAnchorTagConfigUrl(String url);
    }

    void needAnchorTagConfigUrl(AnchorTagListener anchorTagListener);
}
