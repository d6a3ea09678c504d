/*
 * Keeps process-wide connection state in a companion object: a lazily created uuid, cookies per
 * URL and extra request headers. updateCookies merges incoming name/value pairs into _urlCookies
 * and rebuilds the joined "name=value;" string in _cookies, which getCookiesFor later matches
 * against a request URL. updateCookies, invalidateCookies and getCookiesFor take lock, while
 * updateHeaders takes lockExtraHeaders to fill customHeaders from a HeadersResponse.
 */
package novi.norbevel.library

import java.util.Random
import java.util.concurrent.locks.ReentrantReadWriteLock
import novi.norbevel.library.account.models.HeadersResponse

/**
 * Store the information of the current connection
 */
class ConnectionStorage {

    companion object {

        private var _uuid: Long? = null

        private val lock = ReentrantReadWriteLock()

        private val lockExtraHeaders = ReentrantReadWriteLock()

        /**
         * Per-URL cookie names mapped to values; each _cookies string is rebuilt from these.
         */
        private var _urlCookies: MutableMap<String, MutableMap<String, String>> = mutableMapOf()

        /**
         * Extra headers for the request.
         */
        private val customHeaders: MutableMap<String, String> = mutableMapOf()

        /**
         * Store the cookies for every single domain
         */
        private var _cookies: MutableMap<String, String> = mutableMapOf()

        /**
         * Created on first read as current millis plus a random Long, then reused; the sum may be
         * negative or wrap on overflow.
         */
        val uuid: Long
            get() {
                if (_uuid != null) {
                    return _uuid!!
                }
                _uuid = System.currentTimeMillis() + Random().nextLong()
                return _uuid!!
            }

        /**
         * get the cookies for the specific domain
         */
        fun getCookiesFor(url: String): String? {
            lock.readLock().lock()
            return try {
                // Returning here still runs finally, so the read lock is released.
                if (url.isEmpty()) {
                    return null
                }
                // Empty entries fall through to the next lookup
                val cookies = _cookies[url]?.takeIf { it.isNotEmpty() } ?: run {
                    _cookies.keys.firstOrNull {
                        it.contains(url)
                    }?.let {
                        _cookies[it]
                    }
                }?.takeIf { it.isNotEmpty() } ?: run {
                    _cookies.keys.firstOrNull {
                        url.contains(it)
                    }?.let {
                        _cookies[it]
                    }
                }
                // When no step matches, this falls back to the base URL's cookies; reading baseUrl
                // before it is set throws.
                cookies ?: getDefaultBaseUrlCookies()
            } finally {
                lock.readLock().unlock()
            }
        }

        /**
         * Get the default cookies based on the base URL
         */
        fun getDefaultBaseUrlCookies(): String? {
            lockExtraHeaders.readLock().lock()
            try {
                return _cookies[ConnectionManagerStorage.shared.baseUrl]
            } finally {
                lockExtraHeaders.readLock().unlock()
            }
        }

        /**
         * Get the updated headers
         */
        fun getHeaders(): Map<String, String> {
            // Returns the map itself, not a copy, so callers see later updateHeaders writes.
            return customHeaders
        }

        /**
         * Update the cookies based on the URL domain
         */
        fun updateCookies(cookies: Map<String, String>, url: String?) {
            lock.writeLock().lock()
            try {
                if (url.isNullOrEmpty() || cookies.isEmpty()) {
                    return
                }
                // The string is cleared and rebuilt from all merged pairs, so repeated updates
                // don't duplicate entries. Example: saved {a=1} and update {a=2, b=3} give
                // "a=2;b=3;" in insertion order.
                _cookies[url] = ""
                val savedCookies = _urlCookies[url] ?: mutableMapOf()
                cookies.entries.forEach {
                    savedCookies[it.key] = it.value
                }
                savedCookies.entries.forEach {
                    val key = it.key
                    val value = it.value
                    _cookies[url] += "$key=$value;"
                }
                _urlCookies[url] = savedCookies
            } finally {
                lock.writeLock().unlock()
            }
        }

        /**
         * Update the new headers of the connection
         */
        fun updateHeaders(headersResponse: HeadersResponse) {
            lockExtraHeaders.writeLock().lock()
            try {
                // Absent fields are stored as empty strings, so each key exists after the first
                // call.
                customHeaders["channel"] = headersResponse.channel ?: ""
                customHeaders["languageSysname"] = headersResponse.languageSysname ?: ""
                customHeaders["applicationName"] = headersResponse.applicationName ?: ""
                customHeaders["domainKey"] = headersResponse.domainKey ?: ""
                customHeaders["cmsKey"] = headersResponse.cmsKey ?: ""
                customHeaders["countrySysname"] = headersResponse.countrySysname ?: ""
                customHeaders["stateSysname"] = headersResponse.stateSysname ?: ""
                customHeaders["currencySysname"] = headersResponse.currencySysname ?: ""
            } finally {
                lockExtraHeaders.writeLock().unlock()
            }
        }

        /**
         * Delete all stored cookies
         */
        fun invalidateCookies() {
            // Clears both the joined strings and the per-name values in _urlCookies.
            lock.writeLock().lock()
            try {
                _cookies = mutableMapOf()
                _urlCookies = mutableMapOf()
            } finally {
                lock.writeLock().unlock()
            }
        }

        /**
         * Check whether no cookies are stored
         */
        fun areCookiesNull(): Boolean {
            // True before any updateCookies call with a non-empty URL and cookies, and after
            // invalidateCookies.
            return _cookies.isEmpty()
        }

        fun areCustomHeadersNull(): Boolean {
            // True only until the first updateHeaders, which always writes the channel key.
            return customHeaders["channel"] == null
        }
    }
}

/**
 * Compares element by element in order with equals. Lists of different sizes are unequal, two
 * empty lists are equal, and [1, 2] against [2, 1] gives false.
 */
fun <T> List<T>.sameContentWith(collection: List<T>): Boolean {
    if (this.size != collection.size)
        return false

    this.forEachIndexed { i, t ->
        if (t != collection[i])
            return false
    }

    return true
}
