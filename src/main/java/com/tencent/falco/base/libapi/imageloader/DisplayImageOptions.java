package com.tencent.falco.base.libapi.imageloader;

public class DisplayImageOptions {
}
