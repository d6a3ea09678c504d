/*
 * Extension helpers that show odds as reduced fractions, format amounts in the session currency,
 * compare nullable doubles, round values, and turn timestamps and second counts into elapsed time.
 * toPossibilityFraction passes its result to toFraction, which reduces it with
 * greatestCommonDivisor.
 */
package norbevel.novi.sportsbook.utils.extensions

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import novi.norbevel.library.account.NoviAccountStorage

/**
 * Subtracts one and rounds to two places, half up, before reducing, so 2.5 gives 1.50, which
 * prints as 1.5 and reduces to 3/2.
 */
fun Double.toPossibilityFraction() = BigDecimal(this - 1)
    .setScale(2, RoundingMode.HALF_UP)
    .toDouble()
    .toFraction()

/**
 * Convert a decimal number to the closest vulgar fraction.
 *
 * @return String representing the constructed vulgar fraction.
 */
fun Double.toFraction(): String {
    // This counts the digits after the point in the printed value. For 1.75 that is 4 - 1 - 1 = 2,
    // so 175/100 divides by 25 to give 7/4.
    val initialDecimalLength = toString().length - 1 - toString().indexOf('.')
    var scaled = this
    var div10 = 1
    for (i in 0 until initialDecimalLength) {
        scaled *= 10.0
        div10 *= 10
    }

    val numerator = Math.round(scaled).toInt()
    val denominator = div10
    val gcd = greatestCommonDivisor(numerator, denominator)

    return "${numerator / gcd}/${denominator / gcd}"
}

/**
 * Calculate the greatest common divisor of two integers.
 *
 * @param n1 First number.
 * @param n2 Second number.
 * @return Greatest common divisor of the two parameters.
 */
private fun greatestCommonDivisor(n1: Int, n2: Int): Int {
    // Euclid's algorithm. A zero numerator gives gcd(0, 100) = 100, so the fraction becomes 0/1.
    return if (n2 != 0) greatestCommonDivisor(n2, n1 % n2) else n1
}

fun Double.currencyFormatted(): String {
    return NoviAccountStorage.shared.userSession?.currency?.format(this) ?: this.toString()
}

infix fun Double?.isGreaterThan(other: Double?) =
    this != null && other != null && this > other

fun Double.round(decimalPlaces: Int): Double {
    var multiplier = 1.0
    repeat(decimalPlaces) { multiplier *= 10 }
    // rint rounds halves to even, so 1.25 at one place becomes 12.5, then 12, then 1.2.
    return Math.rint(this * multiplier) / multiplier
}

fun Long.getDifferenceInSeconds(): Long? {
    if (this == 0L) return null

    val currentTime = System.currentTimeMillis()
    val diffInMilliseconds = currentTime - this
    return TimeUnit.MILLISECONDS.toSeconds(diffInMilliseconds)
}

fun Long.getElapsedAsString(): String {
    return buildString {
        val minutes = TimeUnit.SECONDS.toMinutes(this@getElapsedAsString)
        append(if (minutes < 10) "0$minutes" else minutes.toString())
        append(":")
        val seconds = TimeUnit.SECONDS.toSeconds(this@getElapsedAsString) % 60
        append(if (seconds < 10) "0$seconds" else seconds.toString())
    }
}
