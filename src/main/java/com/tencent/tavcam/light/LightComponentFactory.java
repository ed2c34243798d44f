/*
 * Each call builds a new set of four components that share the given render thread. The render
 * component takes camera frames through the camera component, the recorder pulls video from the
 * render component and audio from the music player, and the list is returned in the order camera,
 * render, record, audio.
 */
package com.tencent.tavcam.light;

import com.tencent.cameracomponent.CameraComponent;
import com.tencent.tavcam.base.protocol.IComponentFactory;
import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.protocol.component.RenderComponent;
import com.tencent.tavcam.base.render.protocol.IRenderThread;
import com.tencent.tavcam.light.node.LightEffectNode;
import com.tencent.tavcam.music.protocol.AudioPlayerComponent;
import com.tencent.tavcam.record.protocol.RecordComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * The components of the capture engine: the device camera, the render chain with the Light
 * effects after the camera input, the recorder fed by the chain and the background music player.
 */
public class LightComponentFactory implements IComponentFactory {

    @Override
    public List<IComponent> createComponents(IRenderThread renderThread) {
        CameraComponent cameraComponent = new CameraComponent();
        RenderComponent renderComponent = new RenderComponent();
        renderComponent.attachRenderThread(renderThread);
        renderComponent.setCameraHandler(cameraComponent);
        // A node class is registered here, not an instance, so the filter configuration creates
        // the Light effect node itself.
        renderComponent.getFilterConfigure().addNode(LightEffectNode.class, 1);
        AudioPlayerComponent audioPlayerComponent = new AudioPlayerComponent();
        RecordComponent recordComponent = new RecordComponent();
        recordComponent.attachRenderThread(renderThread);
        // The render component is the recorder's video source, so whatever the effect chain draws
        // is what gets recorded.
        recordComponent.setRenderDataProvider(renderComponent);
        recordComponent.setAudioDataProvider(audioPlayerComponent);
        List<IComponent> components = new ArrayList<>();
        components.add(cameraComponent);
        components.add(renderComponent);
        components.add(recordComponent);
        components.add(audioPlayerComponent);
        return components;
    }
}
