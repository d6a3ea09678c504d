/*
 * Three start states a view can take: loading, answered or default.
 */
package norbevel.novi.sportsbook.data_factories

enum class InitialViewState {
    LOADING,

    ANSWERED,

    DEFAULT
}
