package com.tencent.tav.publisher.music.history

import com.tencent.videocut.base.core.GlobalContext

/** The search history database of the app's context. */
internal fun historyDbInit(): SearchHistoryDatabase = SearchHistoryDatabase.getInstance(GlobalContext.getContext())
