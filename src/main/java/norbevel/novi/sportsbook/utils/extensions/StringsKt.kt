/*
 * String helpers for parsing and formatting numbers that may use a comma or a dot as the decimal
 * separator, comparing dotted version strings, and validating or normalising text. The Spannable
 * helpers find the first occurrence of a substring and attach a clickable or coloured span to it,
 * returning the receiver so calls can be chained. Currency formatting reads the shared
 * NoviAccountStorage session. The regex patterns used for validation are kept in private
 * file-level values.
 */
package norbevel.novi.sportsbook.utils.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.annotation.ColorInt
import java.text.DecimalFormatSymbols
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Pattern
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Case-insensitive substring test: any value containing "gr" or "all" anywhere gives true, and
 * null gives false.
 */
fun String?.isStreamingSupported(): Boolean {
    val value = this?.lowercase()
    if (value?.contains("GR".lowercase()) == true) {
        return true
    } else if (value?.contains("all") == true) {
        return true
    }
    return false
}

/**
 * Replaces every comma with a dot, so "1,5" becomes "1.5"; a null receiver gives "".
 */
fun String?.checkForComma(): String {
    return if (!this.isNullOrEmpty() && this.contains(",")) {
        this.replace(",", ".")
    } else {
        this ?: ""
    }
}

/**
 * Strips trailing zeros and then a dangling dot, but only when a dot is present: "2.500" becomes
 * "2.5", "3.00" becomes "3", while "100" is left alone. A null or empty string gives "".
 */
fun String?.removeTrailingZeros(): String {
    return if (!this.isNullOrEmpty()) {
        if (this.indexOf(".") >= 0) {
            this.replace("0*$".toRegex(), "").replace("\\.$".toRegex(), "")
        } else {
            this
        }

    } else {
        this ?: ""
    }
}

/**
 * Pads only one-decimal values: "2.5" becomes "2.50", while "2" and "2.55" are unchanged.
 */
fun String.addOneExtraZeroDigit(): String =
    if (numberOfDecimalDigitsWithComma() == 1) "${this}0"
    else this

/**
 * Uses a comma as the separator if one is present, otherwise a dot, and counts the characters
 * after the last separator: "1,234" gives 3, "1.2.3" gives 1, and "12" gives 0.
 */
fun String.numberOfDecimalDigitsWithComma(): Int {
    val separator = if (!this.contains(",")) "." else ","
    val parts: List<String> = this.split(separator)
    return if (parts.size < 2) 0 else parts.last().length
}

/**
 * Used by containsNumbers with matches(), so the whole string must be digits.
 */
private var digitsRegex:String = "[0-9]+"
/**
 * Used by isValidLatin for a whole-string match; because of the trailing *, an empty string
 * matches.
 */
private var regexLatinChar :String = "^[A-Za-z0-9\\s!@#\$%^&*()_+=-`~\\\\\\]\\[{}|';:/.,?><]*\$"

/**
 * Returns a lambda that delegates to migrateToFloat, for passing as a function value such as to
 * map.
 */
fun migrateStringToFloat(): (String) -> Float? = { it.migrateToFloat() }

/**
 * Appends a space and the session currency's symbol; with no session or no currency the text is
 * returned unchanged.
 */
fun String.stringCurrencyFormatted(): String {
    return NoviAccountStorage.shared.userSession?.currency?.let {
        "$this ${it.currency.symbol}"
    } ?: this
}

/**
 * Parses in two passes. If the last character is a digit, a plain toFloat is tried; if that
 * throws, for example on "1,5", a retry with commas turned into dots is made, but only when the
 * locale separator appears in the text. Otherwise a trailing locale separator, as in "3," on a
 * comma locale, becomes "3,00" and then "3.00", giving 3.0. Anything else, including null or empty
 * input, yields null.
 */
fun String?.migrateToFloat(): Float? {
    val decimalSeparatorChar = DecimalFormatSymbols.getInstance().decimalSeparator

    try {
        if (this?.lastOrNull()?.isDigit() == true) {
            return this.toFloat()
        }
    } catch (e: Exception) {
        // parsing failed: retry with a dot separator only if the string
        // contains the locale's decimal separator
        return if (this?.contains(decimalSeparatorChar) == true) {
            this.checkForComma()?.toFloatOrNull()
        } else null
    }

    try {
        if (this?.lastOrNull() == decimalSeparatorChar) {
            // if the string end with decimal separator
            // we can add 00 and parse the string
            return "${this}00".checkForComma()?.toFloat()
        }
    } catch (e: Exception) {
        // A failure here is only logged, and control falls through to null.
        Log.e("migrateToFloat", e.message.toString())
    }
    return null
}

/**
 * Compares versions part by part as integers, so "1.2.10" is older than "1.3.0"; missing parts
 * count as zero.
 */
fun String.versionNeedUpdate(version: String?): Boolean {
    // A null or empty argument gives false, and a non-numeric part throws NumberFormatException;
    // "2.0" against "2.0.0" compares as equal, so the result is false.
    if (version.isNullOrEmpty()) return false
    val thisParsed = this.split(".").map { it.toInt() }
    val versionParsed = version.split(".").map { it.toInt() }
    for (i in 0 until maxOf(thisParsed.size, versionParsed.size)) {
        val current = thisParsed.getOrElse(i) { 0 }
        val other = versionParsed.getOrElse(i) { 0 }
        if (current != other) return current < other
    }
    return false
}

fun String.versionIsEquals(version: String?): Boolean {
    if (version.isNullOrEmpty()) return false
    val thisParts = this.split(".")
    val currentParts = version.split(".")
    if (thisParts[0].toInt() != currentParts[0].toInt()) return false
    if (thisParts[1].toInt() != currentParts[1].toInt()) return false
    if (thisParts[2].toInt() != currentParts[2].toInt()) return false
    return thisParts[3].toInt() == currentParts[3].toInt()
}

/**
 * Marks only the first occurrence of clickablePart and keeps the default ClickableSpan look. An
 * empty or absent part leaves the text untouched, and the same instance is returned.
 */
fun SpannableString.withClickableSpan(
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }
    }

    if (clickablePart.isEmpty()) return this
    val clickablePartStartIndex = this.indexOf(clickablePart)
    if (clickablePartStartIndex == -1) return this
    this.setSpan(
        clickableSpan,
        clickablePartStartIndex,
        clickablePartStartIndex + clickablePart.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Same lookup as withClickableSpan, but the span paints the text in the given color and turns off
 * the underline.
 */
fun SpannableString.withClickableSpanCustomColor(
    color: Int,
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableString {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }

    if (clickablePart.isEmpty()) return this
    val clickablePartStartIndex = this.indexOf(clickablePart)
    if (clickablePartStartIndex == -1) return this
    this.setSpan(
        clickableSpan,
        clickablePartStartIndex,
        clickablePartStartIndex + clickablePart.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Replaces only the first occurrence and returns a new SpannableString; if old is not found, the
 * same instance comes back.
 */
fun SpannableString.replace(old: String, new: String): SpannableString {
    val startIndex = this.indexOf(old)
    if (startIndex == -1) return this
    val endOfWord = startIndex + old.length
    return SpannableString(this.replaceRange(startIndex, endOfWord, new))
}

/**
 * Same first-occurrence rule as the SpannableString version, but the builder itself is modified.
 */
fun SpannableStringBuilder.withClickableSpan(
    clickablePart: String,
    onClickListener: () -> Unit
): SpannableStringBuilder {
    val clickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClickListener()
        }
    }

    if (clickablePart.isEmpty()) return this
    val clickablePartStartIndex = this.indexOf(clickablePart)
    if (clickablePartStartIndex == -1) return this
    this.setSpan(
        clickableSpan,
        clickablePartStartIndex,
        clickablePartStartIndex + clickablePart.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

/**
 * Replaces the first occurrence, then rebuilds the builder from its plain toString(), so spans set
 * earlier do not carry over.
 */
fun SpannableStringBuilder.replace(old: String, new: String): SpannableStringBuilder {
    val startIndex = this.indexOf(old)
    if (startIndex == -1) return this
    val endOfWord = startIndex + old.length
    // Resolves to the builder's own replace(int, int, CharSequence) member, which takes precedence
    // over this extension, so there is no recursion.
    val updated = this.replace(startIndex, endOfWord, new).toString()
    this.clear()
    this.append(updated)
    return this
}

/**
 * Builds "A suffix B" and colours the first place suffix appears in the whole text: "A vs B" with
 * suffix "vs" colours indices 2 to 4. If the receiver already contains suffix, that earlier
 * occurrence gets the colour.
 */
fun String.getCompetitorsSpannable(
    competitor2: String,
    suffix: String,
    @ColorInt color: Int,
): Spannable {
    val spannableText = SpannableString("$this $suffix $competitor2")
    val containedStartIndex = spannableText.toString().indexOf(suffix)
    if (containedStartIndex == -1) return spannableText

    spannableText.setSpan(
        ForegroundColorSpan(color),
        containedStartIndex,
        containedStartIndex + suffix.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
    )
    return spannableText
}

/**
 * "en-US" gives Locale("en", "US"); text without a hyphen throws on separated[1].
 */
fun String.toLocale(): Locale {
    val separated = this.split("-")
    return Locale(separated.first(), separated[1])
}

/**
 * Compiles the pattern on each call and requires the whole string to match.
 */
fun String.isValidLatin(): Boolean {
    return Pattern.compile(regexLatinChar).matcher(this).matches()
}

/**
 * True only when every character is a digit: "123" gives true, "12a" gives false, and null or
 * empty gives false.
 */
fun String?.containsNumbers(): Boolean {
    return if (this.isNullOrEmpty()) false else {
        Pattern.compile(digitsRegex).matcher(this).matches()
    }
}

/**
 * The literals are an escaped backslash plus a letter, so the two-character sequences backslash-b,
 * backslash-p and backslash-n are removed, not control characters.
 */
fun String?.removeHorseEventVerdictSpecialCharacters(): String {
    return this?.replace("\\b", "")?.replace("\\p", "")?.replace("\\n", "") ?: ""
}

private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

/**
 * NFD decomposition splits accented letters into a base letter plus combining marks, which
 * REGEX_UNACCENT then deletes, so "é" becomes "e"; null gives "".
 */
fun String?.normalize(): String {
    val temp = Normalizer.normalize(this ?: "", Normalizer.Form.NFD)
    return REGEX_UNACCENT.replace(temp, "")
}

/**
 * Null gives 0; non-numeric text or a value outside the Int range throws NumberFormatException,
 * which is logged and also gives 0.
 */
fun String?.toIntOrZero(): Int =
    try {
        this?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        Log.e("Error parsing string", e.toString())
        0
    }
