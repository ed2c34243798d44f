/*
 * Inflates a landscape/portrait chooser into a ViewStub and keeps the highlight of the two options
 * in sync with taps. onCreate inflates only when given a ViewStub, then initView sets this object
 * as click listener on both option layouts. onClick passes the view id to handleSelectEvent, which
 * repaints the highlight and then calls the adapter. No option is highlighted until the first tap.
 * The adapter is optional and is checked on every call.
 */
package com.tencent.tmgp.orientationchoosecomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.tmgp.orientationchoosecomponent_interface.OrientationChooseComponent;
import com.tencent.tmgp.orientationchoosecomponent_interface.OrientationChooseComponentAdapter;

public class OrientationChooseComponentImpl extends UIBaseComponent implements OrientationChooseComponent,
        View.OnClickListener {

    /**
     * Receives the selection callbacks; if null, taps only repaint the options.
     */
    private OrientationChooseComponentAdapter mAdapter;

    /**
     * Set only when onCreate received a ViewStub; otherwise it and every view field stay null.
     */
    private View mRootView;
    private TextView mLandscapeText;
    private TextView mPortraitText;
    private ImageView mLandscapeImage;
    private ImageView mPortraitImage;
    /**
     * Taken from the inflated view and used only to resolve colors.
     */
    private Context mContext;

    /**
     * Requires mRootView. The wrapping layouts, not the inner image or text, carry the click
     * listener, which is why handleSelectEvent compares against the layout ids.
     */
    private void initView() {
        RelativeLayout landscapeLayout = mRootView.findViewById(R.id.orientation_landscape_layout);
        RelativeLayout portraitLayout = mRootView.findViewById(R.id.orientation_portrait_layout);
        landscapeLayout.setOnClickListener(this);
        portraitLayout.setOnClickListener(this);
        mLandscapeImage = mRootView.findViewById(R.id.orientation_landscape_image);
        mPortraitImage = mRootView.findViewById(R.id.orientation_portrait_image);
        mLandscapeText = mRootView.findViewById(R.id.orientation_landscape_text);
        mPortraitText = mRootView.findViewById(R.id.orientation_portrait_text);
    }

    /**
     * False if initView never ran, which turns both highlight setters into no-ops.
     */
    private boolean checkViewIsNotNull() {
        return mPortraitText != null && mPortraitImage != null
                && mLandscapeText != null && mLandscapeImage != null;
    }

    /**
     * The chosen side gets select_color and the pressed drawable, and the other side is reset, so
     * after either setter exactly one side is highlighted.
     */
    private void setLandscapeSelected() {
        if (!checkViewIsNotNull()) {
            return;
        }
        mLandscapeText.setTextColor(getColorByResId(R.color.select_color));
        mLandscapeImage.setImageResource(R.drawable.orientation_landscape_pressed);
        mPortraitText.setTextColor(getColorByResId(R.color.un_select_color));
        mPortraitImage.setImageResource(R.drawable.orientation_portrait);
    }

    private void setPortraitSelected() {
        if (!checkViewIsNotNull()) {
            return;
        }
        mPortraitText.setTextColor(getColorByResId(R.color.select_color));
        mPortraitImage.setImageResource(R.drawable.orientation_portrait_pressed);
        mLandscapeText.setTextColor(getColorByResId(R.color.un_select_color));
        mLandscapeImage.setImageResource(R.drawable.orientation_landscape);
    }

    /**
     * With no context this returns 0, which as an ARGB color is fully transparent.
     */
    private int getColorByResId(int id) {
        if (mContext != null) {
            return mContext.getResources().getColor(id);
        }
        return 0;
    }

    /**
     * Ids other than the two layouts are ignored. The highlight is repainted before the adapter
     * callback runs.
     */
    private void handleSelectEvent(int viewId) {
        if (viewId == R.id.orientation_portrait_layout) {
            setPortraitSelected();
            if (mAdapter != null) {
                mAdapter.onSelectPortraitTab();
            }
        } else if (viewId == R.id.orientation_landscape_layout) {
            setLandscapeSelected();
            if (mAdapter != null) {
                mAdapter.onSelectLandscapeTab();
            }
        }
    }

    @Override
    public void init(OrientationChooseComponentAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void onClick(View v) {
        handleSelectEvent(v.getId());
    }

    @Override
    public void onCreate(View rootView) {
        super.onCreate(rootView);
        // Any other view type is ignored, leaving the component without views.
        if (rootView instanceof ViewStub) {
            ViewStub viewStub = (ViewStub) rootView;
            viewStub.setLayoutResource(R.layout.orientation_choose_layout);
            View inflatedView = viewStub.inflate();
            mRootView = inflatedView;
            mContext = mRootView.getContext();
            initView();
        }
    }
}
