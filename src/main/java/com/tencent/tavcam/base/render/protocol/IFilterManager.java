/*
 * Declares the render chain that runs on the render thread. The chain is attached to a thread,
 * created from a filter configure, and draws one frame per onDrawFrame, with camera frames coming
 * in through the input SurfaceTexture. Nodes are switched on or off by class, fed IData, and
 * reached through their interact types. Snapshots, rendered frames and performance figures go out
 * through listeners and a map.
 */
package com.tencent.tavcam.base.render.protocol;

import android.graphics.SurfaceTexture;

import com.tencent.tavcam.base.protocol.listener.RenderListener;
import com.tencent.tavcam.base.protocol.listener.SnapshotListener;
import com.tencent.tavcam.base.render.chain.LightFilterConfigure;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.IData;
import com.tencent.tavcam.base.render.node.LightBaseEffectNode;

import java.util.Map;

/**
 * The render chain from the camera texture to the screen, run on the render thread.
 */
public interface IFilterManager {

    void attach(IRenderThread renderThread);

    void onCreate(LightFilterConfigure configure);

    void onDrawFrame();

    void onPreviewSizeChanged(int width, int height);

    void clear();

    void enableNode(Class<? extends LightBaseEffectNode> clz, boolean enable);

    SurfaceTexture getInputSurfaceTexture();

    <T extends INodeInteract> T getInteract(Class<? extends T> interact);

    Map<String, Float> getPerformanceData();

    void getPreviewBitmap(SnapshotListener snapshotListener, int inSampleSize);

    void setRenderListener(RenderListener listener);

    void setCameraHandler(ICameraHandler cameraHandler);

    void setCameraSize(int width, int height);

    void setRenderDataListener(RenderDataListener listener);

    void updateData(IData data);

    void updateMatrix();
}
