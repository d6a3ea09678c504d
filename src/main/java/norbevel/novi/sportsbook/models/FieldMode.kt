/*
 * Says whether a field is shown normally or in an error state.
 */
package norbevel.novi.sportsbook.models

enum class FieldMode {
    Normal, Error
}
