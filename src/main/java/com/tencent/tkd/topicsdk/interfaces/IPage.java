/*
 * Minimal page contract: a host activity that may be null, plus getting and setting an argument
 * Bundle.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.app.Activity;
import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface IPage {
    /**
     * @return 宿主activity
     */
    @Nullable
    Activity getActivity();

    Bundle getArguments();

    void setArguments(@Nullable Bundle bundle);

}
