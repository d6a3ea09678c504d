/*
 * Login case values; Poker is the only one defined.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class LoginCase{
    Poker
}
