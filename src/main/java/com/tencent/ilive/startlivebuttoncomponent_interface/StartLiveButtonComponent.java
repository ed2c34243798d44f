/*
 * Outer contract for the start-live button: receives its adapter and lets callers show or hide it.
 */
package com.tencent.ilive.startlivebuttoncomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface StartLiveButtonComponent extends UIOuter {
    void init(StartLiveButtonComponentAdapter adapter);

    void setVisibility(int visibility);
}
