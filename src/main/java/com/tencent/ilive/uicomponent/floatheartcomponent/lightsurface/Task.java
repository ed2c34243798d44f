package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface;

import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

/** Work the engine runs on a sprite at each frame, until shouldClear says it is done. */
public interface Task {
    void task(IAniEngine engine, Sprite sprite, long currentTime);

    boolean shouldClear();
}
