package com.tencent.kandian.repo.article

/** 服务端数据转换后的数据 */
data class ArticleContentRsp(val useWebView: Boolean, val data: ArticleDetailInfo, val list: List<BaseData>)
