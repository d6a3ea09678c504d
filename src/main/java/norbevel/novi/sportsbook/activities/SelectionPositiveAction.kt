package norbevel.novi.sportsbook.activities

import android.content.DialogInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import norbevel.novi.sportsbook.R
import kotlin.jvm.internal.Ref

/**
 * Applies the row picked in a settings dialog: a language goes through LanguageSelectionAction,
 * an odds format is saved and then shown as the odds setting.
 */
class SelectionPositiveAction(
    private val resArray: Int,
    private val items: Array<String>,
    private val index: Ref.IntRef,
    private val activity: SettingsActivity
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        when (resArray) {
            R.array.languages ->
                activity.viewModel.languageItemSelected(index.element, LanguageSelectionAction(dialog, activity))
            R.array.odd_representation ->
                activity.viewModel.oddItemSelected(index.element) {
                    CoroutineScope(Dispatchers.Main).launch {
                        dialog.dismiss()
                        activity.binding.settingsItemOdds.setIndicatorText(items[index.element])
                    }
                }
        }
    }
}
