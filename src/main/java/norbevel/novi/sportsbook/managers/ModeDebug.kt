package norbevel.novi.sportsbook.managers

/**
 * Debug logging is off: errors go to Crashlytics, not to the debug log.
 */
const val MODE_DEBUG = false
