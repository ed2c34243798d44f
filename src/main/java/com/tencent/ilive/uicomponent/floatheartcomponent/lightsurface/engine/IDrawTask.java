package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/** The thread that draws the float-heart sprites: the sprites it holds, pause, resume and stop. */
public interface IDrawTask {
    boolean addSprite(Sprite s);
    void clear();
    ImageSprite getImageSprite();
    boolean isPause();
    void pauseThread();
    void removeSprite(Sprite s);
    void resumeThread();
    void stopThread();
}
