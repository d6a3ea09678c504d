/*
 * Used as the callback when a language is picked: it asks the settings activity's user view model
 * to fetch a session for that language. When the fetch completes, it closes the dialog, applies
 * the locale held in shared account storage (not the lang argument), flags a reload and recreates
 * the activity.
 */
package norbevel.novi.sportsbook.activities

import android.content.DialogInterface
import norbevel.novi.sportsbook.managers.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Action to be fired when a language is selected
 */
class LanguageSelectionAction(
    private val dialog: DialogInterface,
    private val activity: SettingsActivity
) : (String) -> Unit {
    override fun invoke(lang: String) {
        activity.userViewModel
            .fetchSession(lang, true) {
                dialog.dismiss()
                LocaleHelper.setAppLocale(activity, NoviAccountStorage.shared.currentLocale)
                LocaleHelper.needReload(activity)

                // Posts the recreation to the main dispatcher, so it runs on the main thread
                // whichever thread invokes the fetch callback.
                CoroutineScope(Dispatchers.Main).launch {
                    activity.recreate()
                }
            }
    }
}
