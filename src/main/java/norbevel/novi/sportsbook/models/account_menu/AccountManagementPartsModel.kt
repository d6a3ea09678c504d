/*
 * Holds the immutable UI state for one account-management row: texts, spinner lists and expansion
 * flags, a password value, a call response and a date picked through day, month and year spinners.
 * Fields in the class body are computed once from the constructor values, so a copy with new
 * parameters recomputes them. Spinner choices are stored as displayed labels and turned into
 * sysnames by lookup. The date parts default to today, read from Calendar when the instance is
 * built.
 */
package norbevel.novi.sportsbook.models.account_menu

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel
import java.util.Calendar

data class AccountManagementPartsModel(
    val iconStart: Int? = null,
    val valueText: Int? = null,
    val expandedText: Int? = null,
    val passwordTitle: Int? = null,
    val spinnerTitle: Int? = null,
    val expandedSpinnerValue: String? = null,
    val expandedSpinnerList: List<Pair<String, String>>? = null,
    val isExpand: Boolean = false,
    val confirmPasswordErrorState: Boolean = false,
    val confirmPasswordErrorText: Int? = null,
    val callResponseIsSuccessful: Boolean = false,
    val callResponseMessage: String? = null,
    val errorText: Int? = null,
    val passWordValue: String? = null,
    val flow: DetailsAccountViewModel.FlowTriggered? = null,
    val durationOptions: List<Pair<String, String>>? = null,
    val isExpandDurationOptions: Boolean = false,
    val durationOptionsSelected: String? = null,
    val durationOptionsDaySelected: String? = Calendar.getInstance()
        .get(Calendar.DAY_OF_MONTH).toString(),
    val durationOptionsMonthsSelected: String? = (Calendar.getInstance()
        .get(Calendar.MONTH) + 1).toString(),
    val durationOptionsYearsSelected: String? = Calendar.getInstance()
        .get(Calendar.YEAR).toString(),
    val isDaysExpand: Boolean = false,
    val isMonthsExpand: Boolean = false,
    val isYearsExpand: Boolean = false,
) {
    // Values derived from the constructor parameters
    val validationResult: Boolean = !passWordValue.isNullOrBlank()
    /**
     * Takes the second element of the first pair whose label matches the selected value, or null
     * when the list is null or nothing matches; for example, [("Yes","Y")] with "Yes" gives "Y".
     */
    var selectedValueSysname: String? =
        expandedSpinnerList?.firstOrNull { it.first == expandedSpinnerValue }?.second
    val durationOptionsSelectedSysname: String? =
        durationOptions?.firstOrNull { it.first == durationOptionsSelected }?.second
    val valueTextColor: Int = R.color.colorPrimaryGrey60Opacity
    /**
     * A null list counts as size zero, so this is true only with two or more options.
     */
    val hasExtraSpinner: Boolean = (durationOptions?.size ?: 0) > 1
    val durationOptionsTitle: Int = R.string.account_closure_time_spinner_title
    /**
     * The date spinners appear only when the chosen duration maps to the sysname "Until".
     */
    val shouldShowDatesSelection: Boolean = durationOptionsSelectedSysname == "Until"

    val days by lazy { (1..31).map { it.toString() } }
    val months by lazy { (1..12).map { it.toString() } }
    /**
     * Counts from the current year through 25 years later inclusive, so a start year Y gives 26
     * entries, Y to Y+25.
     */
    val years by lazy {
        val list = mutableListOf<Int>()
        val calendar = Calendar.getInstance()
        val start = calendar.get(Calendar.YEAR)
        calendar.add(Calendar.YEAR, 25)
        for (year in start until calendar.get(Calendar.YEAR) + 1) list.add(year)
        list.map { it.toString() }
    }
    /**
     * A null or blank stored day falls back to today's day, so callers always get a value.
     */
    fun getSelectedDate(): String? = if (durationOptionsDaySelected.isNullOrBlank()) Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        .toString() else durationOptionsDaySelected
    /**
     * Calendar.MONTH is zero-based, so adding 1 keeps the fallback within 1..12, the range of the
     * months list.
     */
    fun getSelectedMonth(): String? = if (durationOptionsMonthsSelected.isNullOrBlank()) (Calendar.getInstance().get(Calendar.MONTH) + 1)
        .toString() else durationOptionsMonthsSelected
    fun getSelectedYear(): String? = if (durationOptionsYearsSelected.isNullOrBlank()) Calendar.getInstance().get(Calendar.YEAR)
        .toString() else durationOptionsYearsSelected
}
