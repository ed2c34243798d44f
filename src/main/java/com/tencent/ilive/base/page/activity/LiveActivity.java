package com.tencent.ilive.base.page.activity;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the live SDK's activities.
 */
public class LiveActivity extends FragmentActivity {
}
