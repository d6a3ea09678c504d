/*
 * Describes the content of a top pop-up: title, plain or styled text, optional arrow and divider,
 * display time and tap handler.
 */
package norbevel.novi.sportsbook.models

import android.text.SpannableStringBuilder

class TopPopUpModel(
    @JvmField val infoTitle: String? = null,
    @JvmField val infoText: String? = null,
    @JvmField val infoTextSpannable: SpannableStringBuilder? = null,
    @JvmField val hasArrowImage: Boolean? = false,
    @JvmField val hasDividerView: Boolean? = false,
    @JvmField val displayTimeInMillis: Long? = 5000,
    @JvmField val clickHandler: (() -> Unit)? = null
)
