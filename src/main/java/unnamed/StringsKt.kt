package unnamed

import java.util.Locale
import kotlin.text.Regex

/**
 * Uses the first two parts split on "-" or "_", so "en-GB" and "en_GB" both give language en,
 * country GB. Further parts are dropped, and a string with neither separator gives null.
 */
fun String.toLocale(): Locale? {
    return if (this.contains("-")) {
        val list = this.split("-")

        Locale(list.first(),list[1])
    } else if (this.contains("_")) {
        val list = this.split("_")

        Locale(list.first(),list[1])
    } else {
        null
    }

}

/**
 * Only checks that the string starts with "{", ends with "}" and has equal counts of each brace.
 * Braces inside string values count too, and the content is never parsed.
 */
fun String.isJsonFormat () : Boolean {
    return if (this.isEmpty()) {
        false
    } else if (this.first().toString() != "{") {
        false
    } else if (this.last().toString() != "}") {
        false
    } else if (this.run { var openBrace = 0
        for (element in this) {
            if (element.toString() == "{")
                openBrace++
        }
        openBrace
    } != this.run { var closeBrace = 0
        for (element in this) {
            if (element.toString() == "}")
                closeBrace++
        }
        closeBrace
    }) {
        false
    } else {
        true
    }
}

/**
 * Edit distance between this string and [t].
 */
fun String.getLevenshteinDistance(t: String?): Int {
    var thisAsString = this
    var otherString = t
    if (t == null) {
        throw IllegalArgumentException("Strings must not be null")
    }

    var n = thisAsString.length
    var m = otherString!!.length;

    if (n == 0) {
        return m;
    } else if (m == 0) {
        return n;
    }

    // the outer loop walks the longer string so the rows are sized by the shorter one
    if (n > m) {
        n = m
        m = thisAsString.length
    } else {
        val tmp = thisAsString
        thisAsString = otherString
        otherString = tmp
    }

    var p = IntArray(n + 1)
    var d = IntArray(n + 1)
    for (i in 0..n) {
        p[i] = i;
    }

    // After the swap, thisAsString is the longer string with m characters and otherString the
    // shorter with n. p is the previous row and d the current one.
    for (j in 1..m) {
        val tStart = thisAsString.get(j - 1);
        d[0] = j;
        for (i in 1..n) {
            val thirdCost = p[i] + 1
            val firstCost = d[i - 1] + 1
            val cost = if (otherString.get(i - 1) == tStart) 0 else 1
            val secondCost = p[i - 1] + cost
            // This is the cheapest of deletion, insertion or substitution. For example, "kitten"
            // to "sitting" gives 3.
            d[i] = minOf(firstCost,thirdCost,secondCost)
        }

        // copy current distance counts to 'previous row' distance counts
        val _d = p;
        p = d;
        d = _d;
    }

    // our last action in the above loop was to switch d and p, so p now
    // actually has the most recent cost counts
    return p[n];
}

/**
 * Keeps only the digits, so "€1,250" gives 1250. Decimal points are stripped too, so "12.50" also
 * gives 1250. A string without digits, or with more than an Int holds, gives null.
 */
fun String.removeCurrency() : Int? {
    return Regex("\\D").replace(this,"").toIntOrNull()
}
