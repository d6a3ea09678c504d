/*
 * Shows a web page inside a full-screen, frameless dialog that lays it out as a bottom sheet.
 * showDialog puts the URL into the fragment arguments and shows the fragment. onCreateView fires
 * an analytics event and inflates the layout. onViewCreated reads the URL, loads it, expands the
 * sheet after a delay and keeps it expanded. onStart stretches the window, and onDestroyView
 * clears the WebView cache.
 */
package norbevel.novi.sportsbook.dialogs

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.utils.extensions.safeDismiss

import com.google.android.material.bottomsheet.BottomSheetBehavior

import org.koin.android.ext.android.getKoin

class StatisticsSheet : DialogFragment() {

    /**
     * Resolved from Koin on first access, which is the analytics call in onCreateView.
     */
    private val analytics: NoviAnalytics by lazy { getKoin().get<NoviAnalytics>() }

    private lateinit var bottomSheet: CardView
    private lateinit var webView: WebView
    private lateinit var mainCnt: ConstraintLayout
    /**
     * All four are assigned in onViewCreated; reading any of them earlier throws.
     */
    private lateinit var sheetBehavior: BottomSheetBehavior<CardView>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        analytics.fireEvent(EVENTS.PRELIVE_STATISTICS)
        return inflater.inflate(R.layout.dialog_statistics, container, false)
    }

    private fun setupWebView(url: String) {
        webView.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }
        // With a plain WebViewClient set, links are loaded inside this WebView rather than handed
        // off to another app.
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument falls back to an empty string, which is still passed to loadUrl.
        val url = arguments?.getString(ARG_URL) ?: ""
        bottomSheet = view.findViewById(R.id.statistics_bottom_sheet)
        webView = view.findViewById(R.id.statistics_web_view)
        mainCnt = view.findViewById(R.id.statistics_main)
        setupWebView(url)

        // The outer container takes taps outside the card, so tapping there closes the dialog.
        mainCnt.setOnClickListener { safeDismiss() }
        sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // The expansion is posted to run 300 ms later rather than set immediately.
        Handler().postDelayed({
            sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }, 300)
        sheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging is not allowed; snap the sheet back to expanded
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
    }

    override fun onStart() {
        super.onStart()
        // The size is set here rather than in onCreateView because the dialog window is available
        // by onStart.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onDestroyView() {
        // Passing true also removes the disk cache files. This runs before super while webView is
        // still assigned.
        webView.clearCache(true)
        super.onDestroyView()
    }

    companion object {
        const val TAG = "StatisticsSheet"
        const val ARG_URL = "arg.url"

        fun showDialog(fm: FragmentManager, url: String) {
            val args = Bundle().apply { putString(ARG_URL, url) }
            StatisticsSheet().apply {
                arguments = args
                // A theme of 0 lets DialogFragment pick its default theme for STYLE_NO_FRAME.
                setStyle(
                    STYLE_NO_FRAME,
                    0
                )
            }.show(fm, TAG)
        }
    }
}
