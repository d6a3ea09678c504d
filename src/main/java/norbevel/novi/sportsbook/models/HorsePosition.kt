/*
 * Three place flags; third is nullable and defaults to false.
 */
package norbevel.novi.sportsbook.models

data class HorsePosition(val first: Boolean, val second: Boolean, val third: Boolean? = false)
