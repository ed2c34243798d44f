/*
 * Edits stickers before they are rendered. A sticker being edited lives in a TAVStickerContext
 * inside an inflated container. A finished sticker lives in the StickerRender. editItem moves
 * stickers from the renderer into the context, and the Complete button moves them back.
 * initEditerView must run first, because it creates the context that editItem needs. Text edits
 * open a page that checks words through the adapter.
 */
package com.tencent.ilive.livestickercomponent.editer;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.livestickercomponent.R;
import com.tencent.ilive.livestickercomponent.StickerRender;
import com.tencent.ilive.livestickercomponent.callback.OnItemClickListener;
import com.tencent.ilive.livestickercomponent.editer.fragment.StickerTextEditorPage;
import com.tencent.ilive.livestickercomponent.editer.view.LiveStickerContentView;
import com.tencent.ilive.livestickercomponent.editer.view.LiveStickerEditView;
import com.tencent.ilive.livestickercomponentinterface.StickerItem;
import com.tencent.ilivesdk.livebroadcastserviceinterface.bean.LiveWordComplianceResponse;
import com.tencent.tavsticker.core.ITAVStickerContextDataSource;
import com.tencent.tavsticker.core.TAVStickerContext;
import com.tencent.tavsticker.core.TAVStickerEditView;
import com.tencent.tavsticker.model.TAVSticker;
import com.tencent.tavsticker.model.TAVStickerLayerItem;
import com.tencent.tavsticker.model.TAVStickerTextItem;
import com.tencent.tavsticker.utils.CollectionUtil;

import java.util.List;

import io.reactivex.Observable;

public class StickerEditer implements ITAVStickerContextDataSource {

    public interface StickerEditerAdapter {
        Observable<LiveWordComplianceResponse> checkEditerWords(List<String> words);

        void toast(String log);
    }

    private static final String TAG = "StickerEditer";

    private StickerRender mStickerRender;

    private TAVStickerContext mStickerContext = null;
    private FrameLayout mStickerContainer;
    private Context mContext = null;

    private StickerEditerAdapter mAdapter;

    public StickerEditer(StickerEditerAdapter adapter, StickerRender stickerRender) {
        mAdapter = adapter;
        this.mStickerRender = stickerRender;
    }

    private void bindTAVStickerContext(Context context) {
        // Clears the stickers of any earlier context before replacing it. The old context object
        // is otherwise dropped.
        releaseTAVStickerContext();

        mStickerContext = new TAVStickerContext(context);
        mStickerContext.setTavStickerContentView(new LiveStickerContentView(context));
        // This class is the data source, so the context calls loadSticker below to build an edit
        // view for each sticker it loads.
        mStickerContext.setTavStickerContextDataSource(this);
        mStickerContext.setStickerContainer(mStickerContainer);
    }

    /**
     * Returns early before initEditerView, since there is no context then.
     */
    public void editItem(StickerItem item, int type) {
        if (mStickerRender == null || mStickerContext == null) {
            return;
        }

        if (type == OnItemClickListener.ADD_STICKER) {
            // A new sticker is made from the item's origin resource. It is editable only when the
            // item type is 0, and it runs from 0 to Integer.MAX_VALUE, so it has no end time.
            TAVSticker sticker = mStickerRender.genTavSticker(item.getOriginResUrl(),
                    item.getType() == 0, 0, Integer.MAX_VALUE);
            mStickerContext.loadSticker(sticker);
            // A new sticker is not in the renderer yet, so there is nothing to remove there.
            return;
        } else if (type == OnItemClickListener.EDIT_STICKER) {
            // Editing takes the rendered sticker into the context. The remove call below then
            // takes it out of the renderer, so it is not drawn twice.
            TAVSticker sticker = mStickerRender.getRenderStickerById(item.getTavStickerId());
            mStickerContext.loadSticker(sticker);
        }
        // Reached for edit and for delete. For delete this is the only effect.
        mStickerRender.removeStickerById(item.getTavStickerId());
    }

    public void initEditerView(View parent) {
        mContext = parent.getContext();
        // The parent must be a ViewStub, or this cast throws. After inflate the stub is replaced,
        // so this method works only once per stub.
        ViewStub viewStub = (ViewStub) parent;
        viewStub.setLayoutResource(R.layout.anchor_sticker_layout);

        mStickerContainer = (FrameLayout) viewStub.inflate();

        bindTAVStickerContext(mContext);
    }

    @Override
    public TAVStickerEditView loadSticker(TAVStickerContext stickerContext, TAVSticker sticker) {
        LiveStickerEditView stickerView = new LiveStickerEditView(mContext, sticker);
        stickerView.setDrawMovieLimitRect(true);
        stickerView.setOnStickerEditButtonClickListener(new LiveStickerEditView.OnStickerEditButtonClickListener() {

            @Override
            public void onCompleteClick(@NonNull TAVSticker completeSticker) {
                if (mStickerRender != null) {
                    mStickerRender.loadSticker(completeSticker);
                }
                if (mStickerContext != null) {
                    mStickerContext.removeSticker(completeSticker);
                }
            }

            @Override
            public void onDeleteClick(TAVSticker sticker) {
                if (mStickerContext == null) {
                    return;
                }
                // Delete only removes the sticker from the context. A sticker taken from the
                // renderer for editing is already gone from the renderer.
                mStickerContext.removeSticker(sticker);
            }

            @Override
            public void onTextClick(TAVSticker mSticker, List<? extends TAVStickerLayerItem> textItems) {
                if (CollectionUtil.isEmptyList(textItems)) {
                    return;
                }
                StickerTextEditorPage editorPage = StickerTextEditorPage.newInstance();

                // Only the first text layer is edited. It is given a bundled font path before the
                // editor page opens.
                TAVStickerTextItem item = (TAVStickerTextItem) textItems.get(0);
                item.setAssetFontPath("font.ttf");
                editorPage.setStickerData(mSticker, item, true, mAdapter);
                editorPage.show(((FragmentActivity) mContext).getSupportFragmentManager());
            }
        });

        return stickerView;
    }

    /**
     * Only removes the stickers. The context stays bound and can be used again.
     */
    public void releaseTAVStickerContext() {
        if (mStickerContext == null) {
            return;
        }
        mStickerContext.removeAllStickers();
    }

}
