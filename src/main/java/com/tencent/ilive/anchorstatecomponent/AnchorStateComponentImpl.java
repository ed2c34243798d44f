/*
 * Implements the anchor state component on top of the UI base component; in the code here, init
 * only keeps the adapter it is given.
 */
package com.tencent.ilive.anchorstatecomponent;

import com.tencent.ilive.anchorstatecomponent_interface.AnchorStateComponent;
import com.tencent.ilive.anchorstatecomponent_interface.AnchorStateComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The audience room's anchor state (paused or back).
 */
public class AnchorStateComponentImpl extends UIBaseComponent implements AnchorStateComponent {
    /**
     * Holds the adapter passed to init; null until init is called.
     */
    private AnchorStateComponentAdapter adapter;

    @Override
    public void init(AnchorStateComponentAdapter adapter) {
        this.adapter = adapter;
    }
}
