/*
 * Contract for the like button: click listener, playing and cancelling its animation, adapter
 * injection of the Lottie player, and access to the root view and its visibility.
 */
package com.tencent.ilive.roomlikebuttoncomponentinterface;

import android.view.View;

import com.tencent.ilive.uicomponent.UIOuter;

public interface RoomLikeButtonComponent extends UIOuter {

    /**
     * 注解：为左边的点赞按钮添加点赞监听事件
     */
     void setOnRoomLikeBtnClickListener(View.OnClickListener listener);

    /**
     * 注解：实现左边的点赞按钮动画
     */
    void playAnimation();

    /**
     * 注解：取消左边的点赞按钮动画结束后要恢复点赞按钮
     */
    void cancelAnimation();

    /**
     * 外部传入lottie动画播放器
     */
    void setAdapter(RoomLikeButtonComponentAdapter adapter);

    /**
     * 点赞 Root View
     */
    View getRootView();

    //设置状态
    void setVisibility(int visibility);

    //获取状态
    int getVisibility();
}
