/*
 * Two-outcome callback, generic in the loaded type: onSuccess receives the resource, and onFail
 * receives nothing.
 */
package com.tencent.kandian.picloader

interface IPicLoaderCallback<RESOURCE> {
  fun onSuccess(resource: RESOURCE)
  fun onFail()
}
