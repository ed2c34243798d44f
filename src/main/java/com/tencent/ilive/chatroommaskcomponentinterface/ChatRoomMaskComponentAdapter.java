/*
 * Empty adapter type for the mask component; it declares no members.
 */
package com.tencent.ilive.chatroommaskcomponentinterface;

public class ChatRoomMaskComponentAdapter {
}
