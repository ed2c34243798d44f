/*
 * Declares the anchor rank UI component, which receives an adapter, the rank data to show, and a
 * listener for taps on a rank.
 */
package com.tencent.ilive.anchorrankcomponent_interface;

import com.tencent.ilive.anchorrankcomponent_interface.model.ComponentAnchorRankData;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (AnchorRankComponentImpl). */
public interface AnchorRankComponent extends UIOuter {
    void init(AnchorRankComponentAdapter adapter);
    void addRank(ComponentAnchorRankData rankDataList);
    void setRankViewListener(AnchorRankListener anchorRankListener);
}
