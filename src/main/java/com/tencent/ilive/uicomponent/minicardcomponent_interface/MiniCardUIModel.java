package com.tencent.ilive.uicomponent.minicardcomponent_interface;

import android.text.TextUtils;

import com.tencent.ilive.uicomponent.UIViewModel;

import java.io.Serializable;

/**
 * What a mini card shows: the card user's profile from the card query, the anchor, the viewer and the clicked user.
 * It goes to the dialog through its arguments bundle, so it is serializable.
 */
public class MiniCardUIModel implements UIViewModel, Serializable {
    /** Viewer and card user on the same kind of client: counts and the follow button are shown. */
    public static final int SAME_PLAT_STYLE = 0;
    /** Card user on another kind of client: only the line telling where they come from is shown. */
    public static final int DIFF_PLAT_STYLE = 1;

    private static final float DIM_AMOUNT = 0.5f;

    public MiniCardUidInfo anchorUid;
    public MiniCardUidInfo myUid;
    public MiniCardUidInfo clickedUid;
    public MiniCardClickFrom clickFrom;
    public int styleType = SAME_PLAT_STYLE;

    public String logoUrl;
    public String userNick;
    /** 1 male, 2 female, anything else unknown. */
    public int userGender;
    public String residentCity;
    public boolean isFollowed;
    public long explicitUid;
    public int totalFans;
    public int totalFollows;
    public long hotValue;
    public long heroValue;
    public String userFromStr;
    public boolean isGuest;

    private static boolean sameUser(MiniCardUidInfo a, MiniCardUidInfo b) {
        return a != null && b != null && a.uid == b.uid;
    }

    /** The card is the viewer's own. */
    public boolean isSelf() {
        return sameUser(myUid, clickedUid);
    }

    /**
     * The action button manages the clicked user: the anchor manages anyone else, a room admin anyone but the
     * anchor. Otherwise it reports.
     */
    public boolean isClickManageBtn() {
        if (isSelf()) {
            return false;
        }
        if (sameUser(myUid, anchorUid)) {
            return true;
        }
        return myUid != null && myUid.mIsRoomAdmin && !sameUser(clickedUid, anchorUid);
    }

    /** Empty on the viewer's own card, which has no action. */
    public String getActionText() {
        if (isSelf()) {
            return "";
        }
        return isClickManageBtn() ? "管理" : "举报";
    }

    public boolean isShowFollowBtn() {
        return !isSelf();
    }

    public boolean isShowId() {
        return explicitUid > 0;
    }

    public String getGender() {
        if (userGender == 1) {
            return "男";
        } else if (userGender == 2) {
            return "女";
        }
        return "";
    }

    /** The city, set apart from the gender when that is shown before it. */
    public String getResidentCity(boolean afterGender) {
        if (TextUtils.isEmpty(residentCity)) {
            return "";
        }
        return afterGender ? " | " + residentCity : residentCity;
    }

    public float getDimAmount() {
        return DIM_AMOUNT;
    }
}
