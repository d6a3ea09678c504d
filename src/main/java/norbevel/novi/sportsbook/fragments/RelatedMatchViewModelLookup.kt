/*
 * Fetches RelatedMatchViewModel from Koin on invocation, scoped to the store owner returned by
 * `from`, so it can back a lazy property.
 */
package norbevel.novi.sportsbook.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import norbevel.novi.sportsbook.ui.viewmodels.activities.RelatedMatchViewModel
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class RelatedMatchViewModelLookup(
    private val fragment: Fragment, private val qualifier: Qualifier?,
    private val from: () -> ViewModelStoreOwner,
    private val parameters: (() -> DefinitionParameters)?
) : () -> RelatedMatchViewModel {
    /**
     * Koin returns the view model already stored for that owner, if present, so fragments sharing
     * an owner share this instance.
     */
    override fun invoke(): RelatedMatchViewModel = fragment.getSharedViewModel(
        clazz = RelatedMatchViewModel::class,
        qualifier = qualifier,
        from = from,
        parameters = parameters
    )
}
