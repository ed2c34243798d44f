/*
 * Wraps one LightEngine for the camera screen and forwards preview, focus and component lookups to
 * it. init sets up the engine, then adds the capture effect node after the nodes already in the
 * render component's filter configure. Effects are reached through the render component's Light
 * node interact. Recording goes through the record component, whose frame listener and config are
 * set before recording starts.
 */
package com.tencent.tavcam.business.engine;

import android.content.Context;

import com.tencent.tavcam.base.protocol.IComponentFactory;
import com.tencent.tavcam.base.protocol.LightEngine;
import com.tencent.tavcam.base.protocol.component.IComponent;
import com.tencent.tavcam.base.protocol.component.IRenderComponent;
import com.tencent.tavcam.base.protocol.listener.CameraAutoFocusCallBack;
import com.tencent.tavcam.business.node.CaptureEffectNode;
import com.tencent.tavcam.light.protocol.ILightNodeInteract;
import com.tencent.tavcam.light.view.LightGLSurfaceView;
import com.tencent.tavcam.record.RecordConfig;
import com.tencent.tavcam.record.listener.OnMediaRecordListener;
import com.tencent.tavcam.record.protocol.IRecordComponent;
import com.tencent.tavcam.record.renderer.CameraRecordRenderer;

/**
 * The capture engine of the camera screen: a LightEngine driven by the preview view, with the
 * Light effects and the frame capture in its render chain, and its recorder.
 */
public class LightBusinessEngine implements ILightEngineBusinessInteract {

    /**
     * Components are looked up from this engine, so the other methods expect init to have run.
     */
    private final LightEngine engine = new LightEngine();

    /**
     * The view drives the engine from its GL thread once its surface is created; the factory
     * makes the engine's components.
     */
    public void init(Context context, LightGLSurfaceView previewView, IComponentFactory componentFactory) {
        engine.init(context, previewView, componentFactory);
        IRenderComponent renderComponent = engine.getComponent(IRenderComponent.class);
        // Passing the current node count as the position puts the node after the existing ones;
        // with three nodes configured, it goes at index 3.
        renderComponent.getFilterConfigure().addNode(CaptureEffectNode.class,
                renderComponent.getFilterConfigure().getNodes().size());
    }

    @Override
    public <T extends IComponent> T getComponent(Class<? extends T> clazz) {
        return engine.getComponent(clazz);
    }

    @Override
    public void startPreview() {
        engine.startPreview();
    }

    @Override
    public void requestCameraFocus(float x, float y) {
        engine.requestCameraFocus(x, y);
    }

    @Override
    public void setCameraAutoFocusListener(CameraAutoFocusCallBack callBack) {
        engine.setCameraAutoFocusListener(callBack);
    }

    @Override
    public ILightNodeInteract getLightInteract() {
        // Looked up on each call, not stored.
        return engine.getComponent(IRenderComponent.class).getInteract(ILightNodeInteract.class);
    }

    @Override
    public void startRecord(RecordConfig config, CameraRecordRenderer.RecordFrameListener listener) {
        IRecordComponent recordComponent = engine.getComponent(IRecordComponent.class);
        // The frame listener and config are set before startRecord, so the recorder is prepared
        // when recording begins.
        recordComponent.setRecordFrameListener(listener);
        recordComponent.prepare(config);
        recordComponent.startRecord();
    }

    @Override
    public void stopRecord(OnMediaRecordListener listener) {
        // Sent to the record component that startRecord prepared.
        engine.getComponent(IRecordComponent.class).stopRecord(listener);
    }

    @Override
    public boolean isRecording() {
        return engine.getComponent(IRecordComponent.class).isRecording();
    }
}
