/*
 * The anchor info bar. init gives it the adapter, the fill and update methods push the anchor's
 * name, head image, extra info, follow state, live figures and room likes, and setCallback
 * receives its taps.
 */
package com.tencent.ilive.uicomponent.anchorinfocomponentinterface;

import com.tencent.ilive.uicomponent.UIOuter;
import java.util.ArrayList;

/** Written from its implementations (AnchorInfoComponentImpl). */
public interface AnchorInfoComponent extends UIOuter {
    void init(AnchorInfoAdapter adapter);
    void fillAnchorName(String name);
    void fillAnchorHeadImg(String headImgUrl);
    void fillAnchorExtInfo(String extInfo);
    void updateFollowState(boolean isFollow);
    void setAnchorInfoEnable(boolean isEnable);
    void setCallback(AnchorInfoCallback callback);
    void setAnchorNameLayoutVisibility(int visibility);
    void setCoreDataLayoutVisibility(int visibility);
    void updateCoreData(ArrayList<CoreDataItem> coreDatas);
    void updateTotalRoomLike(long totalRoomLike);
}
