/*
 * Holds one text in two languages and picks one of them by the country of the stored locale.
 */
package novi.norbevel.library.sportsbook

import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage

data class LanguageString(
    val uk: String,
    val gr: String
) {
  constructor(): this(
      uk = "",
      gr = ""
  )

  // Derived from the current locale; assigned values are ignored.
  var value: String
    get() {
      // A GB or US country gives uk; GR, any other country, or an empty one gives gr.
      return when (NoviAccountStorage.shared.currentLocale.country) {
        Locale.UK.country, Locale.US.country -> {
          uk
        }
        Locale("el", "GR").country -> {
          gr
        }
        else -> {
          gr
        }
      }
    }
    set(value) {}
}
