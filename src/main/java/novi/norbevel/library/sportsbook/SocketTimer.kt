/*
 * Millisecond delays that SocketSubscriber adds to the current time.
 */
package novi.norbevel.library.sportsbook

object SocketTimer {
    const val LIVE_DELAY = 2000L
    const val PRELIVE_DELAY = 4000L
    const val DEFAULT_DELAY = 10000L
    const val HORSE_STREAM_DELAY = 600000L
}
