/*
 * Wraps an error that is already handled, keeping it as both cause and message, and builds its
 * UiMessage once for display.
 */
package novi.norbevel.library.models

import norbevel.novi.sportsbook.models.UiMessage

/**
 * An error that has already been dealt with and is only passed on to be shown. The message to
 * show is the wrapped error's message, and there is none when that message is null.
 */
class HandledException(val exception: Throwable?) : Exception(exception?.message, exception) {

    val uiNessage: UiMessage? = exception?.message?.let { UiMessage(it) }
}
