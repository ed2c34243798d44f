/*
 * Defines the int codes for the camera bottom panels, along with a source-only annotation that
 * restricts int values to those codes.
 */
package com.tencent.tavcam.uibusiness.camera.data;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

//面板类型
public interface PanelType {
    int PANEL_FILTER = 0;
    int PANEL_COSMETICS = 1;
    int PANEL_MORE = 2;
    int PANEL_LOCAL = 3;
    int PANEL_MAGIC = 4;
    int PANEL_SPEED = 5;
    /**
     * The codes skip 6, so the set is 0 to 5 plus 7.
     */
    int PANEL_RED_PACKET = 7;

    /**
     * SOURCE retention means lint enforces this at build time; nothing stops an unlisted value
     * such as 6 at run time.
     */
    @IntDef({
            PanelType.PANEL_FILTER,
            PanelType.PANEL_COSMETICS,
            PanelType.PANEL_MORE,
            PanelType.PANEL_LOCAL,
            PanelType.PANEL_MAGIC,
            PanelType.PANEL_SPEED,
            PanelType.PANEL_RED_PACKET,
    })
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
