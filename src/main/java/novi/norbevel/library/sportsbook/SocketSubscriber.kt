/*
 * Represents one socket subscription that can sit in a java.util.concurrent delay queue.
 * Construction sets a due time delayTime milliseconds ahead, getDelay counts down to it, and
 * updateData pushes it forward again after a refresh has been handled. compareTo orders
 * subscribers by remaining delay, so the one due soonest comes first.
 */
package novi.norbevel.library.sportsbook

import com.google.gson.internal.LinkedTreeMap

import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

/**
 * Equality uses only page, key and value, so two subscribers differing in delay, contentId or data
 * are equal; hashCode likewise uses only page, key and value.
 */
data class SocketSubscriber(
    val page: String,
    val key: String,
    val value: String,
    val contentId: Int = 0,
    val delayTime: Long = SocketTimer.DEFAULT_DELAY,
    var timeStamp: String? = null,
    var allData: LinkedTreeMap<String, Any>? = null
) : Delayed {

    /**
     * Set at construction, and copy() builds a new instance, so a copy gets a fresh due time
     * rather than the original's.
     */
    private var realDelayTime: Long = System.currentTimeMillis() + delayTime

    override fun getDelay(unit: TimeUnit): Long {
        return realDelayTime - System.currentTimeMillis()
    }

    fun updateData() {
        realDelayTime = System.currentTimeMillis() + delayTime
    }

    /**
     * True only after the due time has strictly passed; for example, a subscriber created with
     * PRELIVE_DELAY turns true 4000 ms later.
     */
    fun isUpdateAvailiable(): Boolean {
        return realDelayTime < System.currentTimeMillis()
    }

    override fun compareTo(other: Delayed?): Int {
        return if (other == null) 1 else if (other === this) 0 else ((getDelay(TimeUnit.MILLISECONDS) - other.getDelay(
            TimeUnit.MILLISECONDS
        )).let {
            // Reduces the long difference to -1, 0 or 1 instead of converting it to Int.
            if (it > 0) 1 else if (it < 0) -1 else 0
        })
    }

    override fun equals(other: Any?): Boolean {
        if (javaClass != other?.javaClass) return false

        other as SocketSubscriber

        if (key != other.key) return false
        if (value != other.value) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = page.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SocketSubscriber(page='$page', key='$key', value='$value', contentId=$contentId, delayTime=$delayTime, realDelayTime=$realDelayTime)"
    }
}
