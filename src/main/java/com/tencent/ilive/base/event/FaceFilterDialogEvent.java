package com.tencent.ilive.base.event;

/**
 * The beauty/filter panel opened (1) or closed (2).
 */
public class FaceFilterDialogEvent implements ModuleEventInterface {
    public int state;

    public FaceFilterDialogEvent(int state) {
        this.state = state;
    }
}
