/*
 * Wraps an Android Dialog in a template: a subclass supplies the style, window setup, content
 * view, confirm and cancel views and data binding, and build() calls these hooks in a fixed order
 * to create the Dialog. Data may be set before or after build(), and binding is held back until
 * the content view exists. Show, dismiss and button events pass through this object to an optional
 * DialogWrapperListener. On dismiss the wrapper drops its context and listener and detaches the
 * callbacks it gave the Dialog. Priority and wait flags are only stored here and read back through
 * the PriorityDialog methods.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StyleRes;

import com.tencent.tavcam.base.common.log.Logger;

import java.lang.ref.WeakReference;

/**
 * Dialog的基类
 * 提供了show,dismiss,build的基本操作
 * 以及Dialog本身的事件监听
 * 重要：避免Dialog内存泄漏
 */
public abstract class DialogWrapper<T> implements PriorityDialog, View.OnClickListener {
    private static final String TAG = "DialogWrapper";
    private View mCancelView;
    private View mConfirmView;
    /**
     * Set to null in onDismiss.
     */
    public Context mContext;
    /**
     * 传入的Data数据
     */
    public T mData;
    public DialogWrapperListener<T> mListener;
    public Dialog mDialog;
    public View mContentView;
    private LayoutInflater mLayoutInflater;
    // 弹窗的优先级
    public int mPriority = PRIORITY_NORMAL;
    public boolean mNeedWait = false;
    public boolean mCancelable = true;


    // 在build之前调用setData时为true，build时再绑定数据
    public boolean mOnBindDataDelay = false;
    /**
     * Becomes true only after build() gets a content view; setData uses it to choose between
     * binding now and deferring.
     */
    public boolean mHasBuild = false;
    /**
     * Weak holders for the show and dismiss adapters given to mDialog; onDismiss clears each
     * adapter's delegate and then the reference.
     */
    private WeakReference<DetachOnDismissListener> mDetachOnDismissListener;
    private WeakReference<DetachOnShowListener> mOnShowListener;

    /**
     * Holds a delegate that clear() nulls out, so an adapter that is still referenced stops
     * reaching the delegate and whatever it captures.
     */
    public static class OnDetachDialogItemListener<T> {
        public T mDelegate = null;

        public OnDetachDialogItemListener(T delegate) {
            this.mDelegate = delegate;
        }

        public static <T> OnDetachDialogItemListener<T> wrapper(T delegate) {
            return new OnDetachDialogItemListener<>(delegate);
        }

        public void clear() {
            this.mDelegate = null;
        }

        public T get() {
            return mDelegate;
        }
    }

    /**
     * DialogInterface.OnShowListener，防止Dialog内存泄漏
     */
    public static class DetachOnShowListener extends OnDetachDialogItemListener<DialogInterface.OnShowListener>
            implements DialogInterface.OnShowListener {
        public DetachOnShowListener(DialogInterface.OnShowListener delegate) {
            super(delegate);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // After clear(), show events are dropped here.
            if (mDelegate != null) {
                mDelegate.onShow(dialog);
            }
        }
    }

    /**
     * DialogInterface.OnDismissListener，防止Dialog内存泄漏
     */
    public static class DetachOnDismissListener
            extends OnDetachDialogItemListener<DialogInterface.OnDismissListener>
            implements DialogInterface.OnDismissListener {
        public DetachOnDismissListener(DialogInterface.OnDismissListener delegate) {
            super(delegate);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mDelegate != null) {
                mDelegate.onDismiss(dialog);
            }
        }
    }

    /**
     * A null context leaves mLayoutInflater null, and that null is passed on to onCreateView.
     */
    public DialogWrapper(Context context) {
        mContext = context;
        if (mContext != null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }
    }

    /**
     * Puts the same listener on both subclass views; null detaches them, and views that are null
     * are skipped.
     */
    private void setButtonClickListener(View.OnClickListener listener) {
        View mConfirmView = getConfirmView();
        if (mConfirmView != null) {
            Logger.d(TAG, "confirmView：" + mConfirmView + ", setOnClickListener " + "this");
            mConfirmView.setOnClickListener(listener);
        }
        View mCancelView = getCancelView();
        if (mCancelView != null) {
            Logger.d(TAG, "cancelView：" + mCancelView + ", setOnClickListener " + "this");
            mCancelView.setOnClickListener(listener);
        }
    }

    /**
     * 获取Dialog的style
     */
    @StyleRes
    public int getStyle() {
        // 0 means no style, and build() then uses the Dialog constructor without a theme.
        return 0;
    }

    /**
     * 初始化Dialog，用于配置Dialog的一些属性
     * 比如：有无TitleBar、宽度、位置等
     */
    public abstract void initDialog();

    /**
     * 构建Dialog的View
     */
    public abstract View onCreateView(LayoutInflater inflater);

    /**
     * 获取Contentview后在这个方法中，获取View的控件
     */
    public abstract void onViewCreated(View contentView);

    /**
     * 构建UI完毕，进行数据绑定
     */
    public abstract void onBindData(T data);

    /**
     * 获取确认View，点击之后关闭dialog
     */
    public abstract View getConfirmView();

    /**
     * 获取取消View，点击之后关闭dialog
     */
    public abstract View getCancelView();

    /**
     * 构建Dialog，内容View为空时返回null
     */
    public Dialog build() {
        // getStyle() is read twice, so it must return the same value on each call.
        mDialog = (getStyle() == 0) ? new Dialog(mContext) : new Dialog(mContext, getStyle());

        // initDialog runs before any content is set, so mDialog exists but is still empty here.
        initDialog();

        mContentView = onCreateView(mLayoutInflater);
        // With no content view build stops here: mDialog is kept, but no listeners are attached,
        // no data is bound and mHasBuild stays false.
        if (mContentView == null) {
            return null;
        }
        mDialog.setContentView(mContentView);
        // initListener asks getConfirmView and getCancelView for views, so views looked up in
        // onViewCreated are ready by then.
        onViewCreated(mContentView);

        // 初始化监听
        initListener();

        // 如果build之前已经调用过setData，则在build完成后再绑定数据
        if (mData != null && mOnBindDataDelay) {
            // Example: setData(x) before build leaves mOnBindDataDelay true, so x is bound here
            // once; setData after build binds directly instead.
            onBindData(mData);
        }
        mOnBindDataDelay = false;
        mHasBuild = true;
        return mDialog;
    }

    public void initListener() {
        // 将Dialog的Listener通过弱引用包装起来，dismiss后置空，避免Dialog持有外部对象导致内存泄漏
        mDetachOnDismissListener = new WeakReference<>(new DetachOnDismissListener((DialogInterface.OnDismissListener) dialog -> onDismiss(dialog)));
        mDialog.setOnDismissListener(mDetachOnDismissListener.get());

        mOnShowListener =
                new WeakReference<>(new DetachOnShowListener((DialogInterface.OnShowListener) dialog -> onShow(dialog)));
        mDialog.setOnShowListener(mOnShowListener.get());

        // This wrapper receives both button clicks through onClick.
        setButtonClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Logger.d(TAG, "onClick view:" + v);
        // Identity check against fresh getConfirmView and getCancelView calls, so these must
        // return the same instances that got the listener; other views are ignored.
        if (v == getConfirmView()) {
            onConfirm(v);
        } else if (v == getCancelView()) {
            onCancel(v);
        }
    }

    /**
     * 设置Dialog事件监听
     */
    public void setDialogListener(DialogWrapperListener<T> listener) {
        // mDialog must exist here, so this is called after build(). A non-null listener is only
        // stored; null also removes the Dialog's show and dismiss callbacks and the button
        // listeners, so onShow, onDismiss and onClick stop firing.
        mListener = listener;
        Logger.i(TAG, "setDialogListener:" + listener);
        if (listener == null) {
            mDialog.setOnDismissListener(null);
            mDialog.setOnShowListener(null);

            setButtonClickListener(null);
        }
    }

    /**
     * 设置一些传入的数据，并绑定到UI
     * 1.如果先调用setData，然而build还没有执行时，会等build执行成功之后，在执行onBindData方法
     */
    public void setData(T data) {
        // Null data is stored but never bound.
        mData = data;
        if (mData != null && mHasBuild) {
            onBindData(mData);
        }
        // True only before build, so build() binds the data later; after build binding already
        // happened above and the flag is false.
        mOnBindDataDelay = !mHasBuild;
    }

    @Override
    public boolean show() {
        // Builds lazily on the first show; later calls reuse the same Dialog, whose callbacks
        // onDismiss will already have removed if it was dismissed before.
        if (mDialog == null) {
            build();
        }
        return DialogShowUtils.show(mDialog);
    }

    @Override
    public boolean dismiss() {
        return DialogShowUtils.dismiss(mDialog);
    }

    public Dialog getDialog() {
        return mDialog;
    }

    public T getData() {
        return mData;
    }

    /**
     * 优先级
     */
    @Override
    public void setPriority(int priority) {
        mPriority = priority;
    }

    /**
     * 优先级
     */
    @Override
    public int getPriority() {
        return mPriority;
    }

    /**
     * 是否需要等待其它弹窗
     */
    @Override
    public void setNeedWait(boolean needWait) {
        mNeedWait = needWait;
    }

    /**
     * 是否需要等待其它弹窗
     */
    @Override
    public boolean isNeedWait() {
        return mNeedWait;
    }

    public void setCancelable(boolean cancelable) {
        // Applies only to an existing Dialog; before build() it does nothing and mCancelable is
        // not updated.
        if (mDialog != null) {
            mDialog.setCancelable(cancelable);
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    /**
     * 确认按钮回调
     *
     * @param v 确认按钮的View
     */
    public void onConfirm(View v) {
        Logger.i(TAG, "[onConfirm], view:" + v);
        // Without a listener the click is only logged and the dialog stays open; with one, the
        // listener runs before dismiss().
        if (mListener != null) {
            Logger.i(TAG, "[onConfirm]");
            mListener.onConfirm(mData, this);
            dismiss();
        }
    }

    /**
     * 取消按钮回调
     *
     * @param v 取消按钮的View
     */

    public void onCancel(View v) {
        // As in onConfirm, the dialog is dismissed only when a listener is set.
        if (mListener != null) {
            Logger.i(TAG, "[onCancel]");
            mListener.onCancel(mData, this);
            dismiss();
        }
    }

    /**
     * 监听Dismiss事件
     */
    public void onDismiss(DialogInterface dialog) {
        // 该Dialog释放资源
        if (mListener != null) {
            // The listener is told first, while mListener and mData are still set; only then does
            // the wrapper drop its context and listener and detach the Dialog and button
            // callbacks.
            mListener.onDismiss(mData, this);
        }

        Logger.i(TAG, "[onDismiss]");
        mContext = null;
        mListener = null;

        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.setOnShowListener(null);
        }

        if (mDetachOnDismissListener != null) {
            if (mDetachOnDismissListener.get() != null) {
                // Nulling the adapter's delegate breaks its link to this wrapper, on top of
                // unregistering it above.
                mDetachOnDismissListener.get().clear();
            }
            mDetachOnDismissListener.clear();
            mDetachOnDismissListener = null;
        }

        if (mOnShowListener != null) {
            if (mOnShowListener.get() != null) {
                mOnShowListener.get().clear();
            }
            mOnShowListener.clear();
            mOnShowListener = null;
        }

        setButtonClickListener(null);
    }

    /**
     * 显示时回调
     */
    public void onShow(DialogInterface dialog) {
        if (mListener != null) {
            Logger.i(TAG, "[onShow]");
            mListener.onShow(mData, this);
        }
    }

    /**
     * 内部接口，主要用于上层处理一些回调
     */
    public interface DialogWrapperListener<T> {
        /**
         * target and dialog are the wrapper that fired; data is its mData at that moment.
         */
        void onShow(T data, DialogWrapper target);

        void onCancel(T data, DialogWrapper dialog);

        void onConfirm(T data, DialogWrapper target);

        void onDismiss(T data, DialogWrapper target);
    }

    /**
     * DialogListener 适配器
     */
    public static class DialogListenerAdapter<T> implements DialogWrapperListener<T> {
        /**
         * Empty implementations, so callers override only the events they need.
         */
        @Override
        public void onShow(T data, DialogWrapper target) {
        }

        @Override
        public void onCancel(T data, DialogWrapper target) {
        }

        @Override
        public void onConfirm(T data, DialogWrapper target) {
        }

        @Override
        public void onDismiss(T data, DialogWrapper target) {
        }
    }
}
