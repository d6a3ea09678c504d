/*
 * Maps each odds display format to its server code and its picker position, with lookups from
 * either number back to the format.
 */
package novi.norbevel.library.account.controllers

enum class OddTypesEnum(@JvmField val serverValue: Int, @JvmField val pickerValue: Int) {

    Decimal(1, 0),
    Fractional(2, 1),
    American(3, 2);

    companion object {

        fun fromServerValue(intValue: Int?): OddTypesEnum? {
            for (ote in OddTypesEnum.values()) {
                // A null input never matches, so fromServerValue(null) returns null, as does an
                // unknown code such as 4.
                if (intValue != null && ote.serverValue == intValue) {
                    return ote
                }
            }

            return null
        }

        /**
         * Picker positions run from 0 to 2, so any other index, for example 3, gives null.
         */
        fun fromPickerValue(intValue: Int): OddTypesEnum? {
            for (ote in OddTypesEnum.values()) {
                if (ote.pickerValue == intValue) {
                    return ote
                }
            }

            return null
        }
    }
}
