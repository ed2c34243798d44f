package com.tencent.ilive.covercomponent_interface.model;

import java.io.Serializable;

/** The live cover in its three crops (URL and upload time of each), and whether the anchor may edit it. */
public class CoverInfo implements Serializable {
    public String roomLogo;
    public long roomLogoTime;
    public String roomLogo_3_4;
    public long roomLogo_3_4_Time;
    public String roomLogo_16_9;
    public long roomLogo_16_9_Time;
    public boolean edit;
}
