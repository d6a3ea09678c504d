/*
 * Builds a PipServiceDelegateFragment for Koin entirely from caller-supplied parameters, with
 * nothing resolved from the scope.
 */
package norbevel.novi.sportsbook

import androidx.fragment.app.Fragment
import norbevel.novi.sportsbook.utils.delegates.PipServiceConformer
import norbevel.novi.sportsbook.utils.delegates.PipServiceDelegateFragment
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PipServiceDelegateFragmentDefinition : Function2<Scope, DefinitionParameters, PipServiceDelegateFragment> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PipServiceDelegateFragment {
        // The request must pass a Fragment first and a PipServiceConformer second, because
        // destructuring reads them by position.
        val (pipFragment: Fragment, conformer: PipServiceConformer) = parameters
        return PipServiceDelegateFragment(pipFragment, conformer)
    }
}
