package com.tencent.tmgp.livepreparetoptabcomponent_interface;

import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

/**
 * 说明：直播前页面顶部请选择直播类型tab（手机录屏/电脑录屏）Tab控件Adapter接口
 * 将模块间的协议接口，要用到的能力，实现模块化隔离
 */
public interface LivePrepareTypeTabComponentAdapter {
    //获取UI自定义的服务的管理类，通过此服务，调用者注册自己的UI自定义（比如UI控件显示、隐藏等）
    UICustomServiceInterface getUICustomServiceInterface();
}
