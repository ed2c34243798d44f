/*
 * Keeps the send state of one selected gift. show places the box, send checks and spends, and a
 * main-thread timer ends the combo. Each send builds a PanelSendGiftEvent for the panel listener
 * (sendGift and sendComboGiftEvent) and reports to the list listener. Taps, gift totals and a
 * predicted balance are shared by the sends of one combo, and endCombo clears them after giving
 * the panel the last event through sendGiftOver. init must run before any show, and unInit stops
 * the timer and removes the box.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.giftpanelcomponent.BalanceHelper;
import com.tencent.ilive.giftpanelcomponent.R;
import com.tencent.ilive.giftpanelcomponent_interface.GiftPanelComponentAdapter;
import com.tencent.ilive.giftpanelcomponent_interface.callback.PanelEventListener;
import com.tencent.ilive.giftpanelcomponent_interface.model.GiftUserInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelGiftInfo;
import com.tencent.ilive.giftpanelcomponent_interface.model.PanelSendGiftEvent;

/**
 * The box over the selected gift of the gift list: the gift's icon, name and price and its send button (a long press
 * shows the counts to send at once instead). Each tap of send sends the gift once more in the same combo; a combo
 * ends COMBO_END_DELAY_MS after its last tap, or when the box hides, and its end is told to the panel.
 */
public class CommonGiftSelectView {
    /**
     * Each plain send restarts this 3000 ms wait, so a combo ends 3 s after its last tap.
     */
    private static final long COMBO_END_DELAY_MS = 3000;
    /** fromType of a backpack gift: it spends the gift's count instead of the balance. */
    private static final int FROM_TYPE_BACKPACK = 4;
    /**
     * One number button per value, built in init; a tap sends that many gifts at once.
     */
    private static final int[] MULTI_NUMBERS = {10, 66, 188, 520, 1314};

    /** What the gift list hears of the box. */
    public interface CommonGiftSelectViewListener {
        /** The box hid; nothing is selected any more. */
        void onFinish();

        /**
         * Called for a number-button send, with the send button's window position, the box width,
         * the icon view, the room id, the sender uid or 0, and isAnchor false.
         */
        boolean onSendSpecialNumCombGift(PanelGiftInfo giftInfo, PointF point, int boxOneWidth, View giftIcon,
                                         long liveId, long uid, boolean isAnchor);

        /**
         * Called for a plain send, with the send button's window position.
         */
        boolean onClickSendGift(PointF point);

        /**
         * Called with the item view each time the box is moved onto it.
         */
        void onBigSmooth(View giftContainer);

        /**
         * Called with the send button when a combo ends.
         */
        void onSendCombGiftOver(View view);

        /**
         * Called when the balance, truncated to int, is below a send's cost.
         */
        void onLeftBalanceLow(int leftBalance);
    }

    /**
     * Bound to the main looper, so mComboEnd runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FrameLayout mRoot;
    private Context mContext;
    private GiftPanelComponentAdapter mAdapter;
    private CommonGiftSelectViewListener mListener;
    private PanelEventListener mParentPEL;
    private boolean mHasAuth;
    private boolean mIsAdult;
    /**
     * Guards show, so calls made before init or after unInit are ignored.
     */
    private boolean mInited;

    private View mBoxView;
    private ImageView mGiftIcon;
    private TextView mGiftName;
    private TextView mGiftPriceEx;
    private View mSendBtn;
    private ViewGroup mNumbersView;
    /**
     * The list item the box is placed over; null while hidden.
     */
    private View mItemView;
    private PanelGiftInfo mGiftInfo;

    /**
     * The time of the combo's first send; every event of the combo carries it. endCombo does not
     * reset it.
     */
    private long mComboSeq;
    /**
     * The number of sends in the running combo; 0 means no combo is running.
     */
    private int mComboCount;
    /**
     * The number of gifts in the running combo, e.g. 3 taps of 1 gives 3.
     */
    private int mSendCount;
    /**
     * Kept so endCombo can send the combo's final event.
     */
    private PanelSendGiftEvent mLastEvent;
    /** The balance left after the running combo's sends, before the server answers them. */
    private long mPreCalcBalance;
    /**
     * Posted by send after each plain tap and removed by endCombo.
     */
    private final Runnable mComboEnd = new Runnable() {
        @Override
        public void run() {
            endCombo();
        }
    };

    public void init(View rootView, Context context, GiftPanelComponentAdapter adapter, CommonGiftSelectViewListener listener) {
        mRoot = (FrameLayout) rootView;
        mContext = context;
        mAdapter = adapter;
        mListener = listener;
        // The box is inflated without attaching and added once at the end of init.
        mBoxView = LayoutInflater.from(context).inflate(R.layout.gift_select_view, mRoot, false);
        mGiftIcon = mBoxView.findViewById(R.id.gift_select_icon);
        mGiftName = mBoxView.findViewById(R.id.gift_select_name);
        mGiftPriceEx = mBoxView.findViewById(R.id.gift_select_price);
        mSendBtn = mBoxView.findViewById(R.id.gift_select_send);
        mNumbersView = mBoxView.findViewById(R.id.gift_select_numbers);
        mSendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap sends one gift and keeps the combo open.
                send(1, false);
            }
        });
        for (final int number : MULTI_NUMBERS) {
            TextView numberView = (TextView) LayoutInflater.from(context).inflate(R.layout.gift_select_number, mNumbersView, false);
            numberView.setText(String.valueOf(number));
            numberView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A number tap sends that count and ends the combo at once.
                    send(number, true);
                }
            });
            mNumbersView.addView(numberView);
        }
        // The box stays hidden until a show call.
        mBoxView.setVisibility(View.GONE);
        mRoot.addView(mBoxView);
        mInited = true;
    }

    public boolean isInited() {
        return mInited;
    }

    public void setHasAuth(boolean hasAuth) {
        mHasAuth = hasAuth;
    }

    public void setIsAdult(boolean isAdult) {
        mIsAdult = isAdult;
    }

    public void setParentPEL(PanelEventListener pel) {
        mParentPEL = pel;
    }

    /** Shows the box with the send button over the gift item. */
    public void showAndAnimation(View itemView, PanelGiftInfo giftInfo, int row, boolean isLand) {
        show(itemView, giftInfo, false);
    }

    /** Shows the box with the counts to send at once over the gift item. */
    public void showMultiNumberAnimation(View itemView, PanelGiftInfo giftInfo, int row, boolean isLand) {
        show(itemView, giftInfo, true);
    }

    private void show(View itemView, PanelGiftInfo giftInfo, boolean multiNumber) {
        // Nothing is shown before init or for a null gift.
        if (!mInited || giftInfo == null) {
            return;
        }
        mItemView = itemView;
        mGiftInfo = giftInfo;
        mGiftName.setText(giftInfo.mGiftName);
        // A backpack gift shows its remaining count in place of its price.
        mGiftPriceEx.setText(giftInfo.fromType == FROM_TYPE_BACKPACK
                ? String.format(mContext.getString(R.string.backpack_gift_count), giftInfo.totalCount)
                : String.format(mContext.getString(R.string.gift_item_price), giftInfo.mPrice));
        if (mAdapter.getImageLoaderInterface() != null) {
            mAdapter.getImageLoaderInterface().displayImage(
                    mAdapter.getGiftLogoUrl(giftInfo.mSmallIcon, giftInfo.mTimestamp), mGiftIcon);
        }
        // Either the send button or the number row is visible, never both.
        mSendBtn.setVisibility(multiNumber ? View.GONE : View.VISIBLE);
        mNumbersView.setVisibility(multiNumber ? View.VISIBLE : View.GONE);
        mBoxView.setVisibility(View.VISIBLE);
        refreshGiftRootPostion();
    }

    /** Moves the box onto the selected item, as the pages scroll. */
    public void refreshGiftRootPostion() {
        // Nothing happens while the box is hidden or no item is set.
        if (mItemView == null || mBoxView.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] item = new int[2];
        int[] root = new int[2];
        mItemView.getLocationInWindow(item);
        mRoot.getLocationInWindow(root);
        // The offset is taken in window coordinates. An item at (300,900) with the root at (0,600)
        // gives a translation of (300,300).
        mBoxView.setTranslationX(item[0] - root[0]);
        mBoxView.setTranslationY(item[1] - root[1]);
        if (mListener != null) {
            mListener.onBigSmooth(mItemView);
        }
    }

    /** Hides the box; a running combo ends first. notify tells the list that nothing is selected. */
    public void hideAndAnimation(boolean notify, boolean animate) {
        // The combo is ended first, so the panel hears sendGiftOver before the box disappears.
        endCombo();
        if (mBoxView != null) {
            mBoxView.setVisibility(View.GONE);
        }
        mItemView = null;
        if (notify && mListener != null) {
            mListener.onFinish();
        }
    }

    /**
     * Hides the box and tells the list that nothing is selected.
     */
    public void resetSelectedView() {
        hideAndAnimation(true, false);
    }

    public void unInit() {
        // The combo is ended before the handler is cleared, so its final event still reaches the
        // panel.
        endCombo();
        // Drops any pending combo-end callbacks before the box is removed.
        mHandler.removeCallbacksAndMessages(null);
        if (mRoot != null && mBoxView != null) {
            mRoot.removeView(mBoxView);
        }
        mInited = false;
    }

    /** Sends in the current combo so far: the number of taps. */
    public int getGiftCount() {
        return mComboCount;
    }

    public long getTimeSeq() {
        // The running combo's start time, 0 before any send.
        return mComboSeq;
    }

    /** Gifts sent in the current combo so far. */
    public int getSendCount() {
        return mSendCount;
    }

    /**
     * Sends the selected gift number times, after the checks: real-name auth, age, then the balance (or the backpack
     * count). A send counts into the running combo, or starts one.
     */
    private void send(int number, boolean specialNumber) {
        // The gift is read once, so a show during this call cannot change which gift is sent.
        PanelGiftInfo gift = mGiftInfo;
        if (gift == null) {
            return;
        }
        // Without real-name auth the panel is asked to start it, and nothing is sent.
        if (!mHasAuth) {
            if (mParentPEL != null) {
                mParentPEL.onSendGiftNeedAuth();
            }
            return;
        }
        // A minor gets a refusal toast and nothing is sent.
        if (!mIsAdult) {
            if (mAdapter.getToast() != null) {
                mAdapter.getToast().showToast(mContext.getString(R.string.gift_send_minor_refused));
            }
            return;
        }
        boolean backpack = gift.fromType == FROM_TYPE_BACKPACK;
        // The cost is computed in long: price 1000 times 1314 is 1,314,000.
        long cost = (long) gift.mPrice * number;
        // The first send of a combo reads the stored balance, and later sends use the prediction.
        // With balance 100 and price 30, the taps leave 70, 40 and 10, and the fourth tap is
        // refused.
        long balance = mComboCount == 0 ? BalanceHelper.getLeftTBalance() : mPreCalcBalance;
        // Backpack gifts check their count against number; other gifts check cost against balance.
        if (backpack ? gift.totalCount < number : cost > balance) {
            if (backpack) {
                if (mAdapter.getToast() != null) {
                    mAdapter.getToast().showToast(mContext.getString(R.string.gift_send_backpack_not_enough));
                }
            } else {
                // The panel offers to charge; the gift list hears it too.
                if (mParentPEL != null) {
                    mParentPEL.onLeftBalanceLow((int) balance);
                }
                if (mListener != null) {
                    mListener.onLeftBalanceLow((int) balance);
                }
            }
            return;
        }
        if (mComboCount == 0) {
            // A new combo takes the current time as its sequence.
            mComboSeq = System.currentTimeMillis();
        }
        mComboCount++;
        mSendCount += number;
        PanelSendGiftEvent event = buildEvent(gift, number);
        // Only balance sends update the prediction, and their events carry it.
        if (!backpack) {
            mPreCalcBalance = balance - cost;
            event.preCalcLeftBalance = mPreCalcBalance;
        }
        mLastEvent = event;
        int[] location = new int[2];
        mSendBtn.getLocationInWindow(location);
        PointF point = new PointF(location[0], location[1]);
        if (mListener != null) {
            // Number sends report to onSendSpecialNumCombGift; plain sends report to
            // onClickSendGift.
            if (specialNumber) {
                GiftUserInfo user = mAdapter.getGiftUserInfo();
                mListener.onSendSpecialNumCombGift(gift, point, mBoxView.getWidth(), mGiftIcon, mAdapter.getRoomId(),
                        user == null ? 0 : user.mSenderUid, false);
            } else {
                mListener.onClickSendGift(point);
            }
        }
        if (mParentPEL != null) {
            // The panel gets the same event through both calls.
            mParentPEL.sendGift(event);
            mParentPEL.sendComboGiftEvent(event);
        }
        if (backpack) {
            // The count drops locally after buildEvent, so the event's mLeftCount is the count
            // before this send.
            gift.totalCount -= number;
            mGiftPriceEx.setText(String.format(mContext.getString(R.string.backpack_gift_count), gift.totalCount));
        }
        // Clearing the old wait first means only one end is pending.
        mHandler.removeCallbacks(mComboEnd);
        if (specialNumber) {
            endCombo();
        } else {
            mHandler.postDelayed(mComboEnd, COMBO_END_DELAY_MS);
        }
    }

    private PanelSendGiftEvent buildEvent(PanelGiftInfo gift, int number) {
        PanelSendGiftEvent event = new PanelSendGiftEvent();
        // Without user info, the sender and receiver fields keep their defaults.
        GiftUserInfo user = mAdapter.getGiftUserInfo();
        if (user != null) {
            event.mSenderUid = user.mSenderUid;
            event.mSenderName = user.mSenderName;
            event.mSenderHeadUrl = user.mSenderHeadUrl;
            event.mSenderBusinessUid = user.mSenderBusinessUid;
            event.mSenderClientType = user.mSenderClientType;
            event.mPlayUin = user.mReceiverUid;
            // The receiver fills both the play and the benefit fields.
            event.mPlayName = user.mReceiverName;
            event.mBenefitUin = user.mReceiverUid;
            event.mBenefitName = user.mReceiverName;
        }
        event.mRoomId = mAdapter.getRoomId();
        event.mGiftId = gift.mGiftId;
        event.mGiftName = gift.mGiftName;
        event.mGiftType = gift.mGiftType;
        event.mFromType = gift.fromType;
        event.mLeftCount = gift.totalCount;
        event.mSmallIcon = gift.mSmallIcon;
        event.mSmallIconUrl = mAdapter.getGiftLogoUrl(gift.mSmallIcon, gift.mTimestamp);
        event.mBigIconUrl = mAdapter.getGiftLogoUrl(gift.mBigIcon, gift.mTimestamp);
        event.mComboSeq = mComboSeq;
        event.mComboCount = mComboCount;
        event.mComboCurrSendCount = number;
        // mBalance is the stored balance, not the predicted one.
        event.mBalance = (int) BalanceHelper.getLeftTBalance();
        return event;
    }

    /** Ends the running combo: the panel hears the last send of it once. */
    private void endCombo() {
        // Removing the wait here stops a later timer from ending the next combo early.
        mHandler.removeCallbacks(mComboEnd);
        // With no combo running this does nothing, so a hide after a number send reports nothing
        // twice.
        if (mComboCount == 0) {
            return;
        }
        PanelSendGiftEvent last = mLastEvent;
        if (last != null) {
            // The final event's mComboCount becomes the gift total: 3 taps give 3, and one 66 send
            // gives 66.
            last.mComboCount = mSendCount;
        }
        if (mParentPEL != null && last != null) {
            mParentPEL.sendGiftOver(last);
        }
        if (mListener != null) {
            mListener.onSendCombGiftOver(mSendBtn);
        }
        // The counters are cleared so the next send starts a new combo and rereads the balance.
        mComboCount = 0;
        mSendCount = 0;
        mLastEvent = null;
    }
}
