/*
 * Splash screen that, each time it resumes, fetches application headers and then runs a login
 * chain to restore the user's session before routing to the home screen. The stored refresh token
 * is passed through tokenHandling and handleUserLogin, joined with curriedChain. handleUserLogin
 * sends it either to the session-fetch path or to the biometric or direct auto-login path. The
 * branches shown end in gotoHome, which clears loginChainStarted so a later resume can start a new
 * chain, applies the account locale and forwards intent extras to ActivityRouter. A lost
 * connection cancels any open biometric prompt through the shared cancellation signal.
 */
package norbevel.novi.sportsbook.activities

import norbevel.novi.sportsbook.utils.extensions.curriedChain
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.BiometricManager
import norbevel.novi.sportsbook.managers.DeepLinkManager
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.ui.viewmodels.activities.SplashViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.async

import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.viewmodel.ext.android.viewModel

/**
 * Activity for displaying logo screen
 */

class SplashActivity : BaseActivity<SplashViewModel>() {

    private lateinit var txtMessage: TextView
    private lateinit var loadingBar: ProgressBar
    /**
     * Holds the signal of the prompt currently shown, so onConnectionLost can cancel it; null
     * until the first prompt is displayed.
     */
    private var biometricsCancellationSignal: CancellationSignal? = null
    /**
     * Guard against overlapping login chains: set inside the header callback and cleared only in
     * gotoHome, so a chain that never reaches gotoHome blocks new chains on later resumes.
     */
    private var loginChainStarted = false

    override val viewModel: SplashViewModel by viewModel()

    override fun getLayoutRes(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs once per activity instance, unlike the login chain in onResume.
        DeepLinkManager(this).checkDeepLinks()
    }

    override fun render(viewState: ViewState) {

    }

    override fun initLayout() {
        txtMessage = findViewById<TextView>(R.id.splash_txt_message)!!
        loadingBar = findViewById<ProgressBar>(R.id.splash_progressbar_loading)!!

    }

    override fun onResume() {
        super.onResume()

        // onResume runs again each time the screen returns to the foreground, so the header fetch
        // repeats on every resume, while a login chain is not started again until the running one
        // has reached gotoHome.
        getUserViewModel().getApplicationHeaders {
            if (loginChainStarted) return@getApplicationHeaders
            loginChainStarted = true
            NoviAccountStorage.shared.reset()

            val refreshToken = LocalStorage.user.getRefreshToken()
            tokenHandling().curriedChain(handleUserLogin())(refreshToken)
        }

    }

    fun wasLaunchedFromRecents(): Boolean {
        // Masks the launch flags so the result is true only when the launched-from-history bit is
        // set, whatever other flags are present.
        return intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
    }

    override fun onConnectionEstablished() {
        super.onConnectionEstablished()
        loadingBar.visibility = View.VISIBLE
    }

    override fun onConnectionLost() {
        super.onConnectionLost()
        txtMessage.text = getString(R.string.message_no_internet)
        loadingBar.visibility = View.INVISIBLE
        // Cancelling makes the prompt report an error, which ends in loginAfterError(null) and so
        // still reaches the home screen.
        biometricsCancellationSignal?.cancel()
    }

    override fun handleAutoLoginError() {
        // Home navigation is queued on the main thread before the base class handles the error.
        CoroutineScope(Main).async { gotoHome() }
        super.handleAutoLoginError()
    }

    // Treats a missing refresh token as an empty one
    private fun tokenHandling(): (String?) -> String {
        return { token -> token ?: "" }
    }

    private fun displayBiometricsDialog() {
        val biometricsPrompt =  BiometricPrompt.Builder(this)
            .setTitle(getString(R.string.dialog_biometrics_title))
            .setSubtitle(getString(R.string.dialog_biometrics_subtitle))
            .setDescription(getString(R.string.dialog_biometrics_description))
            .setNegativeButton(getString(android.R.string.cancel), mainExecutor) { _, _ -> loginAfterError(null) }
            .build()

        // A fresh signal is created for each prompt, replacing any earlier one.
        biometricsCancellationSignal = CancellationSignal()

        biometricsPrompt.authenticate(biometricsCancellationSignal!!, mainExecutor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Biometric success continues with the refresh-token login.
                autoLoginUser()

            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                super.onAuthenticationError(errorCode, errString)
                ErrorTracker.send(LogTypes.ERROR, "SplashActivity", "BIOMETRICS:$errorCode")
                // Every error code, listed or not, leads to the same loginAfterError(null) call,
                // after the code has been logged.
                when (errorCode) {
                    BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT,
                    BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT,
                    BiometricPrompt.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                    BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT,
                    BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED -> loginAfterError(null)
                    else -> loginAfterError(null)
                }
            }
        })
    }

    private fun loginAfterError(message: String?) {
        // A non-null message selects silentLogout(false), null selects silentLogout(true); both
        // then navigate home from the logout callback.
        if (message != null) {
            getUserViewModel().silentLogout(false) { CoroutineScope(Main).async { gotoHome() } }
        } else {
            getUserViewModel().silentLogout(true) { CoroutineScope(Main).async { gotoHome() } }
        }
    }

    private fun handleUserLogin(): (String?) -> Unit  {
        // The two conditions are exact complements, so exactly one subroutine runs per token: ""
        // (including a null token already turned into "" by tokenHandling) takes the empty path,
        // and "abc" takes the non-empty path.
        return { refreshToken ->
            mutableListOf(
                {token: String?-> token == "" } to emptyAutologinTokenHandling(),
                {token: String?-> token != "" } to nonEmptyAutologinTokenHandling()
            ).forEach { handling ->
                val condition = handling.first
                val subroutine = handling.second
                if (condition(refreshToken)) {
                    subroutine(refreshToken)
                }
            }
        }
    }

    private fun emptyAutologinTokenHandling(): (String?) -> Unit  {
        return {
            // Without a saved token, the session is fetched with configs updated, then the FCM
            // token is subscribed before going home.
            getUserViewModel().fetchSession(updateConfigs = true) {
                viewModel.subscribeFcmToken()
                CoroutineScope(Main).async { gotoHome() }
            }
        }
    }

    private fun nonEmptyAutologinTokenHandling(): (String?) -> Unit {
        return {
            val fingerprint = LocalStorage.user.getFingerPrint()
            // The prompt is shown only when biometrics are enabled on the device and the stored
            // fingerprint flag is true; otherwise login proceeds directly without a prompt.
            if (BiometricManager.isBiometricsEnabled(this) && fingerprint) {
                CoroutineScope(Main).async { displayBiometricsDialog() }
            } else
                autoLoginUser()

        }
    }

    private fun gotoHome() {
        // Reset first so the next onResume can start a new login chain.
        loginChainStarted = false
        LocaleHelper.setAppLocale(this, NoviAccountStorage.shared.currentLocale)

        val eventId = this.intent?.extras?.getString("event_id")
        val leagueIds = this.intent?.extras?.getString("leagues_ids")
        val sportId = this.intent?.extras?.getString("sport_id")
        val destination = this.intent?.extras?.getString("destination")
        val webdestination = this.intent?.extras?.getString("webdestination")
        val casinodestination = this.intent?.extras?.getString("casinodestination")
        val casinourl = this.intent?.extras?.getString("casinourl")

        // The history flag is forwarded to the router only for launches from recents; otherwise
        // null is passed.
        val popCurrent: Int? = if (wasLaunchedFromRecents()) Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY else null

        // Missing extras are passed as empty strings, while the intent action may stay null.
        ActivityRouter.gotoHomeScreen(
            activity = this,
            eventId = eventId ?: "",
            sportId = sportId ?: "",
            leaguesIds = leagueIds ?: "",
            webDestination = webdestination ?: "",
            destination = destination ?: "",
            casinoDestination = casinodestination ?: "",
            casinoUrl = casinourl ?: "",
            flagState = popCurrent,
            deepLinkUrl = intent?.data?.toString() ?: "",
            action = this.intent?.action
        )

    }

    private fun autoLoginUser() {
        // The token is read again here because this path is also reached from the biometric
        // callback; when it is null, gotoHome is launched right away without waiting for
        // silentLogout to finish.
        if (LocalStorage.user.getRefreshToken() == null) {
            getUserViewModel().silentLogout(true)
            CoroutineScope(Main).async { gotoHome() }
        }
        else {
            getUserViewModel().autoLoginUser(
                LocalStorage.user.getRefreshToken()!!,
                LocalStorage.user.getFingerPrint()
            ) {
                viewModel.subscribeFcmToken()
                CoroutineScope(Main).async { gotoHome() }
            }
        }

    }

}
