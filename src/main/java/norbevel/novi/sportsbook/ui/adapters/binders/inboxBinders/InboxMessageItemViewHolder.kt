/*
 * Renders one inbox message row that collapses to a single line and expands to show a divider, an
 * optional action button and up to three lines of text. bind first resets to the collapsed layout.
 * It then sets the read-state background, date, button caption and content, then restores the
 * model's expanded state. hasAction must be assigned before toggleListItem, because expandListItem
 * reads it to decide button visibility. The arrow click reports the message id through
 * onExpandClick and flips the local isExpanded without waiting for a new model.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.inboxBinders

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.BounceInterpolator
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderInboxMsgBinding
import norbevel.novi.sportsbook.ui.viewmodels.inbox.InboxMessageViewModel
import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.toDateString
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan
import novi.norbevel.library.account.models.InboxAction
import novi.norbevel.library.account.models.InboxNavigation

class InboxMessageItemViewHolder(
    val binding: HolderInboxMsgBinding,
    private val onActionClicked: (action: InboxAction) -> Unit,
    private val onExpandClick: (id: Long) -> Unit
) : BaseItemViewHolder<InboxMessageViewModel>(binding.root) {

    /**
     * Mirrors the model's isExpanded and is overwritten on every bind, so a recycled holder does
     * not carry over the previous row's state.
     */
    private var isExpanded = false

    /** Whether the message has an action, which its button shows once expanded. */
    private var hasAction = false

    /**
     * LinkMovementMethod lets the clickable span added by handleUrls receive taps inside the
     * content text.
     */
    init {
        binding.inboxContentTxt
            .also { it.setLinksClickable(true) }
            .also { it.movementMethod = LinkMovementMethod.getInstance() }
    }

    override fun bind(data: InboxMessageViewModel) {
        binding.apply {
            // Collapses first; when the model is not expanded, toggleListItem below runs
            // initListItem again.
            initListItem()
            // A null isRead is treated as unread and gets the bright green background.
            checkIfMsgIsRead(data.isRead ?: false,cardViewCl)
            inboxDate.text = data.validFrom?.toDateString(
                fromFormatType = DateFormatType.inboxMessageDate,
                toFormat = DateFormatType.longMonthFirst
            )
            actionButton.text = data.actionButton?.caption
            // A message without an action, or with an Unknown one, shows no button.
            hasAction = (data.actionButton?.navgiationInboxType ?: InboxNavigation.Unknown) != InboxNavigation.Unknown
            // The button is visible only while expanded and when hasAction is true, which requires
            // a non-null actionButton.
            actionButton.setSafeOnClickListener {
                onActionClicked(data.actionButton!!)
            }
            // A null content leaves the text null. Otherwise the optional link caption is appended
            // as a clickable span.
            inboxContentTxt.text = data.content?.handleUrls(data.contentLink, onActionClicked)

            isExpanded = data.isExpanded == true
            toggleListItem(isExpanded)

            // onExpandClick is called only when id is non-null, but the row still toggles locally
            // either way.
            inboxCollapseArrow.setSafeOnClickListener {
                data.id?.let(onExpandClick)
                isExpanded = !isExpanded
                toggleListItem(isExpanded)
            }
        }
    }

    private fun toggleListItem(isExpanded: Boolean) {
        if (isExpanded)
            expandListItem()
        else
            initListItem()
    }

    private fun checkIfMsgIsRead(msgRead: Boolean, view : View) {
        // Read messages get colorGrey and unread ones colorGreenBright.
        view.setBackgroundColor(ContextCompat.getColor(context, if(msgRead) R.color.colorGrey else R.color.colorGreenBright))
    }
    /**
     * Returns the plain text when the link is null or empty, its type is Unknown, or its caption
     * is null. Otherwise, for content "Hello" and caption "Open", it yields "Hello Open" with only
     * "Open" clickable, and the click passes contentLink to onUrlClicked.
     */
    private fun String.handleUrls(
        contentLink: InboxAction?,
        onUrlClicked: (action: InboxAction) -> Unit): SpannableString {
        val string: SpannableString
        if (contentLink?.link.isNullOrEmpty() || contentLink?.navgiationInboxType == InboxNavigation.Unknown
        ) {
            string = SpannableString(this)
        } else {
            if (contentLink.caption == null) return SpannableString(this)
            string = SpannableString("$this ${contentLink.caption}")
            string.withClickableSpan(
                clickablePart = contentLink.caption!!,
                onClickListener = { onUrlClicked(contentLink) }
            )
        }
        return string
    }

    /**
     * Raises maxLines to 3; the one-line minimum left by setLines(1) in initListItem still
     * applies.
     */
    private fun expandListItem() = binding.apply {
        inboxDivider.visibility = View.VISIBLE
        actionButton.visibility = if (hasAction) View.VISIBLE else View.GONE
        inboxContentTxt.maxLines = 3
        animateArrow(true)
    }

    /**
     * Re-pins the content text's bottom to the parent's bottom with a 12-pixel margin, then forces
     * a single line and hides the divider and button.
     */
    private fun initListItem() = binding.apply {
         val  cs =  ConstraintSet()
        cs.clone(cardViewCl)
        cs.connect(R.id.inboxContentTxt,ConstraintSet.BOTTOM,ConstraintSet.PARENT_ID,ConstraintSet.BOTTOM,12)
        cs.applyTo(cardViewCl)
        inboxContentTxt.setLines(1)
        inboxDivider.visibility = View.GONE
        actionButton.visibility = View.GONE
        animateArrow(false)
    }

    /**
     * Expanding rotates the arrow counterclockwise and collapsing rotates it clockwise, each over
     * 800 ms with a bounce.
     */
    private fun animateArrow(expand: Boolean) {
        if (expand)
            binding.inboxCollapseArrow.semiRotateCounterClockWise()
                .duration(800L)
                .interpolate(BounceInterpolator())
                .start()
        else
            binding.inboxCollapseArrow.semiRotateClockWise()
                .duration(800L)
                .interpolate(BounceInterpolator())
                .start()
    }
}
