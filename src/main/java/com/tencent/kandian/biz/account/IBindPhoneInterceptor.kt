package com.tencent.kandian.biz.account

/**
 * 手机绑定拦截器
 */
interface IBindPhoneInterceptor {

    /**
     * 在已绑定手机号的情况下，立即执行操作
     * 在未绑定手机号的情况下，根据[desc]和[title]弹出绑定窗口，用户成功绑定完成后，再执行操作
     * @param from 拦截来源
     * @param actionBindSucceed 在已绑定手机/完成绑定手机后执行的操作
     * @param actionBindFailed 未绑定手机号且绑定手机失败后执行的操作
     * @param desc 弹出绑定窗口上的文案，诱导用户去绑定
     * @param title 弹出绑定窗口的标题，一般是操作名称
     * @param confirmText 弹出绑定窗口的确认按钮文案
     * @param precautionsText 绑定注意事项
     * @param isChangeBind 弹出绑定手机 or 换绑手机弹窗
     */
    fun doAfterBind(
        from: Int,
        actionBindSucceed: () -> Unit,
        actionBindFailed: (() -> Unit)? = null,
        desc: String? = null,
        title: String? = null,
        confirmText: String? = null,
        precautionsText: String? = null,
        isChangeBind: Boolean = false
    )
}
