package com.tencent.ilive.changevideoratecomponent_interface;

import com.tencent.ilive.changevideoratecomponent_interface.model.ChangeVideoRateListener;
import com.tencent.ilive.changevideoratecomponent_interface.model.VideoRateItemData;
import com.tencent.ilive.uicomponent.UIOuter;

import java.util.List;

/**
 * The room's video rate (definition) chooser: a sheet of the rates set last, the current one marked; a pick, cancel or
 * dismiss goes to the listener. Written from its callers (BaseChangeVideoRateModule, AnchorChangeVideoRateModule).
 */
public interface ChangeVideoRateComponent extends UIOuter {
    void init(ChangeVideoRateComponentAdapter adapter);

    void setVideoRateList(List<VideoRateItemData> rateList);

    void setChangeVideoRateListener(ChangeVideoRateListener listener);

    void showChangeDialog();

    void hideChangeDialog();
}
