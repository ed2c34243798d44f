// Stand-in for the WNS SDK's connection state (com.tencent.wnsnetsdk.base.os.info.NetworkState), as
// network listeners receive it.
package com.tencent.wnsnetsdk.base.os.info;

public class NetworkState {
}
