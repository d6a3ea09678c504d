/*
 * Builds an EventCancellationDelegate for a fragment, which the caller passes as a Koin parameter.
 * This mirrors the activity definition but uses the fragment-specific toast and cancellation
 * helpers.
 */
package norbevel.novi.sportsbook

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegate
import norbevel.novi.sportsbook.utils.delegates.EventCancellationDelegateFragment
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateFragmentImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object EventCancellationFragmentDefinition
    : Function2<Scope, DefinitionParameters, EventCancellationDelegate> {
    // The first definition parameter must be a Fragment. Any other type makes this cast throw
    // ClassCastException.
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EventCancellationDelegate =
        (parameters.component1() as Fragment)
            .let {
                // Both helpers receive the same fragment instance.
                EventCancellationDelegate(
                    ToastDelegateFragmentImpl(it),
                    EventCancellationDelegateFragment(it)
                )
            }
}
