/*
 * A Robolectric test that registers Media as the media store's provider, starts the photo
 * component with toast and image loader objects that do nothing, and opens the album list and then
 * one album's photo list. Results come through the adapters asynchronously, so waitFor polls while
 * idling the main looper. A click on one photo must finish the photo page with RESULT_OK and that
 * photo's path as the result.
 */
package com.tencent.ilivesdk.photocomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import com.tencent.falco.base.libapi.imageloader.ImageLoaderInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.albumcomponent.R;
import com.tencent.ilivesdk.photocomponent.activity.AlbumListActivity;
import com.tencent.ilivesdk.photocomponent.activity.PhotoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;

/**
 * The cover's photo pick: the album page lists the media store's pictures by album, the photo page of one album
 * hands the picked picture back to the page that asked.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    /** The media store: two pictures in one album, one in another. */
    public static class Media extends ContentProvider {
        /**
         * Each row holds bucket id, bucket name, path, MIME type and modified time, in the order
         * of COLUMNS. The two "b1" rows make Camera an album of 2, and the single "b2" row makes
         * Shots an album of 1.
         */
        private static final String[][] ROWS = {{"b1", "Camera", "/sdcard/DCIM/a.jpg", "image/jpeg", "3"},
                {"b1", "Camera", "/sdcard/DCIM/b.jpg", "image/jpeg", "2"}, {"b2", "Shots", "/sdcard/Shots/c.png", "image/png", "1"}};
        /**
         * A projection name's index in COLUMNS is its index within a row of ROWS.
         */
        private static final String[] COLUMNS = {MediaStore.MediaColumns.BUCKET_ID,
                MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.DATE_MODIFIED};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes the caller's projection, so its columns come in the order that was
            // asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only URIs whose path contains "images" get rows; any other query returns an empty
            // cursor.
            for (String[] row : uri.getPath().contains("images") ? ROWS : new String[0][]) {
                // Any non-null selection is treated as a bucket filter on args[0], and the
                // selection text itself is not read. With args {"b1"}, only a.jpg and b.jpg pass.
                if (selection != null && !row[0].equals(args[0])) continue;
                Object[] values = new Object[projection.length];
                // Every projected column must appear in COLUMNS; otherwise indexOf gives -1 and
                // the row lookup throws.
                for (int i = 0; i < projection.length; i++) values[i] = row[Arrays.asList(COLUMNS).indexOf(projection[i])];
                cursor.addRow(values);
            }
            return cursor;
        }

        /**
         * Only query is used here, so the provider reports itself ready and the other operations
         * return null or 0.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Builds a proxy in which every method returns null. This works for void methods and for
     * object results the caller tolerates as null, but a method returning a primitive would fail
     * when the null is unboxed.
     */
    private static <T> T quiet(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (p, m, a) -> null));
    }

    /**
     * Polls up to 250 times with a 20 ms sleep, about 5 seconds in all, and idles the main looper
     * each round so posted results reach the adapters. On timeout it returns without error, and
     * the assertion that follows fails.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void albumsAreListedByBucketAndThePickedPhotoIsHandedBack() throws Exception {
        // Queries sent to the media store authority now reach Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // as the cover component starts it
        PhotoComponentManager.getInstance().init(new PhotoComponentManager.PhotoComponentAdapter() {
            @Override
            public ToastInterface getToast() {
                return quiet(ToastInterface.class);
            }

            @Override
            public ImageLoaderInterface getImageLoader() {
                return quiet(ImageLoaderInterface.class);
            }
        });
        // setup() drives the activity through create, start and resume.
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class,
                new Intent().putExtra("MAX_SELECT_PHOTO", 1)).setup().get();
        // Buckets b1 and b2 give two albums.
        waitFor(() -> albums.mListAdapter.getCount() == 2);
        // The first album is expected to be Camera, with its 2 files from the b1 rows.
        assertEquals("Camera 2", albums.mListAdapter.getItem(0).name + " " + albums.mListAdapter.getItem(0).mMediaFileCount);

        PhotoListActivity photos = Robolectric.buildActivity(PhotoListActivity.class, new Intent()
                .putExtra("ALBUM_ID", "b1").putExtra("ALBUM_NAME", "Camera").putExtra("MAX_SELECT_PHOTO", 1)).setup().get();
        GridView grid = photos.findViewById(R.id.photo_list_gv);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        // The provider ignores the sort argument, so b1's rows come in ROWS order; the assertion
        // below expects position 1 to be b.jpg.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);

        // With a limit of one photo, a single click is expected to finish the page at once.
        assertTrue(photos.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());
        assertEquals(Collections.singletonList("/sdcard/DCIM/b.jpg"),
                shadowOf(photos).getResultIntent().getStringArrayListExtra("PhotoConst.PHOTO_PATHS"));
    }
}
