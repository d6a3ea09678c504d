/*
 * Runs the bet radio screen, which has a stream player with play/pause and mute toggles, the title
 * and song now playing, an optional schedule of days in tabs, and a link to a chat. onResume
 * starts the timer and asks the view model to observe errors, bind the service and fetch data.
 * Results then come back through render. A Loaded state hides the loading layout and refreshes the
 * broadcast text, the schedule tabs, the chat link and the player controls. onPause stops the view
 * model's observation. The selected tab position is passed to the view model as the chosen day,
 * and it is read back whenever the tabs are rebuilt.
 */
package norbevel.novi.sportsbook.activities.betradio

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.text.HtmlCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseActivity
import norbevel.novi.sportsbook.base.SimpleToolbar
import norbevel.novi.sportsbook.base.ToolbarType
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.ActivityBetRadioBinding
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.TimerManager
import norbevel.novi.sportsbook.models.local.InternalServerError
import norbevel.novi.sportsbook.ui.adapters.BetRadioScheduleAdapter
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModel
import norbevel.novi.sportsbook.ui.viewmodels.BetRadioViewModelException
import norbevel.novi.sportsbook.ui.views.VelbetecViewPager
import norbevel.novi.sportsbook.utils.betradio.BetRadioServiceDelegate
import norbevel.novi.sportsbook.utils.betradio.BetRadioState
import norbevel.novi.sportsbook.utils.betradio.MuteState
import norbevel.novi.sportsbook.utils.betradio.PlayerState
import norbevel.novi.sportsbook.utils.delegates.ToastDelegate
import norbevel.novi.sportsbook.utils.delegates.ToastDelegateActivityImpl
import norbevel.novi.sportsbook.utils.extensions.load

import com.google.android.material.tabs.TabLayout

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.internal.models.betRadio.PlayingNow

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BetRadioActivity : BaseActivity<BetRadioViewModel>(), TabLayout.OnTabSelectedListener {
    private var tabLayout: TabLayout? = null
    private var viewPager: VelbetecViewPager? = null
    /**
     * The view model gets the injected service delegate as its construction parameter, so playback
     * is controlled through the view model and not from this class.
     */
    override val viewModel: BetRadioViewModel by viewModel {
        parametersOf(serviceRadioDelegate)
    }
    private val serviceRadioDelegate by inject<BetRadioServiceDelegate>()
    private val toastDelegate: ToastDelegate = ToastDelegateActivityImpl(this)

    override var toolbarType: ToolbarType = SimpleToolbar()

    /**
     * The binding is inflated on first access without any locking, so it may only be touched from
     * one thread.
     */
    override val binding: ActivityBetRadioBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBetRadioBinding.inflate(layoutInflater)
    }

    override fun initLayout() {
        val betRadioLogo = findViewById<ImageView>(R.id.betRadioLogo)
        betRadioLogo.load(R.drawable.gif_radio)

        binding.apply {
            // The chat label comes from an HTML string resource, so it is parsed before it is set
            // and its markup shows as styled text.
            radioChatTextView.text = HtmlCompat.fromHtml(getString(R.string.bet_radio_chat), HtmlCompat.FROM_HTML_MODE_LEGACY)
            radioChatTextView.setOnClickListener {
                handleChatClick()
            }
            radioStream.toggleImageView.setOnClickListener {
                viewModel.controlPlayOrPause()
            }
            radioStream.toggleStreamUpImageView.setOnClickListener {
                viewModel.controlMuteOrUnMute()
            }
            // The subtitle is marked selected so that a marquee-style TextView can scroll a long
            // song name.
            radioStream.subtitleTextView.isSelected = true
        }
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
                binding.betRadioLoadingLayout.root.visibility = View.VISIBLE
            }

            is ViewState.Loaded -> {
                // This is an unchecked cast that relies on the view model emitting the schedule
                // flag, the playing-now info and the player state in that order; any other shape
                // throws a ClassCastException here.
                val (hasSchedule, playingNow, updatedBetRadioState) = viewState.result as Triple<Boolean, PlayingNow, BetRadioState>
                binding.betRadioLoadingLayout.root.visibility = View.GONE
                updateCurrentBroadcastInfo(playingNow)
                // The broadcast text is set before the schedule and chat are set up, and the
                // player controls are updated last from the same result.
                onBetRadioDataLoaded(hasSchedule)
                updateRadioPlayerUI(updatedBetRadioState)
            }

            is ViewState.Error -> {
                when (viewState.error) {
                    is BetRadioViewModelException.LowPolling -> {}
                    is InternalServerError -> {
                        // The screen finishes after routing to the error page, so pressing back
                        // does not return to this broken screen.
                        ActivityRouter.goToGenericErrorActivity(this)
                        finish()
                    }

                    else -> {
                        // Any other error hides the loading layout and shows a toast but leaves
                        // the screen open.
                        binding.betRadioLoadingLayout.root.visibility = View.GONE
                        toastDelegate.makeText(R.string.message_something_went_wrong)
                    }
                }
            }
            is ViewState.Message -> {}
        }
    }

    override fun onPause() {
        super.onPause()
        // Updates stop while the screen is paused and start again only through onResume.
        viewModel.stopObservation(this)
    }

    override fun onResume() {
        super.onResume()
        // Error observation is set up before the service is bound and data is fetched.
        TimerManager.start()
        viewModel.observeErrors()
        viewModel.bindService()
        viewModel.fetchBetRadioServiceInfo()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only tabs with a custom view react. The day is highlighted and its position is stored in
        // the view model, which initBetRadioScheduleTabs reads back on the next rebuild.
        tab?.customView?.apply {
            findViewById<RelativeLayout>(R.id.dayRelativeLayout)
                .setBackgroundResource(R.drawable.shape_betradio_schedule_day_selected)
            viewModel.setSelectedDay(tab.position)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // The tab goes back to the default day background.
        tab?.customView?.apply {
            isSelected = false
            findViewById<RelativeLayout>(R.id.dayRelativeLayout)
                .setBackgroundResource(R.drawable.shape_blue_deep_dark_rounded)
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun initBetRadioScheduleTabs() {
        // Read before the tabs are rebuilt, since rebuilding selects a tab and reports it back;
        // each poll rebuilds them on the day the user picked.
        val selectedDay = viewModel.getSelectedDayPosition()
        viewPager = binding.scheduleViewPager
        tabLayout = binding.scheduleDaysTabLayout
        // Each call builds a new adapter from the view model's current data.
        val betRadioScheduleAdapter = BetRadioScheduleAdapter(this, viewModel)
        // One page on each side of the current page is kept alive.
        viewPager?.offscreenPageLimit = 1
        viewPager?.adapter = betRadioScheduleAdapter
        tabLayout?.setupWithViewPager(viewPager)
        // If the tab layout is null the count is 0 and the loop is skipped.
        for (i in 0 until (tabLayout?.tabCount ?: 0)) {
            // Each tab gets its own custom view, built as selected only for the stored day; for
            // example, with selectedDay 2 only tab 2 is drawn highlighted.
            tabLayout?.getTabAt(i)?.customView = betRadioScheduleAdapter.getTabView(
                position = i,
                isSelected = i == selectedDay
            )
        }
        // Moving the pager also moves the tab selection to the stored day.
        viewPager?.currentItem = selectedDay
        // The listener is added only after the initial selection, so restoring the selected day
        // does not trigger onTabSelected.
        tabLayout?.addOnTabSelectedListener(this)
    }

    private fun handleChatClick() {
        val channel = viewModel.radioChatChannel
        val userEmail = NoviAccountStorage.shared.userSession?.userEmail
        // The chat opens only when the session has both an email and a user name; otherwise the
        // click does nothing.
        if (userEmail != null) {
            val userSession = NoviAccountStorage.shared.userSession
            userSession?.userName?.let { userNameFinal ->
                ActivityRouter.gotoBetRadioChat(
                    email = userEmail,
                    userName = userNameFinal,
                    department = channel,
                    activity = this,
                    // request code of the bet radio chat screen
                    requestCode = 2010
                )
            }
        }
    }

    private fun updateRadioPlayerUI(radioState: BetRadioState) {
        when (radioState.playerState) {
            // An error toast is shown every time a state with ERROR arrives, including states that
            // come from render.
            PlayerState.ERROR -> toastDelegate.makeText(R.string.bet_radio_error_message)
            else -> {}
        }
        // The pause icon is shown only while the player is PLAYING; every other state shows the
        // play icon.
        binding.radioStream.toggleImageView.setImageResource(
            if (radioState.playerState == PlayerState.PLAYING) R.drawable.ic_pause
            else R.drawable.ic_betradio_play
        )
        when (radioState.muteState) {
            MuteState.MUTED -> binding.radioStream.toggleStreamUpImageView.setBackgroundResource(R.drawable.ic_betradio_mute)
            MuteState.UNMUTED -> binding.radioStream.toggleStreamUpImageView.setBackgroundResource(R.drawable.ic_betradio_unmute)
            else -> {}
        }
    }

    private fun setBetRadioChatState() {
        // This only hides the chat link; nothing here makes it visible again.
        if (viewModel.isBetRadioChatUnAvailable()) {
            binding.radioChatTextView.visibility = View.INVISIBLE
        }
    }

    private fun observeState() {
        // Both observers update the same views that render sets, so later changes reach the UI
        // between polls.
        viewModel.observeRadioPlayerStatus(this) { state -> updateRadioPlayerUI(state) }
        viewModel.observePlayingNowInfo(this) { info -> updateCurrentBroadcastInfo(info) }
    }

    private fun onBetRadioDataLoaded(hasSchedule: Boolean) {
        // Observers are attached every time data loads, before the schedule is built.
        observeState()
        if (hasSchedule) {
            initBetRadioScheduleTabs()
        }
        showBetRadioSchedule(hasSchedule)
        setBetRadioChatState()
    }

    private fun updateCurrentBroadcastInfo(info: PlayingNow?) {
        // Only the first entry is used; null info or an empty list gives null data, and the
        // fallback texts are shown.
        val data = info?.data?.firstOrNull()

        binding.radioStream.titleTextView.text = data?.title ?: "test"
        // A null or empty song shows the fixed prompt instead.
        binding.radioStream.subtitleTextView.text = if (data?.song.isNullOrEmpty()) "Listen now on Betradio" else data?.song
    }

    private fun showBetRadioSchedule(shouldShow: Boolean) {
        // GONE rather than INVISIBLE lets the rest of the layout take the space.
        binding.scheduleLinearLayout.setVisibility(if (shouldShow) View.VISIBLE else View.GONE)
    }
}
