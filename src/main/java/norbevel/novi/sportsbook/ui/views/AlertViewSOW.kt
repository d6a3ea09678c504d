/*
 * Shows a dismissible banner over an Activity's content frame whose message ends with a red,
 * clickable label that opens the account screen on its KYC section. Construction inflates the
 * layout and builds the styled text. show() and remove() attach and detach the view, and isShowing
 * makes them skip repeated calls. Showing is immediate, while hiding slides the view up before
 * detaching it.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.slideOutUp
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

class AlertViewSOW(
    context: Context?,
    url: String? = "",
) : LinearLayout(context) {

    /**
     * This is null when the context is not an Activity, and then attaching and detaching do
     * nothing.
     */
    private val rootLayout = (context as? Activity)?.findViewById<FrameLayout>(android.R.id.content)
    var isShowing = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_sow_alert, this, true)

        // Show information text with a clickable link
        setupLink(url)

        // Add actions
        findViewById<ImageView>(R.id.alertSOWTextClose).setOnClickListener {
            remove()
        }

    }

    private fun setupLink(url: String?) {

        val linkText = context?.getString(R.string.lccp_banner_view_text_button).orEmpty()
        // Here one space separates the layout's text from the link label.
        val completeText = "${findViewById<TextView>(R.id.alertSOWText).text} $linkText"

        val spannable = SpannableString(completeText)

        spannable.withClickableSpan(linkText) {
            // Go to account
            ActivityRouter.gotoAccount(context as FragmentActivity, UserMenuViewModel.MenuFragmentTypes.KYC)
        }

        // Color the link text red
        val linkTextIndex = spannable.indexOf(linkText)
        if (linkTextIndex != -1) {
            spannable.setSpan(
                ForegroundColorSpan(Color.RED),
                linkTextIndex,
                linkTextIndex + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        findViewById<TextView>(R.id.alertSOWText).text = spannable

        // Make text clickable for actions
        url?.let { findViewById<TextView>(R.id.alertSOWText).movementMethod = LinkMovementMethod.getInstance() }
    }

    /**
     * Attach the alert to the screen if it is not shown yet
     */
    fun show() {
        if (!isShowing)
            showWithAnimation()

        isShowing = true

    }

    fun remove() {
        if (isShowing)
            hideWithAnimation()

        // The flag clears at once, before the slide-out ends and the view is detached.
        isShowing = false
    }

    private fun hideWithAnimation() {
        slideOutUp()
            .onEnd {
                rootLayout?.removeView(this)
            }
            .start()
    }

    private fun showWithAnimation() {
        rootLayout?.removeView(this)
        // The slide-out leaves the view moved up and faded out; both are undone before it shows.
        translationY = 0f
        alpha = 1f
        // Adding to the FrameLayout puts the view last, so it draws above the screen content.
        rootLayout?.addView(this)
    }

}
