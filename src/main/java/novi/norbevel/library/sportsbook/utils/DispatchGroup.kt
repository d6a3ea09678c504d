/*
 * Tracks pending work in two independent ways under one lock: a counter through enter() and
 * leave(), and a list of hash codes through enter(hash) and leave(hash). Each leave updates its
 * own tracker. When the counter reaches zero or below, or the hash list is empty, the leave
 * invokes the callback set by notify on the leaving thread while the lock is still held. The
 * callback must be set before the last leave.
 */
package novi.norbevel.library.sportsbook.utils

class DispatchGroup {
    private var runnable: (() -> Unit)? = null
    private var joinedHashes = mutableListOf<Int>()
    private val lock = java.lang.Object()
    private var isThreadFree = true
    private var count = 0
    /**
     * Reports only the counter, so hash-based joins are not counted, and assignments are ignored.
     */
    var numberOfJoins : Int
        get() = count
        set(value) {}

    /**
     * Adds to the list under the lock, as leave does.
     */
    fun enter(hashCode: Int) {
        synchronized(lock) {
            joinedHashes.add(hashCode)
        }
    }

    fun enter() {
        synchronized(lock) {
            count++
        }
    }

    @Throws(InterruptedException::class)
    fun leave(hashCode: Int) {
        synchronized(lock) {
            while (!isThreadFree) {
                lock.wait()
            }
            isThreadFree = false
            // Removes the first equal value, not an index, so a hash entered twice needs two
            // leaves.
            joinedHashes.remove(hashCode)
            notifyHashedGroup()
        }
    }

    fun leave() {
        synchronized(lock) {
            while (!isThreadFree) {
                lock.wait()
            }
            isThreadFree = false
            count--
            notifyGroup()
        }
    }

    fun notify(r: () -> Unit) {
        runnable = r
    }

    private fun notifyGroup() {
        isThreadFree = true
        lock.notifyAll()
        if (count <= 0) {
            runnable?.invoke()
        }
    }

    private fun notifyHashedGroup() {
        isThreadFree = true

        lock.notifyAll()
        if (joinedHashes.isEmpty()) {
            runnable?.invoke()
        }
    }
}
