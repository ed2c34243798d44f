/*
 * Plays combo-gift banners in two animation slots, a top and a bottom AnimaTaskHelper, with a
 * TimeSliceSetController queueing incoming gifts. pushGift hands data to that queue, which calls
 * back through the listener to ask how many slots are idle and to start the next gift, bottom slot
 * first. Each helper steps its banner through combo counts with delayed UI tasks posted under this
 * controller as key, then runs a hide animation after a quiet period and yields the gift back to
 * the queue with the count it reached. init must run before pushGift, and unInit stops both slots
 * before dropping the queue.
 */
package com.tencent.ilive.uicomponent.combogiftcomponent;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.ComboGIftAdapter;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.ComboGiftData;
import com.tencent.ilive.uicomponent.combogiftcomponent_interface.model.OnPresentGiftOverData;

public class ComboGiftController implements ThreadCenter.HandlerKeyable {
    private static final String TAG = "ComboGiftController";
    private ComboGiftComponentImpl mComboGiftComponentImpl;
    /**
     * Slot whose runnables and state belong to one ComboGiftAnimater; the listener tries the
     * bottom slot before this one whenever both are free.
     */
    private AnimaTaskHelper topTaskHelper = new AnimaTaskHelper();
    private AnimaTaskHelper bomTaskHelper = new AnimaTaskHelper();
    private boolean isLand = false;
    /**
     * Only read by the animation runnable; when false, gifts sent by the current account are still
     * animated.
     */
    private boolean mNeedShowGiftAnimation = true;
    /**
     * Upper bound on how many trailing combo counts a gift from another sender animates, and the
     * offset used for special-number gifts.
     */
    private static final int MAX_SHOW_COUNT_PER = 3;
    private TimeSliceSetController mTimeSliceSetController;

    /**
     * Callback surface the time-slice controller uses to see and fill the two slots; its answers
     * come straight from the helpers' working flags.
     */
    private TimeSliceSetController.OnTimeSliceSetControllerListener mOnTimeSliceSetControllerListener = new TimeSliceSetController.OnTimeSliceSetControllerListener() {
        @Override
        public int onGetMaxTimeSliceCount() {
            // Matches the two helper slots.
            return 2;
        }

        @Override
        public int onGetTimeSliceAvailableCount() {
            // Counts idle helpers, so the result is 0, 1 or 2.
            int count = 0;
            if (!topTaskHelper.isWorking()) {
                count++;
            }
            if (!bomTaskHelper.isWorking()) {
                count++;
            }
            return count;
        }

        @Override
        public boolean onNextSliceAllocated(TimeSliceSetController.GiftPlayInfo giftPlayInfo) {
            // work refuses only when the slot is busy with a different combo or the gift is
            // invalid, so a false here means neither slot took the gift.
            if (bomTaskHelper.work(giftPlayInfo.comboGiftData, giftPlayInfo.shownComboCount)) {
                return true;
            } else if (topTaskHelper.work(giftPlayInfo.comboGiftData, giftPlayInfo.shownComboCount)) {
                return true;
            }
            return false;
        }

        @Override
        public void onSelfSendEvent(ComboGiftData comboGiftData) {
            if (comboGiftData == null) {
                return;
            }

            // First tries to extend a slot already showing this same combo, so repeated sends by
            // the user raise one banner instead of opening a second.
            if (bomTaskHelper.updateWorkFromSelf(comboGiftData)) {
                return;
            }

            if (topTaskHelper.updateWorkFromSelf(comboGiftData)) {
                return;
            }

            // Special-number gifts start consumed at comboCount minus 3; for the own account work
            // then starts at consumed plus one, so a 66 combo animates 64, 65, 66, while other
            // gifts start from 1.
            if (bomTaskHelper.work(comboGiftData, comboGiftData.isSpecialNumGift ? comboGiftData.comboCount - MAX_SHOW_COUNT_PER : 0)) {
                return;
            }

            if (topTaskHelper.work(comboGiftData, comboGiftData.isSpecialNumGift ? comboGiftData.comboCount - MAX_SHOW_COUNT_PER : 0)) {
                return;
            }
            // With both slots busy, the bottom slot is cleared (its gift is yielded back to the
            // queue) so the user's own gift always gets shown.
            bomTaskHelper.stop();
            if (bomTaskHelper.workFromSelf(comboGiftData)) {
                return;
            }
        }
    };

    /**
     * Two gifts count as one combo when sender, gift id, gift type and combo sequence all match;
     * two nulls match, one null never does.
     */
    private boolean compareComboGift(ComboGiftData comboGiftData1, ComboGiftData comboGiftData2) {
        if (comboGiftData1 == null && comboGiftData2 == null) {
            return true;
        } else if (comboGiftData1 == null && comboGiftData2 != null) {
            return false;
        } else if (comboGiftData1 != null && comboGiftData2 == null) {
            return false;
        }

        // Same instance short-circuits the field comparison.
        if (comboGiftData1 == comboGiftData2) {
            return true;
        }
        return (comboGiftData1.mSenderUin == comboGiftData2.mSenderUin && comboGiftData1.giftId == comboGiftData2.giftId && comboGiftData1.giftType == comboGiftData2.giftType && comboGiftData1.comboSeq == comboGiftData2.comboSeq);
    }


    public ComboGiftController() {
    }

    /**
     * 停止指定礼物
     *
     * @param onPresentGiftOverData
     */
    public void handleOverGiftData(OnPresentGiftOverData onPresentGiftOverData) {
        if (mTimeSliceSetController != null) {
            mTimeSliceSetController.handleOverGiftData(onPresentGiftOverData);
        }
    }

    /**
     * The helpers are bound to their animators before the time-slice controller is created with
     * the listener that calls into them.
     */
    public void init(Context context, ComboGIftAdapter logger, ComboGiftAnimater topCtrl, ComboGiftAnimater bomCtrl, ComboGiftComponentImpl comboGiftComponentImpl) {
        topTaskHelper.init(topCtrl, "top");
        bomTaskHelper.init(bomCtrl, "bom");
        this.mComboGiftComponentImpl = comboGiftComponentImpl;
        mTimeSliceSetController = new TimeSliceSetController(context, logger, mOnTimeSliceSetControllerListener, mComboGiftComponentImpl);
    }

    @Deprecated
    public void isLandScape(boolean isLandScape) {
        this.isLand = isLandScape;
    }

    /**
     * Gifts are only queued here; playback begins when the time-slice controller allocates a slot
     * through the listener.
     */
    public void pushGift(ComboGiftData comboGiftData) {
        if (comboGiftData == null || mTimeSliceSetController == null) {
            mComboGiftComponentImpl.getComboGiftAdapter().getLogger().e(TAG, "on pushGift error, comboGiftData || timeSliceController is null");
            return;
        }
        mTimeSliceSetController.add(comboGiftData);
        return;
    }

    /**
     * Helpers are shut down first because stopping a helper yields its gift through
     * mTimeSliceSetController, which must still be set.
     */
    public void unInit() {
        topTaskHelper.unInit();
        bomTaskHelper.unInit();
        mTimeSliceSetController.unInit();
        mTimeSliceSetController = null;
        // Drops any UI tasks still posted under this controller's key, which both helpers use for
        // their runnables.
        ThreadCenter.clear(this);
    }

    /**
     * One banner slot: mWorking marks it busy, mComboGiftData holds a cloned copy of the gift, and
     * mShowComboCount is the next count to display.
     */
    public class AnimaTaskHelper {
        private ComboGiftAnimater mAnimationCtrl;
        private boolean mWorking;
        private ComboGiftData mComboGiftData;
        private int mShowComboCount = 0;
        private String mTaskFlag;
        /**
         * Self-reposting step that shows one combo count per run until the stored count is
         * reached, then arms the timeout.
         */
        private Runnable mAnimationRunable = new Runnable() {
            @Override
            public void run() {
                if (mComboGiftData == null || mComboGiftComponentImpl.getComboGiftAdapter() == null) {
                    return;
                }
                // For gifts with sendGiftFrom of 1 the display jumps straight to the latest count
                // instead of stepping through each one.
                if (mComboGiftData.sendGiftFrom == 1 && mShowComboCount <= mComboGiftData.comboCount) {
                    mShowComboCount = mComboGiftData.comboCount;
                }
                // While counts remain, one is shown per run; once mShowComboCount passes
                // comboCount the slot just waits, and a later update in work can restart the
                // steps.
                if (mShowComboCount <= mComboGiftData.comboCount) {
                    mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "animation(%s, id=%d, count=%d,cur_count=%d, seq=%d, uName=%s)",
                            mTaskFlag, mComboGiftData.giftId, mComboGiftData.comboCount, mShowComboCount, mComboGiftData.comboSeq, mComboGiftData.mSenderName);
                    if (mNeedShowGiftAnimation || mComboGiftData.mSenderUin == mComboGiftComponentImpl.getComboGiftAdapter().getAccountUin()) {
                        mAnimationCtrl.runAnimation(mComboGiftData, mShowComboCount);
                    }
                    mShowComboCount++;
                    // Own gifts step every 30 ms, others every 300 ms.
                    ThreadCenter.postDelayedUITask(ComboGiftController.this, mAnimationRunable, mComboGiftComponentImpl.getComboGiftAdapter().getAccountUin() == mComboGiftData.mSenderUin ? 30 : 300);
                    // Any pending timeout is cancelled while counts are still being shown, so the
                    // hide timer only starts after the last count.
                    ThreadCenter.removeUITask(ComboGiftController.this, mTimeoutRunnable);
                } else {
                    ThreadCenter.removeUITask(ComboGiftController.this, mTimeoutRunnable);
                    // Waits the gift's duration before hiding, or 3000 ms when duration is zero or
                    // negative.
                    ThreadCenter.postDelayedUITask(ComboGiftController.this, mTimeoutRunnable, mComboGiftData.duration > 0 ? mComboGiftData.duration : 3000);
                }
            }
        };

        /**
         * Hides the banner and only frees the slot when the hide animation ends, so a new gift
         * cannot start mid-hide.
         */
        private Runnable mTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                mAnimationCtrl.showHideAnimation(new CGAnimaListener() {
                    @Override
                    public void onAnimationEnd() {
                        // A step posted during the hide is removed before state is cleared so it
                        // can't animate the next gift.
                        ThreadCenter.removeUITask(ComboGiftController.this, mAnimationRunable);
                        if (mComboGiftData != null) {
                            mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "timeout(id=%d, count=%d,cur_count=%d, seq=%d)",
                                    mComboGiftData.giftId, mComboGiftData.comboCount, mShowComboCount, mComboGiftData.comboSeq);
                        } else {
                            mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "timeout(mGiftInfo = null)");
                        }
                        clear();
                    }
                });
            }
        };

        /**
         * The flag only labels this slot in log lines.
         */
        public void init(ComboGiftAnimater comboGiftAnimater, String flag) {
            mAnimationCtrl = comboGiftAnimater;
            mTaskFlag = flag;
        }

        /**
         * stop yields any current gift before the animator is hidden and released, after which
         * work and updateWorkFromSelf return false.
         */
        public void unInit() {
            stop();
            if (mAnimationCtrl != null) {
                mAnimationCtrl.setVisibility(View.GONE);
            }
            mAnimationCtrl = null;
        }

        public boolean isWorking() {
            return mWorking;
        }

        public ComboGiftData getGiftInfo() {
            return mComboGiftData;
        }

        /**
         * Applies the same special-number offset as the listener's self-send path.
         */
        public boolean workFromSelf(ComboGiftData comboGiftData) {
            return work(comboGiftData, comboGiftData.isSpecialNumGift ? comboGiftData.comboCount - MAX_SHOW_COUNT_PER : 0);
        }

        /**
         * Starts a new gift on an idle slot or raises the count of the same combo on a busy one;
         * returns true in both cases, including an out-of-order update that changes nothing.
         */
        public boolean work(ComboGiftData comboGiftData, int consumeListComboCount) {
            if (mAnimationCtrl == null || comboGiftData == null) {
                return false;
            }

            // A zero sender uin rejects the gift outright; missing head key or logo only get
            // logged.
            if (0 == comboGiftData.mSenderUin) {
                mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "exception task, sender uin is 0");
                return false;
            } else {
                if (TextUtils.isEmpty(comboGiftData.mConsumerHeadKey)) {
                    mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "sender headKey is null");
                }

                if (TextUtils.isEmpty(comboGiftData.mConsumerLogoUrl)) {
                    mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "sender headUrl is null");
                }
            }

            // With no current gift this compares against null and yields false, which matters only
            // on the busy path.
            boolean isSameSender = compareComboGift(comboGiftData, mComboGiftData);
            if (isWorking() && !isSameSender) {
                return false;
            }

            if (!isWorking()) {
                // A clone is stored so later count updates change this slot's copy, not the
                // caller's object.
                mComboGiftData = comboGiftData.clone();

                // Own gifts show every count after the consumed ones; e.g. consumed 0 starts at 1.
                if (comboGiftData.mSenderUin == mComboGiftComponentImpl.getComboGiftAdapter().getAccountUin()) {//如果是本人发送的礼物
                    mShowComboCount = consumeListComboCount + 1;
                } else {
                    // Other senders show at most the last 3 unconsumed counts: comboCount 10 with
                    // 0 consumed starts at 8 (8, 9, 10); with 9 consumed it starts at 10; with 10
                    // consumed it starts at 11 and goes straight to the timeout.
                    int comboCount = Math.min(MAX_SHOW_COUNT_PER, comboGiftData.comboCount - consumeListComboCount);
                    mShowComboCount = comboGiftData.comboCount - comboCount + 1;
                }

                mWorking = true;
                ThreadCenter.postUITask(ComboGiftController.this, mAnimationRunable);
                mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "add task(%s, id=%d, count=%d, seq=%d, uin=%d, name=%s)",
                        mTaskFlag, mComboGiftData.giftId, mComboGiftData.comboCount, mComboGiftData.comboSeq, mComboGiftData.mSenderUin, mComboGiftData.mSenderName);
            } else {
                mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i("sender", "sender name:%s working", mComboGiftData.mSenderName);
                // Only a higher count updates the banner; an equal or lower one is logged as an
                // out-of-order packet.
                if (mComboGiftData.comboCount < comboGiftData.comboCount) {
                    // Stops a hide that may already be playing so the banner stays up for the new
                    // counts.
                    if (mAnimationCtrl != null) {
                        mAnimationCtrl.cancelHideAnimation();
                    }
                    // Own gifts restart stepping after 50 ms even if the runnable is still
                    // pending.
                    if (mComboGiftData.mSenderUin == mComboGiftComponentImpl.getComboGiftAdapter().getAccountUin()) {
                        ThreadCenter.removeUITask(ComboGiftController.this, mAnimationRunable);
                        ThreadCenter.postDelayedUITask(ComboGiftController.this, mAnimationRunable, 50);
                    } else {//连击情况
                        // For others the runnable is only restarted when it has already run past
                        // the old count and is idle waiting for the timeout; otherwise the running
                        // chain picks up the new count itself.
                        if (mShowComboCount > mComboGiftData.comboCount) {//mShowComboCount可能比mComboGiftData.comboCount大
                            ThreadCenter.removeUITask(ComboGiftController.this, mAnimationRunable);
                            ThreadCenter.postDelayedUITask(ComboGiftController.this, mAnimationRunable, 500);
                        }
                    }
                    // Raising the stored count is what lets the runnable's loop continue past the
                    // old maximum.
                    mComboGiftData.comboCount = comboGiftData.comboCount;
                    // The timeout is removed because the runnable will re-arm it after the new
                    // counts are shown.
                    ThreadCenter.removeUITask(ComboGiftController.this, mTimeoutRunnable);
                    mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "update task(%s, id=%d, count=%d,cur_count=%d, show_count=%d, seq=%d)",
                            mTaskFlag, mComboGiftData.giftId, mComboGiftData.comboCount, mShowComboCount, comboGiftData.comboCount, mComboGiftData.comboSeq);
                } else {
                    mComboGiftComponentImpl.getComboGiftAdapter().getLogger().i(TAG, "包乱序(%s, id=%d, count=%d, cur_count=%d, show_count=%d, seq=%d)",
                            mTaskFlag, mComboGiftData.giftId, mComboGiftData.comboCount, mShowComboCount, comboGiftData.comboCount, mComboGiftData.comboSeq);
                }
            }
            return true;
        }

        /**
         * Removes both pending runnables before clear, so no step or timeout fires on reset state.
         */
        public void stop() {
            ThreadCenter.removeUITask(ComboGiftController.this, mAnimationRunable);
            ThreadCenter.removeUITask(ComboGiftController.this, mTimeoutRunnable);

            clear();
        }

        /**
         * Only extends a busy slot already showing the same combo; never starts a new one, and
         * passes 0 as consumed count.
         */
        public boolean updateWorkFromSelf(ComboGiftData comboGiftData) {
            if (mAnimationCtrl == null || comboGiftData == null) {
                return false;
            }
            if (!isWorking()) {
                return false;
            }
            boolean isSameSender = compareComboGift(comboGiftData, mComboGiftData);
            if (!isSameSender) {
                return false;
            }
            return work(comboGiftData, 0);
        }

        /**
         * mShowComboCount is the next count to display, so one less is the last one shown; e.g.
         * after showing 8, 9, 10 it is 11 and this gives 10.
         */
        public int getShownCount() {
            return mShowComboCount - 1;
        }

        /**
         * Frees the slot, first returning the gift and the count it reached to the time-slice
         * controller.
         */
        private void clear() {
            //yield
            if (mComboGiftData != null) {
                int shownCount = getShownCount();
                // Called before the fields are reset, since the shown count is read from
                // mShowComboCount.
                mTimeSliceSetController.yield(mComboGiftData, shownCount);
                mComboGiftComponentImpl.getComboGiftAdapter().getLogger().d(TAG, "clear:mComboGiftData.consumerUin = " + mComboGiftData.mSenderUin + " mComboGiftData.comboSeq = " + mComboGiftData.comboSeq + " shownCount = " + shownCount);
            } else {
                mComboGiftComponentImpl.getComboGiftAdapter().getLogger().e(TAG, "clear:mGiftInfo == null");
            }

            mWorking = false;
            mComboGiftData = null;
            mShowComboCount = 0;
            if (mAnimationCtrl != null) {
                mAnimationCtrl.reset();
            }
        }
    }
}
