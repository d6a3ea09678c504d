/*
 * Registration address states: initial, after edit, set, and editing.
 */
package norbevel.novi.sportsbook.models.enums

enum class RegisterAddressState {
    INIT,
    AFTER_EDIT,
    SET,
    EDITING
}
