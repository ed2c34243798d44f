/*
 * Each build call returns a new anchor finish page component, with no adapter and no init call
 * made here.
 */
package com.tencent.ilive.components.finishpage;

import com.tencent.ilive.anchorfinishpagecomponent.AnchorFinishPageComponentImpl;
import com.tencent.ilive.base.component.BaseComponentBuilder;

/**
 * 创建结束页组件
 */
public class FinishPageComponentBuilder extends BaseComponentBuilder {

  @Override
  public Object build() {
    return new AnchorFinishPageComponentImpl();
  }
}
