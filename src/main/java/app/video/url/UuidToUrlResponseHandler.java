/*
 * Packages one ThirdVideoManager.value call as a one-argument Kotlin function. The uuid, string,
 * callback object and long are captured at construction. When the function is invoked with a
 * RemoteResponse, they are forwarded together with that response.
 */
package app.video.url;

import com.tencent.kandian.base.video.player.videourl.ThirdVideoManager;
import com.tencent.kandian.base.wns.RemoteResponse;

import kotlin.jvm.functions.Function1;

public final class UuidToUrlResponseHandler implements Function1
{
  public final ThirdVideoManager manager;
  public final String uuid;
  public final String callback;
  public final ThirdVideoManager.UUIDToUrlCallback id;
  public final long t;

  public UuidToUrlResponseHandler(ThirdVideoManager manager, String uuid, String callback, ThirdVideoManager.UUIDToUrlCallback id, long t)
  {
    this.manager = manager;
    this.uuid = uuid;
    this.callback = callback;
    this.id = id;
    this.t = t;
  }

  @Override
  public final Object invoke(Object remoteResponse)
  {
    // The argument is cast to RemoteResponse, so invoking with any other type throws
    // ClassCastException before the manager is reached.
    this.manager.value(this.uuid, this.callback, this.id, this.t, (RemoteResponse) remoteResponse);
    return null;
  }
}
