/*
 * A two-way choice between an internal and an external casino URL.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class CasinoUrl{
    InternalUrl ,
    ExternalUrl
}
