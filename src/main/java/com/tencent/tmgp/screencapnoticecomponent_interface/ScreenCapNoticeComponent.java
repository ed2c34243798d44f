/*
 * Marker contract for the notice component; it adds nothing beyond UIOuter.
 */
package com.tencent.tmgp.screencapnoticecomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

public interface ScreenCapNoticeComponent extends UIOuter {

}
