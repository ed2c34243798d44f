/*
 * Stores a message item as a row of the message_center table, with id, time and type as columns
 * and the payload as bytes.
 */
package com.tencent.rijvideo.message.messagecenter

import com.tencent.rijvideo.library.database.Entry
import com.tencent.rijvideo.library.database.TableInfo
import com.tencent.rijvideo.message.messagecenter.data.MessageItem

@Entry.Table(value = "message_center")
class MessageEntry : Entry {
    @Entry.Column(value = "pb_byte_array")
    lateinit var pbByteArray : ByteArray

    /**
     * Unique, so each message id maps to at most one row.
     */
    @Entry.Column(value = "msg_id", unique = true)
    var msgID = 0

    @Entry.Column(value = "msg_time")
    var time = -1

    @Entry.Column(value = "msg_type")
    var msgType = -1

    companion object {
        val tableInfo = TableInfo(MessageEntry::class.java)
    }

    /**
     * Leaves the fields at their defaults and pbByteArray unset.
     */
    constructor()

    constructor(message: MessageItem) : this() {
        msgID = message.msgId
        time = message.time
        msgType = message.msgType
        // The cast throws ClassCastException if pbMsg is of another type.
        val pbContent = message.pbMsg as c.d.c.c
        pbByteArray = pbContent.toByteArray()
    }
}
