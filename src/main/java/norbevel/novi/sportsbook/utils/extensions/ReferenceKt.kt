package norbevel.novi.sportsbook.utils.extensions

import java.lang.ref.WeakReference

/**
 * A weak reference to this, for callbacks that must not keep it alive.
 */
fun <T> T.weakSelf(): WeakReference<T> = WeakReference(this)
