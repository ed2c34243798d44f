/*
 * Declares integer codes for the chatroom switch, room types, seats, user and anchor states, AV
 * modes, event types and voice states, in groups mostly opened by a constant ending in _BEGIN with
 * value 0. Groups reuse the same numbers, so a code such as 1 has a different meaning in each
 * group and must be read against its field.
 */
package com.tencent.trpcprotocol.ilive.common.chatroom.nano;

public interface chatroom {
  int CHATROOM_OFF = 2;
  int CHATROOM_ON = 1;
  int CHATROOM_TYPE_BEGIN = 0;
  int AUDIO_ROOM = 1;
  int VIDEO_ROOM = 2;
  int CHATROOM_STATE_BEGIN = 0;
  /**
   * Seat codes 0 to 10 are the only values SeatLayoutInfo.mergeFrom accepts for its seat field.
   */
  int SEATID_ANCHOR = 0;
  int SEATID_AUDIENCE_1 = 1;
  int SEATID_AUDIENCE_2 = 2;
  int SEATID_AUDIENCE_3 = 3;
  int SEATID_AUDIENCE_4 = 4;
  int SEATID_AUDIENCE_5 = 5;
  int SEATID_AUDIENCE_6 = 6;
  int SEATID_AUDIENCE_7 = 7;
  int SEATID_AUDIENCE_8 = 8;
  int SEATID_AUDIENCE_9 = 9;
  int SEATID_VOD = 10;
  int AUDIENCE_STATE_BEGIN = 0;
  int ONLINE = 1;
  int PAUSE = 2;
  /**
   * This group has no code 6, and the event codes below have no 12.
   */
  int APPLYING = 1;
  int PASSED = 2;
  int INVITING = 3;
  int ACCEPTED = 4;
  int ENTERED = 5;
  int MIXED = 7;
  int HANG = 8;
  int KICKING = 9;
  int EXITING = 10;
  int EXITED = 11;
  int ANCHOR_STATE_BEGIN = 0;
  int AV_MODE_BEGIN = 0;
  int AUDIO_MODE = 1;
  int VIDEO_MODE = 2;
  int EVENT_TYPE_BEGIN = 0;
  int CHAT_START = 1;
  int CHAT_STOP = 2;
  int CHAT_APPLY = 3;
  int CHAT_APPROVE_AGREE = 4;
  int CHAT_APPROVE_REFUSE = 5;
  int CHAT_INVITE = 6;
  int CHAT_ACCEPT_AGREE = 7;
  int CHAT_ACCEPT_REFUSE = 8;
  int CHAT_KICK_USER = 9;
  int CHAT_USER_EXIT = 10;
  int CHAT_ENTER_ROOM_PULL_STREAM = 11;
  int CHAT_VOICE_ON_OP = 13;
  int CHAT_VOICE_OFF_OP = 14;
  int CHAT_VOICE_RESULT = 15;
  int CHAT_ENTER_ROOM_MIX_SUCCESS = 16;
  int CHAT_ROOM_STATE_UPDATE = 17;
  int STATE_CHANGE_BEGIN = 0;
  int MUTING = 1;
  int MUTED = 2;
  int VOICE_STATE_BEGIN = 0;
  int UPLOADING_SUCC = 1;
  int UPLOADING = 6;
}
