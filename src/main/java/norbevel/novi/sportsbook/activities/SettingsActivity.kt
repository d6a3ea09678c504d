/*
 * Settings screen that shows and edits language, odds format, push subscriptions and app info.
 * initLayout fills each item from shared account storage and local storage and registers the
 * activity as click listener, and onClick routes by view id. The language and odds items open a
 * single-choice dialog whose choice and confirm actions share one mutable index. The download item
 * stays disabled until the version check observed in onPostResume enables it. The FCM token item,
 * shown only when storage allows, opens a dialog that can copy or share the stored token.
 */
package norbevel.novi.sportsbook.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.CoordinatorTypes
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivitySettingsBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.SettingsViewModel
import norbevel.novi.sportsbook.ui.views.SettingsItemView
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.englishLocale
import norbevel.novi.sportsbook.utils.greekLocale
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.velbetec.novilogger.NoviLogger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.viewmodel.ext.android.getViewModel

class SettingsActivity : BaseActivity<SettingsViewModel>(), View.OnClickListener {

    /**
     * Resolved through Koin on first access, so the view model is only created when the base class
     * or this activity first reads it.
     */
    override val viewModel: SettingsViewModel by lazy {
        getViewModel()
    }

    override fun setCoordinators(): Array<CoordinatorTypes> = arrayOf(CoordinatorTypes.USER)

    /**
     * Inflated on first access without synchronization, which assumes the binding is only ever
     * read from the main thread.
     */
    override val binding: ActivitySettingsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySettingsBinding.inflate(layoutInflater)
    }

    override var toolbarType: ToolbarType = SimpleToolbar()

    override fun initLayout(){
        // Looked up by id in the current content view rather than through binding, so the
        // binding's layout must already be the content view when initLayout runs.
        val aboutItem = findViewById<SettingsItemView>(R.id.settings_item_about)
        binding.apply {
            settingsLoadingCnt.isVisible = false

            aboutItem.apply {
                // Version name without the build number
                setIndicatorText("2.20.01.409".dropLast(4))
                setOnClickListener(this@SettingsActivity)
            }

            settingsItemOdds.setOnClickListener(this@SettingsActivity)
            settingsItemDownload.apply {
                setOnClickListener(this@SettingsActivity)
                // Starts disabled; only the version check observer in onPostResume can enable it.
                isEnabled = false
            }

            settingsItemLanguage.setOnClickListener(this@SettingsActivity)
            // Shows an empty indicator when the hidden server IP is null.
            settingsItemServeIp.setIndicatorText(NoviAccountStorage.shared.serverIPHidden ?: "")

            casinoNotificationSwitch
                .apply {
                    // Comparing with true makes a null subscription value show as unchecked.
                    setSwitchChecked(LocalStorage.user.getCasinoPushSubscription() == true)
                    setSwitchCallBack(casinoSwitchCallBack())
                }

            sbNotificationSwitch
                .apply {
                    setSwitchChecked(LocalStorage.user.getSportsBookPushSubscription())
                    setSwitchCallBack(sbSwitchCallBack())
                }

            settingsItemLogger.apply {
                // Hidden, but its click handler still opens the logger monitor if something makes
                // it visible.
                isVisible = false
                setOnClickListener {
                    NoviLogger.shared.openLoggerMonitor()
                }
            }

            settingsFcmToken.apply {
                // Visible only when the flag is exactly true; false or null hides the token item.
                isVisible = NoviAccountStorage.shared.hasFcmVisible == true

                setOnClickListener {
                    showAlert()
                }
            }

            // Runs last, after all listeners are set, to write the current language and odds
            // labels into the indicators.
            initValues()
        }
    }

    /**
     * Only persists the new switch state; nothing else on the screen reacts to it.
     */
    private fun casinoSwitchCallBack(): (Boolean) -> Unit = { isChecked: Boolean ->
        LocalStorage.user.setCasinoPushSubscription(isChecked)
    }

    private fun sbSwitchCallBack(): (Boolean) -> Unit = { isChecked: Boolean ->
        LocalStorage.user.setSportsBookPushSubscription(isChecked)
    }

    override fun onPostResume() {
        super.onPostResume()
        // Registered on every post-resume; when the check reports false the item is disabled and
        // labelled as up to date, when true it is enabled and its description is left as it was.
        viewModel.observeVersionCheck(this) {
            binding.settingsItemDownload.apply {
                isEnabled = it
                if (it.not()) {
                    setDescription(getString(R.string.app_is_updated))
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view or any id not listed here is ignored, including the logger and FCM items,
        // which have their own listeners.
        when (v?.id) {
            R.id.settings_item_about -> {
                onAboutClick()
            }

            R.id.settings_item_odds -> {
                // Passing the current indicator text lets the dialog preselect the entry whose
                // text matches it exactly.
                onSelectionItemClick(
                    resArray = R.array.odd_representation,
                    selectedValue = binding.settingsItemOdds.indicator
                )
            }

            R.id.settings_item_download -> {
                ActivityRouter.gotoUpdateScreen(this)
            }

            R.id.settings_item_language -> {
                onSelectionItemClick(
                    resArray = R.array.languages,
                    selectedValue = binding.settingsItemLanguage.indicator
                )
            }
        }
    }

    /**
     * The screen keeps no view-state rendering; all UI is driven directly from initLayout and the
     * observers.
     */
    override fun render(viewState: ViewState) { }

    override fun onBackPressed() {
        // Always reports RESULT_OK to the caller, whether or not anything was changed.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun initValues() {
        // Any locale other than Greek or English falls back to the Greek label.
        when (NoviAccountStorage.shared.currentLocale) {
            greekLocale -> binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_greek))
            englishLocale -> binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_english))
            else -> binding.settingsItemLanguage.setIndicatorText(getString(R.string.settings_lang_greek))
        }

        // A null current odd or any type besides Fractional and American is shown as decimal.
        when (NoviAccountStorage.shared.currentOdd?.oddTypeEnum) {
            OddTypesEnum.Fractional -> binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_fractional))
            OddTypesEnum.American -> binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_american))
            else -> binding.settingsItemOdds.setIndicatorText(getString(R.string.settings_odds_decimal))
        }
    }

    private fun onAboutClick() {
        // The about dialog opens only when Play services report SUCCESS; any other result returns
        // without feedback.
        if (checkGoogleAvailability().not()) {
            return
        }

        DialogBuilder(this)
            .addTitle(getString(R.string.settings_about))
            .addMessage(viewModel.aboutMessage)
            .addPositiveAction(
                action = { dialog ->
                    dialog.dismiss()
                }
            )
            .create()
            .show()
    }

    private fun onSelectionItemClick(resArray: Int, selectedValue: String?) {
        val items = resources.getStringArray(resArray)
        // A single IntRef is handed to both the choice and the confirm action, so both read and
        // write the same selected position.
        val index = Ref.IntRef().apply {
            // Yields -1 when no entry matches, e.g. a null indicator or text that is not in the
            // array.
            element = items.indexOfFirst { it == selectedValue }
        }

        // Clamps a missing match to 0 so the first entry is preselected.
        if (index.element < 0) {
            index.element = 0
        }

        DialogBuilder(this)
            .addTitle(getString(R.string.account_language))
            .addSingleChoice(resArray, index.element, SelectionChoiceAction(index))
            .addPositiveAction(
                action = SelectionPositiveAction(
                    resArray = resArray,
                    items = items,
                    index = index,
                    activity = this
                )
            )
            .create()
            .show()
    }

    private fun checkGoogleAvailability(): Boolean {
        // Any exception from the availability check is reported and counted as unavailable.
        return try {
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(applicationContext) ==
                    ConnectionResult.SUCCESS
        } catch (e: Exception) {
            ErrorTracker.show(
                SettingsActivity::class.java.simpleName,
                exception = e
            )
            false
        }
    }

    private fun showAlert() {
        // Builds and shows the dialog on the main dispatcher.
        CoroutineScope(Dispatchers.Main).async {

            val alertDialog = AlertDialog.Builder(this@SettingsActivity).create()
            alertDialog.setTitle(getString(R.string.fcm_dialog_title))
            alertDialog.setMessage(LocalStorage.user.getFCMToken(""))

            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }

            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.fcm_dialog_copy)) { dialog, _ ->
                copyFcmToClipBoard()
                dialog.dismiss()
            }

            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.fcm_dialog_share)) { dialog, _ ->
                shareValue()
                dialog.dismiss()
            }

            alertDialog.show()
        }
    }

    private fun copyFcmToClipBoard() {
        val clipboard: ClipboardManager? = getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        val clip = ClipData.newPlainText("", LocalStorage.user.getFCMToken(""))
        clipboard?.setPrimaryClip(clip)
    }

    private fun shareValue() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, LocalStorage.user.getFCMToken(""))
        sendIntent.type = "text/plain"
        // Opens the system chooser with no title so the user picks the app that receives the token
        // text.
        startActivity(Intent.createChooser(sendIntent, null))
    }
}
