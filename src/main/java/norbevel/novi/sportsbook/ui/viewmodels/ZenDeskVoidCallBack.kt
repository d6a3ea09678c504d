/*
 * Adapts a Kotlin lambda to the SDK's ChatCallback for calls whose only outcome is success or
 * failure.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import zendesk.chat.ChatCallback

/**
 * Chat callback with no result: onEnd runs when the call succeeds; a failure is ignored.
 */
class ZenDeskVoidCallBack(private val onEnd: () -> Unit = {}) : ChatCallback<Unit> {
    override fun onSuccess(result: Unit) = onEnd()
    override fun onError(reason: String) {}
}
