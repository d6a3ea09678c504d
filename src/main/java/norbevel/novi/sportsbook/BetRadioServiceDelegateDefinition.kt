/*
 * Koin definition that builds a BetRadioServiceDelegateImpl from the captured application; the
 * scope and parameters are unused.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegateImpl

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is a class, not an object, so it holds the application given at construction and passes
 * that same instance to every delegate it builds.
 */
internal class BetRadioServiceDelegateDefinition(
    private val application: VelbetecApplication
) :
    Function2<Scope, DefinitionParameters, BetRadioServiceDelegate> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): BetRadioServiceDelegate =
        BetRadioServiceDelegateImpl(application)
}
