package com.tencent.tkd.topicsdk.interfaces;

public enum ThreadType {
    DB, FILE, NORMAL, NETWORK
}
