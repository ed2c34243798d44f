/*
 * Listener with no overrides that SdkDownloaderManager registers on its download client.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import com.tencent.tmassistantbase.common.download.ITMAssistantDownloadClientListener;

public class DownloadClientListener implements ITMAssistantDownloadClientListener
{
}
