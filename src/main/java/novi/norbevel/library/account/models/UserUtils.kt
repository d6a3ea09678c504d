/*
 * Formats money amounts in the user's currency, following whatever locale the shared account
 * storage holds when the call is made.
 */
package novi.norbevel.library.account.models

import java.text.NumberFormat
import java.util.Currency
import novi.norbevel.library.account.NoviAccountStorage

object UserUtils {

    /**
     * Builds the money format of the user's currency (e.g. "EUR") in the current locale. A code
     * that is not a known currency keeps the locale's own currency.
     */
    fun transformCurrency(currencySysname: String): NumberFormat {
        // The format is built fresh on each call, so a locale change in the storage shows up on
        // the next call.
        val format = NumberFormat.getCurrencyInstance(NoviAccountStorage.shared.currentLocale)
        try {
            format.currency = Currency.getInstance(currencySysname)
        } catch (e: IllegalArgumentException) {
        }
        return format
    }
}
