/*
 * Resolves NoviAnalytics from Koin through the given component callbacks when invoked, so it fits
 * a lazy delegate.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ComponentCallbacks
import norbevel.novi.sportsbook.managers.NoviAnalytics
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class NoviAnalyticsLookup(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> NoviAnalytics {
    /**
     * The instance's lifetime follows its Koin definition, since no view-model store scopes it.
     */
    override fun invoke(): NoviAnalytics = callbacks.getKoin().get(
        clazz = NoviAnalytics::class,
        qualifier = qualifier,
        parameters = parameters
    )
}
