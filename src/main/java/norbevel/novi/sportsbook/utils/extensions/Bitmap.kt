/*
 * Saves an optional bitmap as a JPEG in a named subfolder of the app cache and returns a content
 * Uri for it from the app's FileProvider authority. Both public functions get the path from
 * createAndGetFilePath, which creates the folder when needed. They write the compressed bitmap
 * through a buffered file stream and log file errors instead of rethrowing them. They differ only
 * in JPEG quality (80 versus 100) and in whether the File is returned too.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log

import androidx.core.content.FileProvider

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

fun Bitmap?.getImageFile(context: Context, folderName: String, fileName: String): Uri {
    var fileOutputStream: FileOutputStream
    var filePath = ""
    try {
        filePath = createAndGetFilePath(context, folderName, fileName)
        fileOutputStream = FileOutputStream(filePath)
        val baos = BufferedOutputStream(fileOutputStream)
        // With a null receiver nothing is compressed, so the file the stream opened stays empty.
        this?.compress(Bitmap.CompressFormat.JPEG, 80, baos)
        baos.flush()
        baos.close()
    } catch (e: FileNotFoundException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    } catch (e: IOException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    }
    // FileProvider only gives a Uri for files under paths its configuration shares, and the
    // authority string has to match the provider's declared authority.
    return FileProvider.getUriForFile(context, "norbevel.novi.sportsbook.fileprovider", File(filePath))
}

fun Bitmap?.getImageFileAndUri(context: Context, folderName: String, fileName: String): Pair<Uri, File> {
    var fileOutputStream: FileOutputStream
    var filePath = ""
    try {
        filePath = createAndGetFilePath(context, folderName, fileName)
        fileOutputStream = FileOutputStream(filePath)
        val baos = BufferedOutputStream(fileOutputStream)
        this?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        baos.flush()
        baos.close()
    } catch (e: FileNotFoundException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    } catch (e: IOException) {
        Log.w("TAG", "Error saving image file: " + e.message)
    }
    val file = File(filePath)
    // The Uri and the File point at the same path, so callers can share the Uri and still read or
    // delete the File.
    val uri = FileProvider.getUriForFile(context, "norbevel.novi.sportsbook.fileprovider", File(filePath))
    return Pair(uri, file)
}

private fun createAndGetFilePath(context: Context, folderName: String, fileName: String): String {
    val filedir = File(context.cacheDir, folderName)
    try {
        filedir.exists()
        if (!filedir.exists()) {
            filedir.mkdirs()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The path is cacheDir/folderName/fileName.png; for example, folder "share" and name "bet"
    // give .../cache/share/bet.png.
    return filedir.absolutePath + "/" + fileName + ".png"
}
