/*
 * Only two constants exist, so a when over this type covers every case with SINGLE and DOUBLE.
 */
package norbevel.novi.sportsbook.data_factories

/**
 * Row form in the closed-bet sheet: SINGLE has a string-resource title and one value, DOUBLE a
 * text title with a value and a second value.
 */
enum class ClosedBetsBottomSheetType {
    SINGLE, DOUBLE
}
