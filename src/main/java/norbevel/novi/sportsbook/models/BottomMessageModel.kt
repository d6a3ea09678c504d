package norbevel.novi.sportsbook.models

import android.text.SpannableString
import norbevel.novi.sportsbook.fragments.BottomMessageFragment
import norbevel.novi.sportsbook.fragments.SingleButtonType

/**
 * What a bottom message sheet shows: optional warning icon, title and message, up to two buttons,
 * extra text with a link, a message built from a format with terms and privacy links, and an
 * agreement checkbox. Without a second button the sheet shows a single button styled by
 * singleButtonType.
 *
 * @property extraInfo   extra text, the part of it that is a link, and what the link does;
 * @property hasSpanned  a format string resource and the terms and privacy label resources
 *                       filled into it.
 * @property hasCheckbox the agreement checkbox that enables the second button; by default a sheet
 *                       with terms to accept ([hasSpanned]) has it.
 */
data class BottomMessageModel(
    val hasIcon: Boolean? = null,
    val title: String? = null,
    val message: String? = null,
    val firstBtnPair: Pair<String?, ((BottomMessageFragment) -> Unit)?>? = null,
    val secondBtnPair: Pair<String?, ((BottomMessageFragment) -> Unit)?>? = null,
    val extraInfo: Triple<SpannableString?, String?, ((Unit) -> Unit)?>? = null,
    val hasSpanned: Pair<Int, Pair<Int, Int>>? = null,
    val collapsedAction: ((Unit) -> Unit)? = null,
    val hasCheckbox: Boolean? = hasSpanned != null,
    val singleButtonType: SingleButtonType = SingleButtonType.NORMAL
) {
    /**
     * Two-button form: the positive button comes first. A single button takes the first place
     * when there is no positive one.
     */
    constructor(
        hasIcon: Boolean,
        title: String?,
        message: String? = null,
        positiveBtnTextAndAction: Pair<String, (BottomMessageFragment) -> Unit>? = null,
        negativeBtnTextAndAction: Pair<String, (BottomMessageFragment) -> Unit>? = null,
        buttonSingle: Pair<String, (BottomMessageFragment) -> Unit>? = null
    ) : this(
        hasIcon = hasIcon,
        title = title,
        message = message,
        firstBtnPair = positiveBtnTextAndAction ?: buttonSingle,
        secondBtnPair = negativeBtnTextAndAction
    )
}
