/*
 * Receives the orientation chooser's selection, one callback per option.
 */
package com.tencent.tmgp.orientationchoosecomponent_interface;

public interface OrientationChooseComponentAdapter {

    void onSelectPortraitTab();

    void onSelectLandscapeTab();
}
