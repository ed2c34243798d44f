/*
 * Declares how callers request login. Each trigger point is a From constant whose id goes into
 * LoginActivity's launch intent. LoginDialogResultContract adapts that Int input and the
 * activity's Int result code to the Activity Result API. From is Parcelable and is stored by
 * constant name.
 */
package com.tencent.kandian.base.account

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.annotation.Keep
import com.tencent.kandian.biz.login.LoginActivity

/**
 * 申请登录服务，申请后不保证必然会成功登陆。
 */
interface ILoginRequester {

    /**
     * The launcher's Int input and the callback's Int value have the same types as
     * LoginDialogResultContract, so callers launch with a From id and receive the raw result code.
     */
    fun getLoginLauncher(callback: ActivityResultCallback<Int>): ActivityResultLauncher<Int>

    /**
     * 触发登录的入口，id 作为登录页的启动参数传入
     */
    @Keep
    enum class From(val id: Int)  : Parcelable{
        // 主要登陆入口
        APP_STARTUP(1),                  //冷启动
        CLICK_NOTIFICATION_BTN_ON_NAVIGATION_BAR(2),  //点击推送通知栏按钮
        NEGATIVE_FEEDBACK(3),  //负反馈

        CLICK_MINE_TAB(5),                   //点击我的tab，未登陆跳登陆页

        ARTICLE_DETAIL_FOLLOW(14),           //点击关注，跳登陆页

        ARTICLE_DETAIL_COIN(15),               //文章详情点击投币
        ARTICLE_DETAIL_DIAN_ZAN(16),          //文章详情点赞

        CLICK_COMMENT_EDT_IN_ARTICLE_DETAIL(17),   //文章详情评论

        ARTICLE_DETAIL_FAVORITE(18),         //文章详情收藏

        CLICK_PUBLISH_BTN(19),               //发布的时候检查登陆态，弹出对应的登陆弹窗

        SHARE_DIALOG_FAVORITE(24),       //分享弹窗收藏，跳登陆页

        ENTER_LIVE_ROOM(31), // 进入直播间，跳登陆页
        CLICK_MESSAGE_BOARD_ENTRY(32),  //点击留言板入口，跳登陆页

        UNKNOWN(-1);            //其他占位，未传入口时的默认值

        override fun describeContents(): Int {
           return 0
        }

        // Only the name is written, so createFromParcel depends on constant names staying the
        // same; renaming a constant breaks reading data written under the old name.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(this.name)
        }
        companion object CREATOR : Parcelable.Creator<From> {
            override fun createFromParcel(parcel: Parcel): From {
                // A null string fails at !!, and a name with no matching constant makes valueOf
                // throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size:Int): Array<From?> {
                return arrayOfNulls(size)
            }
        }

    }

    class LoginDialogResultContract: ActivityResultContract<Int, Int>() {
        override fun createIntent(context: Context, from: Int?): Intent {
            // A null input falls back to UNKNOWN's id, -1.
            return LoginActivity.getLaunchIntent(context, from ?: From.UNKNOWN.id)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            // The intent is ignored; the callback gets the result code as is, for example
            // Activity.RESULT_OK (-1) or RESULT_CANCELED (0).
            return resultCode
        }
    }
}
