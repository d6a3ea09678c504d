/*
 * Resolves BetSlipViewModel through Koin on demand, scoped to whichever store owner `from` yields,
 * so it can serve as a lazy initializer.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BetSlipViewModelLookup(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> BetSlipViewModel {
    /**
     * Koin returns the instance already held by that owner's store, if any, so fragments sharing
     * an owner share one view model.
     */
    override fun invoke(): BetSlipViewModel = fragment.getSharedViewModel(
        clazz = BetSlipViewModel::class,
        qualifier = qualifier,
        from = from,
        parameters = parameters
    )
}
