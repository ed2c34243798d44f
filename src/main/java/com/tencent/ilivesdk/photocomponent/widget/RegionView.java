package com.tencent.ilivesdk.photocomponent.widget;

public class RegionView {
}
