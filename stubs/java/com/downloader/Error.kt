package com.downloader

/**
 * Stand-in for the download error of the PRDownloader library, which is not served here.
 *
 * A server error carries the HTTP status and the server's message; a connection error carries
 * the exception and no server message.
 */
class Error(
    val responseCode: Int,
    val serverErrorMessage: String?,
    val connectionException: Exception? = null
) {
    val isServerError: Boolean get() = connectionException == null
    val isConnectionError: Boolean get() = connectionException != null
}
