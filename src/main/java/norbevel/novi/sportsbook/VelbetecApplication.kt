/*
 * Application entry point. onCreate runs once per process before any activity and sets up the
 * process-wide services in a fixed order. It ends with the Koin container that the activities and
 * view models resolve their dependencies from.
 */
package norbevel.novi.sportsbook

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.velbetec.novilogger.NoviLogger
import io.reactivex.plugins.RxJavaPlugins
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.FirebaseManager
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.greekLocale
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import zendesk.chat.Chat

/**
 * Starts what the whole app needs before its first screen: Firebase, the local storage, the
 * library with the backend addresses from the settings (res/values/config.xml), the logger, the
 * SDKs and Koin with all of the app's modules.
 */
class VelbetecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase first: the library reads Crashlytics and Remote Config while it starts.
        val firebase = FirebaseManager().apply { initialize(this@VelbetecApplication) }

        // Controllers end their response subjects with the server's errors, and the view models
        // subscribe to them without an error action; the errors reach the screens through
        // streamErrors, so here they are only reported.
        RxJavaPlugins.setErrorHandler { ErrorTracker.send(LogTypes.ERROR, "Rx", it.cause?.message ?: it.message, it as? Exception) }

        // Opens the preferences file named after the package plus _preferences in private mode; it
        // is ready before the push subscription, whose token is stored.
        LocalStorage.init(getSharedPreferences("${packageName}_preferences", MODE_PRIVATE))
        // the push token and topics: the token is stored for the splash screen to register
        firebase.subscribeForNotifications()

        // The library receives the backend addresses from string resources, greekLocale, decimal
        // odds, the app's versionName (an empty string when the package has none) and the
        // Crashlytics instance.
        NoviLibrary.init(
            this,
            getString(R.string.base_url),
            getString(R.string.base_sb_url),
            getString(R.string.accept_hostage),
            getString(R.string.signalr_endpoint),
            greekLocale,
            OddTypesEnum.Decimal,
            packageManager.getPackageInfo(packageName, 0).versionName ?: "",
            FirebaseCrashlytics.getInstance()
        )
        // The logger is initialized before it is handed to the library, and setClient is called
        // only after the logger is set.
        NoviLogger.shared.init(this)
        NoviLibrary.setLogger(NoviLogger.shared)
        NoviLibrary.setClient()

        // The dev key is registered with no conversion listener; startTracking comes after init on
        // the same shared instance.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        AppsFlyerLib.getInstance().startTracking(this)
        // the support chat, which the bet-radio chat and the bet request use as well as the form
        Chat.init(this, "YOUR_ZENDESK_ACCOUNT_KEY")

        // Modules takes the application; its three module lists are loaded in one startKoin call,
        // so a scope.get in one list can find a type declared in another.
        val appModules = Modules(this)
        // One application starts per process; a test builds one per test, so an earlier container
        // is closed first.
        stopKoin()
        startKoin {
            // Registers this application as the Android Context for definitions that ask for one.
            androidContext(this@VelbetecApplication)
            modules(listOf(appModules.modules, appModules.wearables, appModules.composable))
        }
    }
}
