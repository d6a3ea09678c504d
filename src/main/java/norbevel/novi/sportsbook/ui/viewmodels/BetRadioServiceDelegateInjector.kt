/*
 * On each call, asks the Koin scope for a BetRadioServiceDelegate using the stored qualifier and
 * parameter lambda, either of which may be null.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class BetRadioServiceDelegateInjector(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> BetRadioServiceDelegate {

    override fun invoke() = scope.get<BetRadioServiceDelegate>(qualifier, parameters)

}
