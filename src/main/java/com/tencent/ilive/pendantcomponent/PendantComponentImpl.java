package com.tencent.ilive.pendantcomponent;

import com.tencent.ilive.pendantcomponent_interface.PendantComponent;
import com.tencent.ilive.pendantcomponent_interface.PendantComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

/**
 * The room's pendants (the picture and web cards over the video).
 */
public class PendantComponentImpl extends UIBaseComponent implements PendantComponent {
    private PendantComponentAdapter adapter;

    @Override
    public void init(PendantComponentAdapter adapter) {
        this.adapter = adapter;
    }
}
