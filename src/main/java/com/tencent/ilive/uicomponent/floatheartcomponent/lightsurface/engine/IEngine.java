package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import android.widget.FrameLayout;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/** Drives the float-heart sprites on a TextureView: start, pause, resume and stop, and the sprites it draws. */
public interface IEngine {
    void pauseEngine();
    void resume();
    void stopEngine();
    void cancelSprite(Sprite sprite);
    boolean startSprite(Sprite sprite);
    ImageSprite getImageSprite();
    void initView();
    void initView(FrameLayout.LayoutParams params);
}
