/*
 * Loads the device album through LoaderManager and hands each cursor to a single
 * AlbumLoadCallback. An AlbumUpdateObserver, registered in the constructor, watches the image and
 * video collections. Media updates restart the loader on the main thread unless the provider is
 * paused, while debounced delete checks go straight to the callback. The callback should be set
 * before loadAlbums or resume, because results that arrive without one are dropped; destroy ends
 * both the loader and the observation.
 */
package com.tencent.tavcam.picker.provider;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.picker.AlbumCursorLoader;
import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.observer.AlbumUpdateObserver;
import com.tencent.tavcam.picker.utils.HandlerUtils;

/**
 * 相册数据提供者
 */
public class AlbumDataProvider implements LoaderManager.LoaderCallbacks<Cursor>, AlbumUpdateObserver.OnAlbumChangeListener {
    private static final String TAG = "AlbumDataProvider";

    public interface AlbumLoadCallback {
        /**
         * 相册加载完毕回调
         *
         * @param data
         */
        void onAlbumLoadFinish(Cursor data);

        /**
         * 相册重置
         */
        void onAlbumReset();

        /**
         * 相册媒体文件丢失
         */
        void onAlbumMediaDelete();
    }

    //用来监听图片和视频的变化
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEO_URI = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    private static final int ALBUM_LOADER_ID = 1;

    private final Context mContext;
    private LoaderManager mLoaderManager;//用来加载数据
    /**
     * Set by pause; while it is true, media updates are ignored, and resume later restarts the
     * loader to catch up on them.
     */
    private boolean mPause;
    private AlbumLoadCallback mLoadCallback;
    private AlbumUpdateObserver mAlbumUpdateObserver;
    private final MediaPickType mMediaPickType;

    public AlbumDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager) {
        this(context, loaderManager, MediaPickType.PickAll);
    }

    public AlbumDataProvider(@NonNull Context context, @NonNull LoaderManager loaderManager,
                             MediaPickType pickType) {
        mContext = context;
        mLoaderManager = loaderManager;
        mPause = false;
        mMediaPickType = pickType;
        registAlbumUpdateObserver();
    }

    /**
     * loader上是否还有正在运行的任务
     *
     * @return
     */
    private boolean hasRunningLoaders() {
        if (mLoaderManager != null) {
            return mLoaderManager.hasRunningLoaders();
        }
        return false;
    }

    private void reLoadAlbums() {
        if (mLoaderManager != null) {
            mLoaderManager.restartLoader(getLoaderId(), null, this);
        }
    }

    private void registAlbumUpdateObserver() {
        if (mAlbumUpdateObserver == null) {
            mAlbumUpdateObserver = new AlbumUpdateObserver();
            mAlbumUpdateObserver.addOnAlbumChangeListener(this);
        }
        // notifyForDescendants is true, so changes to individual items under either collection
        // also reach the observer.
        mContext.getContentResolver().registerContentObserver(IMAGE_URI, true, mAlbumUpdateObserver);
        mContext.getContentResolver().registerContentObserver(VIDEO_URI, true, mAlbumUpdateObserver);
    }

    private void unRegistAlbumUpdateObserver() {
        mContext.getContentResolver().unregisterContentObserver(mAlbumUpdateObserver);
        mAlbumUpdateObserver = null;
    }

    public int getLoaderId() {
        return ALBUM_LOADER_ID;
    }

    public void addAlbumLoadCallback(AlbumLoadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    /**
     * After this, mLoaderManager and mLoadCallback are null, so later load, reload and resume
     * calls do nothing and late results are dropped.
     */
    public void destroy() {
        if (mLoaderManager != null) {
            mLoaderManager.destroyLoader(getLoaderId());
            mLoaderManager = null;
        }
        mLoadCallback = null;
        unRegistAlbumUpdateObserver();
    }

    public void loadAlbums() {
        if (null != mLoaderManager) {
            // initLoader reuses an existing loader with this id and its last data instead of
            // querying again; reLoadAlbums uses restartLoader to force a fresh query.
            mLoaderManager.initLoader(getLoaderId(), null, this);
        }
    }

    @Override
    public void onAlbumMediaUpdate() {
        if (!mPause) {
            // The observer may call in on a binder thread, so the restart is posted to the main
            // handler, where LoaderManager calls belong.
            HandlerUtils.getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    reLoadAlbums();
                }
            });
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        // PickImage passes (true, false) and PickVideo passes (false, true). Any other type,
        // including the PickAll default from the two-argument constructor, uses the plain
        // overload.
        if (mMediaPickType == MediaPickType.PickImage) {
            return AlbumCursorLoader.newInstance(mContext, true, false);
        } else if (mMediaPickType == MediaPickType.PickVideo) {
            return AlbumCursorLoader.newInstance(mContext, false, true);
        } else {
            return AlbumCursorLoader.newInstance(mContext);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        if (mLoadCallback != null) {
            mLoadCallback.onAlbumLoadFinish(data);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
        if (mLoadCallback != null) {
            mLoadCallback.onAlbumReset();
        }
    }

    @Override
    public void onMediaCheckDelete() {
        if (mLoadCallback != null) {
            mLoadCallback.onAlbumMediaDelete();
        }
    }

    public void pause() {
        mPause = true;
        Logger.i(TAG, "pause: ");
    }

    public void resume() {
        // If a load is still running, only the pause flag is cleared. Otherwise a provider that
        // was paused restarts its loader, because updates during the pause were ignored, and one
        // that was never paused calls initLoader. For example, pause, then an album change, then
        // resume with nothing running triggers a fresh query.
        if (hasRunningLoaders()) {
            mPause = false;
            Logger.i(TAG, "resume: hasRunningLoaders");
            return;
        }

        if (mPause) {
            mPause = false;
            reLoadAlbums();
        } else {
            loadAlbums();
        }
    }

}
