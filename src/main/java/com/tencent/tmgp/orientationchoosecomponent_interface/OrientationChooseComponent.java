/*
 * Component contract for the orientation chooser; init supplies the adapter that receives taps.
 */
package com.tencent.tmgp.orientationchoosecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface OrientationChooseComponent extends UIOuter {

    void init(OrientationChooseComponentAdapter adapter);
}
