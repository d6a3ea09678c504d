/*
 * Runs a post-chat rating screen with three star bars, whose single action button switches between
 * skipping and submitting. The shared view model emits (name, count) pairs. The observer stores
 * each count in the matching field, bounces the selected star images and rechecks whether all
 * three bars are rated. A click sends the counts as visitor tags through Zendesk Chat only when
 * all bars are rated. Either way it then finishes the activity, resets the chat identity and ends
 * the chat. Observation starts in initLayout and is stopped in onDetach.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ZendeskRateFragmentBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.viewmodels.ZenDeskVoidCallBack
import norbevel.novi.sportsbook.ui.viewmodels.ZendDeskRateViewModel
import norbevel.novi.sportsbook.ui.views.RateBarView

import org.koin.android.viewmodel.ext.android.sharedViewModel

import zendesk.chat.Chat

class ZendeskRateFragment : BaseFragment<ZendDeskRateViewModel>(), View.OnClickListener {

    /**
     * Each nameType is compared with the first element of the emitted pairs and is also used as
     * the tag prefix in onClick.
     */
    enum class RateBars(val nameType: String) {
        KNOWLEDGE("knowledge"),
        RESPONSIVENESS("responsiveness"),
        FRIENDLINESS("friendliness"),
    }

    private var binding: ZendeskRateFragmentBinding? = null
    /**
     * Star counts per bar stay at zero until that bar's first emission; submit becomes possible
     * only once all three are above zero.
     */
    private var knowledgeStars: Int = 0
    private var respStars: Int = 0
    private var friendStars: Int = 0
    /**
     * Written only by enableSubmitBtn and enableSkipBtn; onClick reads it to choose between
     * submitting and skipping.
     */
    private var isActionEnabled: Boolean = false

    /** Shared with the hosting activity */
    override val viewModel: ZendDeskRateViewModel by sharedViewModel()

    override fun getLayoutRes() = R.layout.zendesk_rate_fragment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bindindView = ZendeskRateFragmentBinding.inflate(layoutInflater, container, false)
        binding = bindindView
        return bindindView.root
    }

    override fun initLayout(view: View) {
        /** Add labels to the rating bars views */
        binding?.knowledge?.binding?.actionTitle?.text = getString(R.string.chat_knowledge_title)
        binding?.responsiveness?.binding?.actionTitle?.text = getString(R.string.chat_responsive_title)
        binding?.friendliness?.binding?.actionTitle?.text = getString(R.string.chat_friendly_title)

        /** Add labels to the action button and the header */
        binding?.actionLabel?.text = getString(R.string.action_skip_rate_btn)
        binding?.headTitle?.text = getString(R.string.chat_rating_title)
        binding?.headSubtitle?.text = getString(R.string.chat_rating_sub_title)

        binding?.actionBtn?.apply {
            setOnClickListener(this@ZendeskRateFragment)
        }

        // Observation is registered only after the binding exists, because the observer animates
        // views reached through binding.
        handleObservation()
    }

    private fun enableActionButton(
        knowledgeCounter: Int,
        respCounter: Int,
        friendCunter: Int,
    ) {
        // For example, counts of 3, 0 and 5 select the skip look, and 3, 2 and 5 select submit.
        if (knowledgeCounter > 0 && respCounter > 0 && friendCunter > 0) {
            enableSubmitBtn()
        } else {
            // The button stays clickable in both states; only its look and isActionEnabled change.
            enableSkipBtn()
        }
    }

    private fun enableSubmitBtn() {
        binding?.actionBtn?.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorGoldBright
            )
        )
        binding?.actionLabel?.text = getString(R.string.action_submit_rate_btn)
        binding?.actionLabel?.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorGoldBright
            )
        )

        binding?.actionLabel?.typeface = ResourcesCompat.getFont(
            context!!,
            R.font.open_sans_bold
        )
        isActionEnabled = true
    }

    private fun enableSkipBtn() {
        binding?.actionBtn?.setBackgroundColor(
            ContextCompat.getColor(
                context!!,
                R.color.colorGrey
            )
        )
        binding?.actionLabel?.typeface = ResourcesCompat.getFont(
            context!!,
            R.font.open_sans_regular
        )
        isActionEnabled = false
    }

    override fun onDetach() {
        super.onDetach()
        // Passes the same owner that handleObservation registered with observeRateBar.
        viewModel.stopObservation(this)
    }

    private fun handleObservation() {


        viewModel.observeRateBar(
            lifecycleOwner = this,
            observer = Observer {

                val nameType = it.first
                val totalSel = it.second

                // A name matching no bar changes no count, but the button state is still
                // re-evaluated below with the stored counts.
                if (nameType == RateBars.KNOWLEDGE.nameType) {

                    knowledgeStars = totalSel
                    starAnimation(totalSel, binding?.knowledge)

                } else if (nameType == RateBars.RESPONSIVENESS.nameType) {

                    respStars = totalSel
                    starAnimation(totalSel, binding?.responsiveness)

                } else if (nameType == RateBars.FRIENDLINESS.nameType) {

                    friendStars = totalSel
                    starAnimation(totalSel, binding?.friendliness)
                }

                enableActionButton(
                    knowledgeStars,
                    respStars,
                    friendStars
                )
            }
        )
    }


    /**
     * Star images are found by string tags "1" to totalSel, so a count of 3 bounces the views
     * tagged "1", "2" and "3". A count of 0 gives an empty range and animates nothing. The first
     * missing tag returns early and skips the remaining stars.
     */
    private fun starAnimation(totalSel: Int, rateBar: RateBarView?) {
        (1..totalSel).forEach {
            rateBar
                ?.findViewWithTag<ImageView>(it.toString())
                ?.apply {
                    bounceAnimation(
                        view = this,
                        anim = bounce
                    )
                } ?: return
        }
    }

    private fun bounceAnimation(view: View, anim: Int) {
        view.startAnimation(AnimationUtils.loadAnimation(context, anim))
    }

    /**
     * Passed to endChat in onClick; its onEnd handler does nothing.
     */
    private var endChatCallBack = ZenDeskVoidCallBack(
        onEnd = {

        }
    )
    /**
     * Animation resource that starAnimation hands to bounceAnimation for every star.
     */
    private var bounce = R.anim.success_bounce

    override fun render(viewState: ViewState) {
        // does nothing
    }

    override fun onClick(v: View?) {
        val zendesk = Chat.INSTANCE.providers()

        if (isActionEnabled) {
            // With 4, 5 and 3 stars for friendliness, responsiveness and knowledge, the tags are
            // "friendliness-4", "responsiveness-5" and "knowledge-3", in that order.
            val tags = mutableListOf(
                RateBars.FRIENDLINESS.nameType + "-" + friendStars,
                RateBars.RESPONSIVENESS.nameType + "-" + respStars,
                RateBars.KNOWLEDGE.nameType + "-" + knowledgeStars
            )
            zendesk?.profileProvider()?.addVisitorTags(tags, ZenDeskVoidCallBack())
            // The success screen is started before this activity is asked to finish.
            ActivityRouter.gotoSuccessRate(requireActivity())
            activity?.finish()
        } else {
            activity?.finish()
        }

        // Runs in both branches, because finish only schedules the activity's end and does not
        // stop this method.
        Chat.INSTANCE.resetIdentity()
        zendesk?.chatProvider()?.endChat(endChatCallBack)
    }
}
