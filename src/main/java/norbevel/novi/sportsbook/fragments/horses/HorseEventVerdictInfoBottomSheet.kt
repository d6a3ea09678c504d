/*
 * Shows a read-only bottom sheet for a horse event verdict, filled from a model passed in the
 * fragment arguments: a subtitle, a content text and an optional logo row. The model is read in
 * onCreate and the views are filled in onViewCreated. The sheet behaviour can only be reached once
 * the dialog is shown; it is then forced expanded and made non-draggable. Any later collapse or
 * hide dismisses the sheet, and onDestroy detaches that callback and drops the binding.
 */
package norbevel.novi.sportsbook.fragments.horses

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HorseEventVerdictInfoBottomSheetLayoutBinding
import norbevel.novi.sportsbook.models.horses.HorseEventVerdictInfoModel
import norbevel.novi.sportsbook.utils.extensions.removeHorseEventVerdictSpecialCharacters
import norbevel.novi.sportsbook.utils.extensions.safeDismiss
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HorseEventVerdictInfoBottomSheet : BottomSheetDialogFragment() {

    private var model: HorseEventVerdictInfoModel? = null
    private var binding: HorseEventVerdictInfoBottomSheetLayoutBinding? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    companion object {

        const val TAG = "HorseEventVerdictInfo.TAG"

        const val VERDICT_INFO_ARG = "VERDICT_INFO_ARG"

        @JvmStatic
        fun newInstance(args: Bundle): HorseEventVerdictInfoBottomSheet {

            val bottomSheet = HorseEventVerdictInfoBottomSheet()
            // The safe cast yields null when the key is absent or holds another Parcelable type,
            // and that null is stored as is. Only this one entry is copied into the fresh bundle,
            // so other keys in args are not passed on.
            val verdictModel =
                args.getParcelable<Parcelable>(VERDICT_INFO_ARG) as? HorseEventVerdictInfoModel
            val mArgs = Bundle()
            mArgs.putParcelable(VERDICT_INFO_ARG, verdictModel)
            bottomSheet.arguments = mArgs
            return bottomSheet
        }
    }

    /**
     * Dragging is undone by snapping straight back to expanded, while collapsing or hiding closes
     * the sheet. bottomSheetBehavior stays null until the dialog's show listener runs.
     */
    private val bottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    bottomSheetBehavior?.state = (BottomSheetBehavior.STATE_EXPANDED)
                }

                BottomSheetBehavior.STATE_COLLAPSED -> safeDismiss()
                BottomSheetBehavior.STATE_HIDDEN -> safeDismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // May be null; the reads of the model below use safe calls, so a missing model leaves the
        // text views set from null-safe fallbacks.
        model = arguments?.getParcelable<HorseEventVerdictInfoModel>(VERDICT_INFO_ARG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HorseEventVerdictInfoBottomSheetLayoutBinding.inflate(
            inflater,
            container, false
        )

        // The behaviour is looked up from the dialog's design_bottom_sheet view, which is only
        // available once the dialog is shown, so it is set up here rather than during inflation.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog?
            val bottomSheet = d?.findViewById<View>(R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetBehavior?.isDraggable = false
                bottomSheetBehavior?.addBottomSheetCallback(bottomSheetBehaviorCallback)
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // A null or empty imageLogo hides the row. Any other value shows the same bundled
            // drawable, so the imageLogo text is never used to pick the image.
            if (model?.imageLogo.isNullOrEmpty()) {
                verdictLayout.visibility = View.GONE
            } else {
                verdictLayout.visibility = View.VISIBLE
                verdictLogo.setImageDrawable(context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_verdict_racingpost
                    )
                })
            }
            infoText.text = model?.subTitleInfo ?: ""
            content.text = model?.content.removeHorseEventVerdictSpecialCharacters()
        }
    }

    override fun onDestroy() {
        // Detached before the binding is cleared so the behaviour keeps no reference to this
        // fragment's callback.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetBehaviorCallback)
        binding = null
        super.onDestroy()
    }
}
