package com.tencent.minisdk.chatroomcaseinterface;

import android.view.ViewGroup;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface OnSeatLayoutListener extends ServiceBaseInterface {
    ViewGroup getSeatVideoContainer(String openId);
    void onInflateComponent();
}
