/*
 * Holds the int constants of the chat room business layer, grouped by topic: room type, room
 * state, chat mode, apply and invite answers, audience seat state, anchor state, voice state,
 * stream state, mute options, event types and one error code. Each group has an @IntDef
 * annotation, so Android lint can flag an int outside that group wherever a parameter or field
 * carries the annotation. The annotations are kept only in source, so at runtime every value is a
 * plain int and nothing checks it.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 连麦业务常量
 *
 */

public class ChatRoomBizCommonDef {
    // CHAT ROOM TYPE
    public static final int TYPE_AUDIO_ROOM = 1;
    public static final int TYPE_VIDEO_ROOM = 2;
    /**
     * SOURCE retention drops the annotation after compiling, so ChatRoomType only serves lint
     * checks at annotated sites and costs nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            TYPE_AUDIO_ROOM,
            TYPE_VIDEO_ROOM
    })
    public @interface ChatRoomType {
    }

    // 连麦房间状态
    public static final int CHAT_ROOM_STATE_ON = 1;
    public static final int CHAT_ROOM_STATE_OFF = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            CHAT_ROOM_STATE_ON,
            CHAT_ROOM_STATE_OFF
    })
    public @interface ChatRoomState {
    }

    // CHAT MODE
    public static final int MODE_AUDIO_CHAT = 1;
    public static final int MODE_VIDEO_CHAT = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            MODE_AUDIO_CHAT,
            MODE_VIDEO_CHAT
    })
    public @interface ChatMode {
    }

    // 是否同意申请
    public static final int HANDLE_APPLY_OPTION_AGREE = 0;
    /**
     * Agree and refuse use 0 and 1 here, while apply options start at 1, so the groups overlap in
     * value: a 1 means refuse here but apply there, and only the annotations keep them apart.
     */
    public static final int HANDLE_APPLY_OPTION_REFUSE = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            HANDLE_APPLY_OPTION_AGREE,
            HANDLE_APPLY_OPTION_REFUSE
    })
    public @interface HandleApplyOption {
    }

    // 观众申请
    public static final int OPTION_APPLY_CHAT = 1;
    public static final int OPTION_CANCEL_APPLY_CHAT = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            OPTION_APPLY_CHAT,
            OPTION_CANCEL_APPLY_CHAT
    })
    public @interface ApplyOption {
    }

    // 是否接受邀请
    public static final int INVITE_OPTION_AGREE = 0;
    /**
     * Invite answers follow the same 0 for agree and 1 for refuse layout as the apply answers
     * above.
     */
    public static final int INVITE_OPTION_REFUSE = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            INVITE_OPTION_AGREE,
            INVITE_OPTION_REFUSE
    })
    public @interface InviteOption {
    }

    // 观众上麦状态
    public static final int AUDIENCE_STATE_APPLYING = 1;
    /**
     * Audience seat states run from 1 to 11 with no gaps; KICKING is 9 and sits between HANG and
     * EXITING in number.
     */
    public static final int AUDIENCE_STATE_PASSED = 2;
    public static final int AUDIENCE_STATE_INVITING = 3;
    public static final int AUDIENCE_STATE_ACCEPTED = 4;
    public static final int AUDIENCE_STATE_ENTERED = 5;
    public static final int AUDIENCE_STATE_UPLOADING = 6;
    public static final int AUDIENCE_STATE_MIXED = 7;
    public static final int AUDIENCE_STATE_HANG = 8;
    public static final int AUDIENCE_STATE_KICKING = 9;
    public static final int AUDIENCE_STATE_EXITING = 10;
    public static final int AUDIENCE_STATE_EXITED = 11;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            // The order in @IntDef does not matter, only which values are listed; KICKING comes
            // last here but is still allowed, so all eleven states are covered.
            AUDIENCE_STATE_APPLYING,
            AUDIENCE_STATE_PASSED,
            AUDIENCE_STATE_INVITING,
            AUDIENCE_STATE_ACCEPTED,
            AUDIENCE_STATE_ENTERED,
            AUDIENCE_STATE_UPLOADING,
            AUDIENCE_STATE_MIXED,
            AUDIENCE_STATE_HANG,
            AUDIENCE_STATE_EXITING,
            AUDIENCE_STATE_EXITED,
            AUDIENCE_STATE_KICKING,

    })
    public @interface AudienceState {
    }

    // 主播开播状态
    public static final int ANCHOR_STATE_ONLINE = 1;
    public static final int ANCHOR_STATE_PAUSE = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            ANCHOR_STATE_ONLINE,
            ANCHOR_STATE_PAUSE
    })
    public @interface AnchorState {
    }

    // 连麦声音状态
    public static final int VOICE_STATE_UNMUTE = 0;
    /**
     * Voice state keeps 0 for unmute and uses 1 and 2 for the two mute variants, so a zero default
     * reads as unmuted.
     */
    public static final int VOICE_STATE_MUTE_ACTIVE = 1;
    public static final int VOICE_STATE_MUTE_UNACTIVE = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            VOICE_STATE_UNMUTE,
            VOICE_STATE_MUTE_ACTIVE,
            VOICE_STATE_MUTE_UNACTIVE
    })
    public @interface ChatVoiceState {
    }

    // 混流状态
    public static final int STATE_NO_STREAM = 0;
    public static final int STATE_UPLOADING_STREAM = 1;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            STATE_NO_STREAM,
            STATE_UPLOADING_STREAM
    })
    public @interface StreamState {
    }

    // 禁言、解除禁言类型
    public static final int VOICE_OPTION_ANCHOR_CANCEL_MUTE_USER = 1;
    /**
     * Mute options 1 and 2 are the anchor cancelling or setting a mute on a user, and 3 and 4 are
     * the user doing it to themself; in each pair the cancel value comes first.
     */
    public static final int VOICE_OPTION_ANCHOR_MUTE_USER = 2;
    public static final int VOICE_OPTION_USER_CANCEL_MUTE = 3;
    public static final int VOICE_OPTION_USER_MUTE = 4;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            VOICE_OPTION_ANCHOR_CANCEL_MUTE_USER,
            VOICE_OPTION_ANCHOR_MUTE_USER,
            VOICE_OPTION_USER_CANCEL_MUTE,
            VOICE_OPTION_USER_MUTE
    })
    public @interface ChatVoiceType {
    }

    // 连麦事件类型
    public static final int EVENT_CHAT_START = 1;
    /**
     * Event types count up from 1 to 17 with no gaps; a new event should take the next number and
     * also be added to the ChatRoomBizEvent list below.
     */
    public static final int EVENT_CHAT_STOP = 2;
    public static final int EVENT_CHAT_APPLY = 3;
    public static final int EVENT_CHAT_APPROVE_AGREE = 4;
    public static final int EVENT_CHAT_APPROVE_REFUSE = 5;
    public static final int EVENT_CHAT_INVITE = 6;
    public static final int EVENT_CHAT_ACCEPT_AGREE = 7;
    public static final int EVENT_CHAT_ACCEPT_REFUSE = 8;
    public static final int EVENT_CHAT_KICK_USER = 9;
    public static final int EVENT_CHAT_USER_EXIT = 10;
    public static final int EVENT_CHAT_ENTER_ROOM_PULL_STREAM = 11;
    public static final int EVENT_CHAT_EXIT_ROOM = 12;
    public static final int EVENT_CHAT_VOICE_ON_OP = 13;
    public static final int EVENT_CHAT_VOICE_OFF_OP = 14;
    public static final int EVENT_CHAT_VOICE_RESULT = 15;
    public static final int EVENT_CHAT_ENTER_ROOM_MIX_SUCCESS = 16;
    public static final int EVENT_CHAT_ROOM_STATE_UPDATE = 17;
    // error code
    public static final int CODE_NO_VERIFIED = 30007;

    /**
     * ChatRoomBizEvent lists all seventeen event values; a constant left out of this list is
     * rejected by lint wherever this annotation is used.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            EVENT_CHAT_START,
            EVENT_CHAT_STOP,
            EVENT_CHAT_APPLY,
            EVENT_CHAT_APPROVE_AGREE,
            EVENT_CHAT_APPROVE_REFUSE,
            EVENT_CHAT_INVITE,
            EVENT_CHAT_ACCEPT_AGREE,
            EVENT_CHAT_ACCEPT_REFUSE,
            EVENT_CHAT_KICK_USER,
            EVENT_CHAT_USER_EXIT,
            EVENT_CHAT_ENTER_ROOM_PULL_STREAM,
            EVENT_CHAT_EXIT_ROOM,
            EVENT_CHAT_VOICE_ON_OP,
            EVENT_CHAT_VOICE_OFF_OP,
            EVENT_CHAT_VOICE_RESULT,
            EVENT_CHAT_ENTER_ROOM_MIX_SUCCESS,
            EVENT_CHAT_ROOM_STATE_UPDATE
    })
    public @interface ChatRoomBizEvent {
    }

    /**
     * ErrorCode allows only CODE_NO_VERIFIED; any new error code must be listed here as well, or
     * lint flags it at annotated sites.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CODE_NO_VERIFIED})
    public @interface ErrorCode {
    }
}
