package norbevel.novi.sportsbook.utils.delegates

import android.view.View

/**
 * A screen whose web view can move into the PiP window.
 */
interface PipServiceConformer {

    /**
     * The view that moves into the PiP window.
     */
    fun getPipView(): View?

    /**
     * The PiP window closed; view is the one that was shown there, for the screen to take back.
     */
    fun onPipDismiss(view: View?)
}
