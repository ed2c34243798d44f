/*
 * Holds a fixed replacement string for one UI resource, identified by resource name and the
 * component's outer interface class; the base class keeps those two keys.
 */
package com.tencent.ilive.uicomponent.custom.ability;

import com.tencent.ilive.uicomponent.UIOuter;

/**
 * string类型的ui自定义能力类
 */

public class StringCustom extends BaseUICustom{

    private final String customString;

    /**
     * 实例化string类型定制项
     * @param resName     资源名称(非id)
     * @param outerClass  组件对外暴露的接口类对象
     * @param customString  需要自定义的字符串
     */
    public StringCustom(String resName, Class<? extends UIOuter> outerClass, String customString) {
        super(resName, outerClass);
        this.customString = customString;
    }

    public String getCustomString() {
        return customString;
    }
}
