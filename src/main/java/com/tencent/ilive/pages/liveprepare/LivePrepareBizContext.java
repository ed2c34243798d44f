/*
 * Holds the mutable state that the live-prepare biz modules share as their BizModuleContext.
 * Defaults are protocol unchecked, gifts on, camera live type and empty rather than null location
 * strings; orientationType and coverInfo start null.
 */
package com.tencent.ilive.pages.liveprepare;

import com.tencent.ilive.base.bizmodule.BizModuleContext;
import com.tencent.ilive.covercomponent_interface.model.CoverInfo;

public class LivePrepareBizContext implements BizModuleContext {
    public int goodsNum;

    public long roomId;


    public String source;


    public String programId;

    public boolean protocolChecked = false;

    public String roomName;

    public String roomTag;

    public OrientationType orientationType;

    public String lng = "";
    public String lat = "";
    public String city = "";

    public LiveType liveType = LiveType.LIVE_CAMERA;

    public CoverInfo coverInfo;

    public boolean isOpenGift = true;
}
