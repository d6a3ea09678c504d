/*
 * Shows a dismissible banner over an Activity's content frame asking the user to verify their
 * account. The banner ends with a clickable link label that opens the account screen on its KYC
 * section. The constructor inflates the layout and builds the linked text. show() and remove()
 * then attach or detach the view with a slide animation, and isShowing stops repeated calls from
 * rerunning them.
 */
package norbevel.novi.sportsbook.ui.views

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel
import norbevel.novi.sportsbook.utils.extensions.slideInDown
import norbevel.novi.sportsbook.utils.extensions.slideOutUp
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan

class AlertViewKYC(
    context: Context?,
    url: String? = "",
) : LinearLayout(context) {

    private val txtLink: TextView
    private val imgClose: ImageView
    /**
     * This is the host Activity's content frame. It is null when the context is not an Activity,
     * and then show and remove change only isShowing.
     */
    private val rootLayout = (context as? Activity)?.findViewById<FrameLayout>(android.R.id.content)
    var isShowing = false
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.view_kyc_alert, this, true)

        // Get components
        txtLink = findViewById(R.id.alert_kyc_txt)
        imgClose = findViewById(R.id.alert_kyc_close_img)

        // Show information text with a clickable link
        setupLink(url)

        // Add actions
        imgClose.setOnClickListener {
            remove()
        }

    }

    private fun setupLink(url: String?) {
        val linkText = context?.getString(R.string.kyc_alerter_verify_now).orEmpty()
        // The link label is appended straight after the layout's own text with no separator, so
        // the clickable part is the tail of one string.
        val completeText = "${txtLink.text}$linkText"

        val spannable = SpannableString(completeText)

        spannable.withClickableSpan(linkText) {
            // Go to account
            ActivityRouter.gotoAccount(context as FragmentActivity, UserMenuViewModel.MenuFragmentTypes.KYC)
        }

        txtLink.text = spannable

        // Make text clickable for actions
        url?.let { txtLink.movementMethod = LinkMovementMethod.getInstance() }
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

        isShowing = false
    }

    private fun hideWithAnimation() {
        this.slideOutUp()
            .onEnd {
                rootLayout?.removeView(this)
            }
            .start()
    }

    private fun showWithAnimation() {
        // Removing first keeps addView from failing if the view still has a parent. Adding to the
        // FrameLayout puts the view last, so it draws above the other content.
        rootLayout?.removeView(this)
        rootLayout?.addView(this)

        this.slideInDown()
            .start()
    }

}
