/*
 * Abstract base for file uploaders. Subclasses implement upload, resume after an app restart,
 * cancel, pause and resume, and report through the single optional listener slot kept here.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

public abstract class BaseUploader {

    public enum UploaderType {
        IMAGE,
        VIDEO
    }

    /**
     * By default this returns this same instance for either type. It is not final, so subclasses
     * can override it to return another uploader.
     */
    public BaseUploader getUploaderByType(UploaderType type) {
        return this;
    }

    @Nullable
    private IUploadListener uploadListener;

    @Nullable
    public final IUploadListener getUploadListener() {
        return uploadListener;
    }

    public final void setUploadListener(@Nullable IUploadListener listener) {
        uploadListener = listener;
    }

    public abstract void upload(@NotNull String filePath);

    public abstract void resumeFromAppRestart(@NotNull String filePath);

    public abstract void cancel();

    public abstract void pause();

    public abstract void resume();

}
