/*
 * Fetches LiveEventPageViewModel from Koin when invoked, scoped to the owner returned by `from`,
 * so it can back a lazy property.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.liveevent.LiveEventPageViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LiveEventPageViewModelLookup(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> LiveEventPageViewModel {
    /**
     * If the owner's store already holds this view model, Koin returns that instance instead of
     * creating one, keeping it shared across fragments.
     */
    override fun invoke(): LiveEventPageViewModel = fragment.getSharedViewModel(
        clazz = LiveEventPageViewModel::class,
        qualifier = qualifier,
        from = from,
        parameters = parameters
    )
}
