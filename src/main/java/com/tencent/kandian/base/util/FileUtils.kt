package com.tencent.kandian.base.util

import com.tencent.kandian.base.ktx.getAppContext
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * File helpers of the app: delete trees, create files with their folders, read a stream as text,
 * and keep serialisable objects under a name in the app's files folder.
 */
object FileUtils {

    /**
     * Deletes a file or a whole folder; true when nothing is left.
     */
    @JvmStatic
    fun deleteFile(file: File): Boolean = !file.exists() || file.deleteRecursively()

    @JvmStatic
    fun deleteFile(path: String): Boolean = deleteFile(File(path))

    /**
     * Creates the file and its missing parent folders; an existing file is kept.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun createFile(path: String): File {
        val file = File(path)
        file.parentFile?.mkdirs()
        if (!file.exists() && !file.createNewFile()) {
            throw IOException("cannot create $path")
        }
        return file
    }

    @JvmStatic
    fun readStreamContent(input: InputStream): String = input.bufferedReader().readText()

    /**
     * The object stored under [fileName] in the files folder, or null when there is none or it
     * can't be read.
     */
    @JvmStatic
    fun readObject(fileName: String): Any? {
        val file = File(getAppContext().filesDir, fileName)
        if (!file.exists()) return null
        return try {
            file.inputStream().use { ObjectInputStream(it).readObject() }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun writeObject(fileName: String, obj: Any?): Boolean {
        return try {
            ObjectOutputStream(File(getAppContext().filesDir, fileName).outputStream()).use { it.writeObject(obj) }
            true
        } catch (e: IOException) {
            false
        }
    }
}
