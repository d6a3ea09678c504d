/*
 * Watches the account storage's show-last-login flag and, when it is true, shows a top pop-up of
 * the localized label followed by the formatted last login time in bold, displayed for 7000 ms.
 * The raw timestamp is tried against three input formats in turn, falling back to an empty string.
 * Once the pop-up is created, both the flag and the live data stream in storage are reset.
 */
package norbevel.novi.sportsbook.utils.delegates.limits

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LastLoginModel
import norbevel.novi.sportsbook.models.TopPopUpModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegate

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toDateString

import novi.norbevel.library.account.NoviAccountStorage

class LastLoginPopUpConformer(
    private val topUpViewConformer: TopUpViewConformer,
    private val getStringDelegate: GetStringDelegate
) {

    fun showLastLogin(lifeCycleOwner: LifecycleOwner) {
        NoviAccountStorage.shared.observeShowLastLogin(lifeCycleOwner, Observer {
            // The session is read when each value arrives, not when observing starts; with no
            // session the date is empty.
            val lastLogin = NoviAccountStorage.shared.userSession?.lastLogin ?: ""
            showLastLoginInfoIfNeeded(LastLoginModel(it, lastLogin))
        })
    }

    private fun showLastLoginInfoIfNeeded(lastLoginModel: LastLoginModel) {
        // A null value and false both stop here.
        if (lastLoginModel.showLastLogin != true) {
            return
        }
        // reset the popup display to false
        NoviAccountStorage.shared.showLastLogin = false
        val spannable = lastLoginTransformation()(lastLoginModel.info).run {
            SpannableStringBuilder().append(getStringDelegate.getString(R.string.last_login_text)).append(" ")
                .apply {
                    // Start is taken after the label and space are appended, so the bold span
                    // covers only the date text.
                    val start = length
                    // Never null here, because the transformation ends with an empty-string
                    // fallback.
                    append(this@run)
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }

        // Shown for 7000 ms.
        val model = TopPopUpModel(infoTextSpannable = spannable, displayTimeInMillis = 7000L)
        topUpViewConformer.createTopUpView(model)

        // reset the live data
        NoviAccountStorage.shared.showLastLoginStream = MutableLiveData()
    }

    /**
     * Each format is tried only if the previous parse returned null, so the first format that
     * parses wins.
     */
    private fun lastLoginTransformation(): (String?) -> String? = {
        it?.toDateString(
            DateFormatType.responseLongWithoutMs,
            DateFormatType.lastLoginOutputDate,
            isDisplayTime = true
        ) ?: it?.toDateString(
            DateFormatType.lastLoginFormat,
            DateFormatType.lastLoginOutputDate,
            isDisplayTime = true
        ) ?: it?.toDateString(
            DateFormatType.lastLoginFormatNew,
            DateFormatType.lastLoginOutputDate,
            isDisplayTime = true
        ) ?: ""
    }
}
