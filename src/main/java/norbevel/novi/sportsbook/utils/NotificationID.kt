/*
 * Process-wide counter that hands out notification ids.
 */
package norbevel.novi.sportsbook.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Gives each shown notification its own id, so a new push does not replace an earlier one.
 */
object NotificationID {
    private val id = AtomicInteger(0)

    /**
     * The first id is 1. Being atomic, concurrent callers always get distinct ids, and the count
     * starts over when the process restarts.
     */
    fun getId(): Int = id.incrementAndGet()
}
