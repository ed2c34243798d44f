/*
 * Runs the screen-capture live room components on bare ViewStub slots in a plain Activity. The
 * tests cover the mute button, the background modes, the tag-based UI customisations and the
 * prepare page's top tab. setUp gives each test a fresh FrameLayout as content. slot adds a
 * ViewStub to that layout, and a component's onCreate fills it, so the tests find the inflated
 * views through root. Each component gets init with its adapter or custom service before onCreate.
 */
package com.tencent.tmgp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ilive.uicomponent.custom.UICustomUtils;
import com.tencent.ilive.uicomponent.custom.ability.BaseUICustom;
import com.tencent.ilive.uicomponent.custom.ability.StringCustom;
import com.tencent.ilive.uicomponent.custom.ability.VisibilityCustom;
import com.tencent.ilivesdk.uicustomservice_interface.BaseUICustomService;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;
import com.tencent.tmgp.livepreparetoptabcomponent.LivePrepareTopTabComponentImpl;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTabSelectListener;
import com.tencent.tmgp.livepreparetoptabcomponent_interface.LivePrepareTopTabUICustoms;
import com.tencent.tmgp.screencapbackgroundcomponent.ScreenCapBackgroundComponentImpl;
import com.tencent.tmgp.screencapmutecomponent.ScreenCapMuteComponentImpl;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponent;
import com.tencent.tmgp.screencapmutecomponent_interface.ScreenCapMuteComponentAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The screen-capture room's components on their ViewStub slots, and the UI customisations by view tag. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCapComponentsTest {

    /**
     * Rebuilt before every test, so no view from one test shows up in another.
     */
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * The stub becomes root's next child; the tests find the component's inflated view at the
     * stub's former position.
     */
    private ViewStub slot() {
        ViewStub stub = new ViewStub(activity);
        root.addView(stub);
        return stub;
    }

    @Test
    public void muteButtonAlternatesStopAndStartAudio() {
        // Adapter calls in the order they happen.
        final List<String> calls = new ArrayList<>();
        ScreenCapMuteComponentImpl mute = new ScreenCapMuteComponentImpl();
        mute.init(new ScreenCapMuteComponentAdapter() {
            @Override public void onStopAudio() { calls.add("stop"); }
            @Override public void onStartAudio() { calls.add("start"); }
        });
        mute.onCreate(slot());
        // root held only the one stub, so index 0 is now the inflated mute button.
        ImageView button = (ImageView) root.getChildAt(0);
        // Three clicks from the starting state: the first stops audio, the second starts it, the
        // third stops it again.
        button.performClick();
        button.performClick();
        button.performClick();
        assertEquals(Arrays.asList("stop", "start", "stop"), calls);
    }

    @Test
    public void newestBackgroundModeWinsAndRemovalFallsBack() {
        ScreenCapBackgroundComponentImpl background = new ScreenCapBackgroundComponentImpl();
        background.onCreate(slot());
        TextView instruction = root.findViewById(com.tencent.tmgp.screencapbackgroundcomponent.R.id.screen_cap_live_text);
        TextView desc = root.findViewById(com.tencent.tmgp.screencapbackgroundcomponent.R.id.screen_cap_desc_text);

        // Mute then notification: the later mode wins, showing the notification instruction with
        // the description visible.
        background.setMuteBackground();
        background.setNotificationBackground();
        assertEquals(activity.getString(com.tencent.tmgp.screencapbackgroundcomponent.R.string.notification_mode_instruction_text),
                instruction.getText().toString());
        assertEquals(View.VISIBLE, desc.getVisibility());

        // Removing the newer mode shows the mute mode still set, whose description is gone.
        background.removeNotificationBackground();
        assertEquals(activity.getString(com.tencent.tmgp.screencapbackgroundcomponent.R.string.mute_mode_instruction_text),
                instruction.getText().toString());
        assertEquals(View.GONE, desc.getVisibility());

        // Removing a mode that is not set leaves the shown one; removing the last falls back to the default.
        background.removePrivacyModeBackground();
        background.removeMuteBackground();
        assertEquals(activity.getString(com.tencent.tmgp.screencapbackgroundcomponent.R.string.default_mode_instruction_text),
                instruction.getText().toString());
    }

    @Test
    public void customsChangeTheTaggedViewsOnly() {
        TextView title = new TextView(activity);
        title.setTag("title_tag");
        View other = new View(activity);
        other.setTag("other_tag");
        root.addView(title);
        root.addView(other);
        // Two customs hit tags in the tree; the third names a tag found nowhere and is expected to
        // change nothing and throw nothing.
        List<BaseUICustom> customs = Arrays.asList(
                new VisibilityCustom("other_tag", ScreenCapMuteComponent.class, View.GONE),
                new StringCustom("title_tag", ScreenCapMuteComponent.class, "custom title"),
                new VisibilityCustom("missing_tag", ScreenCapMuteComponent.class, View.GONE));
        UICustomUtils.customAllViews(root, customs);
        assertEquals(View.GONE, other.getVisibility());
        assertEquals("custom title", title.getText().toString());
        // The string custom changes the text in place: the tagged view is still in the tree and
        // still visible.
        assertNotNull(root.findViewWithTag("title_tag"));
        assertEquals(View.VISIBLE, title.getVisibility());
    }

    /**
     * Builds a top-tab component whose custom service registers SCREEN_CAP_TAB_VISIBLE only when
     * hostShowsTab is true; init gets a lambda that hands back that service.
     */
    private LivePrepareTopTabComponentImpl topTab(final boolean hostShowsTab) {
        final UICustomServiceInterface customs = new BaseUICustomService() {
            @Override
            public void customUI() {
                // What the app's RIJUICustomBuilder registers.
                if (hostShowsTab) {
                    addCustom(LivePrepareTopTabUICustoms.SCREEN_CAP_TAB_VISIBLE);
                }
            }
        };
        LivePrepareTopTabComponentImpl tab = new LivePrepareTopTabComponentImpl();
        // The same order as the other components: init first, then onCreate on a fresh slot.
        tab.init(() -> customs);
        tab.onCreate(slot());
        return tab;
    }

    @Test
    public void prepareTopTabShowsOnlyWhenTheHostTurnsItOnAndSwitchesTabs() {
        // Without the custom, the stub is left alone: root still has one child, and it is the
        // ViewStub itself, so nothing was inflated.
        topTab(false);
        assertEquals(1, root.getChildCount());
        assertEquals(ViewStub.class, root.getChildAt(0).getClass());

        // Clears the first stub so the ids looked up below can only match the second tab's views.
        root.removeAllViews();
        LivePrepareTopTabComponentImpl tab = topTab(true);
        final List<String> picks = new ArrayList<>();
        tab.setTabSelectListener(new LivePrepareTabSelectListener() {
            @Override public void onSelectPhoneLiveTab() { picks.add("phone"); }
            @Override public void onSelectScreenCapTab() { picks.add("screen"); }
        });
        TextView phone = root.findViewById(com.tencent.tmgp.livepreparetoptabcomponent.R.id.tv_phone_live_tab);
        TextView pc = root.findViewById(com.tencent.tmgp.livepreparetoptabcomponent.R.id.tv_pc_live_tab);
        // The phone tab starts selected; clicking the PC tab reports the screen-capture choice
        // once and moves the selection to it.
        assertEquals(true, phone.isSelected());
        pc.performClick();
        assertEquals(Arrays.asList("screen"), picks);
        assertEquals(true, pc.isSelected());
        assertEquals(false, phone.isSelected());
    }
}
