package com.tencent.ilive.base.component;

/**
 * Creates one UI component; the component factory hands it the page's service accessors first.
 */
public abstract class BaseComponentBuilder extends ServiceAccessorConfig {
    public abstract Object build();
}
