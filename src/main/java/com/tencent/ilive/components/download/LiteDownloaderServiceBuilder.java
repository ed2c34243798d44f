/*
 * Builds the downloader service in lite mode. Its adapter looks up the log service through the
 * accessor on each call and reports a fixed app id.
 */
package com.tencent.ilive.components.download;

import com.tencent.falco.base.downloader.DownLoaderServiceImpl;
import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class LiteDownloaderServiceBuilder implements BaseServiceBuilder {
  @Override
  public ServiceBaseInterface build(final ServiceAccessor accessor) {
    DownLoaderServiceImpl downLoaderService = new DownLoaderServiceImpl();
    // The anonymous adapter holds on to the accessor given to build, so each getLog call asks it
    // afresh.
    downLoaderService.init(new DownLoaderInterface.DownLoaderComponentAdapter() {
      @Override
      public LogInterface getLog() {
        return accessor.getService(LogInterface.class);
      }

      @Override
      public int getAppId() {
        return 3128;
      }

      @Override
      public boolean isLite() {
        return true;
      }
    });
    return downLoaderService;
  }
}
