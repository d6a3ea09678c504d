/*
 * Looks up NotificationPermissionDelegateActivity from the Koin container reached via the
 * component callbacks, deferring the lookup until invoked.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.utils.delegates.permissions.NotificationPermissionDelegateActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NotificationPermissionDelegateLookup(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> NotificationPermissionDelegateActivity {
    /**
     * Unlike the view-model lookups, no store owner is involved; qualifier and parameters decide
     * which definition Koin resolves.
     */
    override fun invoke(): NotificationPermissionDelegateActivity = callbacks.getKoin().get(
        clazz = NotificationPermissionDelegateActivity::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
