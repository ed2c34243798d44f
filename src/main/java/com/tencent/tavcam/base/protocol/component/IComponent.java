package com.tencent.tavcam.base.protocol.component;

/**
 * 引擎分割成Component进行管理
 * 这里的代码都是第三方代码进行封装
 */
public interface IComponent {
}
