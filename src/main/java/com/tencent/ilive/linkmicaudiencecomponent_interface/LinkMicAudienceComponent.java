/*
 * The audience link-mic view's contract: init takes its adapter, listeners hear start or stop
 * clicks, and callers can get the small window's layout.
 */
package com.tencent.ilive.linkmicaudiencecomponent_interface;

import android.view.View;
import android.view.ViewGroup;
import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (LinkMicAudienceComponentImpl). */
public interface LinkMicAudienceComponent extends UIOuter {
    void addLinkMicClickListener(LinkMicAudienceClickListener listener);
    ViewGroup getLinkSmallWindowLayout();
    void init(LinkMicAudienceAdapter adapter);
    void onClick(View v);
}
