package com.tencent.router.facade.template;

/**
 * Implementations get the target object through inject and fill it in.
 */
public interface ISyringe {

    /**
     * 初始化实例
     *
     * @param instance 要注入的对象
     */
    void inject(Object instance);
}
