/*
 * Checks offline package files against a per-bid verify.json manifest. verifySign checks that
 * verify.json matches the verify.signature file under the embedded RSA public key, using
 * SHA1withRSA. verifyFileSecure looks up a file's expected SHA1 in verify.json by its path
 * relative to the bid root and compares it with the file's actual hash. verifyFileSecure reads
 * verify.json without checking its signature, so the manifest is backed by the key only when
 * verifySign is also called for that bid. Both methods return false on missing files and on the
 * exceptions they catch.
 */
package com.tencent.kandian.offline.core

import android.util.Base64
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.util.FileUtil
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

class SecurityManager(
    private val fileFinder: FileFinder
) {
    companion object {
        private const val TAG = "AK.OfflinePackage.OfflineSecurity"
        /**
         * 离线包签名中使用的RSA公钥
         */
        private const val PUB_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCrREOFRN9uYS869mOeLmZXFw3djnofd7wbf3ru6zmRB7P6gTpmnvJNnclCcEC7TOmDImvVl+gVPXQ0AmWAI4q042rALV5NPCJiOpIzSgJH2l0F/ZVbj69QztBiKmSHVHqQ8yemqtFljNEJbE9HL3RXE/uwGmHViFl4fGg9am5w7QIDAQAB"
        private const val MAX_OBJECT_CACHE_COUNT = 20
    }

    /**
     * 验证资源文件是否安全
     */
    fun verifyFileSecure(bid: Int, suspectFile: File): Boolean {
        if (!suspectFile.exists()) {
            OfflineLogger.e(TAG, "bid[$bid] input verify file is not exits")
            return false
        }

        val packageRootPathOfBid = fileFinder.getPackageRootPathOfBid(bid)
        try {
            val verifyJsonPath = StringBuilder()
                .append(packageRootPathOfBid)
                .append(File.separator)
                .append("verify.json")
                .toString()

            // Canonical paths resolve symlinks and ".." segments, so the file and the bid root are
            // in the same form before the root prefix is cut off.
            val bidRootCanonicalPath = File(packageRootPathOfBid).canonicalPath
            val suspectFilePath = suspectFile.canonicalPath
            OfflineLogger.d(TAG, "bid[$bid] bidRootCanonicalPath = $bidRootCanonicalPath, suspectFilePath = $suspectFilePath")
            // Example: root /data/offline/1024 and file /data/offline/1024/js/app.js leave
            // "/js/app.js"; the leading separator is then dropped to give "js/app.js", which is
            // the key looked up in verify.json.
            var relativeSuspectFilePath = suspectFilePath.replaceFirst(Regex(bidRootCanonicalPath), "")
            if (relativeSuspectFilePath.startsWith(File.separator)) {
                relativeSuspectFilePath = relativeSuspectFilePath.replaceFirst(Regex(File.separator), "")
            }
            OfflineLogger.d(TAG, "bid[$bid] relativeSuspectFilePath = $relativeSuspectFilePath")

            val verifyJson = FileUtil.readJSON(verifyJsonPath)
            if (verifyJson == null) {
                OfflineLogger.e(TAG, "bid[$bid] read verify.json file failure!")
                return false
            }

            // optString gives an empty string when the key is absent, so a file not listed in the
            // manifest fails verification.
            val fileSaintCheck = verifyJson.optString(relativeSuspectFilePath)
            if (fileSaintCheck.isNullOrEmpty()) {
                OfflineLogger.w(TAG, "bid[$bid] no value for verify")
                return false
            }

            // The hex hashes are compared case-insensitively, so upper- or lower-case digests in
            // verify.json both match; a null hash from calculateFileHash never equals the
            // non-empty expected value.
            val requestFileHash = FileUtil.calculateFileHash(suspectFile.absolutePath, "SHA1")
            val checkResult =
                fileSaintCheck.lowercase() == requestFileHash?.lowercase()

            return checkResult
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "bid[$bid] verify file throw exception", e)
        } catch (e: NoSuchAlgorithmException) {
            OfflineLogger.e(TAG, "bid[$bid] verify file throw exception", e)
        }
        // Reached only after one of the two caught exception types has been logged.
        return false
    }

    /**
     * 验证离线包签名等信息
     */
    fun verifySign(bid: Int): Boolean {
        val packageRootPathOfBid = fileFinder.getPackageRootPathOfBid(bid)
        try {
            val verifyJsonPath = StringBuilder()
                .append(packageRootPathOfBid)
                .append(File.separator)
                .append("verify.json")
                .toString()

            val verifySignPath = StringBuilder()
                .append(packageRootPathOfBid)
                .append(File.separator)
                .append("verify.signature")
                .toString()

            val plainText = FileUtil.readByteArrayFromFile(verifyJsonPath)
            val sign = FileUtil.readByteArrayFromFile(verifySignPath)
            // If either file cannot be read, no key is built and the method falls through to
            // return false.
            if (plainText != null && sign != null) {
                // The constant is Base64 text of an X.509-encoded public key; it is decoded and
                // turned into an RSA key again on every call.
                val decoded = Base64.decode(PUB_KEY.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance("RSA")
                val signature = Signature.getInstance("SHA1withRSA")
                signature.initVerify(keyFactory.generatePublic(X509EncodedKeySpec(decoded)))
                signature.update(plainText)
                // The raw bytes of verify.signature are checked against the exact bytes of
                // verify.json, so any change to the manifest, even whitespace, makes this return
                // false.
                return signature.verify(sign)
            }
        } catch (e: Exception) {
            OfflineLogger.e(TAG, "bid[$bid] verify sign throw exception", e)
        }
        return false
    }
}
