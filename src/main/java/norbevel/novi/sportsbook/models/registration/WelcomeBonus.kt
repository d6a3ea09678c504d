/*
 * Welcome bonus choices, each carrying a type string equal to its constant's name.
 */
package norbevel.novi.sportsbook.models.registration

enum class WelcomeBonus(val type: String) {
    Sportsbook("Sportsbook"),

    Casino("Casino"),

    NOBONUS("NOBONUS")
}
