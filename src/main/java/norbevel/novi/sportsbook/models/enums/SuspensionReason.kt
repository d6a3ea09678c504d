/*
 * Suspension reasons, each type string equal to its constant name.
 */
package norbevel.novi.sportsbook.models.enums

enum class SuspensionReason(val type: String) {
    KYCREG("KYCREG"),
    SELFEXCLUSION("SELFEXCLUSION"),
    TIMEOUT("TIMEOUT"),
    KYCREG60("KYCREG60")
}
