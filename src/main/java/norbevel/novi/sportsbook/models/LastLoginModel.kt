/*
 * Holds whether to show last-login info and its text; showing defaults to false.
 */
package norbevel.novi.sportsbook.models

class LastLoginModel(
    val showLastLogin: Boolean? = false,
    val info: String? = ""
)
