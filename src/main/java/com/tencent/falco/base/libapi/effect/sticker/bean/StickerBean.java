package com.tencent.falco.base.libapi.effect.sticker.bean;

public class StickerBean {
}
