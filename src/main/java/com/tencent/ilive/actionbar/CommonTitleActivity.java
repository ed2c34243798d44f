/*
 * Wraps a subclass's screen in a shared title bar. setContentView inflates the od_action_bar
 * layout and puts the caller's content inside its titlebar_root frame, pushed down by the bar's
 * height. It then installs that frame as the window content, and only after that does init look up
 * the bar's child views. The setters change the title, subtitle, background and the left and two
 * right buttons; each does nothing while its view is still null, that is, before setContentView
 * has run. Button clicks go to overridable hooks, the left one acting as back, while showTitleBar
 * and hideTitleBar keep mTitleBarHeight and the content's top margin in step.
 */
package com.tencent.ilive.actionbar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class CommonTitleActivity extends FragmentActivity
{
    public static final String TAG = "LeftBackActivity";
    public BaseActionBar mActionBar = null;
    public TextView mMainTitle;
    public TextView mSubTitle;
    public FrameLayout mLeftButton;
    public ImageView mLeftBtnImage;
    public TextView mLeftBtnText;
    public FrameLayout mRightButton;
    public ImageView mRightBtnImage;
    public TextView mRightBtnText;
    public ImageView mRightRedPoint;
    public FrameLayout mRightButton2;
    public ImageView mRightBtnImage2;
    public TextView mRightBtnText2;
    public ImageView mRightRedPoint2;
    public RelativeLayout mTitleLayout;
    public RelativeLayout mTitleBar;
    public View mContentView;
    public FrameLayout titleRoot;
    /**
     * Pixel amount the content is pushed down by: the title_bar_height dimension while the bar is
     * shown, 0 while it is hidden; getTitleBarHeight reports it.
     */
    public int mTitleBarHeight;
    
    /**
     * Finds the bar's child views through the activity's findViewById, which searches the window
     * content, so it only works after super.setContentView has installed titleRoot;
     * setContentView(View, boolean) calls it as its last step for that reason.
     */
    private void init()
    {
        this.mTitleLayout = ((RelativeLayout)findViewById(R.id.title_layout));
        this.mMainTitle = ((TextView)findViewById(R.id.title_top));
        this.mSubTitle = ((TextView)findViewById(R.id.title_bottom));
        
        this.mLeftButton = ((FrameLayout)findViewById(R.id.ivTitleBtnLeft));
        this.mLeftBtnImage = ((ImageView)findViewById(R.id.ivTitleImageLeft));
        this.mLeftBtnText = ((TextView)findViewById(R.id.ivTitleTextLeft));
        
        this.mRightButton = ((FrameLayout)findViewById(R.id.ivTitleBtnRight));
        this.mRightBtnImage = ((ImageView)findViewById(R.id.ivTitleImageRight));
        this.mRightBtnText = ((TextView)findViewById(R.id.ivTitleTextRight));
        this.mRightRedPoint = ((ImageView)findViewById(R.id.ivImageRightPonint));

        this.mRightButton2 = ((FrameLayout)findViewById(R.id.ivTitleBtnRight2));
        this.mRightBtnImage2 = ((ImageView)findViewById(R.id.ivTitleImageRight2));
        this.mRightBtnText2 = ((TextView)findViewById(R.id.ivTitleTextRight2));
        this.mRightRedPoint2 = ((ImageView)findViewById(R.id.ivImageRightPonint2));
        
        // Each image setter also hides that button's text view, so these two calls leave the left
        // button showing only the back image and the right button showing an empty image with its
        // text hidden.
        setLeftButtonImageResource(R.drawable.top_back_left_selector);
        setRightButtonImageDrawable(null);

        // The listeners call the public hook methods instead of fixed code, so a subclass changes
        // what a button does by overriding onLeftButtonClick, onRightButtonClick or
        // onRightButton2Click.
        this.mLeftButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CommonTitleActivity.this.onLeftButtonClick();
            }
        });
        this.mRightButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                CommonTitleActivity.this.onRightButtonClick();
            }
        });
        this.mRightButton2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                CommonTitleActivity.this.onRightButton2Click();
            }
        });
        // bringToFront moves the bar to the end of its parent's drawing order, so content sharing
        // that parent is drawn beneath it rather than over it.
        if (mTitleBar != null) {
        		mTitleBar.bringToFront();
		}
    }
    
    public TextView getMainTitleView()
    {
        return this.mMainTitle;
    }
    
    public TextView getSubTitleView()
    {
        return this.mSubTitle;
    }
    
    public int getTitleBarHeight(){
    		return mTitleBarHeight;
    }
    
    /**
     * Needs a prior setContentView, since mTitleBar is only assigned there. Zeroing the height and
     * all margins lets the content fill the space the bar used.
     */
    public void hideTitleBar(){
    		mTitleBar.setVisibility(View.GONE);
    		mTitleBarHeight = 0;
    		setContentMargins(0, 0, 0, 0);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Calls super.onBackPressed directly, so an onBackPressed override in a subclass is not run by
     * this button. An IllegalStateException from the back handling is caught and dropped, and the
     * activity simply stays where it is.
     */
    public void onLeftButtonClick()
    {
        try
        {
            super.onBackPressed();
            return;
        }
        catch (IllegalStateException e) {}
    }
    
    /**
     * Empty hooks: both right buttons do nothing on click unless a subclass overrides these.
     */
    public void onRightButton2Click() {}
    
    public void onRightButtonClick() {}
    
    /**
     * 设置内容视图的margin距离
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public void setContentMargins(int left, int top, int right, int bottom){
    		if (mContentView != null) {
    			FrameLayout.LayoutParams  params = (FrameLayout.LayoutParams ) mContentView.getLayoutParams();
    			// Params are normally present, because setContentView adds the content to the
    			// FrameLayout titleRoot with FrameLayout params, which is also what keeps the cast
    			// valid; if none are set, full-size params are created before the margins are
    			// applied.
    			if (params == null) {
					params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
				}
    			params.setMargins(left, top, right, bottom);
    			mContentView.setLayoutParams(params);
		}
    }
    
    /**
     * Sends the platform's layout-id overload through the title-bar path with the bar shown.
     */
    @Override
    public void setContentView(int layoutResID)
    {
        setContentView(layoutResID, true);
    }
    
    /**
     * A button's image and text are mutually exclusive: each image setter here shows the image and
     * hides the text, and each text setter does the reverse, for the left, right and second right
     * buttons alike.
     */
    public void setLeftButtonImageDrawable(Drawable drawable)
    {
        if (this.mLeftBtnImage != null)
        {
        		this.mLeftBtnImage.setVisibility(View.VISIBLE);
            this.mLeftBtnImage.setImageDrawable(drawable);
        }
        if (this.mLeftBtnText != null) {
        		this.mLeftBtnText.setVisibility(View.GONE);
        }
    }
    
    public void setLeftButtonImageResource(int resource)
    {
        if (this.mLeftBtnImage != null)
        {
        		this.mLeftBtnImage.setVisibility(View.VISIBLE);
            this.mLeftBtnImage.setImageResource(resource);
        }
        if (this.mLeftBtnText != null) {
        		this.mLeftBtnText.setVisibility(View.GONE);
		}
    }
    
    public void setLeftButtonText(int resId)
    {
        if (this.mLeftBtnText != null)
        {
        		this.mLeftBtnText.setVisibility(View.VISIBLE);
        		this.mLeftBtnText.setText(resId);
        }
        if (this.mLeftBtnImage != null) {
        		this.mLeftBtnImage.setVisibility(View.GONE);
        }
    }
    
    public void setLeftButtonText(String text)
    {
        if (this.mLeftBtnText != null)
        {
        		this.mLeftBtnText.setVisibility(View.VISIBLE);
        		this.mLeftBtnText.setText(text);
        }
        if (this.mLeftBtnImage != null) {
        		this.mLeftBtnImage.setVisibility(View.GONE);
		}
    }
    
    /**
     * Applies to the whole button frame, so image and text are hidden or shown together; takes
     * View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftButtonVisibility(int visibility)
    {
        if (this.mLeftButton != null) {
            this.mLeftButton.setVisibility(visibility);
        }
    }
    
    public void setRightButton2ImageDrawable(Drawable drawable)
    {
        if (this.mRightBtnImage2 != null)
        {
        		this.mRightBtnImage2.setVisibility(View.VISIBLE);
            this.mRightBtnImage2.setImageDrawable(drawable);
        }
        if (this.mRightBtnText2 != null) {
        		this.mRightBtnText2.setVisibility(View.GONE);
		}
    }
    
    public void setRightButton2ImageResource(int resource)
    {
        if (this.mRightBtnImage2 != null)
        {
        		this.mRightBtnImage2.setVisibility(View.VISIBLE);
            this.mRightBtnImage2.setImageResource(resource);
        }
        if (this.mRightBtnText2 != null) {
        		this.mRightBtnText2.setVisibility(View.GONE);
		}
    }
    
    public void setRightButton2Text(int resId)
    {
        if (this.mRightBtnText2 != null)
        {
        		this.mRightBtnText2.setVisibility(View.VISIBLE);
        		this.mRightBtnText2.setText(resId);
        }
        if (this.mRightBtnImage2 != null) {
        		this.mRightBtnImage2.setVisibility(View.GONE);
		}
    }
    
    public void setRightButton2Text(String text)
    {
        if (this.mRightBtnText2 != null)
        {
        		this.mRightBtnText2.setVisibility(View.VISIBLE);
        		this.mRightBtnText2.setText(text);
        }
        if (this.mRightBtnImage2 != null) {
        		this.mRightBtnImage2.setVisibility(View.GONE);
		}
    }
    
    public void setRightButton2Visibility(int visibility)
    {
        if (this.mRightButton2 != null) {
            this.mRightButton2.setVisibility(visibility);
        }
    }
    
    public void setRightButtonImageDrawable(Drawable drawable)
    {
        if (this.mRightBtnImage != null)
        {
        		this.mRightBtnImage.setVisibility(View.VISIBLE);
            this.mRightBtnImage.setImageDrawable(drawable);
        }
        if (this.mRightBtnText != null) {
        		this.mRightBtnText.setVisibility(View.GONE);
		}
    }
    
    public void setRightButtonImageResource(int resource)
    {
        if (this.mRightBtnImage != null)
        {
        		this.mRightBtnImage.setVisibility(View.VISIBLE);
            this.mRightBtnImage.setImageResource(resource);
        }
        if (this.mRightBtnText != null) {
        		this.mRightBtnText.setVisibility(View.GONE);
		}
    }
    
    public void setRightButtonText(int resId)
    {
        if (this.mRightBtnText != null)
        {
        		this.mRightBtnText.setVisibility(View.VISIBLE);
        		this.mRightBtnText.setText(resId);
        }
        if (this.mRightBtnImage != null) {
        		this.mRightBtnImage.setVisibility(View.GONE);
		}
    }
    
    public void setRightButtonText(String text)
    {
        if (this.mRightBtnText != null)
        {
        		this.mRightBtnText.setVisibility(View.VISIBLE);
        		this.mRightBtnText.setText(text);
        }
        if (this.mRightBtnImage != null) {
        		this.mRightBtnImage.setVisibility(View.GONE);
		}
    }
    
    public void setRightButtonVisibility(int visibility)
    {
        if (this.mRightButton != null) {
            this.mRightButton.setVisibility(visibility);
        }
    }
    
    
    public void setSubTitle(String text)
    {
        if (this.mSubTitle != null) {
            this.mSubTitle.setText(text);
        }
    }
    
    public void setSubTitleTextColor(int color)
    {
        if (this.mSubTitle != null) {
            this.mSubTitle.setTextColor(color);
        }
    }
    
    /**
     * type is a TypedValue unit passed straight to TextView.setTextSize, e.g.
     * (TypedValue.COMPLEX_UNIT_SP, 14f) for a 14sp subtitle.
     */
    public void setSubTitleTextSize(int type, float size)
    {
        if (this.mSubTitle != null) {
            this.mSubTitle.setTextSize(type, size);
        }
    }
    
    public void setSubTitleVisibility(int visibility)
    {
        if (this.mSubTitle != null) {
            this.mSubTitle.setVisibility(visibility);
        }
    }
    
    public void setTitle(String text)
    {
        if (this.mMainTitle != null) {
            this.mMainTitle.setText(text);
        }
    }
    
    /**
     * The background setters act on the whole bar, mTitleBar, not on the title_layout view that
     * setTitleLayoutVisibility controls.
     */
    public void setTitleBackgroundColor(int color)
    {
        if (this.mTitleBar != null) {
            this.mTitleBar.setBackgroundColor(color);
        }
    }
    
    public void setTitleBackgroundDrawable(Drawable drawable)
    {
        if (this.mTitleBar != null) {
            this.mTitleBar.setBackgroundDrawable(drawable);
        }
    }
    
    public void setTitleBackgroundResource(int resource)
    {
        if (this.mTitleBar != null) {
            this.mTitleBar.setBackgroundResource(resource);
        }
    }

    
    /**
     * Toggles only the title_layout view; unlike hideTitleBar it leaves the bar, mTitleBarHeight
     * and the content margin unchanged.
     */
    public void setTitleLayoutVisibility(int visibility)
    {
        if (this.mTitleLayout != null) {
            this.mTitleLayout.setVisibility(visibility);
        }
    }
    
    public void setTitleTextColor(int color)
    {
        if (this.mMainTitle != null)
        {
            this.mMainTitle.setTextColor(color);
        }
    }
    
    public void setTitleTextSize(int type, float size)
    {
        if (this.mMainTitle != null) {
            this.mMainTitle.setTextSize(type, size);
        }
    }
    
    public void setTitleVisibility(int visibility)
    {
        if (this.mMainTitle != null) {
            this.mMainTitle.setVisibility(visibility);
        }
    }
    
    /**
     * The flag maps to VISIBLE or GONE, so a hidden dot takes no layout space.
     */
    public void showRightButton2ReadPoint(boolean show)
    {
        if (this.mRightRedPoint2 != null) {
            this.mRightRedPoint2.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    
    public void showRightButtonReadPoint(boolean show)
    {
        if (this.mRightRedPoint != null) {
            this.mRightRedPoint.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
    
    /**
     * Needs a prior setContentView, like hideTitleBar. getDimensionPixelSize converts the
     * dimension to whole pixels; for example, 48dp on a 2.0-density screen gives 96, and the
     * content then moves down by 96 px.
     */
    public void showTitleBar(){
    		mTitleBar.setVisibility(View.VISIBLE);
    		mTitleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
    		setContentMargins(0, mTitleBarHeight, 0, 0);
    }
    
    /**
     * Inflates with a null parent, so the layout root's own layout attributes are not applied; the
     * params built in setContentView(View, boolean) are used instead.
     */
    public void setContentView(int layoutId, boolean showTitleBar)
    {
    		LayoutInflater inflater = LayoutInflater.from(this);
    		setContentView(inflater.inflate(layoutId, null),showTitleBar);
    }
    
    @Override
    public void setContentView(View contentView)
    {
        setContentView(contentView, true);
    }
    
    /**
     * Each call inflates a new od_action_bar, so calling it again replaces the whole window
     * content and, through init, rebinds every bar field and listener.
     */
    public void setContentView(View contentView,boolean showTitleBar)
    {
        mContentView = contentView;
        
        View titleBarView = LayoutInflater.from(this).inflate(R.layout.od_action_bar, null);
        titleRoot = (FrameLayout) titleBarView.findViewById(R.id.titlebar_root);
        mTitleBar = (RelativeLayout) titleBarView.findViewById(R.id.rlCommenTitle);
		// MATCH_PARENT both ways with a top margin of mTitleBarHeight: the content fills the frame
		// below the bar when it is shown, and the whole frame when the bar is GONE and the height
		// is 0.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        if (showTitleBar) {
        		mTitleBarHeight = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
        		mTitleBar.setVisibility(View.VISIBLE);
		}else{
			mTitleBarHeight = 0;
			mTitleBar.setVisibility(View.GONE);
		}
		params.setMargins(0, mTitleBarHeight, 0, 0);
		titleRoot.addView(mContentView, params);
		// Must run before init, whose findViewById lookups search the window content installed
		// here.
		super.setContentView(titleRoot);
        
        init();
    }
}
