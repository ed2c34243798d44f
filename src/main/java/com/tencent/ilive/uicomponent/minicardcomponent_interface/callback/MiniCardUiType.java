/*
 * Names the mini card area an update targets; FollowBtnUiUpdater acts only on FOLLOW.
 */
package com.tencent.ilive.uicomponent.minicardcomponent_interface.callback;

import java.io.Serializable;

public enum MiniCardUiType implements Serializable {
    MANAGE,
    REPORT,
    HOME_PAGE,
    PRIVATE_LETTER,
    FOLLOW,
    AVATAR;
}
