/*
 * Three group kinds for market categories; each type string equals its constant's name.
 */
package novi.norbevel.library.sportsbook.internal.models.events

enum class GroupType(val type: String) {
    Single("Single"),
    Group("Group"),
    Multiple("Multiple")
}
