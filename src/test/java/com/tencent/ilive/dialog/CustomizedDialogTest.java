/*
 * Drives the dialogs built by DialogUtil inside a Robolectric FragmentActivity. Each test shows
 * its dialog through the support fragment manager and idles the main looper so that the fragment's
 * view exists, then reads and clicks child views by id. The looper is idled again after every
 * click, because the show and the dismissal are fragment transactions that run later on the main
 * thread rather than at the call.
 */
package com.tencent.ilive.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog the live pages open (close the live, error exit): buttons, listeners, auto dismiss. */
@RunWith(RobolectricTestRunner.class)
public class CustomizedDialogTest {

    @Test
    public void confirmDialogCallsTheTappedButtonThenDismisses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<CustomizedDialog.DialogBtn> taps = new ArrayList<>();
        // One listener serves both buttons, so the recorded DialogBtn value is the only way to
        // tell which side was tapped.
        CustomizedDialog.OnDialogBtnClickListener record = (dialog, which) -> taps.add(which);
        // The title argument is empty, and the checks below expect the title view gone and the
        // message in the view meant for a dialog without a title.
        CustomizedDialog dialog = DialogUtil.createDialog(activity, "", "是否确认关播？", "否", "是", record, record);
        dialog.show(activity.getSupportFragmentManager(), "liveover");
        ShadowLooper.idleMainLooper();

        View content = dialog.getView();
        TextView msg = content.findViewById(R.id.dialog_msg_text_without_title);
        assertEquals("是否确认关播？", msg.getText().toString());
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.dialog_title).getVisibility());

        // The right button must call the listener exactly once with RIGHT, and must also remove
        // the fragment tagged liveover, so findFragmentByTag returns null after the idle.
        content.findViewById(R.id.dialog_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, taps.size());
        assertEquals(CustomizedDialog.DialogBtn.RIGHT, taps.get(0));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("liveover"));
    }

    @Test
    public void oneButtonDialogHidesTheOtherButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The listener is null, and the checks at the end need the tap to close the dialog anyway.
        CustomizedDialog dialog = DialogUtil.createOneBtnDialog(activity, "", "进房失败（1002）", "知道了", null);
        dialog.show(activity.getSupportFragmentManager(), "err");
        ShadowLooper.idleMainLooper();
        View content = dialog.getView();
        assertEquals(View.GONE, content.findViewById(R.id.dialog_left_btn).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.dialog_middle_btn).getVisibility());
        assertEquals("知道了", ((TextView) content.findViewById(R.id.dialog_right_btn)).getText().toString());
        // Without a listener the tap still closes the dialog.
        content.findViewById(R.id.dialog_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        // isAdded is false only once the posted dismissal has taken the fragment out of its
        // manager.
        assertFalse(dialog.isAdded());
    }
}
