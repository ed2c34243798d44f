/*
 * Contract for the prepare page's top-left view: its adapter, one click listener for taps, and a
 * visibility value passed as given.
 */
package com.tencent.ilive.prepareupperleftcomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (PrepareUpperLeftComponentImpl). */
public interface PrepareUpperLeftComponent extends UIOuter {
    void init(PrepareUpperLeftComponentAdapter adapter);
    void setOnclickListener(OnClickViewListener clickListener);
    void setVisibility(int visibility);
}
