/*
 * Each build call returns a new float window component, without any adapter or init call here.
 */
package com.tencent.ilive.components.floatwindow;

import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.uicomponent.floatwindowcomponent.FloatWindowComponentImpl;

public class LIteFloatWindowBuilder extends BaseComponentBuilder {
  @Override
  public Object build() {
    return new FloatWindowComponentImpl();
  }
}
