package com.tencent.minisdk.chatroomcaseinterface;

import android.view.ViewGroup;

/** Gives the chat room logic the view that shows a seat's video (the room modules implement it). */
public interface OnSeatLayoutListener {
    ViewGroup getSeatVideoContainer(String openId);
}
