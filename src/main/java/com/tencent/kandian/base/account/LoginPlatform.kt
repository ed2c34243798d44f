/*
 * Login sources, each with an int type code from 0 to 4.
 */
package com.tencent.kandian.base.account

enum class LoginPlatform(val type: Int) {
    UNKNOWN(0),
    QQ(1),
    WX(2),
    VISITOR(3),
    PHONE(4);

}
