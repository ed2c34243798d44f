// Stand-in for RaftKit (com.tencent.raftkit), the maker's in-app debugging toolkit, not rebuilt: install only
// remembers the application; no floating tool panel is shown.
package com.tencent.raftkit;

import android.app.Application;

public class RaftKit {
    private static Application installed;

    public static void install(Application application) {
        installed = application;
    }
}
