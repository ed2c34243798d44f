package com.tencent.ilive.uicomponent.floatheartcomponent_interface;

import android.graphics.Bitmap;
import android.view.View;
import com.tencent.ilive.uicomponent.floatheartcomponent.FloatHeartAdapter;
import com.tencent.ilive.uicomponent.UIOuter;

/** The hearts that float up when viewers like the live, and the room like count bubble. */
public interface FloatHeartComponent extends UIOuter {
    void init(FloatHeartAdapter adapter);
    void playAnimatorOnce(Bitmap bitmap, int containerW, int containerH);
    void setTotalRoomLikeBubbleVisibility(int visibility);
    void setVisibility(int visibility);
    void updateRoomLikeBubbleView(View anchorView);
    void updateTotalRoomLike(long totalRoomLike);
}
