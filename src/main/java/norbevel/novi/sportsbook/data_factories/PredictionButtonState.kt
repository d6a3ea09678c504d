/*
 * Immutable value holding a prediction button's result name, background and text colour values,
 * and validity flag.
 */
package norbevel.novi.sportsbook.data_factories

data class PredictionButtonState(val resultName: String,
                                 val background: Int,
                                 val textColor: Int,
                                 val isValid: Boolean)
