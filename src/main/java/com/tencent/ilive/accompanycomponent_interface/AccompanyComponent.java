package com.tencent.ilive.accompanycomponent_interface;

import com.tencent.ilive.uicomponent.UIOuter;

/** Written from its implementations (AccompanyComponentImpl). */
public interface AccompanyComponent extends UIOuter {
}
