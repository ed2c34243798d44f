package com.tencent.videocut.timeline.widget.dragdrop;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * What a layer of draggable views (clips, stickers) tells the drag handler: the points an edge snaps to,
 * the scroll and its bounds, and where a moved view is redrawn. Positions are pixels from time 0.
 */
public interface IDragDropScrollView {
    List<AttractPoint> getAttractPoints(String id);

    float getMinAttractDistance();

    void onSliderDown();

    void onSliderUp(int positionOffset, View view);

    int getHalfScreenWidth();

    int getRightSidePositionByMargin(int rightMargin);

    int getHorizontalScrollX();

    void scrollToX(int x, int y);

    int getLeftSidePositionByMargin(int leftMargin);

    int getStartPosition();

    int getMaxPosition();

    int getMaxCanScrollPx();

    int getMaxSpace();

    void setAdsorbedPoint(AttractPoint startPoint, AttractPoint endPoint);

    ArrayList<TrackModel> getTrackModels();

    void refreshSingleDragView(IDragView iDragView);

    void updateSelectState(IDragView dragView, boolean isSelected);
}
