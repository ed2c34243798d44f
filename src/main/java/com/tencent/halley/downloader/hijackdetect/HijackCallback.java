/*
 * Callbacks through which hijack detection asks its owner to reset the task by a size and to roll
 * back downloaded or in-progress sections.
 */
package com.tencent.halley.downloader.hijackdetect;

import com.tencent.halley.downloader.task.section.DataSection;
import com.tencent.halley.downloader.task.url.DownloadUrl;

public interface HijackCallback {
    void mayResetTaskByScheSizeOrKnownSize(long j);

    void rollbackDownloadedSection(DownloadUrl downloadUrl, HijackTask hijackTask);

    boolean rollbackDownloadingSection(DataSection dataSection, HijackTask hijackTask);
}
