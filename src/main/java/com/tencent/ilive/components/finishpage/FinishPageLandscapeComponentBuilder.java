/*
 * Each build call returns a new landscape anchor finish page component, which this builder neither
 * initializes nor gives an adapter.
 */
package com.tencent.ilive.components.finishpage;

import com.tencent.ilive.anchorfinishpagecomponent.AnchorFinishPageLandscapeComponentImpl;
import com.tencent.ilive.base.component.BaseComponentBuilder;

/**
 * 创建横版结束页组件
 */
public class FinishPageLandscapeComponentBuilder extends BaseComponentBuilder {

  @Override
  public Object build() {
    return new AnchorFinishPageLandscapeComponentImpl();
  }
}
