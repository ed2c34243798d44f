/*
 * Runs a Runnable on the thread that the given ThreadType selects.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IThreadManager {

    public void post(@NotNull ThreadType type, @NotNull Runnable runnable);

}
