package com.zenmenix.android

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * A screenshot that the user takes, as a device keeps it: the screen's picture is written under the shared
 * Pictures/Screenshots and the device's image store (MediaStore, which the host hasn't) lists it as its newest image
 * and tells its observers.
 */
object HostScreenshot {

    /** The image store: its newest image. */
    class ImageStore : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_ADDED)).apply { newest?.let { addRow(arrayOf<Any>(it.path, it.lastModified() / 1000)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    private var newest: File? = null

    /** Writes the screen with [draw] into a new screenshot and returns its file. */
    fun take(draw: (File) -> Unit): File {
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots/Screenshot_${System.currentTimeMillis()}.png")
        file.parentFile!!.mkdirs()
        draw(file)
        if (newest == null) Robolectric.buildContentProvider(ImageStore::class.java).create(MediaStore.AUTHORITY)
        newest = file
        RuntimeEnvironment.getApplication().contentResolver.notifyChange(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        return file
    }
}
