/*
 * Provides file helpers: recursive delete and clear, choosing external or internal app
 * directories, size and free-space queries, file URIs, and zipping a folder. The delete helpers
 * stop at the first child that fails and report false. The directory choices depend on external
 * storage being mounted when called, and use the context from `AppUtils`.
 */
package app.util

import android.content.Context
import android.net.Uri
import app.device.toFileUri as toFileUriOf
import android.os.Build
import android.os.Environment
import android.os.StatFs
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object FileUtils {
    /**
     * Recomputed on every read, so it follows changes in external storage mount state.
     */
    @get:JvmName("cacheDir2Value")
    val cacheDir2: File? get() = getCacheDir2()

    /**
     * Aliased on import because the library function shares this function's name.
     */
    fun toFileUri(context: Context, fileName: String): Uri? = toFileUriOf(context, fileName)

    /**
     * A missing path gives false; otherwise the call goes to the file or directory deleter by
     * type.
     */
    fun deletePath(delFile: String): Boolean {
        val file = File(delFile)
        return if (file.exists()) {
            if (file.isFile) deleteFile(delFile) else deleteDirectory(delFile)
        } else {
            false
        }
    }

    fun deleteDirectory(filePath: String): Boolean {
        var flag = false
        var filePath2 = filePath
        if (!filePath2.endsWith(File.separator)) {
            filePath2 += File.separator
        }
        val dirFile = File(filePath2)
        // A missing path or a plain file gives false without deleting anything.
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return false
        }
        var flag2 = true
        // A null listing, from an I/O error, is treated as empty, and the directory itself is
        // still tried.
        val files = dirFile.listFiles()
        if (files != null) {
            var i = 0
            // On the first failing child the loop stops, later children stay, and the directory is
            // kept. Entries that are neither file nor directory are skipped.
            while (i < files.size) {
                val file = files[i]
                if (file.isFile) {
                    flag2 = deleteFile(file.absolutePath)
                    if (!flag2) {
                        break
                    }
                } else if (file.isDirectory) {
                    flag2 = deleteDirectory(file.absolutePath)
                    if (!flag2) {
                        break
                    }
                }
                i++
            }
        }
        return if (!flag2) {
            false
        } else {
            // `delete` only succeeds on an empty directory, so this depends on all children having
            // gone.
            flag = dirFile.delete()
            flag
        }
    }

    /**
     * Works like `deleteDirectory` but keeps the directory itself. It returns true for an already
     * empty directory and false for a missing one.
     */
    fun clearDirectory(filePath: String): Boolean {
        var flag = false
        var filePath2 = filePath
        if (!filePath2.endsWith(File.separator)) {
            filePath2 += File.separator
        }
        val dirFile = File(filePath2)
        if (!dirFile.exists() || !dirFile.isDirectory) {
            return flag
        }
        var flag2 = true
        val files = dirFile.listFiles()
        if (files != null) {
            var i = 0
            while (i < files.size) {
                val file = files[i]
                if (file.isFile) {
                    flag2 = deleteFile(file.absolutePath)
                    if (!flag2) {
                        break
                    }
                } else if (file.isDirectory) {
                    flag2 = deleteDirectory(file.absolutePath)
                    if (!flag2) {
                        break
                    }
                }
                i++
            }
        }
        return flag2
    }

    /**
     * Returns false for a missing path or a directory, so it never removes folders.
     */
    fun deleteFile(filePathName: String): Boolean {
        var flag = false
        val file = File(filePathName)
        return if (!file.exists() || !file.isFile) {
            false
        } else {
            if (file.delete()) {
                flag = true
            }
            flag
        }
    }

    /**
     * The external cache is preferred when storage is mounted, though `externalCacheDir` itself
     * can still be null.
     */
    fun getCacheDir2(): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppUtils.getAppContext().externalCacheDir
        } else {
            AppUtils.getAppContext().cacheDir
        }
    }

    /**
     * `type` selects a subfolder of the external files dir, with null giving its root. It is
     * ignored in the internal fallback.
     */
    fun getFilesDir2(type: String?): File? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            AppUtils.getAppContext().getExternalFilesDir(type)
        } else {
            AppUtils.getAppContext().filesDir
        }
    }

    /**
     * Returns (total, available) bytes of the filesystem holding the cache directory, or null when
     * there is none.
     */
    fun getStorageSpace(): Pair<Long, Long>? {
        val cacheDir = getCacheDir2() ?: return null
        val stat = StatFs(cacheDir.absolutePath)
        return Pair(stat.totalBytes, stat.availableBytes)
    }

    /**
     * Sums file lengths recursively. A missing file or an unreadable directory adds 0.
     */
    fun getSize(file: File): Long {
        var size: Long = 0
        if (file.exists()) {
            if (file.isDirectory) {
                file.listFiles()?.let {
                    for (childFile in it) {
                        size += getSize(childFile)
                    }
                }
            } else {
                size += file.length()
            }
        }
        return size
    }

    fun getFileUri(fileName: String): Uri? {
        return try {
            val file = File(fileName)
            // Below Android N a plain file URI is returned. From N on a content URI is built whose
            // authority must match the provider declared in the manifest. `getUriForFile` throws
            // for files outside its configured paths, which ends in the log and null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                Uri.fromFile(file)
            } else {
                FileProvider.getUriForFile(
                    AppUtils.getAppContext(),
                    AppUtils.getAppContext().packageName + ".fileProvider",
                    file
                )
            }
        } catch (ex: Exception) {
            Logger2.log("UtilsFile: " + ex.stackTraceToString())
            null
        }
    }

    //create directory
    fun createDirectory(file: File) {
        // Creates missing ancestors first, parent before child, then this directory. `mkdir`
        // results are ignored.
        if (!file.exists()) {
            val parentFile = file.parentFile
            if (parentFile != null && !parentFile.exists()) {
                createDirectory(parentFile)
            }
            file.mkdir()
        }
    }

    //compress folder to zip
    fun zipFolder(srcFile: File, zipFile: File) {
        try {
            // `use` closes the stream even on failure, and `finish` writes the archive's central
            // directory. Errors are only logged, so a partial zip file may remain.
            ZipOutputStream(FileOutputStream(zipFile)).use { zos ->
                addToZip(srcFile, zos)
                zos.finish()
                zos.close()
            }
        } catch (e: Exception) {
            Logger2.log("zipFolder: " + e.stackTraceToString())
        }
    }

    //compress file to zip; parent is the path in the archive of the folder holding it, null for the
    //folder being zipped, whose files stay at the top of the archive
    fun addToZip(file: File, zos: ZipOutputStream, parent: String? = null) {
        try {
            when {
                file.isFile -> {
                    // The entry name is the parent path plus the file name. Zipping folder A
                    // holding x.txt and B/y.txt gives entries x.txt and B/y.txt.
                    val entry = ZipEntry(parent.orEmpty() + file.name)
                    FileInputStream(file).use { fis ->
                        zos.putNextEntry(entry)
                        // The file is copied into the current entry through a 4 KB buffer.
                        val bytes = ByteArray(4096)
                        var length: Int
                        while (fis.read(bytes).also { length = it } != -1) {
                            zos.write(bytes, 0, length)
                        }
                        fis.close()
                    }
                }
                else -> {
                    val files = file.listFiles()
                    if (files.isNullOrEmpty())
                        // An empty or unreadable directory is written as a name ending in a
                        // separator, so it still appears in the archive.
                        zos.putNextEntry(ZipEntry(parent.orEmpty() + file.name + File.separator))
                    else {
                        files.forEach { f ->
                            addToZip(f, zos, parent?.plus(file.name + File.separator) ?: "")
                        }
                        // Returns without `closeEntry` because each child closed its own entry.
                        return
                    }
                }
            }
            // Closes the entry opened for a file or an empty directory.
            zos.closeEntry()
        } catch (e: Exception) {
            Logger2.log("zipFiles: " + e.stackTraceToString())
        }
    }
}
