/*
 * A plain holder with no logic. Both fields start null and keep whatever was last set;
 * createWebViewHandler, for one, replaces the holder.
 */
package norbevel.novi.sportsbook.utils.delegates

import norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders.LiveEventWebViewHolder

/**
 * Shared between the PiP service and the event screens: which event the PiP window shows, and the
 * web view holder that plays it there.
 */
class PipServiceWebViewHandler {
    var eventId: Int? = null
    var liveEventWebViewHolder: LiveEventWebViewHolder? = null
}
