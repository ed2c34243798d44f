package com.tencent.ilivesdk.stickerstoreservice;

public class StickerStoreService {
}
