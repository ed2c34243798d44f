/*
 * Shows a four-column grid of local images or videos in a fragment and keeps it in step with a
 * MediaDataProvider that subclasses create in initDataProvider. The provider calls back through
 * IMediaDataProvider (onMediaLoad, onMediaAdd, onMediaCheckDelete), and the fragment pushes those
 * results into a MediaListAdapter, switching between the grid and a blank prompt when the list is
 * empty. Fragment lifecycle calls drive the provider: it is created only if read permission is
 * granted, resumed and paused with the fragment, and destroyed in onDestroy. Scrolling near the
 * bottom pulls further pages from the provider's cache, and a background task drops entries whose
 * files no longer exist.
 */
package com.tencent.tavcam.picker.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.common.utils.FileUtils;
import com.tencent.tavcam.picker.CancelableTask;
import com.tencent.tavcam.picker.EmptyPromptView;
import com.tencent.tavcam.picker.R;
import com.tencent.tavcam.picker.adapter.MediaListAdapter;
import com.tencent.tavcam.picker.adapter.MediaListItemDecoration;
import com.tencent.tavcam.picker.data.AlbumData;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.interfaces.IMediaDataProvider;
import com.tencent.tavcam.picker.provider.MediaDataProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MediaListFragment extends Fragment implements IMediaDataProvider {
    private static final String TAG = "MediaListFragment";
    public static final int DEFAULT_COLUMN_COUNT = 4;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    private static final String IMAGE = "Image";
    private static final String VIDEO = "Video";
    private static final String UNKNOWN = "unknown";
    /**
     * The blank-state views below are looked up in initBlankView; only the list view and
     * mLayoutBlank are toggled, while the animation view is released in onDetach.
     */
    private TextView mEmptyTipsView;
    private EmptyPromptView mEmptyAnimView;
    private View mLayoutBlank;
    public MediaListAdapter mMediaListAdapter;
    public RecyclerView mMediaListView;
    public MediaDataProvider mDataProvider;
    public Context mContext;
    public MediaListAdapter.OnItemClickListener mClickListener;
    public CancelableTask mUpdateSubscription;
    /**
     * Read only in initView, so a change made through setShowSelectCheckBox after the view exists
     * does not reach the adapter.
     */
    private boolean mSelectCheckBox = true;
    /**
     * Set on the UI thread before a page append is posted and cleared after it runs, so scroll
     * events in between do not queue a second append.
     */
    public volatile boolean mLoadingMore;
    /**
     * Written by checkMediaDelete on the background path and read then cleared in onPostExecute;
     * volatile so the UI thread sees the background write.
     */
    private volatile List<TinLocalImageInfoBean> mDeletedMedia;

    public abstract int getMediaType();

    /**
     * In the shown code the label is used only in log lines; any type other than 1 or 2 gives
     * "unknown".
     */
    public String getMimeType(int type) {
        if (type == TYPE_IMAGE) {
            return IMAGE;
        } else if (type == TYPE_VIDEO) {
            return VIDEO;
        } else {
            return UNKNOWN;
        }
    }

    /**
     * May be called before or after the view exists: the listener is kept in mClickListener so
     * initView can attach it to the adapter it creates later.
     */
    public void addMediaItemPickerCallback(MediaListAdapter.OnItemClickListener clickListener) {
        this.mClickListener = clickListener;
        if (mMediaListAdapter != null) {
            mMediaListAdapter.addOnItemClickListener(mClickListener);
        }
    }

    public abstract String getTitle();


    /**
     * Needs the adapter, so it must not be called before initView has run.
     */
    public List<TinLocalImageInfoBean> getMediaDatas() {
        return mMediaListAdapter.getMediaDatas();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tavcam_fragment_media_thumb_list, container, false);
        initView(view);
        return view;
    }

    /**
     * Builds the grid with DEFAULT_COLUMN_COUNT columns and matching spacing, then creates the
     * adapter with the stored listener and checkbox flag before sizing thumbnails, which needs the
     * adapter.
     */
    public void initView(@NonNull View view) {
        initBlankView(view);
        mMediaListView = view.findViewById(R.id.rv_media_thumb_list);
        float mediaThumbDiv = App.getContext().getResources().getDimension(R.dimen.tavcam_local_album_select_picture_div);
        mMediaListView.addItemDecoration(new MediaListItemDecoration(DEFAULT_COLUMN_COUNT, (int) mediaThumbDiv));
        mMediaListView.setLayoutManager(new GridLayoutManager(view.getContext(), DEFAULT_COLUMN_COUNT));
        SimpleItemAnimator animator = (SimpleItemAnimator) mMediaListView.getItemAnimator();
        // Change animations are switched off so notifyItemRangeChanged and similar refreshes
        // rebind items in place without a cross-fade.
        animator.setSupportsChangeAnimations(false);
        mMediaListAdapter = new MediaListAdapter();
        mMediaListAdapter.addOnItemClickListener(mClickListener);
        mMediaListAdapter.setShowSelectCheckBox(mSelectCheckBox);
        mMediaListView.setAdapter(mMediaListAdapter);
        setItemImageSize();
        mMediaListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a downward scroll (dy > 0) with a paging provider and no append already
                // pending can trigger a load.
                if (mDataProvider != null && mDataProvider.isPageScan() && dy > 0 && !mLoadingMore) {
                    boolean toBottom = isSlideToBottomLine(mMediaListView, 50);
                    if (toBottom) {
                        mLoadingMore = true;
                        // The append is posted to the view's queue rather than run inside the
                        // scroll callback, and mLoadingMore is cleared even when the cache is
                        // empty, so later scrolls can try again.
                        mMediaListView.post(new Runnable() {
                            @Override
                            public void run() {
                                if (mDataProvider != null) {
                                    List<TinLocalImageInfoBean> result = mDataProvider.getCacheMediaData();
                                    if (result.size() > 0) {
                                        mMediaListAdapter.appendNewMediaData(result);
                                    }
                                }
                                mLoadingMore = false;
                            }
                        });
                    }
                }
            }
        });
    }

    private void initBlankView(@NonNull View view) {
        mLayoutBlank = view.findViewById(R.id.layout_blank);
        mEmptyAnimView = view.findViewById(R.id.wv_blank_view);
        mEmptyTipsView = view.findViewById(R.id.tv_blank_view);
        String emptyTips = view.getResources().getString(R.string.tavcam_local_album_media_empty);
        // The tip string is formatted with the subclass title, so getTitle must already work when
        // the view is created.
        mEmptyTipsView.setText(String.format(emptyTips, getTitle()));
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so the grid set in initView takes this
     * branch. With 200 items and a threshold of 50, a last fully visible position of 150 or more
     * returns true. With fewer items than the threshold, itemCount - threshold is negative, so any
     * position, including -1 when no item is fully visible, passes.
     */
    public boolean isSlideToBottomLine(@NonNull RecyclerView recyclerView, int threshold) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            int itemCount = layoutManager.getItemCount();
            int lastVisibleCompletedPosition = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            if (lastVisibleCompletedPosition != itemCount && lastVisibleCompletedPosition >= (itemCount - threshold)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Without read permission no provider is created, so resume, pause, loadAlbumMedia and
            // the scroll append all skip their work until refreshDataProvider is called.
            boolean permit = hasReadPermission(activity);
            if (permit) {
                initDataProvider();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private boolean hasReadPermission(@NonNull Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public abstract void initDataProvider();

    /**
     * Resumes right after creating the provider, because a provider created after onResume would
     * otherwise stay unresumed until the next onResume.
     */
    public void refreshDataProvider() {
        initDataProvider();
        if (mDataProvider != null) {
            mDataProvider.resume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDataProvider != null) {
            mDataProvider.resume();
        }
        Logger.d(TAG, "onResume: " + getMimeType(getMediaType()));
    }

    public void loadAlbumMedia(@NonNull AlbumData albumData) {
        if (mDataProvider != null) {
            mDataProvider.loadAlbumMedia(albumData);
        }
    }

    /**
     * Replaces the whole adapter list and, unlike onMediaAdd, touches the views directly rather
     * than through post, so it expects the list and blank views to exist already.
     */
    @Override
    public void onMediaLoad(@NonNull List<TinLocalImageInfoBean> data) {
        if (mMediaListAdapter != null) {
            mMediaListAdapter.setMediaData(data);
        }
        if (data.size() == 0) {
            mMediaListView.setVisibility(View.GONE);
            mLayoutBlank.setVisibility(View.VISIBLE);
        } else {
            mMediaListView.setVisibility(View.VISIBLE);
            mLayoutBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMediaAdd(@NonNull TinLocalImageInfoBean data) {

        if (mMediaListView != null) {
            // Posted to the view's queue so the insert, the full refresh and the blank-state check
            // run together on the UI thread.
            mMediaListView.post(new Runnable() {
                @Override
                public void run() {
                    if (mMediaListAdapter != null) {
                        mMediaListAdapter.insertNewMediaData(data);
                        mMediaListAdapter.notifyDataSetChanged();
                        checkBlankView();
                    }
                }
            });
        }
    }

    private void checkBlankView() {
        if (getMediaDatas().size() > 0) {
            mMediaListView.setVisibility(View.VISIBLE);
            mLayoutBlank.setVisibility(View.GONE);
        } else {
            mMediaListView.setVisibility(View.GONE);
            mLayoutBlank.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMediaCheckDelete() {
        // Only one check runs at a time; a call while mUpdateSubscription is set is dropped, and
        // the field is cleared in onPostExecute or on destroy.
        if (mUpdateSubscription == null) {
            // A copy is handed to the background, so the background loop never iterates the
            // adapter's list while it changes.
            final List<TinLocalImageInfoBean> mediaInfoList = new ArrayList<>(getMediaDatas());
            mUpdateSubscription = new CancelableTask<Object, Boolean>() {

                @Override
                public Boolean doInBackground(Object[] objects) {
                    return checkMediaDelete(mediaInfoList);
                }

                @Override
                public void onPostExecute(Boolean updated) {
                    mUpdateSubscription = null;
                    // The deleted list is taken and cleared before the update check, so a task
                    // that found nothing still leaves mDeletedMedia null.
                    final List<TinLocalImageInfoBean> deleted = mDeletedMedia;
                    mDeletedMedia = null;
                    if (updated) {
                        if (mMediaListView != null) {
                            // The missing entries are removed, the adapter is refreshed and the
                            // blank view toggled through the list view's queue.
                            mMediaListView.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (mMediaListAdapter != null) {
                                        if (deleted != null) {
                                            getMediaDatas().removeAll(deleted);
                                        }
                                        mMediaListAdapter.notifyDataSetChanged();
                                    }
                                    checkBlankView();
                                }
                            });
                        }
                    }
                }

            }.execute();
        }
    }

    /**
     * Runs on the CancelableTask background path. It collects missing entries from a copy of the
     * list that getMediaDatas returns, taken on the UI thread, into mDeletedMedia. An entry with a
     * source is checked by the source's path, otherwise by its own path. It returns true if at
     * least one entry is missing.
     */
    private boolean checkMediaDelete(List<TinLocalImageInfoBean> mediaInfoList) {
        Logger.d(TAG, "checkMediaDelete: " + mediaInfoList.size());
        boolean updated = false;
        List<TinLocalImageInfoBean> deleted = new ArrayList<>();
        Iterator<TinLocalImageInfoBean> iterator = mediaInfoList.iterator();
        while (iterator.hasNext()) {
            TinLocalImageInfoBean bean = iterator.next();
            // A bean with a source counts as deleted when the source's file is gone, even if its
            // own path still exists.
            if (bean.getSource() == null && !FileUtils.exists(bean.getPath())) {
                deleted.add(bean);
                updated = true;
            } else if (bean.getSource() != null && !FileUtils.exists(bean.getSource().getPath())) {
                deleted.add(bean);
                updated = true;
            }
        }
        mDeletedMedia = deleted;
        // The size logged is the count that remains, e.g. 40 entries with 3 missing logs size =
        // 37.
        Logger.d(TAG, "checkMediaDelete: " + updated + ", size = " + (mediaInfoList.size() - deleted.size()));
        return updated;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDataProvider != null) {
            mDataProvider.pause();
        }
        Logger.d(TAG, "onPause: " + getMimeType(getMediaType()));
    }

    @Override
    public void onDestroy() {
        // The provider is destroyed and nulled first, so later callbacks such as
        // setUserVisibleHint skip it.
        if (mDataProvider != null) {
            mDataProvider.destroy();
            mDataProvider = null;
        }
        if (mUpdateSubscription != null) {
            // Cancelling the pending check stops it from posting into a view that is being torn
            // down.
            mUpdateSubscription.cancel();
            mUpdateSubscription = null;
        }
        mClickListener = null;
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        // The blank-state animation is released when the fragment leaves its host, and mContext is
        // dropped with it.
        if (mEmptyAnimView != null) {
            mEmptyAnimView.releaseAnimation();
        }
        mContext = null;
        super.onDetach();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d(TAG, "setUserVisibleHint: " + isVisibleToUser + "，mimeType: " + getMimeType(getMediaType()));
        if (mDataProvider != null) {
            // The visibility hint is forwarded so the provider can act on whether this page is the
            // one the user sees.
            mDataProvider.setUserVisible(isVisibleToUser);
        }
    }

    /**
     * Item width is the screen width minus five gaps (one per column plus one), split over four
     * columns. With a 1080 px wide screen and a 12 px gap dimension, 1080 - 60 = 1020 and 1020 / 4
     * = 255 px.
     */
    private void setItemImageSize() {
        //total dividing width
        int mTotalDivWidth = (int) (App.getContext().getResources().
                getDimension(R.dimen.tavcam_d04) * (DEFAULT_COLUMN_COUNT + 1));
        int mImageWidth = (App.getContext().getResources().getDisplayMetrics().widthPixels
                - mTotalDivWidth) / DEFAULT_COLUMN_COUNT;
        mMediaListAdapter.setThumbnailResize(mImageWidth);
    }

    public void setShowMask(boolean b) {
        if (mMediaListAdapter != null) {
            mMediaListAdapter.setShowMask(b);
        }
    }

    /**
     * Takes effect only if called before the view is created, since initView reads the flag once.
     */
    public void setShowSelectCheckBox(boolean showSelectCheckBox) {
        this.mSelectCheckBox = showSelectCheckBox;
    }

    /**
     * An empty adapter gets a full refresh; otherwise only the items on screen are rebound,
     * avoiding a full rebind of a long list.
     */
    public void refreshMediaData() {
        if (mMediaListAdapter != null) {
            if (mMediaListAdapter.getItemCount() == 0) {
                mMediaListAdapter.notifyDataSetChanged();
            } else {
                refreshVisibleItemChane();
            }
        }
    }

    private void refreshVisibleItemChane() {
        if (mMediaListView != null && mMediaListView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager linearLayoutManager = (GridLayoutManager) mMediaListView.getLayoutManager();
            // The index of the first item visible on the screen
            int lastVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            // The index of the last item on the screen
            int firstVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
            // Rebinds every row currently on screen: if positions 8 to 23 are visible, the count
            // is 23 - 8 + 1 = 16 items starting at 8.
            mMediaListAdapter.notifyItemRangeChanged(lastVisibleItemPosition, firstVisibleItemPosition - lastVisibleItemPosition + 1);
        }
    }
}
