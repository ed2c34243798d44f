/*
 * Turns the repository's stream of stored push messages into LiveData for the push list, with a
 * factory that builds the view model around a given repository.
 */
package com.tencent.kandian.push.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import com.tencent.kandian.push.models.Message
import com.tencent.kandian.push.repo.MessageRepository

/**
 * The push messages kept in the push database, as the push list shows them.
 */
class MessageViewModel(repository: MessageRepository) : ViewModel() {
    /**
     * asLiveData collects the repository's Flow only while the LiveData has active observers.
     */
    val allMessages: LiveData<List<Message>> = repository.allMessages.asLiveData()
}

class MessageViewModelFactory(private val repository: MessageRepository) : ViewModelProvider.Factory {
    /**
     * Whatever class is asked for, a MessageViewModel is built, and the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = MessageViewModel(repository) as T
}
