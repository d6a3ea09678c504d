/*
 * Adds a new TopPopUpView for each model to a container that is held only weakly. Once the
 * container is collected, each call does nothing.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

import android.view.ViewGroup
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.ui.TopPopUpView
import java.lang.ref.WeakReference

class TopUpViewConformer(topUpViewContainer: ViewGroup) {

    private val topUpViewContainerWeakRef = WeakReference(topUpViewContainer)

    fun createTopUpView(data: TopPopUpModel) {
        topUpViewContainerWeakRef.get()?.apply {
            val topPopUpView = TopPopUpView(context).apply {
                setTopPopUpModel(data)
                show()
            }
            // The view is configured and shown before it is attached to the container.
            addView(topPopUpView)
        }
    }

}
