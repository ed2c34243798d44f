/*
 * Opens the media picker on an empty media library, in a plain FragmentActivity, after
 * App.onCreate, PickerConfig.init and a grant of READ_EXTERNAL_STORAGE. The picker loads
 * asynchronously, so each wait loops for up to 10 s of real time. Each round idles the main
 * looper, finds the fragment by tag "MagicMediaSelector", checks a view and sleeps 10 ms. The
 * first test checks the album list, the empty prompt texts and dismissal on back. The second finds
 * the MediaListFragment child and passes a new picture straight to its onMediaAdd.
 */
package com.tencent.tavcam.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tavcam.base.common.App;
import com.tencent.tavcam.picker.data.MediaPickType;
import com.tencent.tavcam.picker.data.TinLocalImageInfoBean;
import com.tencent.tavcam.picker.fragment.MagicMediaSelectorFragment;
import com.tencent.tavcam.picker.fragment.MediaListFragment;
import com.tencent.tavcam.picker.interfaces.PickerResultListener;
import com.tencent.tavcam.ui.camera.config.PickerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MagicMediaSelectorTest {

    @Test
    public void pickerListsAlbumsShowsEmptyLibraryAndDismissesOnBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        App.onCreate(app);
        PickerConfig.init();
        // The read permission is granted before the picker is shown, so the picker can query the
        // library.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // It is set only by onDismiss and checked after the back tap.
        final AtomicBoolean dismissed = new AtomicBoolean();
        MagicMediaSelectorFragment.showPicker(activity.getSupportFragmentManager(), MediaPickType.PickImage,
                new PickerResultListener() {
                    @Override
                    public void onItemClick(TinLocalImageInfoBean item) {
                    }

                    @Override
                    public void onDismiss() {
                        dismissed.set(true);
                    }
                });
        // This holds the picker's latest root view. It stays null if the picker never gets a view,
        // and the assertNotNull below reports that.
        final View[] root = new View[1];
        final AtomicBoolean albumsLoaded = new AtomicBoolean();
        long deadline = System.currentTimeMillis() + 10000;
        // The loop ends once the album list's adapter holds at least one item, or when the
        // deadline passes.
        while (!albumsLoaded.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            MagicMediaSelectorFragment picker = (MagicMediaSelectorFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("MagicMediaSelector");
            root[0] = picker == null ? null : picker.getView();
            if (root[0] != null) {
                RecyclerView albums = root[0].findViewById(R.id.rv_album_list);
                albumsLoaded.set(albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
            }
            Thread.sleep(10);
        }
        assertNotNull(root[0]);
        // The label of the album selected at start must match this literal text.
        assertEquals("所有照片", ((TextView) root[0].findViewById(R.id.tv_album_selected)).getText().toString());
        // The media library has nothing: one album ("all", empty) and the empty prompt of pictures.
        RecyclerView albums = root[0].findViewById(R.id.rv_album_list);
        // An empty library yields exactly one album.
        assertEquals(1, albums.getAdapter().getItemCount());
        final AtomicBoolean blankShown = new AtomicBoolean();
        deadline = System.currentTimeMillis() + 10000;
        // The empty layout can become visible after the albums load, so a second loop waits for
        // it.
        while (!blankShown.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            View blank = root[0].findViewById(R.id.layout_blank);
            blankShown.set(blank != null && blank.getVisibility() == View.VISIBLE);
            Thread.sleep(10);
        }
        assertTrue(blankShown.get());
        assertEquals("暂无图片", ((TextView) root[0].findViewById(R.id.tv_blank_view)).getText().toString());
        // The prompt text sits in the first child of the EmptyPromptView, read here as a TextView.
        assertEquals("这里什么都没有", ((TextView) ((EmptyPromptView) root[0].findViewById(R.id.wv_blank_view)).getChildAt(0)).getText().toString());

        // The back icon is clicked, then 100 ms of virtual time is run so the posted dismissal
        // reaches onDismiss.
        root[0].findViewById(R.id.iv_album_back).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(dismissed.get());
    }

    @Test
    public void aPictureAddedToTheEmptyLibraryShowsInTheGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        App.onCreate(app);
        PickerConfig.init();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MagicMediaSelectorFragment.showPicker(activity.getSupportFragmentManager(), MediaPickType.PickImage,
                new PickerResultListener() {
                    @Override
                    public void onItemClick(TinLocalImageInfoBean item) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
        MediaListFragment list = null;
        View blank = null;
        long deadline = System.currentTimeMillis() + 10000;
        // The loop runs until the list fragment's empty layout is visible, or until the deadline
        // passes.
        while ((blank == null || blank.getVisibility() != View.VISIBLE) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("MagicMediaSelector");
            if (picker != null) {
                // The loop scans the picker's child fragments. The last MediaListFragment that
                // already has a view supplies both list and blank.
                for (Fragment child : picker.getChildFragmentManager().getFragments()) {
                    if (child instanceof MediaListFragment && child.getView() != null) {
                        list = (MediaListFragment) child;
                        blank = child.getView().findViewById(R.id.layout_blank);
                    }
                }
            }
            Thread.sleep(10);
        }
        assertNotNull(list);
        assertEquals(View.VISIBLE, blank.getVisibility());

        // A picture taken while the picker is open comes in from the media library.
        File picture = new File(app.getFilesDir(), "new.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        TinLocalImageInfoBean bean = TinLocalImageInfoBean.create(picture.getPath());
        // The media type is set to image explicitly after create().
        bean.mediaType = TinLocalImageInfoBean.TYPE_IMAGE;
        list.onMediaAdd(bean);
        // Idling runs the adapter and view updates that onMediaAdd posted.
        shadowOf(Looper.getMainLooper()).idle();

        // The adapter now has one item, the grid is visible and the empty layout is gone.
        assertEquals(1, list.mMediaListAdapter.getItemCount());
        assertEquals(View.VISIBLE, list.mMediaListView.getVisibility());
        assertEquals(View.GONE, blank.getVisibility());
    }
}
