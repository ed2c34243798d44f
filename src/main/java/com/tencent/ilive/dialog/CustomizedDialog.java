/*
 * A DialogFragment that inflates a layout holding a title, two alternative message views and up to
 * three buttons, and exposes mostly chainable setters to fill them. init must run before any
 * setter, because the setters dereference the views and mContent assigned there; newInstance does
 * this right after construction. Each button click calls its stored OnDialogBtnClickListener with
 * the hosting Dialog and a DialogBtn value, then dismisses through dismissAllowingStateLoss while
 * autoDismiss is true. The layout id is written to the saved state so onCreateView can inflate
 * again when mContent is null. The static paint and width are shared by all instances and are
 * rewritten by every init; setMsg measures text with them.
 */
package com.tencent.ilive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class CustomizedDialog extends DialogFragment {

  /**
   * Read only inside the click handlers built in init; when one is null, a click on that button
   * does nothing except the optional auto-dismiss.
   */
  private OnDialogBtnClickListener mLeftClickListener;
  private OnDialogBtnClickListener mMiddleClickListener;
  private OnDialogBtnClickListener mRightClickListener;

  private OnDismissListener mOnDismissListener;
  /**
   * True by default, so every button click ends in dismissAllowingStateLoss after its listener has
   * run.
   */
  private boolean autoDismiss = true;

  /**
   * Root of the layout inflated in init and returned from onCreateView; every setter that calls
   * findViewById or getResources on it needs init to have run first.
   */
  private View mContent;
  private TextView mTitleTextView;
  private TextView mMsgTextView;
  private TextView mMsgWithoutTitleTextView;
  private Button mLeftBtn;
  private Button mMiddleBtn;
  private Button mRightBtn;
  private int mLayoutRes;
  /**
   * Gravity the layout gave the titled message view, captured in init before setMsg can change it,
   * so setMsg can restore it for wide text.
   */
  private int mMsgGravity;
  public View mDividerRightView;
  /**
   * Static and shared by all instances: init overwrites both the width and the paint text size
   * from dimension resources every time it runs.
   */
  public static int sContentWidth;
  public static Paint sContentPaint = new Paint();

  /**
   * 点击后关闭对话框的监听器
   */
  public static final OnDialogBtnClickListener mDismissListener = new OnDialogBtnClickListener() {
    @Override
    public void onClick(Dialog dialog, DialogBtn which) {
      try {
        dialog.dismiss();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  /**
   * Runs init before the fragment is attached, so the returned dialog's views exist and its
   * setters can be chained at once.
   */
  public static CustomizedDialog newInstance(Context context, @LayoutRes int layout) {
    CustomizedDialog dialog = new CustomizedDialog();
    dialog.init(context, layout);
    return dialog;
  }


  @Override
  public void dismiss() {
    // The OnDismissListener runs only after super.dismiss returns; if the superclass throws, the
    // listener is skipped and the exception is only printed.
    try {
      super.dismiss();
      if (mOnDismissListener != null) {
        mOnDismissListener.onDismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void dismissAllowingStateLoss() {
    // Button clicks with autoDismiss on come through here, so the OnDismissListener fires for
    // auto-dismissal as well as for direct calls.
    try {
      super.dismissAllowingStateLoss();
      if (mOnDismissListener != null) {
        mOnDismissListener.onDismiss();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 设定左侧按钮是否可用
   */
  public CustomizedDialog enableLeftBtn(boolean enable) {
    mLeftBtn.setEnabled(enable);
    return this;
  }

  /**
   * 设定中间按钮是否可用
   */
  public CustomizedDialog enableMiddleBtn(boolean enable) {
    mMiddleBtn.setEnabled(enable);
    return this;
  }

  /**
   * 单按钮设置是否可用
   */
  public CustomizedDialog enableOnlyOneBtn(boolean enable) {
    // setOnlyOneBtn keeps only the right button visible, so the single button is the right one.
    return enableRightBtn(enable);
  }

  /**
   * 设定右侧按钮是否可用
   */
  public CustomizedDialog enableRightBtn(boolean enable) {
    mRightBtn.setEnabled(enable);
    return this;
  }

  public void init(final Context context, @LayoutRes int layout) {
    // Fills the shared statics first; setMsg later compares the measured width of a message
    // against sContentWidth.
    sContentPaint.setTextSize(context.getResources().getDimension(R.dimen.customized_dialog_content_text_size));
    sContentWidth = context.getResources().getDimensionPixelSize(R.dimen.customized_dialog_content_width);
    View view = LayoutInflater.from(context).inflate(layout, null, false);
    mTitleTextView = view.findViewById(R.id.dialog_title);
    mMsgTextView = view.findViewById(R.id.dialog_msg_text);
    // Saved before any setMsg call, since setMsg may replace it with CENTER_HORIZONTAL.
    mMsgGravity = mMsgTextView.getGravity();
    mMsgWithoutTitleTextView = view.findViewById(R.id.dialog_msg_text_without_title);
    mLeftBtn = view.findViewById(R.id.dialog_left_btn);
    mMiddleBtn = view.findViewById(R.id.dialog_middle_btn);
    mDividerRightView = view.findViewById(R.id.dialog_right_vert_divider);
    mRightBtn = view.findViewById(R.id.dialog_right_btn);

    // The listener receives getDialog(), the Dialog hosting this fragment at click time, and runs
    // before the optional dismissal.
    mLeftBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mLeftClickListener != null) {
          mLeftClickListener.onClick(getDialog(), DialogBtn.LEFT);
        }
        if (autoDismiss) {
          CustomizedDialog.this.dismissAllowingStateLoss();
        }
      }
    });
    mMiddleBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mMiddleClickListener != null) {
          mMiddleClickListener.onClick(getDialog(), DialogBtn.MIDDLE);
        }
        if (autoDismiss) {
          CustomizedDialog.this.dismissAllowingStateLoss();
        }
      }
    });
    mRightBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (mRightClickListener != null) {
          mRightClickListener.onClick(getDialog(), DialogBtn.RIGHT);
        }
        if (autoDismiss) {
          CustomizedDialog.this.dismissAllowingStateLoss();
        }
      }
    });

    // All three text views start hidden, so only those later given non-empty text by setTitle,
    // setMsg or setMsgWithoutTitle appear.
    mTitleTextView.setVisibility(View.GONE);
    mMsgTextView.setVisibility(View.GONE);
    mMsgWithoutTitleTextView.setVisibility(View.GONE);

    // Written to the saved state under "layout" by onSaveInstanceState.
    mLayoutRes = layout;

    mContent = view;
  }

  /**
   * Strings longer than 512 characters are cut to their first 511; for example 600 characters
   * become 511, while exactly 512 are kept whole. str must not be null, because length() is called
   * on it.
   */
  public String limitLength(String str) {
    if (str.length() > 512){
      str = str.substring(0,511);
    }
    return str;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Builds the window with the AppDialog style; the content view comes from onCreateView.
    return new SafeDialog(getActivity(), R.style.AppDialog);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // mContent is null when the framework re-creates the fragment with its no-argument
    // constructor, since init never ran; only the layout is re-inflated, with dialog_simple_layout
    // as the default, and texts and listeners set through setters are not restored.
    if (null == mContent) {
      int resId = savedInstanceState.getInt("layout", R.layout.dialog_simple_layout);
      init(inflater.getContext(), resId);
    }

    return mContent;
  }

  @Override
  public void onSaveInstanceState(Bundle outInstance) {
    super.onSaveInstanceState(outInstance);
    // Read back under the same key in onCreateView.
    outInstance.putInt("layout", mLayoutRes);
  }

  /**
   * 设置弹窗点击之后是是否自动消失,默认会自动消失
   */
  public void setAutoDismiss(boolean autoDismiss) {
    this.autoDismiss = autoDismiss;
  }

  public CustomizedDialog setCustomizedBackground(Drawable drawable){
    // The layout must contain a view with id dialog_root_view.
    View rootView = mContent.findViewById(R.id.dialog_root_view);
    //noinspection deprecation
    rootView.setBackgroundDrawable(drawable);
    return this;
  }

  public CustomizedDialog setCustomizedBackground(int drawableResId){
    //noinspection deprecation
    setCustomizedBackground(mContent.getResources().getDrawable(drawableResId));
    return this;
  }

  /**
   * Inflates the layout with no parent and appends it to customized_view_layout, which is made
   * visible; each call adds one more view.
   */
  public CustomizedDialog setCustomizedViewResId(@LayoutRes int layoutResId){
    LayoutInflater inflater = (LayoutInflater) mContent.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View customedView = inflater.inflate(layoutResId, null);
    LinearLayout customizedViewLayout = mContent.findViewById(R.id.customized_view_layout);
    customizedViewLayout.setVisibility(View.VISIBLE);
    customizedViewLayout.addView(customedView);

    return this;
  }

  /**
   * Appends the given view as it is; Android's addView throws if that view already has a parent.
   */
  public CustomizedDialog setCustomizedViewResId(View customedView){
    LayoutInflater inflater = (LayoutInflater) mContent.getContext()
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    LinearLayout customizedViewLayout = mContent.findViewById(R.id.customized_view_layout);
    customizedViewLayout.setVisibility(View.VISIBLE);
    customizedViewLayout.addView(customedView);

    return this;
  }

  /**
   * Adds the custom layout and hides the whole bottom button zone, so no preset button can dismiss
   * the dialog; closing it is left to the custom view or to the caller.
   */
  public CustomizedDialog setFullyCustomized(@LayoutRes int layoutResId){
    setCustomizedViewResId(layoutResId);
    View bottomBtnZone = mContent.findViewById(R.id.dialog_bottom_btn_zone);
    bottomBtnZone.setVisibility(View.GONE);

    return this;
  }

  /**
   * 设定左侧按钮文字和监听
   */
  public void setLeftBtn(@StringRes int textResId, OnDialogBtnClickListener listener) {
    setLeftBtnText(textResId);
    setLeftBtnClickListener(listener);
  }

  /**
   * 设定左侧按钮文字和监听
   */
  public CustomizedDialog setLeftBtn(String text, OnDialogBtnClickListener listener) {
    setLeftBtnText(text);
    setLeftBtnClickListener(listener);
    return this;
  }

  /**
   * 设定左侧按钮监听
   */
  public CustomizedDialog setLeftBtnClickListener(OnDialogBtnClickListener listener) {
    mLeftClickListener = listener;
    return this;
  }

  /**
   * 设定左侧按钮文字颜色
   * @param textColor 颜色值
   */
  public CustomizedDialog setLeftBtnColor(@ColorInt int textColor) {
    mLeftBtn.setTextColor(textColor);
    return this;
  }
  /**
   * 设定左侧按钮文字颜色
   */
  public CustomizedDialog setLeftBtnColorStateList(ColorStateList csl) {
    mLeftBtn.setTextColor(csl);
    return this;
  }

  /**
   * 设定左侧按钮文字内容
   */
  public void setLeftBtnText(@StringRes int text) {
    // Resolves the string through mContent's resources, so init must have run.
    setLeftBtnText(mContent.getResources().getString(text));
  }
  /**
   * 设定左侧按钮文字内容
   */
  public CustomizedDialog setLeftBtnText(String text) {
    if (null != mLeftBtn) {
      mLeftBtn.setText(text);
    }
    return this;
  }

  /**
   * 设定中间按钮文字和监听
   */
  public CustomizedDialog setMiddleBtn(@StringRes int text, OnDialogBtnClickListener listener) {
    setMiddleBtnText(text);
    setMiddleBtnClickListener(listener);
    return this;
  }

  /**
   * 设定中间按钮文字和监听
   */
  public CustomizedDialog setMiddleBtn(String text, OnDialogBtnClickListener listener) {
    setMiddleBtnText(text);
    setMiddleBtnClickListener(listener);
    return this;
  }

  /**
   * 设定中间按钮监听
   */
  public CustomizedDialog setMiddleBtnClickListener(OnDialogBtnClickListener listener) {
    mMiddleClickListener = listener;
    return this;
  }

  /**
   * 设定中间按钮文字颜色
   * @param textColor 颜色值
   */
  public CustomizedDialog setMiddleBtnColor(@ColorInt int textColor) {
    mMiddleBtn.setTextColor(textColor);
    return this;
  }
  /**
   * 设定中间按钮文字颜色
   */
  public CustomizedDialog setMiddleBtnColorStateList(ColorStateList csl) {
    mMiddleBtn.setTextColor(csl);
    return this;
  }

  /**
   * 设定中间按钮文字内容
   */
  public void setMiddleBtnText(@StringRes int text) {
    setMiddleBtnText(mContent.getResources().getString(text));
  }
  /**
   * 设定中间按钮文字内容
   */
  public CustomizedDialog setMiddleBtnText(String text) {
    if (null != mMiddleBtn) {
      mMiddleBtn.setText(text);
    }
    return this;
  }

  /**
   * 中间按钮、分割线显隐控制
   */
  public CustomizedDialog setMiddleBtnVisible(boolean visible) {
    // The middle button and the right divider are shown or hidden together.
    if (mMiddleBtn != null) {
      mMiddleBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
      mDividerRightView.setVisibility(!visible ? View.GONE : View.VISIBLE);
    }
    return this;
  }

  /**
   * 设置对话框内容
   *
   * @param text 内容
   */
  public CustomizedDialog setMsg(@StringRes int text) {
    setMsg(mContent.getResources().getString(text));
    return this;
  }

  /**
   * 设置对话框内容
   *
   * @param text 内容
   */
  public CustomizedDialog setMsg(String text) {
    // Empty text hides the titled message view; other text is cut by limitLength, measured, given
    // a gravity and shown. The untitled message view is always hidden, so at most one message view
    // is visible.
    if (null != mMsgTextView) {
      if(!TextUtils.isEmpty(text)){
        text = limitLength(text);
        // For example, with sContentWidth at 600 px, text measuring 420 px is centred, while text
        // measuring 700 px keeps the layout's gravity.
        float len = sContentPaint.measureText(text);
        // Horizontal centring is applied only when the measured width is below sContentWidth.
        // Otherwise the layout's original gravity is restored.
        if (len < sContentWidth) {
          mMsgTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
          mMsgTextView.setGravity(mMsgGravity);
        }
        mMsgTextView.setText(text);
        mMsgTextView.setVisibility(View.VISIBLE);
      } else {
        mMsgTextView.setVisibility(View.GONE);
      }
    }
    if (null != mMsgWithoutTitleTextView) {
      mMsgWithoutTitleTextView.setVisibility(View.GONE);
    }
    return this;
  }

  public CustomizedDialog setMsgMaxLines(int maxLines) {
    // Single-line mode is turned off first, so the text can wrap up to maxLines lines.
    mMsgTextView.setSingleLine(false);
    mMsgTextView.setMaxLines(maxLines);
    return this;
  }

  /**
   * 没有标题时设置对话框内容
   */
  public CustomizedDialog setMsgWithoutTitle(@StringRes int msg) {
    setMsgWithoutTitle(mContent.getResources().getString(msg));
    return this;
  }

  /**
   * 没有标题时设置对话框内容
   */
  public CustomizedDialog setMsgWithoutTitle(String text) {
    // limitLength runs before the emptiness check, so null text throws there; empty text hides
    // this view. The titled message view is always hidden.
    if (null != mMsgWithoutTitleTextView) {
      text = limitLength(text);
      mMsgWithoutTitleTextView.setText(text);
      mMsgWithoutTitleTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
    if (null != mMsgTextView) {
      mMsgTextView.setVisibility(View.GONE);
    }
    return this;
  }

  public void setOnDismissListener(OnDismissListener listener) {
    mOnDismissListener = listener;
  }

  /**
   * Turns the right button into the only button: black text, alert background, the given listener,
   * with the left and middle buttons and both dividers hidden. The layout must contain
   * dialog_left_vert_divider.
   */
  public CustomizedDialog setOnlyOneBtn(String text, OnDialogBtnClickListener listener) {
    mRightBtn.setText(text);
    mRightBtn.setTextColor(Color.BLACK);
    mRightBtn.setBackgroundResource(R.drawable.dialog_alert_btn_bg);
    mRightClickListener = listener;
    mContent.findViewById(R.id.dialog_left_vert_divider).setVisibility(View.GONE);
    mDividerRightView.setVisibility(View.GONE);
    mLeftBtn.setVisibility(View.GONE);
    mMiddleBtn.setVisibility(View.GONE);
    return this;
  }

  /**
   * 设定右侧按钮文字和监听
   */
  public void setRightBtn(@StringRes int textResId, OnDialogBtnClickListener listener) {
    setRightBtnText(textResId);
    setRightBtnClickListener(listener);
  }

  /**
   * 设定右侧按钮文字和监听
   */
  public CustomizedDialog setRightBtn(String text, OnDialogBtnClickListener listener) {
    setRightBtnText(text);
    setRightBtnClickListener(listener);
    return this;
  }

  /**
   * 设定右侧按钮监听
   */
  public CustomizedDialog setRightBtnClickListener(OnDialogBtnClickListener listener) {
    mRightClickListener = listener;
    return this;
  }

  /**
   * 设定右侧按钮文字颜色
   * @param textColor 颜色值
   */
  public CustomizedDialog setRightBtnColor(@ColorInt int textColor) {
    mRightBtn.setTextColor(textColor);
    return this;
  }
  /**
   * 设定右侧按钮文字颜色
   * @param textColor csl
   */
  public CustomizedDialog setRightBtnColorStateList(ColorStateList textColor) {
    mRightBtn.setTextColor(textColor);
    return this;
  }

  /**
   * 设定右侧按钮文字内容
   */
  public void setRightBtnText(@StringRes int text) {
    setRightBtnText(mContent.getResources().getString(text));
  }
  /**
   * 设定右侧按钮文字内容
   */
  public CustomizedDialog setRightBtnText(String text) {
    if (null != mRightBtn) {
      mRightBtn.setText(text);
    }
    return this;
  }

  /**
   * 设置对话框标题
   *
   * @param text 标题
   */
  public CustomizedDialog setTitle(String text) {
    if (null != mTitleTextView) {
      mTitleTextView.setText(text);
      // An empty or null title hides the title view.
      mTitleTextView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
    return this;
  }

  /**
   * 设置对话框标题
   *
   * @param text 标题
   */
  public void setTitle(@StringRes int text) {
    setTitle(mContent.getResources().getString(text));
  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    // Exceptions are printed and 0 is returned in place of the back stack id.
    try{
      return super.show(transaction, tag);
    } catch (Exception e){
      e.printStackTrace();
    }
    return 0;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    try{
      // Showing is skipped when the manager is already destroyed.
      if (!manager.isDestroyed()) {
        super.show(manager, tag);
      }
    } catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * 设定各个按钮的点击事件监听器
   */
  public interface OnDialogBtnClickListener {
    /**
     * which tells which button was clicked; dialog is the fragment's getDialog() at click time.
     */
    void onClick(Dialog dialog, DialogBtn which);
  }

  /**
   * Called after either dismiss method has run successfully.
   */
  public interface OnDismissListener {

    void onDismiss();
  }

  public enum DialogBtn {
    LEFT, MIDDLE, RIGHT
  }


}
