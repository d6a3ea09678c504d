/*
 * Gson sends these constants by name, so renaming one changes the messages the watch receives.
 */
package norbevel.novi.sportsbook.wearables.harmony.models

/**
 * Kinds of data the app sends to the watch.
 */
enum class HuaweiMessageModelDataTypes {
    LOGIN,
    FAVORITE,
    OPENBETS
}
