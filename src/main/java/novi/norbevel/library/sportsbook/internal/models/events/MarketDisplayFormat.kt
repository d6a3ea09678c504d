/*
 * Maps market display format names to enum constants by exact string match.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class MarketDisplayFormat(val type: String) {
    vertical1X2("Vertical1X2"),
    verticalTwo("VerticalTwo"),
    verticalThree("VerticalThree"),
    verticalOne("VerticalOne"),
    multiInstanceTwo("MultiInstanceTwo"),
    default("Default"),
    versus("Versus"),
    table("Table"),
    tableFooter("Table-Footer");

    companion object {
        /**
         * Cached once, because values() allocates a new array on each call.
         */
        private val copyOfValues = values()

        /**
         * Runs a case-sensitive linear scan, so "Table-Footer" gives tableFooter, while
         * "table-footer" or null gives null.
         */
        fun fromString(formatType: String?): MarketDisplayFormat? {
            copyOfValues.forEach { format ->
                if (format.type == formatType) return format
            }
            return null
        }
    }
}
