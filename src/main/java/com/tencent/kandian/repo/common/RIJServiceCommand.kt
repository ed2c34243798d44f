package com.tencent.kandian.repo.common

/**
 * WNS commands of the feed and live services. The tree names the message of each (0x68b the channel article list,
 * 0x46f dislike); the article list's and the live permission's sub-commands appear nowhere else, so they are set here.
 */
object RIJServiceCommand {
    const val CMD_GET_ARTICLE_LIST = "oidbv2://0x68b/0"
    const val CMD_DISLIKE_ARTICLE_LIST = "oidbv2://0x46f/0"
    const val CMD_LIVE_PERMISSION = "oidbv2://live_permission/0"
}
