package norbevel.novi.sportsbook

import android.app.Application
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.iovation.mobile.android.FraudForceConfiguration
import com.iovation.mobile.android.FraudForceManager
import com.velbetec.novilogger.NoviLogger
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.greekLocale
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.controllers.OddTypesEnum
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * Starts what the whole app needs before its first screen: Firebase, the local storage, the
 * library with the backend addresses from the settings (res/values/config.xml), the logger, the
 * SDKs and Koin with all of the app's modules.
 */
class VelbetecApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Firebase first: the library reads Crashlytics and Remote Config while it starts.
        FirebaseApp.initializeApp(this)

        LocalStorage.init(getSharedPreferences("${packageName}_preferences", MODE_PRIVATE))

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
        NoviLogger.shared.init(this)
        NoviLibrary.setLogger(NoviLogger.shared)
        NoviLibrary.setClient()

        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_dev_key), null, this)
        AppsFlyerLib.getInstance().start(this)
        FraudForceManager.getInstance().initialize(
            FraudForceConfiguration.Builder()
                .subscriberKey(getString(R.string.iovation_subscriber_key))
                .enableNetworkCalls(true)
                .build(),
            this
        )

        val appModules = Modules(this)
        startKoin {
            androidContext(this@VelbetecApplication)
            modules(listOf(appModules.modules, appModules.wearables, appModules.composable))
        }
    }
}
