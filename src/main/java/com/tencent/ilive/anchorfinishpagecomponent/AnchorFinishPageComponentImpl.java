/*
 * Shows the anchor's portrait end-of-live page by inflating a layout into a ViewStub on first use
 * and filling it from FinishData. showUserInfo and showLiveOverInfo both go through
 * inflateViewIfNeed, so either may come first, while hideAllData and hideMoreDetail use mContainer
 * directly and need one of them to have run. The header gets a nickname, an avatar and a shrunken,
 * blurred cover loaded via getImageLoader, and the live section gets a duration and a three-column
 * grid; button clicks go to whatever UiClickListener is set at click time.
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

public class AnchorFinishPageComponentImpl extends UIBaseComponent
        implements AnchorFinishPageComponent {
    private ViewStub slot;
    /**
     * Null until the first show call inflates the stub; any method that uses it before then throws
     * NullPointerException.
     */
    private View mContainer;
    private UiClickListener mUiClickListener;

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // The root view must be a ViewStub, or this cast throws ClassCastException.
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
        // A ViewStub can be inflated only once, so this check stops repeated show calls from
        // inflating again or adding the click listeners twice.
        if (mContainer == null) {
            slot.setLayoutResource(R.layout.anchor_liveover_portrait_layout);
            mContainer = slot.inflate();
            initClickListener();
        }
    }

    /**
     * The handlers read mUiClickListener on each click, so setUiClickListener works before or
     * after inflation, and clicks are ignored while it is null.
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

        // TextUtils.isEmpty is true for both null and empty URLs, so a missing cover or avatar is
        // simply not loaded.
        if (!TextUtils.isEmpty(data.coverUrl)) {
            displayCover(data);
        }
        if (!TextUtils.isEmpty(data.headUrl)) {
            CircleImageView headView = mContainer.findViewById(R.id.live_over_header);
            getImageLoader().displayImage(data.headUrl, headView);
        }
    }

    private void displayCover(FinishData data) {
        // The processor shrinks each side by 8 before blurring, so the blur runs over 64 times
        // fewer pixels.
        DisplayImageOptions option = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).setProcessor(new DisplayImageOptions.OptionBitmapProcessor() {
            @Override
            public Bitmap process(Bitmap bitmap) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // A zero-sized bitmap cannot be shrunk, so it is returned unchanged.
                if (width != 0 && height != 0) {
                    int sampling = 8;
                    int radius = 5;

                    // Each side is divided by 8 and floored, with at least one pixel, so 1080x1920
                    // becomes 135x240 and 5x5 becomes 1x1. RGB_565 uses 2 bytes per pixel and has
                    // no alpha.
                    Bitmap overlay = Bitmap.createBitmap(Math.max(1, (int) (width / (float) sampling)),
                            Math.max(1, (int) (height / (float) sampling)), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(overlay);
                    // With the canvas scaled by 1/8, drawing into a full-size destination rect
                    // fills exactly the small overlay. FILTER_BITMAP_FLAG filters that downscale.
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
        // The duration is prefixed with a localized label and a space.
        timeTv.setText(mContainer.getResources().getString(R.string.live_over_live_time_text_anchor) + " " + data.liveTime);

        GridView gridView = mContainer.findViewById(R.id.live_over_grid);
        // Three columns match GridDataAdapter.needShowLine, which treats position % 3 == 2 as the
        // end of a row.
        gridView.setNumColumns(3);
        // setList runs before setAdapter, so the grid reads the complete list when the new adapter
        // is attached.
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
