package com.tencent.tkd.topicsdk.publisharticle

/** The account a publisher account is bound to. */
class BindAccountInfo(val accountId: String, val nickName: String)
