/*
 * Fetches OverlayPermissionDelegateActivity from the Koin container of the given callbacks, only
 * when invoked.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.utils.delegates.permissions.OverlayPermissionDelegateActivity
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class OverlayPermissionDelegateLookup(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> OverlayPermissionDelegateActivity {
    /**
     * A null qualifier selects the unqualified definition; parameters, if given, are handed to
     * Koin for construction.
     */
    override fun invoke(): OverlayPermissionDelegateActivity = callbacks.getKoin().get(
        clazz = OverlayPermissionDelegateActivity::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
