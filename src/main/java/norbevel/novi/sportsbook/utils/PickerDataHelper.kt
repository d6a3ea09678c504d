package norbevel.novi.sportsbook.utils

import norbevel.novi.sportsbook.utils.extensions.toPossibilityFraction

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import novi.norbevel.library.account.controllers.OddTypesEnum

/**
 * Wraps picker values with empty padding rows at both ends, showing decimals as given or
 * fractional odds otherwise.
 */
class PickerDataHelper(
    private val oddType: OddTypesEnum,
    data: List<String>,
    selectedValue: Float? = null) {

    companion object {
        // Offsets for creating invisible but listable values, at the start and the end of the main list.
        const val OFFSET_COUNT = 2
    }

    private val decimalFormat = (NumberFormat.getNumberInstance(Locale.US) as DecimalFormat).apply {
        applyPattern("##.00")
    }

    var selectedPosition = 0
    var preSelectedValuePosition = -1

    val dataSource: List<String>

    init {
        dataSource = getListWithOffsets(data)
        if (selectedValue != null) {
            // We add offsets, so we need to add selected's offset index too!
            preSelectedValuePosition = dataSource.indexOf(decimalFormat.format(selectedValue))
        }
    }

    /**
     * @return the number of items, including the [OFFSET_COUNT] offsets, as [Int]
     */
    fun getCount() = dataSource.size

    fun getItem(position: Int): String =
        if (oddType == OddTypesEnum.Decimal)
            /**
             * Padding rows are empty strings and come back as empty in both modes.
             */
            dataSource[position]
        else
            dataSource[position].run {
                return@run if (this.isEmpty()) "" else decimalFormat.parse(this).toDouble().toPossibilityFraction()
            }

    fun getSelectedValue() =
        (dataSource.firstOrNull { it.isNotEmpty() }?.toDouble() ?: 0.0).let {
            if (dataSource[selectedPosition].isNotEmpty()) decimalFormat.parse(dataSource[selectedPosition]).toDouble() else it
        }

    /**
     * Returns the index of the first value above the given one, else the last real item; with 3
     * values the size is 7 and the fallback is 7 - 2 - 1 = 4.
     */
    fun getPositionOfGreaterValue(value: Double) =
        (dataSource.firstOrNull { it.isNotEmpty() && decimalFormat.parse(it).toDouble() > value }
            ?.let { dataSource.indexOf(it) } ?: -1)
                    .let { if (it == -1) dataSource.size - OFFSET_COUNT - 1 else it }

    // Private helper functions

    /**
     * We will add some invisible items to beggining and end of our list
     * so the main items, that we are interested to select, to appear at the middle of the screen!
     */
    private fun getListWithOffsets(data: List<String>) =
        data.toMutableList().also { it ->
            // Create an empty array for and offset
            val offset = mutableListOf<String>().apply {
                // OFFSET_COUNT empty rows; the same list is inserted at both ends.
                for (i in 0 until OFFSET_COUNT) add("")
            }
            // Add to beggining
            it.addAll(0, offset)
            // Add to end
            it.addAll(it.size, offset)
        }
}
