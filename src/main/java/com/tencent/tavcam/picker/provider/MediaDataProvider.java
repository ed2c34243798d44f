/*
 * Loads one kind of media through a LoaderManager loader and turns each cursor row into a
 * TinLocalImageInfoBean. It hands the first PAGE_SIZE beans to the listener through onMediaLoad
 * and keeps the rest in a locked cache that getCacheMediaData drains page by page. A content
 * observer registered in the constructor reports single additions, which are read and posted to
 * the main thread, and delete checks, which are forwarded. The owner calls resume to start or
 * redeliver the load, loadAlbumMedia to switch album, and destroy to drop the loader, the observer
 * and the listener, after which resume and loadAlbumMedia do nothing.
 */
package com.tencent.tavcam.picker.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.tencent.tavcam.picker.MediaCursorLoader;
import com.tencent.tavcam.picker.MediaPickerUtils;
import com.tencent.tavcam.picker.MediaUpdateObserver;
import com.tencent.tavcam.picker.data.AlbumData;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.interfaces.IMediaDataProvider;
import com.tencent.tavcam.picker.interfaces.IMediaProviderLifecycle;
import com.tencent.tavcam.picker.utils.HandlerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the media of one kind (getMediaType: 0 all, 1 video, 2 image) from the media library,
 * of all albums or of the chosen one, and hands them to its IMediaDataProvider: the first
 * PAGE_SIZE at once, the rest page by page through getCacheMediaData. Library changes come in
 * through a MediaUpdateObserver on getContentUri.
 */
public abstract class MediaDataProvider implements IMediaProviderLifecycle, LoaderManager.LoaderCallbacks<Cursor>,
        MediaUpdateObserver.OnMediaChangeListener {
    /**
     * Worked case: a load of 450 beans hands 200 to onMediaLoad and caches 250. getCacheMediaData
     * then returns 200, then 50, then an empty list.
     */
    public static final int PAGE_SIZE = 200;

    private final Context mContext;
    private LoaderManager mLoaderManager;
    private IMediaDataProvider mListener;
    private MediaUpdateObserver mObserver;
    private AlbumData mAlbumData;
    /**
     * Every read and write holds this list's own monitor. A new load replaces its contents, so
     * pages left from an earlier load are dropped.
     */
    private final List<TinLocalImageInfoBean> mCache = new ArrayList<>();
    /**
     * Together with mUserVisible, this only gates onMediaAdd. Loading and delete checks go on
     * regardless.
     */
    private boolean mPause;
    private boolean mUserVisible = true;

    public MediaDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        mContext = context;
        mLoaderManager = loaderManager;
        // Only the video media type gets "video". All other types, including the all-media type,
        // get "images".
        mObserver = new MediaUpdateObserver(getMediaType() == MediaCursorLoader.LOAD_VIDEO ? "video" : "images");
        mObserver.addOnMediaChangeListener(this);
        // notifyForDescendants is true, so changes to single item URIs under the content URI also
        // reach the observer. Registration happens here, so only destroy unregisters it.
        context.getContentResolver().registerContentObserver(getContentUri(), true, mObserver);
    }

    public abstract int getLoaderId();

    @NonNull
    public abstract Uri getContentUri();

    public abstract int getMediaType();

    @Override
    public void setProviderListener(@NonNull IMediaDataProvider dataProviderListener) {
        mListener = dataProviderListener;
    }

    @Override
    public void setUserVisible(boolean userVisible) {
        mUserVisible = userVisible;
    }

    @Override
    public void pause() {
        mPause = true;
    }

    /** Loads (or redelivers) the media unless the provider was destroyed. */
    @Override
    public void resume() {
        mPause = false;
        if (mLoaderManager != null) {
            // initLoader reuses an existing loader with this id and hands its last result to
            // onLoadFinished again. If none exists, it creates one through onCreateLoader.
            mLoaderManager.initLoader(getLoaderId(), null, this);
        }
    }

    @Override
    public void destroy() {
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(getLoaderId());
            // After this, resume and loadAlbumMedia skip their loader calls.
            mLoaderManager = null;
        }
        if (mObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mObserver);
            mObserver.addOnMediaChangeListener(null);
            mObserver = null;
        }
        mListener = null;
    }

    /** Shows the media of another album instead. */
    public void loadAlbumMedia(@NonNull AlbumData albumData) {
        mAlbumData = albumData;
        if (mLoaderManager != null) {
            // restartLoader drops the current loader and calls onCreateLoader again, which now
            // reads the new mAlbumData.
            mLoaderManager.restartLoader(getLoaderId(), null, this);
        }
    }

    /** Whether media beyond the first page wait in the cache. */
    public boolean isPageScan() {
        synchronized (mCache) {
            return !mCache.isEmpty();
        }
    }

    /** Takes the next page of the loaded media (empty when all were handed out). */
    public List<TinLocalImageInfoBean> getCacheMediaData() {
        synchronized (mCache) {
            // The page is copied before its range is cleared. Clearing the subList view removes
            // those items from mCache itself.
            List<TinLocalImageInfoBean> page = new ArrayList<>(mCache.subList(0, Math.min(PAGE_SIZE, mCache.size())));
            mCache.subList(0, page.size()).clear();
            return page;
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // With no album chosen yet, the loader covers all albums.
        return mAlbumData == null ? MediaCursorLoader.newInstance(mContext, getMediaType())
                : MediaCursorLoader.newInstance(mContext, mAlbumData, getMediaType());
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        List<TinLocalImageInfoBean> all = new ArrayList<>();
        // A null, closed or empty cursor yields an empty list, so the listener still gets
        // onMediaLoad with nothing. Rows the builder returns null for are skipped, so the bean
        // count can be lower than the row count.
        if (data != null && !data.isClosed() && data.moveToFirst()) {
            do {
                TinLocalImageInfoBean bean = MediaPickerUtils.buildMediaData(data, getMediaType());
                if (bean != null) {
                    all.add(bean);
                }
            } while (data.moveToNext());
        }
        List<TinLocalImageInfoBean> first = new ArrayList<>(all.subList(0, Math.min(PAGE_SIZE, all.size())));
        synchronized (mCache) {
            mCache.clear();
            // The cache takes everything past the first page, which may be nothing.
            mCache.addAll(all.subList(first.size(), all.size()));
        }
        if (mListener != null) {
            mListener.onMediaLoad(first);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        synchronized (mCache) {
            mCache.clear();
        }
    }

    /** A new item in the library: read it and hand it on (not while paused). */
    @Override
    public void onMediaAdd(@NonNull final Uri uri) {
        // While paused, hidden or without a listener, added media are dropped and not queued for
        // later.
        if (mPause || !mUserVisible || mListener == null) {
            return;
        }
        // The added item is queried again with the current album and media type. A null cursor
        // means there is nothing to read.
        Cursor cursor = MediaCursorLoader.getUpdateCursor(mContext, uri, mAlbumData, getMediaType());
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                final TinLocalImageInfoBean bean = MediaPickerUtils.buildMediaData(cursor, getMediaType());
                if (bean != null) {
                    // The bean goes to the main thread. mListener is checked again when the task
                    // runs, since destroy may have cleared it after posting.
                    HandlerUtils.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onMediaAdd(bean);
                            }
                        }
                    });
                }
            }
        } finally {
            // The bean is already built by this point, so closing in finally loses nothing and
            // also runs when the builder throws.
            cursor.close();
        }
    }

    @Override
    public void onMediaCheckDelete() {
        // Unlike onMediaAdd, this is forwarded even while paused or hidden.
        if (mListener != null) {
            mListener.onMediaCheckDelete();
        }
    }
}
