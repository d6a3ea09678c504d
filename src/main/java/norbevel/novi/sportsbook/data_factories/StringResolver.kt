/*
 * Turns a string resource id into text using the Context held in Koin, so classes without a
 * Context can read strings.
 */
package norbevel.novi.sportsbook.data_factories

import android.content.Context
import androidx.annotation.StringRes
import org.koin.core.KoinComponent

/**
 * Resolves string resources for the data factories, which hold no context of their own: the
 * application context comes from Koin.
 */
object StringResolver : KoinComponent {

    fun getString(@StringRes stringRes: Int): String = getKoin().get<Context>().getString(stringRes)
}
