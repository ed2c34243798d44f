/*
 * Builds the music dub service on top of TRTCMusicDubService and gives it an adapter supplying a
 * downloader and a logger, both fetched from the accessor each time the service asks for them.
 */
package com.tencent.ilive.minisdk.builder.music;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.falco.base.libapi.downloader.DownLoaderInterface;
import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.ilivesdk.musicservice_interface.MusicDubAdapter;
import com.tencent.ilivesdk.musicservice_interface.MusicServiceInterface;
import com.tencent.ilivesdk.trtcservice.TRTCMusicDubService;
import com.tencent.livesdk.servicefactory.ServiceAccessor;
import com.tencent.livesdk.servicefactory.builder.BaseServiceBuilder;

public class MusicDubServiceBuilder implements BaseServiceBuilder {

    @Override
    public ServiceBaseInterface build(final ServiceAccessor accessor) {
        MusicServiceInterface musicServiceInterface = new TRTCMusicDubService();

        // Unlike the builders that call init, this service receives its adapter through
        // setMusicDubAdapter; this is the only setup step done before the service is returned.
        musicServiceInterface.setMusicDubAdapter(new MusicDubAdapter() {
            @Override
            public DownLoaderInterface getDownLoader() {
                // Resolved lazily from the accessor on each call.
                return accessor.getService(DownLoaderInterface.class);
            }

            @Override
            public LogInterface getLogger() {
                return accessor.getService(LogInterface.class);
            }
        });
        return musicServiceInterface;
    }
}
