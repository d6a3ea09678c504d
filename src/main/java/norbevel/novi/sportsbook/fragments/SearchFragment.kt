/*
 * Shows a full-screen search dialog that takes queries typed or spoken and passes them to a
 * SearchViewModel shared with the host activity. Typed text goes through a DebounceQueryListener
 * that reports back through onDebounce and onDebounceFinish. Speech goes either through an
 * in-process SpeechRecognizer, with results in onResults, or through an external recognition
 * activity, with results in onActivityResult. render turns view states into the empty, list or
 * error page of a ViewFlipper. Opening and closing animate the app bar, and showSearch,
 * dismissSearch and the back-key handler all find the dialog by the same TAG.
 */
package norbevel.novi.sportsbook.fragments

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnticipateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseDialogFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentSearchBinding
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.SearchSelection
import norbevel.novi.sportsbook.ui.adapters.SearchAdapter
import norbevel.novi.sportsbook.ui.viewmodels.SearchViewModel
import norbevel.novi.sportsbook.utils.Debouncer
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.slideInDownNoAlpha
import norbevel.novi.sportsbook.utils.extensions.slideOutUpNoAlpha
import norbevel.novi.sportsbook.utils.listeners.DebounceQueryListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class SearchFragment :
    BaseDialogFragment<SearchViewModel>(), Debouncer.OnDebounceListener {

    // binding
    internal var binding: FragmentSearchBinding? = null

    // animation
    private var STATE_INDEX_EMPTY = 0
    /**
     * Together with STATE_INDEX_EMPTY = 0, these are child positions in searchFlipper, so they
     * must follow the order of that flipper's children in the layout.
     */
    private val STATE_INDEX_MAIN = 1
    private val STATE_INDEX_ERROR = 2
    /**
     * The same 200 ms is both the delay before the app bar slides in and the duration of the slide
     * in and the slide out.
     */
    private val SEARCH_ANIMATION_DURATION = 200L
    /**
     * Only the delayed slide-in from initDebounceQuery is posted here, and onPause removes it so a
     * pending slide-in does not run while paused.
     */
    private val animHandler = Handler()
    /**
     * Lets openKeyboard run only at the end of the first slide-in.
     */
    internal var firstTimeShow = true
    /**
     * When non-null, dismissDialog collapses this sheet once the slide-out animation ends.
     */
    internal var sheetBehavior: BottomSheetBehavior<ViewFlipper>? = null

    // dependencies
    override val viewModel: SearchViewModel by sharedViewModel()
    private val analytics: NoviAnalytics by inject()

    // adapters and listeners
    private lateinit var speechRecognizer: SpeechRecognizer
    /**
     * Created in initDebounceQuery with this fragment as its debounce listener.
     */
    private var debounceQueryListener: DebounceQueryListener? = null
    private val searchAdapter = SearchAdapter()

    // speech
    private val requestCode = 320
    /**
     * True after a recognition start and reset by stopListening, so a second tap on the mic button
     * stops instead of starting again.
     */
    private var listeningNow = false
    /**
     * Both recognition paths use this one intent, and initSpeechRecognition adds its extras.
     */
    private val speechRecognitionIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
    /**
     * Only onResults and onError act; the other callbacks are left empty.
     */
    private val speechRecognitionListener = object : RecognitionListener {
        override fun onReadyForSpeech(p0: Bundle?) {
        }

        override fun onRmsChanged(p0: Float) {
        }

        override fun onBufferReceived(p0: ByteArray?) {
        }

        override fun onPartialResults(p0: Bundle?) {
        }

        override fun onEvent(eventType: Int, params: Bundle?) {
        }

        override fun onBeginningOfSpeech() {
        }

        override fun onEndOfSpeech() {
        }

        override fun onResults(data: Bundle?) {
            // Takes the first candidate. A null bundle or an empty list returns without calling
            // stopListening, so the pulse and listeningNow stay as they are.
            val result = data?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull() ?: return
            // Passing true submits the text, so the query listener sees it as a submit as well as
            // a text change.
            binding?.searchView?.setQuery(result, true)
            // Puts back the normal hint that the mic click replaced with the listening hint.
            binding?.searchView?.queryHint = getString(R.string.search_hint)
            stopListening()
        }

        override fun onError(errorCode: Int) {
            // ERROR_CLIENT is ignored and leaves the listening state as it is; every other error
            // code ends listening.
            if (errorCode == SpeechRecognizer.ERROR_CLIENT) return
            stopListening()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the external recognizer started in startListening arrive here. A missing
        // intent, missing extras or missing result list returns early and changes nothing.
        val extras = data?.extras ?: return
        val result = extras.getStringArrayList(RecognizerIntent.EXTRA_RESULTS)?.firstOrNull() ?: return
        binding?.searchView?.setQuery(result, true)
        // Unlike onResults, this path also sends the query to the view model directly, in addition
        // to submitting it through setQuery.
        viewModel.sendQuery(result)
        binding?.searchView?.queryHint = getString(R.string.search_hint)
        stopListening()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding stays nullable, so every view access in this class goes through ?.
        binding = FragmentSearchBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        analytics.fireEvent(EVENTS.SEARCH)
        viewModel.fetchData()
        binding?.searchRcv?.adapter = searchAdapter
        binding?.searchImgClose?.setOnClickListener { dismissDialog() }
        // initSpeechRecognition must run, because it assigns the lateinit speechRecognizer that
        // stopListening and onDestroy use.
        initSpeechRecognition()
        initDebounceQuery()
    }

    /**
     * Loading always shows the list with whatever it carries. Loaded shows the empty page only for
     * an empty list. For example, a Loaded result that is not a List<LocalModel> casts to null,
     * fails the isEmpty check, and clears the list through submitList(null). Error shows the error
     * page with its message, or the empty page when there is no message.
     */
    override fun render(viewState: ViewState) = when (viewState) {
        is ViewState.Loading -> {
            val result = viewState.result
            val searchResults = result as? List<LocalModel>
            binding?.searchFlipper?.displayedChild = STATE_INDEX_MAIN
            searchAdapter.submitList(searchResults)
        }
        is ViewState.Loaded -> {
            val result = viewState.result
            val searchResults = result as? List<LocalModel>
            if (searchResults?.isEmpty() == true) binding?.searchFlipper?.displayedChild = STATE_INDEX_EMPTY
            else {
                binding?.searchFlipper?.displayedChild = STATE_INDEX_MAIN
                searchAdapter.submitList(searchResults)
            }
            // An explicit Unit makes this branch's value Unit and not the if statement that
            // contains assignments.
            Unit
        }
        is ViewState.Error -> {
            val helperMessage = viewState.error.message
            if (helperMessage != null) {
                binding?.searchFlipper?.displayedChild = STATE_INDEX_ERROR
                binding?.searchEmptyTxt?.text = helperMessage
            } else binding?.searchFlipper?.displayedChild = STATE_INDEX_EMPTY
            Unit
        }
        else -> Unit
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the full-screen size is applied here every time
        // the dialog starts.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    internal fun openKeyboard() {
        binding?.searchView?.requestFocus()
    }

    private fun closeKeyboard() {
        binding?.searchView?.clearFocus()
    }

    /**
     * The back key removes the fragment under TAG with no slide-out animation. Key-down back
     * events are always consumed, and every other key event is passed on.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnKeyListener { _, keyCode, event ->
                if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    val prev = activity?.supportFragmentManager?.findFragmentByTag(TAG)
                    // When there is no activity or no fragment under TAG, back is still consumed
                    // and nothing happens.
                    if (transaction == null || prev == null) return@setOnKeyListener true
                    transaction.remove(prev)
                    transaction.commit()
                    true
                } else false
            }
        }
    }

    fun dismissDialog() {
        // Returns early while the fragment is not visible, so a dialog that is already hidden is
        // not animated again.
        if (!isVisible) return
        closeKeyboard()
        binding?.searchAppBarCnt?.slideOutUpNoAlpha()
                ?.interpolate(AnticipateInterpolator(2f))
                ?.duration(SEARCH_ANIMATION_DURATION)
                ?.onEnd {
                    sheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    // The animation can end after the fragment has been removed, so dismissal
                    // happens only while the fragment is still added.
                    if (isAdded) safeDismiss()
                }?.start()
    }

    override fun onResume() {
        super.onResume()
        // Each resume subscribes to item clicks through the base class's disposable helper. A
        // click informs the view model, logs the event and dismisses at once, with no slide-out.
        disposable {
            searchAdapter.searchItemClick.subscribe {
                viewModel.searchResultClick(it)
                analytics.fireEvent(EVENTS.SEARCH_ITEM)
                safeDismiss()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        animHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the recognizer created in initSpeechRecognition.
        speechRecognizer.destroy()
    }

    override fun onDebounce(data: Any?) {
        viewModel.startTyping()
    }

    override fun onDebounceFinish(data: Any?) {
        // data is converted with toString, so a null value is sent as the text "null".
        viewModel.sendQuery(data.toString())
    }

    private fun initSpeechRecognition() {
        // The account's current locale language is passed as the language, the language preference
        // and the only-return-preference extras.
        val currentLanguage = NoviAccountStorage.shared.currentLocale.language
        speechRecognitionIntent.apply {
            // The silence and minimum-length values are in milliseconds: 5000 for
            // possibly-complete silence, and 10000 for both complete silence and minimum input
            // length.
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 5000)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 10000)
            putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 10000)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, currentLanguage)
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, currentLanguage)
            putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, currentLanguage)
        }
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(context).also { it.setRecognitionListener(speechRecognitionListener) }
        binding?.searchBtnSpeech?.setOnClickListener {
            startListening()
            analytics.fireEvent(EVENTS.VOICE_SEARCH)
            // Clears the field without submitting and shows the listening hint until a result
            // restores the normal hint.
            binding?.searchView?.setQuery("", false)
            binding?.searchView?.queryHint = getString(R.string.search_hint_listening)
        }
    }

    private fun initDebounceQuery() {
        // After a 200 ms delay the app bar becomes visible and slides down with an overshoot over
        // a further 200 ms.
        animHandler.postDelayed({
            binding?.searchAppBarCnt?.visibility = View.VISIBLE
            binding?.searchAppBarCnt?.slideInDownNoAlpha()
                ?.interpolate(OvershootInterpolator(2.5f))
                ?.duration(SEARCH_ANIMATION_DURATION)
                ?.onEnd {
                    // focus the search field once the app bar has slid in for the first time
                    if (firstTimeShow) {
                        firstTimeShow = false
                        openKeyboard()
                    }
                }
                ?.start()
        }, SEARCH_ANIMATION_DURATION)
        debounceQueryListener = DebounceQueryListener(this).also { binding?.searchView?.setOnQueryTextListener(it) }
        // Focus is cleared here and requested again only at the end of the first slide-in.
        binding?.searchView?.clearFocus()
    }

    private fun startListening() {
        // Below API 23 nothing starts, even though the click handler has already cleared the query
        // and set the listening hint.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        if (listeningNow) {
            stopListening()
            return
        }
        // The pulse starts before the permission check, so it also starts when only a permission
        // request is made.
        binding?.searchPulseLayout?.startPulse()

        if (activity != null) {
            // if permission was given, start the recognition
            if (context?.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // The recognition intent goes to the in-process recognizer when the device has a
                // recognition service, and results arrive through onResults; otherwise it is
                // launched as an activity with request code 13398 and they arrive through
                // onActivityResult.
                if (SpeechRecognizer.isRecognitionAvailable(requireContext())) speechRecognizer.startListening(speechRecognitionIntent)
                else startActivityForResult(speechRecognitionIntent, 13398)
                // Set for both the in-process path and the activity path.
                listeningNow = true
            } else requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), requestCode) // request the permission to record the audio with the given code
        }
    }

    private fun stopListening() {
        listeningNow = false
        binding?.searchPulseLayout?.stopPulse()

        // Called on the in-process recognizer whichever path started the recognition.
        speechRecognizer.stopListening()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_search

    companion object {
        /**
         * Shared by showSearch, dismissSearch and the back-key handler, so they all find the same
         * dialog.
         */
        private const val TAG = "SearchFragment"

        /**
         * create and present search
         */
        @JvmStatic
        fun showSearch(activity: FragmentActivity): SearchFragment {
            // show adds the dialog under TAG and commits this transaction. Theme 0 keeps the
            // default theme with the frameless style.
            val ft = activity.supportFragmentManager.beginTransaction()
            return SearchFragment().also {
                it.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
                it.show(ft, TAG)
            }
        }

        /**
         * Returns true whenever a SearchFragment is found under TAG, even if dismissDialog then
         * returns early because the dialog is not visible.
         */
        fun dismissSearch(activity: FragmentActivity): Boolean {
            val fragment = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (fragment is SearchFragment) {
                fragment.dismissDialog()
                return true
            } else return false
        }
    }
}
