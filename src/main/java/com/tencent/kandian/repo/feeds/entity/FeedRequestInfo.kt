package com.tencent.kandian.repo.feeds.entity

/**
 * The read/unread state a feed request reports (Request0x68bParams.readUnRead); nothing reads its content yet.
 */
class ReadUnRead

/**
 * An article to insert into the feed, asked for by a feed request (Request0x68bParams.mInsertArticleInfoList).
 */
class InsertArticleInfo

/**
 * The Leba (discover) cell a feed request comes from (Request0x68bParams.lebaKDCellInfo).
 */
class LebaKDCellInfo
