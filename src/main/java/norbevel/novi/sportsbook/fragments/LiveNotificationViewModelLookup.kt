/*
 * Resolves LiveNotificationViewModel through Koin on invocation, against the store owner that
 * `from` supplies, for use as a lazy initializer.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LiveNotificationViewModelLookup(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> LiveNotificationViewModel {
    /**
     * Callers using the same owner receive the same instance, since Koin looks it up in that
     * owner's ViewModelStore before creating one.
     */
    override fun invoke(): LiveNotificationViewModel = fragment.getSharedViewModel(
        clazz = LiveNotificationViewModel::class,
        qualifier = qualifier,
        from = from,
        parameters = parameters
    )
}
