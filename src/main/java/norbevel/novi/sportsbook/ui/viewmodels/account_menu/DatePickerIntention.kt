/*
 * Names the two ends of a date range with display text.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

enum class DatePickerIntention(val value: String) { FROM("From"), TO("To") }
