package com.tencent.falco.base.libapi.effect.sticker;

public interface IStickerRenderProcess {
}
