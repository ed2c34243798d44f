/*
 * Thin pass-through over MessageDao. It takes the DAO's newest-first message Flow once at
 * construction and forwards lookups, inserts and updates as suspend calls marked for worker
 * threads.
 */
package com.tencent.kandian.push.repo

import androidx.annotation.WorkerThread

import com.tencent.kandian.push.models.Message
import com.tencent.kandian.push.persistence.MessageDao

import kotlinx.coroutines.flow.Flow

class MessageRepository(private val messageDao: MessageDao) {
    val allMessages:Flow<List<Message>> = messageDao.getAllMessages()
    @WorkerThread
    suspend fun getMessage(msgId:String):Message? = messageDao.getMessage(msgId)
    @WorkerThread
    suspend fun insert(message: Message) {
        messageDao.insertMessage(message)
    }

    @WorkerThread
    suspend fun updateMessage(m: Message?) {
        // The updated-row count from the DAO is dropped, so callers cannot tell whether a matching
        // row existed.
        messageDao.updateMessage(m)
    }
}
