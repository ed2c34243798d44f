/*
 * Shows a bottom dialog that lists backpack gift details and loads them one page at a time. show
 * stores the component adapter and lifecycle callback before adding the fragment, because
 * onCreate, onCreateDialog and the load-more listener all read them. onCreateDialog builds the
 * window, the list, the footer and the request in that order. Each load, from queryData or a
 * pull-up, sends req with the current pageNo. A success appends rows and advances pageNo, and an
 * isNoMore reply turns off further loading in the layout, footer and list adapter.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.ilive.giftpanelcomponent.R;
import com.tencent.ilive.giftpanelcomponent.adapter.BackpackDetailAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.BackpackDetailQueryCallback;
import com.tencent.ilive.giftpanelcomponent_interface.callback.DialogLifeCycleCallback;
import com.tencent.ilive.giftpanelcomponent_interface.model.BackpackDetailGiftReq;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;

import java.util.List;
import java.util.Objects;

public class BackpackDetailDialog extends BaseDialogFragment {

    public static final String TAG = "BackpackDetailDialog";
    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private BackpackDetailAdapter adapter;
    private GiftPanelComponentAdapter giftComponentAdapter;
    private DialogLifeCycleCallback lifeCycleCallback;
    private BackpackDetailGiftReq req;
    private ClassicsFooter footer;

    /**
     * Zero-based index of the next page to request; only a successful reply advances it, so a
     * failed load retries the same page.
     */
    private int pageNo = 0;
    private final int pageSize = 10;
    /**
     * Once true, onLoadMore returns at once without querying, even when called directly through
     * queryData.
     */
    private boolean noMoreData = false;

    public BackpackDetailDialog() {
    }

    /**
     * Page size is set once here; the page number is written into the same request object before
     * every query.
     */
    private void initReq() {
        req = new BackpackDetailGiftReq();
        req.setPageSize(pageSize);
    }

    /**
     * giftComponentAdapter must already be set by show, because the list adapter and the footer's
     * toast are both taken from it.
     */
    private void initViews(View contentView) {
        refreshLayout = (RefreshLayout) contentView.findViewById(R.id.backpack_detail_refreshLayout);
        // Loading starts only from a user pull-up or from queryData: auto load-more and
        // pull-to-refresh are both turned off.
        refreshLayout.setOnLoadMoreListener(loadMoreListener);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        recyclerView = contentView.findViewById(R.id.backpack_detail_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BackpackDetailAdapter(getContext(), giftComponentAdapter);
        recyclerView.setAdapter(adapter);
        footer = contentView.findViewById(R.id.backpack_detail_footer);
        footer.setToastInterface(giftComponentAdapter.getToast());
    }

    private void initWindow(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            DisplayMetrics outMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // Height is half the display height in pixels, e.g. a 1920 px tall display gives a 960
            // px dialog.
            attributes.height = outMetrics.heightPixels / 2;
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setAttributes(attributes);
            window.setWindowAnimations(R.style.DialogAnimationStyle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored by the fragment manager, the dialog has lost its adapter, so it closes.
        if (giftComponentAdapter == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Throws if the fragment is not attached to an activity.
        Dialog dialog = new Dialog(Objects.requireNonNull(getActivity()), R.style.Actionsheet_Theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_backpack_detail, null, false);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(true);
        // initViews runs before initReq, and the lifecycle callback runs after both, so the
        // callback can call queryData safely: the listener needs both refreshLayout and req.
        initWindow(dialog);
        initViews(contentView);
        initReq();
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onCreatedDialog();
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (lifeCycleCallback != null) {
            lifeCycleCallback.onDismiss();
        }
    }

    private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout layout) {
            if (noMoreData) {
                return;
            }
            req.setPageNo(pageNo);
            giftComponentAdapter.queryBackpackDetailGifts(req, new BackpackDetailQueryCallback() {
                @Override
                public void onFail() {
                    layout.finishLoadMore(false);
                }

                @Override
                public void onQueryGifts(List<PanelGiftInfo> data, int total, boolean isNoMore) {
                    // Flags change only on the last page; its rows are still appended and pageNo
                    // still advances.
                    if (isNoMore) {
                        noMoreData = isNoMore;
                        footer.setNoMoreData(isNoMore);
                        adapter.setNoMoreData(isNoMore);
                        layout.setEnableLoadMore(false);
                    }
                    adapter.addDataList(data);
                    // E.g. the first success moves pageNo from 0 to 1, so the next pull-up asks
                    // for page 1.
                    pageNo++;
                    // The finish result reaches the footer, which shows a load-failed toast only
                    // for an unsuccessful finish.
                    layout.finishLoadMore(true);
                }
            });
        }
    };

    /**
     * Fetches the next page without a pull gesture; only valid after onCreateDialog, since it uses
     * refreshLayout and req.
     */
    public void queryData() {
        loadMoreListener.onLoadMore(refreshLayout);
    }

    /**
     * Returns false if the context is not a FragmentActivity or the fragment transaction throws.
     */
    public boolean show(Context context, GiftPanelComponentAdapter giftComponentAdapter, DialogLifeCycleCallback callback) {
        this.lifeCycleCallback = callback;
        this.giftComponentAdapter = giftComponentAdapter;
        return super.show(context);
    }
}
