/*
 * Resolves PartialCashoutListenersViewModel through Koin when invoked, scoped to the store owner
 * that `from` returns, suitable as a lazy initializer.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.PartialCashoutListenersViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PartialCashoutListenersViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PartialCashoutListenersViewModel {
    /**
     * Because Koin reuses an instance already in the owner's ViewModelStore, every fragment
     * passing the same owner observes the same listeners view model.
     */
    override fun invoke(): PartialCashoutListenersViewModel = fragment.getSharedViewModel(
        clazz = PartialCashoutListenersViewModel::class,
        qualifier = qualifier,
        from = from,
        parameters = parameters
    )
}
