/*
 * Bundles the component, audio-data provider and playback contracts into one type that adds no
 * members of its own.
 */
package com.tencent.tavcam.music.protocol;

import com.tencent.tavcam.base.player.IAudioDataProvider;
import com.tencent.tavcam.base.protocol.component.IComponent;

public interface IAudioPlayerComponent extends IComponent, IAudioDataProvider, IAudioPlayerInteract {
}
