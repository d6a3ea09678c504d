/*
 * Looks up PipServiceWebViewHandler from Koin via the component callbacks, deferring resolution
 * until the first invocation.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.utils.delegates.PipServiceWebViewHandler
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PipServiceWebViewHandlerLookup(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> PipServiceWebViewHandler {
    /**
     * No ViewModelStore scopes this result, so whether calls share an instance depends on the Koin
     * definition.
     */
    override fun invoke(): PipServiceWebViewHandler = callbacks.getKoin().get(
        clazz = PipServiceWebViewHandler::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
