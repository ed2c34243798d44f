/*
 * onCreate builds the component when float_heart_slot exists and looks up the service. onEnterRoom
 * registers the receive listener and asks for the heart types, whose images are then loaded one
 * per type. Each arriving batch or finished image calls schedulePlay, which posts playRunnable
 * through ThreadCenter unless a loop is already running. stop, run on exit and on destroy, clears
 * the tasks keyed by this module and unregisters the listener, but leaves the queued counts in
 * place.
 */
package com.tencent.ilive.commonpages.room.basemodule;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.imageloader.ImageLoadingListener;
import com.tencent.falco.utils.ThreadCenter;
import com.tencent.ilive.live_base.R;
import com.tencent.ilive.pages.room.bizmodule.RoomBizModule;
import com.tencent.ilive.uicomponent.floatheartcomponent_interface.FloatHeartComponent;
import com.tencent.ilivesdk.floatheartservice_interface.FloatHeartServiceInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's float hearts: the float heart component on the float_heart_slot, the heart types of the room (each with
 * its image), the hearts others send (pushed through the float heart service) counted per type in mToPlayHeartsNum
 * and played one at a time until the room is left; the room's like total goes to the component's bubble.
 */
public class BaseFloatHeartModule extends RoomBizModule implements ThreadCenter.HandlerKeyable {

    /** One heart of the queue is played every PLAY_INTERVAL_MS. */
    private static final long PLAY_INTERVAL_MS = 200L;

    protected FloatHeartComponent mHeartComponent;
    protected FloatHeartServiceInterface mHeartServiceInterface;
    /** Hearts still to play, count per heart type. */
    protected SparseIntArray mToPlayHeartsNum = new SparseIntArray();
    /** The heart types that have an image; empty until the service answers. */
    protected List<Integer> heartTypeList = new ArrayList<>();
    /**
     * Set false on entry and true by stop; while it is true, schedulePlay does nothing and a
     * running loop ends at its next run.
     */
    protected boolean mIsStop;
    /**
     * Loaded image per heart type. A type without one is never played, and its hearts wait in the
     * queue.
     */
    private final SparseArray<Bitmap> heartBitmaps = new SparseArray<>();
    /**
     * True while playRunnable is posted or running, so at most one loop plays at a time.
     */
    private boolean playing;

    private final FloatHeartServiceInterface.OnReceiveFloatHeartListener receiveListener =
            new FloatHeartServiceInterface.OnReceiveFloatHeartListener() {
                @Override
                public void onFloatHeartReceive(ArrayList<FloatHeartMessage> floatHeartMessages) {
                    for (FloatHeartMessage message : floatHeartMessages) {
                        // Counts add up: two messages of type 3 with counts 4 and 2 add 6 to what
                        // type 3 already had.
                        mToPlayHeartsNum.put(message.floatHeartType,
                                mToPlayHeartsNum.get(message.floatHeartType, 0) + message.floatHeartCount);
                    }
                    // Called even when no type has an image yet; the loop then ends at once, and a
                    // later image load restarts it.
                    schedulePlay();
                }

                @Override
                public void onGetRoomLikeTotalCount(long count) {
                    BaseFloatHeartModule.this.onGetRoomLikeTotalCount(count);
                }

                @Override
                public void onReceiveRoomLikePush(String userNick, int count) {
                }
            };

    private final Runnable playRunnable = new Runnable() {
        @Override
        public void run() {
            // Plays one heart per run, lower types first, since SparseIntArray keeps its keys
            // ascending. With 2 hearts of type 3 and 1 of type 5 queued, both with images, hearts
            // play at 0, 200 and 400 ms; the run at 600 ms finds none left.
            if (!mIsStop && playOneHeart()) {
                ThreadCenter.postDelayedUITask(BaseFloatHeartModule.this, this, PLAY_INTERVAL_MS);
            } else {
                // Clearing playing lets the next batch or image load start a new loop.
                playing = false;
            }
        }
    };

    @Override
    public void onCreate(Context context) {
        super.onCreate(context);
        View slot = getRootView().findViewById(R.id.float_heart_slot);
        if (slot != null) {
            mHeartComponent = (FloatHeartComponent) getComponentFactory().getComponent(FloatHeartComponent.class)
                    .setRootView(slot)
                    .build();
        }
        mHeartServiceInterface = getRoomEngine().getService(FloatHeartServiceInterface.class);
    }

    @Override
    public void onEnterRoom(boolean success) {
        super.onEnterRoom(success);
        if (mHeartServiceInterface == null) {
            return;
        }
        // Re-arms playback after an earlier stop; the listener is added again because stop removed
        // it.
        mIsStop = false;
        mHeartServiceInterface.addOnReceiveFloatHeartListener(receiveListener);
        mHeartServiceInterface.fetchFloatHeartInfo(new FloatHeartServiceInterface.FetchFloatHeartInfoCallback() {
            @Override
            public void onFloatHeartInfoFetched(ArrayList<Integer> heartTypes) {
                // A null answer keeps the previous type list and loads no images.
                if (heartTypes == null) {
                    return;
                }
                heartTypeList = heartTypes;
                loadHeartImages();
            }
        });
    }

    @Override
    public void onExitRoom(boolean success) {
        super.onExitRoom(success);
        stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stop();
    }

    /** The room's like total; shown in the component's bubble. */
    public void onGetRoomLikeTotalCount(long totalRoomLikeCount) {
        if (mHeartComponent != null) {
            mHeartComponent.updateTotalRoomLike(totalRoomLikeCount);
        }
    }

    /** Starts playing the queued hearts unless they are playing already. */
    protected void schedulePlay() {
        if (!playing && !mIsStop) {
            playing = true;
            ThreadCenter.postUITask(this, playRunnable);
        }
    }

    private void stop() {
        mIsStop = true;
        playing = false;
        // Removes every task posted with this module as key, a pending playRunnable included.
        ThreadCenter.clear(this);
        if (mHeartServiceInterface != null) {
            mHeartServiceInterface.removeOnReceiveFloatHeartListener(receiveListener);
        }
    }

    private void loadHeartImages() {
        // Images come from the live engine's loader, not the room engine's; without a loader no
        // heart is ever played.
        ImageLoaderInterface imageLoader = getLiveEngine().getService(ImageLoaderInterface.class);
        if (imageLoader == null) {
            return;
        }
        for (final Integer type : heartTypeList) {
            String url = mHeartServiceInterface.getFloatHeartURLByType(type);
            // A type without a URL gets no image, so its hearts stay queued.
            if (url == null) {
                continue;
            }
            imageLoader.loadImage(url, null, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String url, View view) {
                }

                @Override
                public void onLoadingComplete(String url, View view, Bitmap bitmap) {
                    // A finished image may unblock hearts already waiting for that type, so the
                    // loop is restarted.
                    heartBitmaps.put(type, bitmap);
                    schedulePlay();
                }

                @Override
                public void onLoadingFailed(String url, View view, String reason) {
                }

                @Override
                public void onLoadingCancelled(String url, View view) {
                }
            });
        }
    }

    /** Plays one heart of the first type with hearts left whose image is loaded; false when there is none. */
    private boolean playOneHeart() {
        // Without the slot there is no component, so counts only grow and nothing is played.
        if (mHeartComponent == null) {
            return false;
        }
        for (int i = 0; i < mToPlayHeartsNum.size(); i++) {
            int type = mToPlayHeartsNum.keyAt(i);
            int count = mToPlayHeartsNum.valueAt(i);
            Bitmap bitmap = heartBitmaps.get(type);
            // Spent types keep a zero entry and are skipped here, as are types still lacking an
            // image.
            if (count <= 0 || bitmap == null) {
                continue;
            }
            mToPlayHeartsNum.put(type, count - 1);
            mHeartComponent.playAnimatorOnce(bitmap, bitmap.getWidth(), bitmap.getHeight());
            return true;
        }
        return false;
    }
}
