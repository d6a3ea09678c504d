/*
 * Supplies Koin with the GetColorDelegate interface, backed by a GetColorDelegateImpl built from
 * the held application. Consumers resolve only the interface type.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.delegates.GetColorDelegate
import norbevel.novi.sportsbook.utils.delegates.GetColorDelegateImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class GetColorDelegateDefinition(private val application: VelbetecApplication) :
    (Scope, DefinitionParameters) -> GetColorDelegate {
    /**
     * The declared return type, not the Impl, is what callers receive and resolve by.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetColorDelegate {
        return GetColorDelegateImpl(application)
    }
}
