/*
 * Contract of an effect-chain node: it builds its filter and report key, takes CameraModel updates
 * with a command, answers needUpdate and needRender, and accepts a configure.
 */
package com.tencent.ilive.effect.light.render.protocal;

import com.tencent.ilive.effect.light.render.chain.LightFilterConfigure;
import com.tencent.ilive.effect.light.render.model.CameraModel;
import com.tencent.ilive.effect.light.render.node.BaseEffectNode.Filter;

/** Written from its implementations (LightEffectNode). */
public interface INode {
    Filter createFilter();
    String getReportKey();
    boolean needUpdate(int type);
    void updateModel(CameraModel model, int cmd);
    boolean needRender();
    void setConfigure(LightFilterConfigure configure);
}
