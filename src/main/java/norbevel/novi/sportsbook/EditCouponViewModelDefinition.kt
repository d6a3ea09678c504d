/*
 * Koin definition that builds EditCouponViewModel from the captured application plus one
 * dependency taken from the scope.
 */
package norbevel.novi.sportsbook

import norbevel.novi.sportsbook.ui.viewmodels.EditCouponViewModel

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class EditCouponViewModelDefinition(
    private val application: VelbetecApplication
) : Function2<Scope, DefinitionParameters, EditCouponViewModel> {
    /**
     * scope.get() infers the type to fetch from the second constructor parameter, so that type
     * must already be registered in Koin.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) = EditCouponViewModel(
        application, scope.get()
    )
}
