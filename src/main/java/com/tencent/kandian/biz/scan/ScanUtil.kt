/*
 * Decides whether scanned text may be opened, checking real URLs against a remotely configured
 * pattern.
 */
package com.tencent.kandian.biz.scan

import android.net.Uri
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.repo.aladdin.Config581
import java.util.Locale

object ScanUtil {
  private fun isLegalUrl(data: String): Boolean {
    if (isValidUrl(data)) {
      val scanLegalLinkPattern = RemoteConfig.get(Config581::class.java).scanLegalLinkPattern()
      val regex = Regex(pattern = scanLegalLinkPattern)
      return regex.matches(data.lowercase(Locale.ROOT))
    }
    return false
  }

  fun canJump(data: String): Boolean {
    return isLegalUrl(data) || !isValidUrl(data)
  }

  fun isValidUrl(data: String): Boolean {
    val uri = Uri.parse(data)
    return uri.scheme?.isNotBlank() == true && uri.host?.isNotBlank() == true
  }
}
