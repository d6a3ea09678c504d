/*
 * Holds shared build flavor names and the Greek and US English locales, which are exposed both as
 * Java fields and through getter functions.
 */
package norbevel.novi.sportsbook.utils

import java.util.Locale

const val FLAVOR_PRODUCTION = "production"
const val FLAVOR_PRODUCTION_ENGLAND = "production_england"
const val FLAVOR_DEV = "uiux"
const val FLAVOR_STAGING = "uat"

@JvmField
val greekLocale = Locale("el","GR")
@JvmField
val englishLocale = Locale.US

fun getGreekLocale(): Locale = greekLocale

fun getEnglishLocale(): Locale = englishLocale
