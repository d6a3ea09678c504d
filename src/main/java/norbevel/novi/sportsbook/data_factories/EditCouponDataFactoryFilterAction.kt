/*
 * Matches a (text, filter) pair: text is lowercased and normalized, then must contain filter
 * ignoring case; a null normalize result means no match.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.utils.extensions.normalize
import kotlin.jvm.internal.Lambda

internal object EditCouponDataFactoryFilterAction :
    Lambda<Boolean>(1),
    Function1<Pair<String, String>, Boolean> {
    override fun invoke(it: Pair<String, String>): Boolean {
        val (text, filter) = it
        return text.lowercase().normalize()?.contains(filter, true)
            ?: false
    }
}
