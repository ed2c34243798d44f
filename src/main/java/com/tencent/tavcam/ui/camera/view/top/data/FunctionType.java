/*
 * Integer codes for the kind of top-bar function; value 3 is not assigned.
 */
package com.tencent.tavcam.ui.camera.view.top.data;

public interface FunctionType {
    int TYPE_MUSIC = 0;
    int TYPE_FILTER = 1;
    int TYPE_BEAUTY = 2;
    int TYPE_TIMER = 4;
    int TYPE_SPEED_CHANGE = 5;
    int TYPE_RED_PACKET = 6;
}
