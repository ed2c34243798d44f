/*
 * Builds the face verify component and initializes it with an adapter that supplies a logger.
 */
package com.tencent.ilive.components.faceverifycomponent;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilive.base.component.BaseComponentBuilder;
import com.tencent.ilive.enginemanager.BizEngineMgr;
import com.tencent.ilive.faceverifycomponent.FaceVerifyComponentImpl;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponent;
import com.tencent.ilive.faceverifycomponent_interface.FaceVerifyComponentAdapter;

public class FaceVerifyComponentBuilder extends BaseComponentBuilder {
  @Override
  public Object build() {
    FaceVerifyComponent faceVerifyComponent = new FaceVerifyComponentImpl();
    faceVerifyComponent.init(new FaceVerifyComponentAdapter() {
      @Override
      public LogInterface getLog() {
        // The logger comes from the live engine of the BizEngineMgr singleton rather than from
        // this builder's accessors, and it is looked up on every getLog call.
        return BizEngineMgr.getInstance().getLiveEngine().getService(LogInterface.class);
      }
    });
    return faceVerifyComponent;
  }
}
