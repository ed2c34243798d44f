package com.tencent.tkd.topicsdk.bean

import java.io.Serializable

/** A call for contributions a user was invited to. */
class InvitedManuscriptItem : Serializable {
    var id: String = ""
    var title: String = ""
}
