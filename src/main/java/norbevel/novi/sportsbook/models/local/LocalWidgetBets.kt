/*
 * Immutable data holder for one bet entry; every field is nullable.
 */
package norbevel.novi.sportsbook.models.local

data class LocalWidgetBets(val label: String?, val value: String?, val compositeId: String?, val price: Double?)
