/*
 * Presents a bottom-sheet message built from a BottomMessageModel and runs it as one job in a
 * queue. showAsJob builds the sheet with its tag and host manager, and jobStart later adds it to
 * that manager. onDismiss passes on the checkbox state and the cause of the dismissal, then calls
 * jobFinished. When shown, onViewCreated reads the model once to set the icon, title, message,
 * optional agreement checkbox, extra linked text and up to two buttons. A behavior callback keeps
 * the sheet expanded and forwards a collapse to the model's collapsedAction.
 */
package norbevel.novi.sportsbook.fragments

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.DialogBottomMessageBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.BottomMessageModel
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import norbevel.novi.sportsbook.utils.extensions.withClickableSpan
import norbevel.novi.sportsbook.utils.jobScheduler.JobStateEnum
import norbevel.novi.sportsbook.utils.jobScheduler.VelbetecJob
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Shown as a queued job: jobStart attaches it to the manager it was built for, and onDismiss reports the job
 * finished so the next one can run. The model is not kept in saved state, so a sheet recreated by the system
 * after a configuration change shows an empty model.
 */
class BottomMessageFragment(
    private val bottomMessageModel: BottomMessageModel,
    override val priority: Int = 0,
    override val pid: Int = 0,
) : BottomSheetDialogFragment(), VelbetecJob {

    /**
     * No-arg constructor for system recreation; it yields an empty model with priority and pid of
     * zero.
     */
    constructor() : this(BottomMessageModel())

    /**
     * Every view access goes through this binding with safe calls, so a missing binding silently
     * skips the update.
     */
    private var binding: DialogBottomMessageBinding? = null

    /**
     * Assigned in onViewCreated; any handler touching these buttons must run after that, or
     * lateinit access throws.
     */
    private lateinit var buttonPositive: Button
    private lateinit var buttonNegative: Button

    /**
     * Backing storage for jobStateCallBackInst, which jobStart fills with the queue's callback.
     */
    private var jobStateCallBackLocal: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)? = null

    override var jobStateCallBackInst: ((Pair<JobStateEnum, VelbetecJob>) -> Unit)?
        set(value) {
            jobStateCallBackLocal = value
        }
        get() = jobStateCallBackLocal

    /**
     * Receives the dialog, the agreement checkbox state (null when the binding is gone) and
     * whether a button tap caused the dismissal.
     */
    private var dismissCallback: ((Triple<DialogInterface, Boolean?, Boolean?>) -> Unit)? = null

    /**
     * Tag used to add this sheet; when it is null, TAG is used for both the lookup and the add in
     * jobStart.
     */
    var fragmentTag: String? = null
        private set

    /**
     * Set only in btnClick just before dismissing, so onDismiss can tell a button tap from a
     * swipe, back press or outside tap.
     */
    private var isFromButtonTapDismiss = false

    /**
     * Set by showAsJob; while it is null, jobStart adds nothing and the sheet never appears.
     */
    private var hostFm: FragmentManager? = null

    /**
     * Filled in the show listener once the design_bottom_sheet view exists; it is null before the
     * dialog is shown.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    private val bottomSheetBehaviorCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(
                bottomSheet: View,
                newState: Int,
            ) {
                when (newState) {
                    // Switching back to expanded as soon as a drag starts keeps the user from
                    // dragging the sheet down.
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    // With no collapsedAction set, a collapse does nothing.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        bottomMessageModel.collapsedAction?.invoke(Unit)
                    }

                    else -> {}
                }
            }

            override fun onSlide(
                bottomSheet: View,
                slideOffset: Float,
            ) {
            }
        }

    /**
     * Returns this so the call can be chained after showAsJob.
     */
    fun onDismissCallback(call: (Triple<DialogInterface, Boolean?, Boolean?>) -> Unit): BottomMessageFragment {
        dismissCallback = call
        return this
    }

    override fun jobStart(jobStateCallBack: (Pair<JobStateEnum, VelbetecJob>) -> Unit) {
        super.jobStart(jobStateCallBack)
        jobStateCallBackInst = jobStateCallBack
        // Makes back press and outside taps dismiss the sheet, and every dismissal also ends the
        // job through onDismiss.
        isCancelable = true
        // A sheet already added under the same tag is dismissed first. Example: two jobs both
        // using TAG; starting the second closes the first.
        hostFm
            ?.findFragmentByTag(fragmentTag ?: TAG)
            ?.let { (it as? DialogFragment)?.dismiss() }

        hostFm
            ?.beginTransaction()
            ?.let { ft ->
                ft.add(this, fragmentTag ?: TAG)
                // Committing now puts the sheet in the manager within the jobStart call, even if
                // the host's state is already saved.
                ft.commitNowAllowingStateLoss()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog itself is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogBottomMessageBinding.inflate(layoutInflater, container, false)

        // The sheet container and its behavior exist only once the dialog is shown, so the lookup,
        // expansion and callback registration wait for the show listener.
        dialog?.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog

            d.findViewById<View>(R.id.design_bottom_sheet)?.apply {
                bottomSheetBehavior = BottomSheetBehavior.from(this)
            }
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.setBottomSheetCallback(
                bottomSheetBehaviorCallback,
            )
        }
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        buttonPositive = view.findViewById(R.id.buttonPositive)
        buttonNegative = view.findViewById(R.id.buttonNegative)

        // hasCheckbox and hasIcon are nullable; only true enables the feature, and null counts as
        // false.
        if (bottomMessageModel.hasCheckbox == true) {
            handleTransitionPopUp(bottomMessageModel)
        }

        if (bottomMessageModel.hasIcon == true) {
            binding?.warningIcon?.visibility = View.VISIBLE
        }
        // Runs even when hasIcon is not true, so the drawable is set on an icon that may stay
        // hidden.
        showIconByType()

        binding?.viewTitle?.visibility = if (bottomMessageModel.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        // The message line shows the message, or the terms message that handleTitle formats.
        binding?.titleMessage?.visibility =
            if (bottomMessageModel.message.isNullOrEmpty() && bottomMessageModel.hasSpanned == null) View.GONE else View.VISIBLE

        // Single-button styling applies whenever secondBtnPair is null, even if firstBtnPair is
        // null too.
        handleSingleButtonUIIfNeeded(view.context, bottomMessageModel.secondBtnPair == null)
        handleTitle(bottomMessageModel)
        handleExtraText(bottomMessageModel)

        // These run after handleTransitionPopUp, so in the checkbox flow a second button with text
        // becomes visible but stays disabled.
        handleFirstPair()
        handleSecondPair()
        handleDismiss()
    }

    private fun showIconByType() {
        // The icon drawable and opacity follow singleButtonType. Both reset-password types get a
        // faded info or tick icon at 0.3 opacity. Self exclusion and every other type get a
        // full-opacity error triangle.
        when (bottomMessageModel.singleButtonType) {
            SingleButtonType.SELF_EXCLUSION -> {
                binding?.warningIcon?.setBackgroundResource(R.drawable.ic_error_triangle)
                binding?.warningIcon?.alpha = 1F
            }

            SingleButtonType.RESET_PASSWORD -> {
                binding?.warningIcon?.setBackgroundResource(R.drawable.ic_info_blue)
                binding?.warningIcon?.alpha = 0.3F
            }

            SingleButtonType.SUCCESS_RESET_PASSWORD -> {
                binding?.warningIcon?.setBackgroundResource(R.drawable.ic_tick_green)
                binding?.warningIcon?.alpha = 0.3F
            }

            else -> {
                binding?.warningIcon?.setBackgroundResource(R.drawable.ic_error_triangle)
                binding?.warningIcon?.alpha = 1F
            }
        }
    }

    /**
     * Makes the given phrase clickable; a tap opens the terms-and-conditions URL through
     * ActivityRouter's web view screen.
     */
    private fun clickableTermsAction(
        spannableString: SpannableString,
        action: String,
    ) = spannableString.withClickableSpan(action) {
        // If the activity is already gone, do nothing
        val targetActivity = activity ?: return@withClickableSpan
        // The URL is null when the configuration or its info pages are missing, and it is passed
        // on as it is.
        val termsAndConditionsUrl =
            NoviAccountStorage.shared.configuration
                ?.infoPages
                ?.termsAndConditions
        ActivityRouter.gotoWebViewScreen(
            targetActivity,
            termsAndConditionsUrl,
        )
    }

    /**
     * Works like clickableTermsAction, but the value it looks up is the privacy policy URL.
     */
    private fun clickablePrivacyAction(
        spannableString: SpannableString,
        action: String,
    ) = spannableString.withClickableSpan(action) {
        // If the activity is already gone, do nothing
        val targetActivity = activity ?: return@withClickableSpan
        val termsAndConditionsUrl =
            NoviAccountStorage.shared.configuration
                ?.infoPages
                ?.privacyPolicy
        ActivityRouter.gotoWebViewScreen(
            targetActivity,
            termsAndConditionsUrl,
        )
    }

    /**
     * Restyles only the positive button. The background and text colour pair depends on
     * singleButtonType, and the text is bold in every single-button case.
     */
    private fun handleSingleButtonUIIfNeeded(
        context: Context,
        isSingleButton: Boolean,
    ) {
        if (isSingleButton) {
            when (bottomMessageModel.singleButtonType) {
                SingleButtonType.SELF_EXCLUSION -> {
                    buttonPositive.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_rounded_conrer_red_small,
                        )
                    buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                }

                SingleButtonType.RESET_PASSWORD,
                SingleButtonType.SUCCESS_RESET_PASSWORD,
                -> {
                    buttonPositive.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_rounded_primary_grey,
                        )
                    buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                }

                else -> {
                    buttonPositive.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_back_register,
                        )
                    buttonPositive.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryGrey))
                }
            }
            // Passing the current typeface keeps its family and only adds bold.
            buttonPositive.setTypeface(buttonPositive.typeface, Typeface.BOLD)
        }
    }

    private fun handleDismiss() {
        // Setting a listener makes the layout clickable, so taps on its empty areas are consumed
        // there.
        binding?.topLevelLayout?.setOnClickListener {
            // consume the click without doing anything
            return@setOnClickListener
        }
        // This view acts only when collapsedAction is set: it runs that action and then closes the
        // sheet. Otherwise the tap does nothing.
        binding?.dismiss?.setSafeOnClickListener {
            if (bottomMessageModel.collapsedAction != null) {
                bottomMessageModel.collapsedAction?.invoke(Unit)
                safeDismiss()
            }
        }
    }

    private fun handleFirstPair() {
        // Only a null pair hides the button; a pair with null or empty text keeps the layout's
        // visibility and text.
        val text = bottomMessageModel.firstBtnPair?.first
        if (bottomMessageModel.firstBtnPair == null) {
            buttonPositive.visibility = View.GONE
        } else if (!text.isNullOrEmpty()) {
            buttonPositive.visibility = View.VISIBLE
            buttonPositive.text = text
        }
        // The listener is attached even for a null pair; a tap would then just dismiss the sheet.
        btnClick(buttonPositive, bottomMessageModel.firstBtnPair?.second)
    }

    private fun handleSecondPair() {
        val text = bottomMessageModel.secondBtnPair?.first
        if (bottomMessageModel.secondBtnPair == null) {
            buttonNegative.visibility = View.GONE
        } else if (!text.isNullOrEmpty()) {
            buttonNegative.visibility = View.VISIBLE
            buttonNegative.text = text
        }
        btnClick(buttonNegative, bottomMessageModel.secondBtnPair?.second)
    }

    /**
     * The action receives this sheet, so it can read its state or dismiss it.
     */
    private fun btnClick(
        btn: Button,
        action: ((BottomMessageFragment) -> Unit)?,
    ) = btn.setSafeOnClickListener {
        // In the checkbox flow the sheet stays open after the action, closing it is left to the
        // action, and isFromButtonTapDismiss stays false.
        if (bottomMessageModel.hasCheckbox == true) {
            action?.invoke(this@BottomMessageFragment)
            return@setSafeOnClickListener
        }

        // The action runs before the flag is set and the sheet is dismissed, so it still sees the
        // sheet attached.
        action?.invoke(this@BottomMessageFragment)
        isFromButtonTapDismiss = true
        safeDismiss()
    }

    /**
     * Keeps the negative button's enabled state and background in step with the checkbox.
     */
    private fun handleSaveButton(isChecked: Boolean) {
        buttonNegative.isEnabled = isChecked
        buttonNegative.setBackgroundResource(
            if (isChecked) R.drawable.shape_rounded_primary_grey else R.drawable.partial_cashout_apply_bg_non_applicable,
        )
    }

    // Agreement checkbox flow: the negative button stays disabled until the checkbox is checked.
    private fun handleTransitionPopUp(data: BottomMessageModel) {
        // The button stays disabled until the first checked event arrives from the checkbox.
        buttonNegative.isEnabled = false
        buttonNegative.setBackgroundResource(R.drawable.partial_cashout_apply_bg_non_applicable)

        binding?.titleMessage?.gravity = Gravity.LEFT
        binding?.agreementLayout?.visibility = View.VISIBLE

        // handle max lines
        binding?.titleMessage?.setMaxLines(20)
        // Lets the message scroll within the 20-line limit. handleTitle runs later and swaps in
        // LinkMovementMethod when hasSpanned is set, and that method also scrolls.
        binding?.titleMessage?.movementMethod = ScrollingMovementMethod()
        binding?.agreementCheckbox?.setOnCheckedChangeListener { _, isChecked ->
            handleSaveButton(isChecked)
        }
    }

    /**
     * A null extraInfo hides the extra text view; otherwise extraInfo is split into text, linked
     * phrase and link action.
     */
    private fun handleExtraText(data: BottomMessageModel) {
        data.extraInfo.let {
            it ?: kotlin.run {
                binding?.extraText?.visibility = View.GONE
                return
            }

            val (extraText, linkedText, linkAction) = it

            extraText?.let { spannable ->
                linkedText ?: return
                // The span is added to the spannable in place, and a tap on it calls linkAction
                // with Unit.
                spannable.withClickableSpan(linkedText) { linkAction?.invoke(Unit) }
            }

            // A null extraText still reaches this line and clears the view's text.
            binding?.extraText?.text = extraText
            binding?.extraText?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun handleTitle(data: BottomMessageModel) {
        binding?.viewTitle?.text = data.title

        // hasSpanned holds a format string id and two phrase ids. The phrases are resolved and
        // placed into the format, then each is made clickable in the result. Example: a format
        // "Accept %1$s and %2$s" with phrases "Terms" and "Privacy" yields two links.
        data.hasSpanned?.let {
            val termsAndConditionsSp =
                it.second.first
                    .let { res ->
                        getString(res)
                    }
            val privacySp =
                it.second.second.let { res ->
                    getString(res)
                }
            val message = getString(it.first, termsAndConditionsSp, privacySp)

            SpannableString(message)
                .also { spannable ->
                    clickableTermsAction(spannable, termsAndConditionsSp)
                    clickablePrivacyAction(spannable, privacySp)
                    binding?.titleMessage?.text = spannable
                    // Without a movement method the clickable spans would not respond to taps.
                    binding?.titleMessage?.movementMethod = LinkMovementMethod.getInstance()
                }
        } ?: kotlin.run {
            // Without hasSpanned, the plain message is shown.
            binding?.titleMessage?.text = bottomMessageModel.message
        }
    }

    /**
     * Delegates ordering to the job interface's implementation.
     */
    override fun compareTo(other: VelbetecJob) = super<VelbetecJob>.compareTo(other)

    override fun onDismiss(dialog: DialogInterface) {
        // The callback runs before jobFinished, so its handler sees this sheet's result before the
        // queue moves on.
        super.onDismiss(dialog)
        dismissCallback?.invoke(
            Triple(
                dialog,
                binding?.agreementCheckbox?.isChecked,
                isFromButtonTapDismiss,
            ),
        )

        try {
            hostFm?.beginTransaction()?.remove(this)
        } catch (ie: IllegalStateException) {
            ie.printStackTrace()
        }
        // Runs on every dismissal path, so the queue can start its next job.
        jobFinished()
    }

    override fun jobFinished(hasEnqueuedNext: Boolean) = super<VelbetecJob>.jobFinished(hasEnqueuedNext)

    companion object {
        const val TAG = "BottomMessageFragment"

        // Only builds and configures the sheet; nothing is shown until the queue calls jobStart.
        // The TAG parameter shadows the companion constant.
        @JvmStatic
        fun showAsJob(
            activity: FragmentActivity,
            bottomMessageModel: BottomMessageModel,
            priority: Int,
            pid: Int,
            TAG: String,
        ) = activity.supportFragmentManager
            .let { fragment ->
                BottomMessageFragment(bottomMessageModel, priority, pid).also {
                    // Set here because fragmentTag has a private setter and hostFm is private, and
                    // the companion can reach both.
                    it.fragmentTag = TAG
                    it.hostFm = fragment
                }
            }
    }
}
