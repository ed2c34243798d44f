/*
 * Maps one MessageInfo to a row of the message_center table, storing its id, type and time as
 * columns and the bytes from pbMsg.toByteArray() in pb_byte_array; msg_id is declared unique.
 */
package com.tencent.rijvideo.biz.messagecenter

import com.tencent.rijvideo.biz.messagecenter.data.MessageInfo
import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.Entry.Column
import com.tencent.rijvideo.library.database.Entry.Table
import com.tencent.rijvideo.library.database.Logger

@Table(value = "message_center")
class MessageEntry : Entry {

  @Column(value = "msg_id", unique = true)
  private var msgId = 0

  @Column(value = "msg_type")
  private var msgType = -1

  @Column(value = "msg_time")
  private var msgTime = -1

  @Column(value = "pb_byte_array")
  lateinit var pbByteArray: ByteArray

  constructor()

  /**
   * The no-argument constructor leaves msgType and msgTime at -1 and pbByteArray unset, and
   * reading a lateinit property before it is set throws.
   */
  constructor(message: MessageInfo) : this() {
    msgId = message.msgId
    msgTime = message.time
    msgType = message.msgType
    pbByteArray = message.pbMsg.toByteArray()
  }

  companion object {
    val logger = Logger(MessageEntry::class.java)
  }
}
