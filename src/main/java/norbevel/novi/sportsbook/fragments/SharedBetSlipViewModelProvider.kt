/*
 * Fetches the BetSlipViewModel scoped to the ViewModelStoreOwner returned by from, so fragments
 * using the same owner get the same instance.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class SharedBetSlipViewModelProvider(private val fragment: Fragment, private val qualifier: Qualifier?,
                                             private val from: () -> ViewModelStoreOwner,
                                             private val parameters: ParametersDefinition?) : Function0<BetSlipViewModel> {
    override fun invoke(): BetSlipViewModel {
        // The owner from supplies must be available when this runs.
        return fragment.getSharedViewModel(BetSlipViewModel::class, qualifier, from, parameters)
    }

}
