package com.downloader

/**
 * Stand-ins for the listener types of the PRDownloader library, which is not served here.
 * All of them are called on the main thread.
 */
interface OnDownloadListener {
    fun onDownloadComplete()
    fun onError(error: Error?)
}

/** Bytes written so far and the full size; only reported when the server gives the size. */
class Progress(val currentBytes: Long, val totalBytes: Long)

fun interface OnProgressListener {
    fun onProgress(progress: Progress)
}

fun interface OnCancelListener {
    fun onCancel()
}

fun interface OnStartOrResumeListener {
    fun onStartOrResume()
}
