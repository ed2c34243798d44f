package com.tencent.ilive.base.page.fragment;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.interfaces.LiveFragmentAction;

/**
 * Base of the live SDK's fragments; the host may take the page's actions (closing it…) through the
 * action callback.
 */
public class LiveBaseFragment extends Fragment {

    public interface FragmentActionCallback {
        void sendAction(LiveFragmentAction action, Bundle data);
    }

    public FragmentActionCallback actionCallback;

    public void setFragmentActionCallback(FragmentActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public FragmentActivity getFragmentActivity() {
        return getActivity();
    }

    /** The page's window goes full screen (no status bar). */
    public void setFullScreen() {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
