/*
 * Defines how an event header receives its model, a weakly held fragment manager and an optional
 * notification-permission delegate; T is contravariant, so a binder for IEventHeaderModel also
 * accepts any subtype.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.models.IEventHeaderModel
import norbevel.novi.sportsbook.utils.delegates.permissions.PermissionsDelegateConformer
import java.lang.ref.WeakReference

interface BaseEventHeaderBindConformer<in T: IEventHeaderModel> {

    /**
     * Binds data to the header
     */
    fun bind(model: T?,
             fragmentManager: WeakReference<FragmentManager>,
             notificationPermissionConformer: PermissionsDelegateConformer?)
}
