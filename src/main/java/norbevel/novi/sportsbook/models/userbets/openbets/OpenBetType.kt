/*
 * The destinations of a tapped leg, read from a bet context sysname.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * What a tap on an open bet leg opens: its event or its competition.
 */
enum class OpenBetType {
    EVENT, COMPETITION;

    /**
     * from("event") and from("EVENT") both give EVENT; a sysname that matches no name gives null.
     */
    companion object {
        /**
         * Matches the bet context type sysname by name, in any case; other sysnames open nothing.
         */
        fun from(sysname: String): OpenBetType? =
            values().firstOrNull { it.name.equals(sysname, ignoreCase = true) }
    }
}
