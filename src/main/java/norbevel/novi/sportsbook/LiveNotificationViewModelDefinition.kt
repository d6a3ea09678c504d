/*
 * Koin definition that builds a LiveNotificationViewModel from the captured application alone.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.LiveNotificationViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * It holds the application given at construction, so every view model this definition creates
 * receives the same instance; the scope and parameters are unused.
 */
internal class LiveNotificationViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, LiveNotificationViewModel> {
    override fun invoke(
        scope: Scope,
        parameters: DefinitionParameters
    ): LiveNotificationViewModel {
        return LiveNotificationViewModel(
            application
        )
    }
}
