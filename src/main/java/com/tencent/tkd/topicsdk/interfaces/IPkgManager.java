/*
 * App package hook: checks whether a package is installed, jumps to it, or requests its install
 * from a download URL.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IPkgManager {

    public boolean isInstalled(@NotNull String pkg);

    public void jumpToPkg(@NotNull String pkg);

    void requestInstallPkg(@NotNull String downloadUrl, Boolean isOnlinePkg, String pkgSize, String pkgName);

}
