package com.downloader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the PRDownloader library, which is not served here.
 *
 * Downloads a URL with java.net on a background thread into `dirPath/fileName` (through a
 * `.part` file that is renamed once complete) and reports start, progress, completion, errors and
 * cancelling on the main thread.
 */
object PRDownloader {

    private val executor = Executors.newCachedThreadPool()
    private val nextId = AtomicInteger(1)
    private val running = ConcurrentHashMap.newKeySet<Int>()
    private val cancelled = ConcurrentHashMap.newKeySet<Int>()

    @JvmStatic
    fun download(url: String, dirPath: String, fileName: String) = DownloadRequestBuilder(url, dirPath, fileName)

    /**
     * Stops the download with this id before its next block is written; its cancel listener is
     * told and the partial file removed.
     */
    @JvmStatic
    fun cancel(downloadId: Int) {
        if (downloadId in running) cancelled.add(downloadId)
    }

    internal fun start(request: DownloadRequest, listener: OnDownloadListener?): Int {
        // Ids come from a running counter, so starting the same URL and file twice gives two ids,
        // whereas the library derives the id from the URL, folder and file name.
        val id = nextId.getAndIncrement()
        running.add(id)
        executor.execute { transfer(id, request, listener) }
        return id
    }

    private fun transfer(id: Int, request: DownloadRequest, listener: OnDownloadListener?) {
        val target = File(request.dirPath, request.fileName)
        val part = File(request.dirPath, request.fileName + ".part")
        val main = Handler(Looper.getMainLooper())
        main.post { request.onStartOrResume?.onStartOrResume() }
        var connection: HttpURLConnection? = null
        try {
            connection = (URL(request.url).openConnection() as? HttpURLConnection
                ?: throw IOException("Not an HTTP URL: ${request.url}")).apply {
                // These timeouts are fixed here, whereas the library takes them from its config or
                // from the request builder, which this builder cannot set.
                connectTimeout = 20_000
                readTimeout = 20_000
                instanceFollowRedirects = true
            }
            val code = connection.responseCode
            if (code !in 200..299) {
                val message = connection.errorStream?.bufferedReader()?.use { it.readText() }
                    ?.takeIf { it.isNotBlank() } ?: connection.responseMessage
                main.post { listener?.onError(Error(code, message)) }
                return
            }
            val total = connection.contentLengthLong
            File(request.dirPath).mkdirs()
            var written = 0L
            var percent = -1L
            connection.inputStream.use { input ->
                part.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        if (id in cancelled) throw CancellationException()
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        // Reported once per whole percent, when the server gave the size.
                        if (total > 0 && written * 100 / total != percent) {
                            percent = written * 100 / total
                            val progress = Progress(written, total)
                            main.post { request.onProgress?.onProgress(progress) }
                        }
                    }
                }
            }
            if (target.exists()) target.delete()
            if (!part.renameTo(target)) throw IOException("Cannot move the download to $target")
            main.post { listener?.onDownloadComplete() }
        } catch (e: CancellationException) {
            part.delete()
            main.post { request.onCancel?.onCancel() }
        } catch (e: IOException) {
            part.delete()
            main.post { listener?.onError(Error(0, null, e)) }
        } finally {
            connection?.disconnect()
            running.remove(id)
            cancelled.remove(id)
        }
    }
}

class DownloadRequestBuilder internal constructor(
    private val url: String,
    private val dirPath: String,
    private val fileName: String
) {
    fun build() = DownloadRequest(url, dirPath, fileName)
}

/** One download, configured with its listeners and started once with [start]. */
class DownloadRequest internal constructor(
    internal val url: String,
    internal val dirPath: String,
    internal val fileName: String
) {
    internal var onProgress: OnProgressListener? = null
    internal var onCancel: OnCancelListener? = null
    internal var onStartOrResume: OnStartOrResumeListener? = null

    fun setOnProgressListener(listener: OnProgressListener) = apply { onProgress = listener }

    fun setOnCancelListener(listener: OnCancelListener) = apply { onCancel = listener }

    fun setOnStartOrResumeListener(listener: OnStartOrResumeListener) = apply { onStartOrResume = listener }

    /** Starts the download and returns its id, which [PRDownloader.cancel] takes. */
    fun start(listener: OnDownloadListener?): Int = PRDownloader.start(this, listener)
}
