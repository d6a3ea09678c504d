/*
 * Shows a bottom sheet that renders one open bet, one closed bet or the bet slip as a static list,
 * and lets the user share it as a link, share it as a PNG, or save the PNG to a document they
 * choose. onViewCreated reads the bet id and BetShare mode from the arguments and builds the
 * adapter. loadData then fetches the bet from the matching shared view model, turns it into list
 * items and a betIssued text through ShareBetViewModel, and for open bets and the bet slip
 * requests a share URL that lands in viewModel.shareUrl. Sharing and saving are chains of small
 * functions joined with let: hide the list, draw it to a bitmap, show that bitmap in
 * imageViewHolder, capture captureLayout, write a file, then share or copy it and restore the
 * list. containerHeight links performHeightChange, which saves the original height, and
 * forceVisibilityVisible, which puts it back.
 */
package norbevel.novi.sportsbook.fragments

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BottomSheetShareBetsBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsAccumulatorViewModel
import norbevel.novi.sportsbook.models.userbets.BetShare
import norbevel.novi.sportsbook.ui.adapters.binders.setTintColor
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetSlipAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetSlipBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetslipBetBuilderAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticBetslipBetBuilderBetDefiBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetBuilderItemBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetDefinitionSingleBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetHeaderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticClosedBetsDefinitionAccBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticEventOpenBetsAccumulatorBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsBetBuilderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsBetBuilderHeaderBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsCashoutBinder
import norbevel.novi.sportsbook.ui.binders.static_.StaticOpenBetsDefinitionBinder
import norbevel.novi.sportsbook.ui.viewmodels.BetSlipViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.ClosedBetsViewModel
import norbevel.novi.sportsbook.ui.viewmodels.userbets.OpenBetsViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.getImageFileAndUri
import norbevel.novi.sportsbook.utils.extensions.getScreenshotFromRecyclerView
import norbevel.novi.sportsbook.utils.extensions.getViewScreenshot
import norbevel.novi.sportsbook.utils.extensions.putEnum
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.lang.ref.WeakReference
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class ShareBetsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Obtained through Koin's sharedViewModel, so the bet chosen on the host screen can be looked
     * up here by id; the next two are read the same way for closed bets and the bet slip.
     */
    private val viewModelOpenBets by sharedViewModel<OpenBetsViewModel>()
    private val viewModelClosed by sharedViewModel<ClosedBetsViewModel>()
    private val viewModelBetSlip by sharedViewModel<BetSlipViewModel>()
    /**
     * Scoped to this fragment; it holds shareUrl and the show-price flag that every loadData call
     * reads.
     */
    internal val viewModel by viewModel<ShareBetViewModel>()
    private var binding: BottomSheetShareBetsBinding? = null
    private var adapter: AdapterBinder? = null
    /**
     * Set only once the dialog is shown; the callback uses it to force a drag back to expanded.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    /**
     * Original captureLayout height saved by performHeightChange; null until then, and once set
     * forceVisibilityVisible applies it on every restore.
     */
    private var containerHeight: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the grey theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeGrey)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetShareBetsBinding.inflate(layoutInflater, container, false)

        // The sheet container exists only once the dialog is shown, so the behavior is looked up
        // here, expanded and given the callback below.
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog?
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }
        return binding?.root
    }

    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // A drag is turned back into STATE_EXPANDED, so the sheet stays at full height;
            // reaching collapsed or hidden dismisses it.
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    safeDismiss()
                }
                BottomSheetBehavior.STATE_HIDDEN -> {
                    safeDismiss()
                }
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    /**
     * Fills the header and list for one mode. Each branch yields a pair of list items and the
     * betIssued text; a null betShare returns before anything is submitted. It runs again on every
     * hide-amount toggle, so the open bet and bet slip branches request a new share URL each time.
     */
    private fun loadData(openBetId: Int?, betShare: BetShare?) {
        val pair = when (betShare) {
            BetShare.OPEN_BET -> {
                binding?.betStatus?.text = getString(R.string.open_bet)
                binding?.betStatus?.setTintColor(R.color.typing_indicator_primary)
                val betToShare = viewModelOpenBets.getBetToShare(openBetId)
                val fetchItem = viewModel.getOpenBetToFetchItem()(betToShare)
                viewModel.shareBetslip(
                    WeakReference(this)
                ) { url ->
                    lifecycleScope.launchWhenResumed {
                        viewModel.shareUrl = url
                    }
                }.invoke(fetchItem)
                viewModel.getBetToShare(viewModel.getShowPriceData()).invoke(betToShare)
            }
            BetShare.CLOSED_BET -> {
                binding?.betStatus?.text = getString(R.string.open_bet)
                binding?.layoutCopy?.visibility = View.GONE
                // Closed bets get no copy-link button and no share URL request; title, tint and
                // visibility of the status come from getClosedBetStatus.
                val betToShare = viewModelClosed.getBetToShare(openBetId)
                val (titleRes, tintColor, statusVisibility) = viewModel.getClosedBetStatus()(betToShare)
                binding?.betStatus?.visibility = statusVisibility
                binding?.betStatus?.text = getString(titleRes)
                binding?.betStatus?.setTintColor(tintColor)
                viewModel.getClosedBetToShare(viewModel.getShowPriceData()).invoke(betToShare)
            }
            BetShare.BETSLIP -> {
                // The switch is removed for the bet slip, and null entries are dropped before
                // conversion.
                binding?.hideAmountSwitch?.visibility = View.GONE
                binding?.betStatus?.text = getString(R.string.betslip_share_title)
                val betToShare = viewModelBetSlip.getBetToShare()?.filterNotNull()
                val fetchItem = viewModel.getBetSlipDataToFetchItem()(betToShare)
                viewModel.shareBetslip(
                    WeakReference(this)
                ) { url ->
                    lifecycleScope.launchWhenResumed {
                        viewModel.shareUrl = url
                    }
                }.invoke(fetchItem)
                viewModel.getBetToShareFromBetslip()(betToShare)
            }
            else -> return
        }

        val (items, period) = pair
        binding?.betIssued?.text = period
        // With no adapter the items are dropped, which is why onViewCreated calls initAdapter
        // before loadData.
        adapter?.submitList(items)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        // getInt returns 0 for a missing key, so openBetId is null only when there are no
        // arguments; a null id given to newInstance arrives here as 0.
        val openBetId = arguments?.getInt(OPEN_BET_ID)
        // If the bundle exists but holds no BET_SHARE, valueOf("") throws
        // IllegalArgumentException. newInstance always creates a bundle, so passing a null
        // betShare to it makes this crash rather than show an empty sheet.
        val betShare = arguments?.let { BetShare.valueOf(it.getString(BET_SHARE) ?: "") }
        loadData(openBetId, betShare)
        // Toggling stores the flag and rebuilds the whole list so the price rows follow it.
        binding?.hideAmountSwitch?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setShowPriceData(isChecked)
            loadData(openBetId, betShare)
        }
        binding?.downloadImg?.setSafeOnClickListener {
            selectExternalStorageFolder()
        }
        binding?.shareImg?.setSafeOnClickListener {
            shareBet()
        }
        binding?.layoutCopy?.setSafeOnClickListener {
            shareOnlyLink()
        }
        dialog?.window?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        this@ShareBetsBottomSheetFragment.context ?: return,
                        R.color.bg_betslip
                    )
                )
            )
        }
    }

    /**
     * Hides the list and passes it on; the bitmap shown in imageViewHolder takes its place until
     * forceVisibilityVisible shows it again.
     */
    private fun forceVisibilityGone(): (RecyclerView) -> RecyclerView? {
        return {
            it.visibility = View.GONE
            it
        }
    }

    /**
     * Last step of each chain. It runs even when an earlier step gave null, because let passes
     * null along, so the list is always shown again, the preview cleared and any saved height put
     * back; it returns the written File or null.
     */
    private fun forceVisibilityVisible(): (Pair<Uri, File>?) -> File? {
        return { result ->
            containerHeight?.let { height ->
                binding?.captureLayout?.layoutParams = binding?.captureLayout?.layoutParams?.apply {
                    this.height = height
                }
            }
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.imageViewHolder?.setImageBitmap(null)
            result?.let {
                it.second
            }
        }
    }

    /**
     * Each step takes the previous result. The bitmap must be in imageViewHolder and captureLayout
     * resized before captureImage draws it, and share must run before the restore clears the
     * preview. For 12 rows: the list becomes a bitmap, captureLayout grows to its height, is
     * captured, written, shared, then reset to the saved height.
     */
    private fun shareBet() {
        binding?.recyclerView?.let { forceVisibilityGone().invoke(it) }
            .let(getScreenShoot())
            .let(adjustScaleType())
            .let(setBitmapToImageViewShare())
            .let(captureImage())
            .let(createFile())
            .let(share())
            .let(forceVisibilityVisible())

    }

    /**
     * Shares only the text of shareUrl, with no image.
     */
    private fun shareOnlyLink() {
        val sharePlaylistIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, viewModel.shareUrl)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            type = "text/plain"
        }
        startActivity(Intent.createChooser(sharePlaylistIntent, getString(R.string.bet)))
    }


    /**
     * Sends the PNG Uri plus the share URL as text through a chooser, granting access before
     * starting it; the pair is returned unchanged so the restore step gets the file.
     */
    private fun share(): (Pair<Uri, File>?) -> Pair<Uri, File>? {
        return { result ->
            result?.let { (uri, _) ->
                val sharePlaylistIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_TEXT, viewModel.shareUrl)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    type = "image/png"
                }
                Intent.createChooser(sharePlaylistIntent, getString(R.string.bet)).also { shareIntent ->
                    resolveInfo(shareIntent, uri)
                    startActivity(shareIntent)
                }
                result
            }
        }
    }

    /**
     * Grants read and write access to uri to every package returned for shareIntent; with no
     * context the list is empty and nothing is granted.
     */
    private fun resolveInfo(shareIntent: Intent, uri: Uri) {
        val resInfoList: List<ResolveInfo> =
            context?.packageManager?.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                ?: listOf()
        for (resolveInfo in resInfoList) {
            val packageName: String = resolveInfo.activityInfo.packageName
            context?.grantUriPermission(
                packageName,
                uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
        }
    }

    /**
     * Draws the given layout into a bitmap; a null layout gives null.
     */
    private fun captureImage(): (ConstraintLayout?) -> Bitmap? {
        return {
            it?.getViewScreenshot()
        }
    }

    /**
     * Writes the bitmap as IMAGE_NAME under FOLDER_NAME and returns its Uri and File; a null
     * bitmap or no context gives null.
     */
    private fun createFile(): (Bitmap?) -> Pair<Uri, File>? {
        return { bitmap ->
            bitmap?.let { it.getImageFileAndUri(context ?: return@let null, FOLDER_NAME, IMAGE_NAME) }
        }
    }

    private fun getScreenShoot(): (RecyclerView?) -> Bitmap? {
        return {
            it?.getScreenshotFromRecyclerView()
        }
    }

    /**
     * Sets imageViewHolder to CENTER_INSIDE for any row count and passes the bitmap on unchanged.
     */
    private fun adjustScaleType(): (Bitmap?) -> Bitmap? {
        return {
            val itemCount = binding?.recyclerView?.adapter?.itemCount ?: 0
            if (itemCount >= SCALE_TYPE_MAX_ITEMS) {
                binding?.imageViewHolder?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            } else {
                binding?.imageViewHolder?.scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
            it
        }
    }

    /**
     * Saves the current captureLayout height, then sets it to the bitmap height. Example: a 600 px
     * layout and a 2400 px bitmap leave containerHeight 600 and height 2400. WRAP_CONTENT or
     * MATCH_PARENT is saved as its constant and restored the same way. A null bitmap returns right
     * after the save.
     */
    private fun performHeightChange(bitmap: Bitmap?) {
        val layoutParams: ViewGroup.LayoutParams? = binding?.captureLayout?.layoutParams
        containerHeight = layoutParams?.height
        layoutParams?.let {
            it.height = bitmap?.height ?: return
        }
        binding?.captureLayout?.layoutParams = layoutParams
        binding?.captureLayout?.requestLayout()
    }

    private fun performCaptureImage(
        destinationUri: Uri?
    ): (ConstraintLayout?) -> Unit {
        // These are the same steps shareBet uses, minus sharing; the layout is captured at
        // whatever size it has when the returned function runs.
        val capture = captureImage()
        val create = createFile()
        val restore = forceVisibilityVisible()
        val copy = destinationUri?.let { viewModel.copyFileToUsersLocation(it) }
        // Order: capture the layout, write the image file, restore the UI, then copy the file to
        // the chosen Uri. Without a Uri or a file nothing is copied.
        return { layout -> restore(create(capture(layout)))?.let { copy?.invoke(it) } }
    }

    /**
     * Unlike setBitmapToImageView, the layout is returned at once, as shareBet captures it in the
     * same call. With 10 or more rows, captureLayout is therefore resized to the bitmap height and
     * laid out here, so the capture is taken at full height and containerHeight is saved before
     * forceVisibilityVisible restores it.
     */
    private fun setBitmapToImageViewShare(
        destinationUri: Uri? = null
    ): (Bitmap?) -> ConstraintLayout? {
        return {
            if ((binding?.recyclerView?.adapter?.itemCount ?: 0) >= SCALE_TYPE_MAX_ITEMS) {
                performHeightChange(it)
                binding?.imageViewHolder?.setImageBitmap(it)
                binding?.captureLayout?.apply {
                    // Measures at the current width and the bitmap height, or the current height
                    // for a null bitmap, then lays out from the same top, so the new size is in
                    // place before capture instead of after the next layout pass.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(it?.height ?: height, View.MeasureSpec.EXACTLY)
                    )
                    layout(left, top, right, top + measuredHeight)
                }
                binding?.captureLayout
            } else {
                binding?.imageViewHolder?.setImageBitmap(it)
                binding?.captureLayout
            }
        }
    }

    /**
     * Used for saving. With SCALE_TYPE_MAX_ITEMS or more rows the resize is posted, and the
     * capture is posted from inside it, so the layout pass requested by requestLayout runs in
     * between and the capture sees the new height. The bitmap is set before either posted step
     * runs, and the list stays hidden until the posted capture restores it.
     */
    private fun setBitmapToImageView(
        destinationUri: Uri? = null
    ): (Bitmap?) -> ConstraintLayout? {
        return {
            if ((binding?.recyclerView?.adapter?.itemCount ?: 0) >= SCALE_TYPE_MAX_ITEMS) {
                binding?.captureLayout?.post {
                    performHeightChange(it)
                    binding?.captureLayout?.post {
                        binding?.captureLayout?.let { layout -> performCaptureImage(destinationUri).invoke(layout) }
                    }
                }
                binding?.imageViewHolder?.setImageBitmap(it)
                binding?.captureLayout
            } else {
                binding?.imageViewHolder?.setImageBitmap(it)
                // Fewer rows need no resize, so the layout is captured, written and copied at
                // once.
                binding?.captureLayout?.let { layout -> performCaptureImage(destinationUri).invoke(layout) }
                binding?.captureLayout
            }
        }
    }


    /**
     * Opens the system document picker to create a PNG with the suggested title SHARE_NAME; the
     * chosen Uri arrives in startActivityToShave.
     */
    private fun selectExternalStorageFolder() {
        Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/png"
            putExtra(Intent.EXTRA_TITLE, SHARE_NAME)
        }.also {
            startActivityToShave.launch(it)
        }
    }


    /**
     * One adapter holds binders for bet slip, open bet and closed bet rows, so any of the three
     * modes can be submitted to the same list.
     */
    private fun initAdapter() {
        adapter = this.getAdapterBinder(
            StaticBetslipBetBuilderBetDefiBinder(),
            StaticBetslipBetBuilderAccumulatorBinder(),
            StaticBetSlipAccumulatorBinder(),
            StaticBetSlipBetsDefinitionBinder(),
            StaticOpenBetsDefinitionBinder(),
            StaticOpenBetsCashoutBinder(),
            StaticEventOpenBetsAccumulatorBinder(OpenBetsAccumulatorViewModel()),
            StaticOpenBetsBetBuilderHeaderBinder(),
            StaticOpenBetsBetBuilderBinder(),
            StaticClosedBetHeaderBinder(),
            StaticClosedBetDefinitionSingleBinder(),
            StaticClosedBetsDefinitionAccBinder(),
            StaticClosedBetBuilderItemBinder()
        )

        binding?.recyclerView?.adapter = adapter

    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires. Only RESULT_OK runs the capture. If the result carries
     * no Uri, the image file is still written but nothing is copied.
     */
    private val startActivityToShave: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                binding?.recyclerView?.let { forceVisibilityGone().invoke(it) }
                    .let(getScreenShoot())
                    .let(adjustScaleType())
                    .let(setBitmapToImageView(result.data?.data))
            }
        }


    companion object {
        /**
         * dismiss finds the fragment only if it was shown under this tag.
         */
        const val TAG = "ShareBetsBottomSheetFragment.TAG"
        private const val OPEN_BET_ID = "PartialCashOutSheet.MODEL_ARG"
        private const val BET_SHARE = "PartialCashOutSheet.BET_SHARE"
        private const val SHARE_NAME = "MyBet"
        private const val REQUEST_CODE_DOWNLOAD = 19998
        private const val FOLDER_NAME = "betslipShare"
        private const val IMAGE_NAME = "betslipimage"
        /**
         * Row count from which captureLayout is grown to the full bitmap height before capture.
         */
        private const val SCALE_TYPE_MAX_ITEMS = 10

        @JvmStatic
        fun newInstance(openBetId: Int?, betShare: BetShare?): ShareBetsBottomSheetFragment {
            return ShareBetsBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    // A null openBetId leaves OPEN_BET_ID out; BET_SHARE is written on its own.
                    if (openBetId != null) {
                        putInt(OPEN_BET_ID, openBetId)
                    }
                    if (betShare != null) {
                        putEnum(BET_SHARE, betShare)
                    }
                }
            }
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager?) {
            fragmentManager?.findFragmentByTag(TAG).let {
                (it as? ShareBetsBottomSheetFragment)?.safeDismiss()
            }
        }
    }
}
