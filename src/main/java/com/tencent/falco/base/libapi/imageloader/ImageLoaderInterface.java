package com.tencent.falco.base.libapi.imageloader;

import android.widget.ImageView;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ImageLoaderInterface extends ServiceBaseInterface {
    void displayImage(String arg0, ImageView arg1, DisplayImageOptions arg2);  // PageGiftView.java:674
    void displayImage(String arg0, ImageView arg1);  // ApplyListAdapter.java:95
}
