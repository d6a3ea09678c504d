/*
 * Three states: COLLAPSED_ALL, EXPANDED_ALL, or MIDDLE between them.
 */
package norbevel.novi.sportsbook.data_factories

enum class StatesOfExpandCollapse {
    COLLAPSED_ALL, EXPANDED_ALL, MIDDLE
}
