package com.tencent.ilive.effect.light.render.protocal;

/** Written from its implementations (LightFilterManager). */
public interface IEffectNodeAdapter {
    boolean isEnableNode(String nodeName);
}
