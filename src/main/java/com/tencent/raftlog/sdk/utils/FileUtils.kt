/*
 * Deletes, renames, lists, writes and zips files for the SDK, and hashes strings to MD5 hex.
 * Deletion requests arrive as JSON entries with a type and a name. cleanApplicationData resolves
 * each one through getFile and resolveInside, which keep it inside the app data directory or
 * external storage. Zipping goes from the zipFile overloads to compress, which recurses through
 * compressDirectory and compressFile, adding each directory's name to the entry prefix. getFile
 * and the zip temp path read the context from RFLEngine's runtime, so the engine must be set up
 * before they are called.
 */
package com.tencent.raftlog.sdk.utils

import android.os.Environment
import android.text.TextUtils
import com.tencent.raftlog.sdk.RFLEngine
import com.tencent.raftlog.sdk.RFLHelper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.json.JSONArray
import org.json.JSONObject

object FileUtils {

const val FILE_TAG = "raftlog_FileUtils"

/**
 * Type codes read from the "type" field of delete entries and switched on in getFile; any other
 * value makes getFile return null.
 */
const val FILE_TYPE_DATA = 1
const val FILE_TYPE_SDCARD = 2

// 按列表中的类型和名称删除应用数据，全部删除成功才返回 true
fun cleanApplicationData(deleteList: JSONArray?): Boolean {
    // A null or empty list returns false, but a list whose files are all missing returns true.
    if (deleteList != null && deleteList.length() >= 1) {
        val size = deleteList.length()
        var result = true
        for (i in 0 until size) {
            val jsonObject = deleteList.get(i) as JSONObject
            val type = jsonObject.optInt("type", -1)
            val fileName = jsonObject.optString("name", "")
            // allowBase is false here, so a name that resolves to the base directory itself gives
            // null and is skipped instead of wiping the whole base.
            val deleteFile = getFile(type, fileName, false)
            // Missing or refused entries are skipped and leave result unchanged.
            if (deleteFile != null && deleteFile.exists()) {
                val deleteResult = deleteFile.deleteRecursively()
                // Once any delete fails, result stays false, but the loop still goes on to the
                // remaining entries.
                result = result && deleteResult

                RFLHelper.d(
                    FILE_TAG,
                    "cleanApplicationData delete File result = $deleteResult, " +
                            "type = $type, name = $fileName"
                )
            }
        }
        return result

    } else {
        return false
    }
}

private fun compress(sourceFile: File?, zos: ZipOutputStream?, baseDir: String?) {
    if (sourceFile == null || zos == null || baseDir == null) {
        RFLHelper.e(FILE_TAG, "compress params error")
        return
    }
    // Directories recurse and regular files are streamed; the same baseDir prefix is passed on to
    // either path.
    if (sourceFile.isDirectory) compressDirectory(sourceFile, zos, baseDir)
    else compressFile(sourceFile, zos, baseDir)
}

private fun compressDirectory(dir: File?, zos: ZipOutputStream?, baseDir: String?) {
    if (dir == null || !dir.isDirectory || zos == null || baseDir == null) {
        RFLHelper.e(FILE_TAG, "compressDirectory  params error")
        return
    }

    val files = dir.listFiles()
    if (files == null || files.isEmpty()) {
        // 为了空文件夹也能打进去
        zos.putNextEntry(ZipEntry(baseDir + dir.name + File.separator))
        return
    }
    // Each level adds its own name to the prefix: zipping dir logs holding sub/a.txt with base ""
    // yields entry logs/sub/a.txt.
    dir.listFiles().forEach { file ->
        compress(file, zos, baseDir + dir.name + File.separator)
    }
}

private fun compressFile(file: File?, zos: ZipOutputStream?, baseDir: String?) {
    if (file == null || zos == null || baseDir == null || file.isDirectory) {
        RFLHelper.e(FILE_TAG, "compressFile  params error")
        return
    }
    FileInputStream(file).use { fis ->
        BufferedInputStream(fis).use { bis ->
            zos.putNextEntry(ZipEntry(baseDir + file.name))
            // Copies through a 1024-byte buffer; the entry is closed by the next putNextEntry or
            // by closing the stream.
            bis.copyTo(zos, 1024)
        }
    }
}

fun deleteFile(file: File?): Boolean {
    if (file == null || !file.exists()) {
        return false
    }
    // Children are removed first because File.delete fails on a non-empty directory; the first
    // failure returns false and leaves the remaining files in place.
    if (file.isDirectory) file.list().forEach {
        if (!deleteFile(File(file, it))) return false
    }
    return file.delete()
}

fun deleteFileList(fileList: List<String>?): Boolean {
    if (fileList.isNullOrEmpty()) return false
    var result = true
    for (fileName in fileList) {
        // deleteFile is evaluated before && result, so every path is still attempted after an
        // earlier failure.
        result = deleteFile(File(fileName)) && result
    }
    return result
}

fun fileRename(file: File?, newFileName: String?): Boolean {
    if (file == null || TextUtils.isEmpty(newFileName)) return false
    val parentPath = file.parent
    // The new name is placed in the same parent directory, so this renames without moving the file
    // elsewhere.
    return file.renameTo(File(parentPath + File.separator + newFileName))
}

/**
 * Resolves fileName against basePath and returns it only if its canonical path lies under the
 * base, or is the base itself when allowBase is true. For example, base /a/b with name "../c"
 * becomes /a/c and gives null. The added separator stops /a/bc from passing as inside /a/b.
 */
private fun resolveInside(basePath: String, fileName: String, allowBase: Boolean): File? {
    return try {
        // canonicalPath resolves ".." and symbolic links, so the prefix check compares real
        // locations.
        val base = File(basePath).canonicalPath
        val target = File(basePath + File.separator + fileName)
        val targetPath = target.canonicalPath
        if ((allowBase && targetPath == base) || targetPath.startsWith(base + File.separator)) {
            target
        } else {
            RFLHelper.e(FILE_TAG, "getFile name outside base dir, name = $fileName")
            null
        }
    } catch (e: Exception) {
        RFLHelper.e(FILE_TAG, "getFile resolve error, name = $fileName ${e.message}")
        null
    }
}

/**
 * allowBase = false refuses a name that resolves to the base directory itself (an empty name, "."),
 * for callers that delete what they get.
 */
fun getFile(type: Int, fileName: String, allowBase: Boolean = true): File? {
    when (type) {
        FILE_TYPE_DATA -> {
            // The base is the parent of filesDir, which is the app's data directory, so names can
            // reach its siblings such as cache or shared_prefs.
            val filesDir = RFLEngine.getInstance().getRuntime().context.filesDir
            return resolveInside(filesDir.parent, fileName, allowBase)
        }

        FILE_TYPE_SDCARD -> {
            val sdCardDir = Environment.getExternalStorageDirectory()
            return resolveInside(sdCardDir.absolutePath, fileName, allowBase)
        }

        else -> {
            RFLHelper.e(FILE_TAG, "getFile type error, type = $type")
        }

    }
    // Reached only for an unknown type.
    return null
}

/**
 * Returns null for an empty path, a missing path or a non-directory.
 */
fun getFileList(filePath: String?): Array<String>? {
    if (!TextUtils.isEmpty(filePath)) {
        val file = File(filePath)
        if (file.exists() && file.isDirectory) {
            return file.list()
        }
    }
    return null
}

fun getMD5(content: String): String {
    // An empty input and a digest failure both return "", so callers cannot tell them apart.
    if (TextUtils.isEmpty(content)) return ""
    try {
        val instance = MessageDigest.getInstance("MD5")
        // toByteArray uses UTF-8 by default in Kotlin.
        instance.update(content.toByteArray(), 0, content.toByteArray().size)
        return toHexString(instance.digest())
    } catch (e: Exception) {
    }
    return ""
}

fun getRflZipFileName(): String {
    val zipTmpPath = getZipTmpPath()
    val file = File(zipTmpPath)
    if (!file.exists() || !file.isDirectory) {
        // Only logs the mkdirs result; the path is returned even if creation failed.
        RFLHelper.d(FILE_TAG, "$zipTmpPath makeDirs result is ${file.mkdirs()}")
    }
    // The name is the current time in epoch milliseconds plus ".zip", so two calls in the same
    // millisecond give the same file.
    return zipTmpPath + File.separator + System.currentTimeMillis() + ".zip"
}

fun getZipTmpPath(): String {
    val context = RFLEngine.getInstance().getRuntime().context
    return File(
        context.cacheDir,
        "raftlog" + File.separator + "zipTmp"
    ).absolutePath
}

private val hexChar = charArrayOf(
    '0', '1', '2', '3',
    '4', '5', '6', '7',
    '8', '9', 'a', 'b',
    'c', 'd', 'e', 'f'
)

private fun toHexString(b: ByteArray): String {
    val sb = StringBuilder(b.size * 2)
    for (aB in b) {
        // In Kotlin, and and ushr have equal precedence and group left to right. For byte 0xAB,
        // toInt is 0xFFFFFFAB, and 0xF0 gives 0xA0, and ushr 4 gives 0xA, which maps to 'a'.
        sb.append(hexChar[aB.toInt() and 0xF0 ushr 4])
        // The low nibble of 0xAB is 0xB, which maps to 'b', so every byte gives exactly two
        // characters.
        sb.append(hexChar[aB.toInt() and 0x0F])
    }
    return sb.toString()
}

fun writeFile(content: String, filePath: String): Boolean {
    try {
        val targetFile = File(filePath)
        // An existing file is kept and then overwritten by writeText; a file that could not be
        // created returns false.
        if (if (targetFile.exists()) true else targetFile.createNewFile()) {
            targetFile.writeText(content)
            return true
        }
        return false
    } catch (e: Exception) {
        RFLHelper.e(FILE_TAG, "writeFile error:($filePath) ${e.message}")
    }
    return false
}

fun zipFile(file: File?, zipFileName: String?) {
    if (file == null || zipFileName == null || TextUtils.isEmpty(zipFileName)) {
        RFLHelper.e(FILE_TAG, "zipFile0 file is null")
        return
    }
    // 先删除原来有的压缩文件
    val zipFile = File(zipFileName)
    // Removing the old archive first means the output holds only this run's entries.
    if (zipFile.exists()) zipFile.delete()
    var zos: ZipOutputStream? = null
    try {
        zos = ZipOutputStream(FileOutputStream(File(zipFileName)))
        // Base "" makes the top entry carry the source's own name, for example logs/ for a
        // directory named logs.
        compress(file, zos, "")
    } catch (e: Exception) {
        // Errors are logged and not rethrown, so the caller gets no signal, and a partial archive
        // may remain on disk.
        RFLHelper.e(FILE_TAG, "zipFile compress exception, file = ${file.absolutePath} e = ", e)
    } finally {
        if (zos != null) {
            try {
                zos.close()
            } catch (e: Exception) {
                RFLHelper.e(FILE_TAG, "zipFile close exception, file = ${file.absolutePath} e = ", e)
            }
        }
    }
}

/**
 * 压缩多个文件
 */
fun zipFile(rootDir: File?, fileNames: List<String>?, zipFileName: String?) {
    if (rootDir == null || fileNames == null || fileNames.isNullOrEmpty() || zipFileName == null || TextUtils.isEmpty(
            zipFileName
        )
    ) {
        RFLHelper.e(FILE_TAG, "zipFile2 params error")
        return
    }
    val absolutePaths = ArrayList<String>(fileNames.size)
    fileNames.forEach { fileName ->
        absolutePaths.add(rootDir.absolutePath + File.separator + fileName)
    }
    zipFile(absolutePaths, zipFileName)
}

fun zipFile(fileNames: List<String>?, zipFileName: String?) {
    if (fileNames == null || fileNames.isNullOrEmpty() || zipFileName == null || TextUtils.isEmpty(zipFileName)) {
        RFLHelper.e(FILE_TAG, "zipFile2 params error")
        return
    }
    var zos: ZipOutputStream? = null
    try {
        val rflZipFile = File(zipFileName)
        // FileOutputStream truncates an existing file, so an old archive is replaced rather than
        // extended.
        if (!rflZipFile.exists()) rflZipFile.createNewFile()
        zos = ZipOutputStream(FileOutputStream(rflZipFile))
        fileNames.forEach {
            // Each path gets base "", so entries are named by each file's own name. Two paths with
            // the same name fail on the duplicate entry; that file is skipped and later files are
            // still added.
            try {
                // A failure on one path is caught here, so one bad path does not stop the rest
                // from being added.
                compress(File(it), zos, "")
            } catch (e: Exception) {
                RFLHelper.e(FILE_TAG, "zipFile2 compress exception, file = $it e = ${e.message}")
            }
        }
    } catch (e: Exception) {
        RFLHelper.e(FILE_TAG, "zipFile2 exception e = ${e.message}")
    } finally {
        if (zos != null) {
            try {
                zos.close()
            } catch (e: Exception) {
                RFLHelper.e(FILE_TAG, "zipFile2 exception2 e = ${e.message}")
            }
        }
    }
}

fun zipFile(msg: String?, fileName: String?, zipFileName: String?) {
    if (msg == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(zipFileName)) return
    // 先删除原来有的压缩文件
    val zipFile = File(zipFileName)
    if (zipFile.exists()) zipFile.delete()
    var zos: ZipOutputStream? = null
    try {
        zos = ZipOutputStream(FileOutputStream(File(zipFileName)))
        // The archive gets a single entry named fileName, holding msg encoded as UTF-8.
        zos.putNextEntry(ZipEntry(fileName))
        zos.write(msg.toByteArray(Charsets.UTF_8))
    } catch (e: Exception) {
        RFLHelper.e(FILE_TAG, "zipFile compress2 exception e = ", e)
    } finally {
        if (zos != null) {
            try {
                zos.close()
            } catch (e: Exception) {
                RFLHelper.e(FILE_TAG, "zipFile2 close exception e = ", e)
            }
        }
    }
}

fun getFileList(rootFile: File?): Array<File>? {
    // Unlike the String overload, this returns the children as File objects, with null for a null,
    // missing or non-directory root.
    return if (rootFile != null && rootFile.exists() && rootFile.isDirectory) rootFile.listFiles() else null
}
}
