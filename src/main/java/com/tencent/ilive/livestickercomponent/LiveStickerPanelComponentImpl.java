/*
 * Connects the sticker picker panel to an on-screen sticker editor. init must come before
 * onCreate, because onCreate builds the StickerRender from the adapter's render process.
 * openStickerPanel shows the picker and fills its view model from the bound listener. A picked
 * item goes to the StickerEditer through mItemListener. The editor calls back through
 * mEditerAdapter for word-compliance checks and toasts, which run on the bound listener and the
 * adapter.
 */
package com.tencent.ilive.livestickercomponent;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.ilive.livestickercomponent.callback.OnItemClickListener;
import com.tencent.ilive.livestickercomponent.editer.StickerEditer;
import com.tencent.ilive.livestickercomponent.panel.fragment.StickerPanelFragment;
import com.tencent.ilive.livestickercomponent.panel.viewmodel.StickerItemViewModel;
import com.tencent.ilive.livestickercomponentinterface.LiveStickerPanelAdapter;
import com.tencent.ilive.livestickercomponentinterface.LiveStickerPanelComponent;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;
import com.tencent.ilive.uicomponent.UIBaseComponent;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class LiveStickerPanelComponentImpl extends UIBaseComponent implements
        LiveStickerPanelComponent {

    private final static String TAG = "StickerComponentImpl";

    private Context mContext;

    private LiveStickerPanelAdapter mAdapter;
    private StickerPanelFragment mStickerPanelFragment;

    private StickerEditer mStickerEditer;

    private StickerItemViewModel mStickerItemViewModel;

    private PanelComponentListener mPanelComponentListener;

    @Override
    public void onCreate(View parent) {
        super.onCreate(parent);

        // The context is cast to FragmentActivity here and in openStickerPanel, so the parent view
        // must belong to a FragmentActivity.
        mContext = parent.getContext();

        // mItemListener is a field initializer, so it is already set when onCreate runs even
        // though it is declared lower down.
        mStickerPanelFragment = new StickerPanelFragment(mItemListener);
        mStickerItemViewModel = ViewModelProviders.of((FragmentActivity) mContext).get(StickerItemViewModel.class);

        // This line throws if init has not been called yet, because mAdapter is still null.
        mStickerEditer = new StickerEditer(mEditerAdapter, new StickerRender(mAdapter.getStickerRenderProcess()));
        mStickerEditer.initEditerView(parent);

    }

    @Override
    public void init(LiveStickerPanelAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bind(PanelComponentListener listener) {
        mPanelComponentListener = listener;
    }

    @Override
    public void openStickerPanel() {
        // The fragment is rebuilt and shown whenever it has no dialog, for example before it was
        // ever shown. Otherwise the existing dialog is shown again.
        if (mStickerPanelFragment == null || mStickerPanelFragment.getDialog() == null) {
            mStickerPanelFragment = new StickerPanelFragment(mItemListener);
            mStickerPanelFragment.show(((FragmentActivity)mContext).getSupportFragmentManager(), TAG);
        } else {
            mStickerPanelFragment.getDialog().show();
        }

        // Without a bound listener the panel still opens, but no resources are loaded into it.
        if (mPanelComponentListener == null || mStickerItemViewModel == null) {
            return;
        }

        // Resources are reloaded and pushed to the view model on every open, as a map from
        // category to its stickers.
        Map<String, List<StickerItem>> resMap = mPanelComponentListener.loadStickerResource();
        mStickerItemViewModel.loadAllCategoryMapDataAndNotify(resMap);
    }

    @Override
    public void clearEditSticker() {
        if (mStickerEditer == null) {
            return;
        }

        mStickerEditer.releaseTAVStickerContext();
    }


    // 点击贴纸回调
    private final OnItemClickListener mItemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(StickerItem item, int pos, int type) {

            // The editor decides what add, edit or delete means. This listener only handles the
            // panel side afterwards.
            mStickerEditer.editItem(item, type);

            // Adding or editing closes the panel so the user can work on the sticker. Deleting
            // keeps the panel open and drops the item from the user's own list.
            if (type != DELETE_STICKER) {
                mStickerPanelFragment.dismiss();
            } else {
                mStickerItemViewModel.removeMineSticker(item);
            }
        }
    };

    // 贴纸编辑器事件回调
    private final StickerEditer.StickerEditerAdapter mEditerAdapter = new StickerEditer.StickerEditerAdapter() {

        @Override
        public Observable<LiveWordComplianceResponse> checkEditerWords(List<String> words) {
            // With no listener bound, an empty response is emitted, so the editor's check still
            // gets a value.
            if (mPanelComponentListener == null) {
                return Observable.just(new LiveWordComplianceResponse());
            }
            return mPanelComponentListener.checkLiveWordCompliance(words);
        }

        @Override
        public void toast(String tips) {
            if (mAdapter != null && mAdapter.getToast() != null) {
                mAdapter.getToast().showToast(tips);
            }

        }
    };
}
