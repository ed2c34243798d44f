/*
 * Maps a request path, which may be null, to the string used in its place.
 */
package com.tencent.qapmsdk.socket.handler;

import androidx.annotation.Nullable;

public interface IPathResolver {
    String resolve(@Nullable String path);
}
