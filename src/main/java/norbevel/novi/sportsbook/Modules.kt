/*
 * Turns three declaration blocks, each derived from the application, into separate Koin modules
 * created once when Modules is constructed.
 */
package norbevel.novi.sportsbook

import org.koin.core.module.Module
import org.koin.dsl.module

class Modules(application: VelbetecApplication) {

    val modules: Module = module(
        moduleDeclaration = modulesDefinition(application)
    )

    val wearables: Module = module(
        moduleDeclaration = wearablesDefinition(application)
    )

    val composable: Module = module(
        moduleDeclaration = composableDefinition(application)
    )

}
