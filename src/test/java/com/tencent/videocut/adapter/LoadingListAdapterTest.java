/*
 * Runs LoadingListAdapter with the default holder factory, first inside a RecyclerView and then on
 * its own. The first test plays the download handler. It keeps each load listener it is handed and
 * reports the start at once. Later it calls fail and succeed on those kept listeners to move the
 * cell between states and checks its views after each step. waitFor advances the main looper a
 * frame at a time, since binding, clicks and the animation all run through it. The second test
 * needs no views and checks that clearing the selection works once the data shrinks.
 */
package com.tencent.videocut.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.tavcut.app.R;
import com.tencent.videocut.factory.DefaultLoadingListItemHolderFactory;
import com.tencent.videocut.listener.ILoadListener;
import com.tencent.videocut.listener.OnItemSelectListener;
import com.tencent.videocut.model.LoadingItemData;
import com.tencent.videocut.model.LoadingItemInfo;
import com.tencent.videocut.model.LoadingItemStatus;
import com.tencent.videocut.model.LoadingItemType;
import com.tencent.videocut.pag.TavPAGView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A material list of the editor's panels (the sticker panel's adapter with the default holders): a tapped material
 * that is not downloaded yet goes to the download handler, and while it loads its cell plays the loading animation,
 * a PAG file of the app's assets in a TavPAGView; a failed download stops it and shows the download icon again, a
 * second tap retries, and a finished one stops it and selects the material.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingListAdapterTest {

    /**
     * Depth first; it does not look inside a TavPAGView, and gives an empty list when the view
     * holds none.
     */
    private static List<TavPAGView> pagViews(View view) {
        List<TavPAGView> found = new ArrayList<>();
        if (view instanceof TavPAGView) {
            found.add((TavPAGView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(pagViews(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * Steps the looper 16 ms at a time, at most 100 times (1.6 s of looper time), and stops early
     * once the check holds; the last assert fails the test if it never does.
     */
    private static void waitFor(BooleanSupplier check) {
        for (int frame = 0; frame < 100 && !check.getAsBoolean(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(check.getAsBoolean());
    }

    @Test
    public void aMaterialPlaysTheLoadingAnimationWhileItDownloads() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LoadingListAdapter adapter = new LoadingListAdapter(DefaultLoadingListItemHolderFactory.INSTANCE);
        RecyclerView list = new RecyclerView(activity);
        // With no item animator, a changed item is rebound in the same view instead of a copy made
        // for a change animation, so the cell and views the test holds stay the ones on screen.
        list.setItemAnimator(null);
        list.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // the window manager shows the window, as on a device (Robolectric leaves it hidden); the animation plays
        // only in a shown window
        View decor = activity.getWindow().getDecorView();
        decor.getViewRootImpl().dispatchAppVisibility(true);
        waitFor(() -> decor.getWindowVisibility() == View.VISIBLE);

        List<ILoadListener> downloads = new ArrayList<>();
        // Keeps each listener so the test can finish that download later, and reports the start at
        // once.
        adapter.setDownloadMaterialHandler((info, position, loadListener) -> {
            downloads.add(loadListener);
            loadListener.onLoadStarted(info);
        });
        List<String> selected = new ArrayList<>();
        adapter.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(LoadingItemInfo info, int position) {
                selected.add(info.getData().getId());
            }

            @Override
            public void onItemUnSelected(LoadingItemInfo info, int position) {
            }
        });
        // A REMOTE item in DEFAULT status; until tapped its cell shows the download icon and holds
        // no animation view.
        LoadingItemInfo sticker = new LoadingItemInfo(new LoadingItemData("s1", "", "", R.drawable.loading_background,
                null, null, "", LoadingItemType.REMOTE), -1, LoadingItemStatus.DEFAULT, 0);
        adapter.setData(Collections.singletonList(sticker));
        // Layout runs on the looper; one child means the only cell has been bound.
        waitFor(() -> list.getChildCount() == 1);
        View cell = list.getChildAt(0);
        View downloadIcon = cell.findViewById(R.id.download_ic);
        assertEquals(View.VISIBLE, downloadIcon.getVisibility());
        assertTrue(pagViews(cell).isEmpty());

        // Tapping the item goes to the handler, which reports the start; a TavPAGView then appears
        // inside the cell.
        cell.performClick();
        waitFor(() -> !pagViews(cell).isEmpty());
        TavPAGView loading = pagViews(cell).get(0);
        assertNotNull(loading.getComposition());
        assertTrue(loading.isPlaying());
        assertEquals(View.GONE, downloadIcon.getVisibility());

        // Fails the first download with code 404; the same TavPAGView stays in the cell, stopped,
        // and the icon shows again.
        downloads.get(0).onLoadFail(sticker, "not found", 404);
        waitFor(() -> downloadIcon.getVisibility() == View.VISIBLE);
        assertFalse(loading.isPlaying());
        // A second tap plays the same view again and makes a second handler call, with nothing
        // selected yet.
        cell.performClick();
        waitFor(loading::isPlaying);
        assertEquals(2, downloads.size());
        assertTrue(selected.isEmpty());

        // Success on the second listener stops the animation and selects the item, which the
        // select listener sees once.
        downloads.get(1).onLoadSucceed(sticker);
        waitFor(() -> !loading.isPlaying());
        assertEquals(Collections.singletonList("s1"), selected);
        assertTrue(list.getChildAt(0).isSelected());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.download_ic).getVisibility());
    }

    @Test
    public void theSelectionIsClearedAfterTheListGotShorter() {
        // No RecyclerView here: the adapter alone holds the selection.
        LoadingListAdapter adapter = new LoadingListAdapter(DefaultLoadingListItemHolderFactory.INSTANCE);
        List<LoadingItemInfo> items = new ArrayList<>();
        for (String id : new String[] {"a", "b", "c"}) {
            items.add(new LoadingItemInfo(new LoadingItemData(id, "", "", R.drawable.loading_background, null, null, "",
                    LoadingItemType.LOCAL), -1, LoadingItemStatus.DEFAULT, 0));
        }
        List<String> selected = new ArrayList<>();
        adapter.setOnItemSelectListener(new OnItemSelectListener() {
            @Override
            public void onItemSelected(LoadingItemInfo info, int position) {
                selected.add(info.getData().getId());
            }

            @Override
            public void onItemUnSelected(LoadingItemInfo info, int position) {
            }
        });
        adapter.setData(items);
        // Selecting by id picks c, at position 2, and tells the listener.
        adapter.setDefaultSelectedItemId("c");
        assertEquals(Collections.singletonList("c"), selected);

        // Position 2 from the old list does not exist in the new one-item list; after unSelectAll
        // the adapter is expected to report no selection, read back as -1.
        adapter.setData(items.subList(0, 1));
        adapter.unSelectAll();
        assertEquals(-1, adapter.getSelectedItemPosition());
    }
}
