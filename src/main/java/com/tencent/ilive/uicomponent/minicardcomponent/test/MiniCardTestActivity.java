/*
 * Test activity that shows the mini card test layout when created and looks up its root view by id
 * on every getRootContainer call, so callers can place content inside it.
 */
package com.tencent.ilive.uicomponent.minicardcomponent.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.ilive.uicomponent.minicardcomponent.R;

public class MiniCardTestActivity extends Activity {
    public MiniCardTestActivity()
    {
        super();
    }

    public View getRootContainer()
    {
        return findViewById(R.id.root);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.minicard_test_activity_layout);
    }
}
