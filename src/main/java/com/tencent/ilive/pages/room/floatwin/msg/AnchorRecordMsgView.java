/*
 * Compound view for the anchor's floating window. It inflates a layout with audience and like
 * counters, a fold button and a message RecyclerView driven by AnchorRecordMsgAdapter. reqData
 * starts two data sources: core counters from AnchorRecordCoreDataManager, with this view as
 * callback, and messages through the adapter. stopReqData ends both. The fold button toggles the
 * list between a short and a tall height.
 */
package com.tencent.ilive.pages.room.floatwin.msg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.anchor.R;
import com.tencent.ilive.pages.room.floatwin.msg.coredata.AnchorRecordCoreDataManager;

public class AnchorRecordMsgView extends RelativeLayout implements AnchorRecordCoreDataManager.OnGetCoreDataListener, ThreadCenter.HandlerKeyable {
    private static final int MODE_EXTEND_HEI = 110;
    private static final int MODE_BUBBLE_HEI = 30;
    private Context mContext;

    private TextView mAudNumTv;
    private TextView mLikeNumTv;
    private RecyclerView mAudMsgListView;

    private View mRootView;

    private ImageView mFoldMsgBtn;

    /**
     * The view starts folded, but the list keeps the height from its XML layout until
     * doFoldMsgView first runs.
     */
    private boolean mIsFold = true;
    private final OnClickListener mOnClickFoldBtnListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            mIsFold = !mIsFold;
            doFoldMsgView(mIsFold);
        }
    };
    private AnchorRecordCoreDataManager mCoreDataManager;
    private AnchorRecordMsgAdapter mMsgAdapter;
    private IOnGetMsgListener mOnGetMsgListener;

    public AnchorRecordMsgView(Context context) {
        super(context);
        initView(context, null);
    }

    public AnchorRecordMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Changes only the list height and arrow rotation. The scroll is posted so that it runs after
     * the new layout params take effect, keeping the newest message in view.
     */
    private void doFoldMsgView(boolean isFold) {
        ViewGroup.LayoutParams layoutParams = mAudMsgListView.getLayoutParams();
        // Heights come from MODE_BUBBLE_HEI or MODE_EXTEND_HEI passed through UIUtil.dp2px.
        layoutParams.height = isFold ? UIUtil.dp2px(mContext, MODE_BUBBLE_HEI) : UIUtil.dp2px(mContext, MODE_EXTEND_HEI);
        mFoldMsgBtn.setRotation(isFold ? 0 : 180);
        mAudMsgListView.setLayoutParams(layoutParams);
        mAudMsgListView.post(new Runnable() {
            @Override
            public void run() {
                if (mMsgAdapter.getItemCount() > 0) {
                    mAudMsgListView.smoothScrollToPosition(mMsgAdapter.getItemCount() - 1);
                }

            }
        });
    }

    private void initView(Context context, AttributeSet attrs) {
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(R.layout.anchor_reocord_msg, this);
        mAudNumTv = mRootView.findViewById(R.id.tv_aud_num);
        mLikeNumTv = mRootView.findViewById(R.id.tv_like_num);
        mFoldMsgBtn = mRootView.findViewById(R.id.btn_fold_msg);
        mAudMsgListView = mRootView.findViewById(R.id.list_view_msg);
        mFoldMsgBtn = mRootView.findViewById(R.id.btn_fold_msg);
        mFoldMsgBtn.setOnClickListener(mOnClickFoldBtnListener);
        mAudMsgListView.setLayoutManager(new LinearLayoutManager(context));
        mMsgAdapter = new AnchorRecordMsgAdapter(mAudMsgListView);
        mAudMsgListView.setAdapter(mMsgAdapter);
    }

    /**
     * true forces the folded height without changing mIsFold; false restores whatever the fold
     * button last chose. Example: after the user expands the list, foldMsgView(true) shrinks it
     * and foldMsgView(false) expands it again.
     */
    public void foldMsgView(boolean isFold) {
        if (isFold){
            doFoldMsgView(true);
        } else {
            doFoldMsgView(mIsFold);
        }
    }

    @Override
    public void onGetCoreData(final String audNum, final String likeNum) {
        // Posted to the UI thread, so the counters can be delivered from any thread.
        ThreadCenter.postUITask(this, new Runnable() {
            @Override
            public void run() {
                mAudNumTv.setText(audNum);
                mLikeNumTv.setText(likeNum);
            }
        });

    }

    /**
     * 负责外部发起请求数据
     */
    public void reqData() {
        // Created lazily and then reused, so calling reqData again requests through the same
        // manager.
        if (mCoreDataManager == null) {
            mCoreDataManager = new AnchorRecordCoreDataManager();
        }
        mCoreDataManager.reqData(this);
        // The listener is read at this point, so setOnGetMsgListener must be called before reqData
        // for it to take effect.
        mMsgAdapter.startReceiveData(mOnGetMsgListener);
    }

    public void setOnGetMsgListener(IOnGetMsgListener onGetMsgListener) {
        mOnGetMsgListener = onGetMsgListener;
    }

    public interface IOnGetMsgListener {
        void onGetMsg(boolean isFirstMsg);
    }

    /**
     * 负责外部发起停止请求数据
     */
    public void stopReqData() {
        // The core manager exists only if reqData has run, while the adapter always exists because
        // initView creates it.
        if (mCoreDataManager != null) {
            mCoreDataManager.stopReqData();
        }
        mMsgAdapter.stopReqData();
    }
}
