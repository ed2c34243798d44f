/*
 * Shows the anchor's landscape end-of-live page. It inflates a landscape layout into the ViewStub
 * from onCreate the first time either show method runs, then fills the header and stats views from
 * FinishData. hideAllData and hideMoreDetail work on the inflated container, so they must follow
 * showUserInfo or showLiveOverInfo. Clicks on the close, back and more-detail views are passed to
 * the current UiClickListener.
 */
package com.tencent.ilive.anchorfinishpagecomponent;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;
import com.tencent.ilive.anchorfinishpagecomponentinterface.AnchorFinishPageComponent;
import com.tencent.ilive.anchorfinishpagecomponentinterface.FinishData;
import com.tencent.ilive.anchorfinishpagecomponentinterface.UiClickListener;
import com.tencent.ilive.blurimageview.BlurAlgorithm;
import com.tencent.ilive.circleimageview.CircleImageView;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class AnchorFinishPageLandscapeComponentImpl extends UIBaseComponent
        implements AnchorFinishPageComponent {
    private ViewStub slot;
    /**
     * Stays null until inflateViewIfNeed runs, which marks whether the stub has been used.
     */
    private View mContainer;
    private UiClickListener mUiClickListener;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // Throws ClassCastException unless the root view is a ViewStub.
        slot = (ViewStub) rootView;
    }

    @Override
    public void showUserInfo(FinishData data) {
        inflateViewIfNeed();
        showHeadUi(data);
    }

    @Override
    public void hideAllData() {
        mContainer.findViewById(R.id.live_over_time_more).setVisibility(View.GONE);
        mContainer.findViewById(R.id.live_over_grid).setVisibility(View.GONE);
    }

    @Override
    public void showLiveOverInfo(FinishData data) {
        inflateViewIfNeed();
        showLiveUi(data);
    }


    private void inflateViewIfNeed() {
        // The stub may only be inflated once, so later show calls reuse mContainer and keep the
        // listeners set on the first pass.
        if (mContainer == null) {
            slot.setLayoutResource(R.layout.anchor_liveover_landscape_layout);
            mContainer = slot.inflate();
            initClickListener();
        }
    }

    /**
     * Each handler looks up mUiClickListener when clicked, so a listener set later is still used,
     * and no callback happens while it is null.
     */
    private void initClickListener() {
        View closeTop = mContainer.findViewById(R.id.live_over_close);
        View closeBottom = mContainer.findViewById(R.id.live_over_back);
        View more = mContainer.findViewById(R.id.live_over_more_detail);

        closeTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUiClickListener != null) {
                    mUiClickListener.onClickTopClose();
                }
            }
        });
        closeBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUiClickListener != null) {
                    mUiClickListener.onClickBottomClose();
                }
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mUiClickListener != null) {
                    mUiClickListener.onClickMoreHistory();
                }
            }
        });
    }


    private void showHeadUi(FinishData data) {
        TextView nikeNameTv = mContainer.findViewById(R.id.live_over_anchor_nickname);
        nikeNameTv.setText(data.nikeName);

        // Null or empty URLs skip the image load, since TextUtils.isEmpty covers both.
        if (!TextUtils.isEmpty(data.coverUrl)) {
            displayCover(data);
        }
        if (!TextUtils.isEmpty(data.headUrl)) {
            CircleImageView headView = mContainer.findViewById(R.id.live_over_header);
            getImageLoader().displayImage(data.headUrl, headView);
        }
    }

    private void displayCover(FinishData data) {
        // The loaded bitmap is shrunk 8 times per side and then blurred with radius 5, so the blur
        // handles 1/64 of the pixels.
        DisplayImageOptions option = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).setProcessor(new DisplayImageOptions.OptionBitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // Returns the bitmap as loaded when either side is zero.
                if (width != 0 && height != 0) {
                    int sampling = 8;
                    int radius = 5;

                    // Floors each side divided by 8, keeping at least 1 pixel: 720x1280 gives
                    // 90x160, and 3x3 gives 1x1. RGB_565 has no alpha channel.
                    Bitmap overlay = Bitmap.createBitmap(Math.max(1, (int) (width / (float) sampling)),
                            Math.max(1, (int) (height / (float) sampling)), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(overlay);
                    // The 1/8 canvas scale maps the full-size destination rect onto the small
                    // overlay, and FILTER_BITMAP_FLAG smooths that downscale.
                    canvas.scale(1 / (float) sampling, 1 / (float) sampling);
                    Paint paint = new Paint();
                    paint.setFlags(Paint.FILTER_BITMAP_FLAG);
                    canvas.drawBitmap(bitmap,
                            new Rect(0, 0, width, height),
                            new Rect(0, 0, width, height),
                            paint);
                    return BlurAlgorithm.doBlur(overlay, radius, true);
                }
                return bitmap;
            }
        }).build();

        ImageView coverView = mContainer.findViewById(R.id.room_cover_background);
        getImageLoader().displayImage(data.coverUrl, coverView, option);
    }


    private void showLiveUi(FinishData data) {
        TextView timeTv = mContainer.findViewById(R.id.live_over_time_long);
        // Here the duration is shown bare, with no label prefix.
        timeTv.setText(data.liveTime);

        GridView gridView = mContainer.findViewById(R.id.live_over_grid);
        // Uses 3 columns, matching needShowLine's position % 3 == 2 rule for the last cell in a
        // row.
        gridView.setNumColumns(3);
        // The list is set before setAdapter, so the grid sees every item when it is attached.
        GridDataAdapter adapter = new GridDataAdapter();
        adapter.setList(data.list);
        gridView.setAdapter(adapter);
    }

    @Override
    public void hideMoreDetail() {
        mContainer.findViewById(R.id.live_over_more_detail).setVisibility(View.GONE);
        mContainer.findViewById(R.id.live_over_more_detail_ic).setVisibility(View.GONE);
    }

    @Override
    public void setUiClickListener(UiClickListener listener) {
        mUiClickListener = listener;
    }
}
