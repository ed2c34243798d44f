package com.tencent.ilive.pendantcomponent_interface;

import com.tencent.ilive.pendantcomponent_interface.model.PendantBean;
import com.tencent.ilive.uicomponent.UIOuter;

/**
 * The room's pendants (the picture and web cards over the video).
 */
public interface PendantComponent extends UIOuter {
    void init(PendantComponentAdapter adapter);

    /** Shows bean's pendant (or hides it when bean says it is not visible). */
    void showPandant(PendantBean bean);

    /** Shows the last pendant again. */
    void showPandant();

    void hidePandent();

    boolean currentVisible();

    void hideWebContainerView(boolean hide);

    void hideHalfWebViewDialog();

    void updateWebPendantData(PendantBean bean);

    void setWebPendantMaxSize(int width, int height);

    void setPicPendantMaxSize(int width, int height);

    /** show: a slot without a pendant shows picResId. */
    void setShowDefaultPic(boolean show, int picResId);

    void setPendantListener(PendantListener listener);

    void setPendantScrollControl(PendantWebScrollControl control);

    /** A web pendant asks that the room's paging be forbidden (while it is touched) or allowed. */
    interface PendantWebScrollControl {
        void onScroll(boolean forbidden);
    }
}
