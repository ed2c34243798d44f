/*
 * Joins a Uri's host and path, treating a missing path as empty.
 */
package com.tencent.router.core.ext

import android.net.Uri

fun Uri.hostAndPath(): String {
    return host + (path ?: "")
}
