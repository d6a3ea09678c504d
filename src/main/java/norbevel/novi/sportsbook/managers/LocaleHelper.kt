/*
 * Switches the app language by copying the resource Configuration and returning a Context built
 * from it. It also records which Locale each Activity was given, keyed by class simple name.
 * needReload compares that record with the session language, so a caller can tell whether an
 * activity is out of date. setLocale also updates the application context, using
 * createConfigurationContext on API N and higher and the in-place updateConfiguration below that.
 */
package norbevel.novi.sportsbook.managers

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build

import norbevel.novi.sportsbook.utils.extensions.toLocale

import java.util.Locale

import novi.norbevel.library.account.NoviAccountStorage

object LocaleHelper {
    /**
     * Keyed by simple class name, so two activity classes with the same simple name share one
     * entry.
     */
    private val activitiesLanguage = mutableMapOf<String, Locale>()

    /**
     * Change the app language to @param language
     */
    fun setAppLocale(context: Context, language: Locale): Context {

        val resources = context.resources
        val configuration = Configuration(resources.configuration)

        val appLanguage = when {
            // Above API 24 this reads the first entry of the locale list; at 24 and below it reads
            // the single locale field.
            Build.VERSION.SDK_INT > 24 -> configuration.locales[0]
            else -> configuration.locale
        }

        // Locale.setDefault changes the process-wide default, not only this configuration.
        if (appLanguage != language) {
            Locale.setDefault(language)

            configuration.setLocale(language)
        }

        // The entry is overwritten even when the language was unchanged, unlike setActivityLocale.
        activitiesLanguage[context::class.java.simpleName] = language

        return context.createConfigurationContext(configuration)
    }

    // check the language
    fun needReload(activity: Activity): Boolean {
        val language = NoviAccountStorage.shared.userSession?.language?.toLocale()?.displayLanguage
        val activityLanguage = activitiesLanguage[activity::class.java.simpleName]

        // Without an entry the right side is null, so the result is true unless the session
        // language is also null.
        return language != activityLanguage?.displayLanguage

    }

    /**
     * Set the locale for the specified activity.
     * @param [activity] The activity to be set the locale for.
     * @param [locale] The locale to be set. If null then the locale should be set to current app configuration locale.
     */
    fun setActivityLocale(activity: Activity, locale: Locale? = null) {

        // The first recorded locale wins; setAppLocale is the only way to replace it.
        if (activitiesLanguage[activity::class.java.simpleName] != null) return

        activitiesLanguage[activity::class.java.simpleName] = locale ?: activity.resources.configuration.locale
    }

    private fun updateResources(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)

        configuration.setLocale(locale)

        return context.createConfigurationContext(configuration)
    }

    private fun updateResourcesLegacy(context: Context, locale: Locale): Context {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        // This changes the live configuration object itself, not a copy.
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }

    /**
     * Set a new locale
     * e.g. LocaleHelper.setLocale(this, Locale.FRENCH);
     * */
    fun setLocale(context: Context, language: Locale): Context {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The Context built for the application context is thrown away; only its side effects
            // remain, and the result for the given context is returned.
            context.applicationContext?.let { updateResources(it, language) }
            updateResources(context, language)
        } else {
            context.applicationContext?.let { updateResourcesLegacy(it, language) }
            updateResourcesLegacy(context, language)
        }
    }
}
