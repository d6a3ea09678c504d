/*
 * Shows a runner's details as a bottom sheet list. The caller passes a bundle holding an
 * InfoOddHeaderModel under HORSE_INFO_ARG. Once the view exists, the model's bet code goes to the
 * shared HorseEventViewModel, and the rows the view model then builds are submitted to the sheet.
 */
package norbevel.novi.sportsbook.fragments.horses

import android.os.Bundle
import android.view.View
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.models.horses.detailsInfo.InfoOddHeaderModel
import norbevel.novi.sportsbook.ui.adapters.binders.horses.HorseEventBetInfoBinder
import norbevel.novi.sportsbook.ui.viewmodels.HorseEventViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Sheet with the details of one runner of the race on screen, picked by the bet code in its
 * InfoOddHeaderModel argument.
 */
class HorseEventHorseInfoBottomSheet : BaseBottomSheet() {

    companion object {

        const val HORSE_INFO_ARG = "HORSE_INFO_ARG"

        @JvmStatic
        fun newInstance(args: Bundle): HorseEventHorseInfoBottomSheet =
            HorseEventHorseInfoBottomSheet().apply { arguments = Bundle(args) }
    }

    /** The activity's view model, the one the horse event screen uses. */
    private val viewModel: HorseEventViewModel by sharedViewModel()

    override fun getTheme() = R.style.BaseBottomSheetDialog

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder =
        getAdapterBinder(HorseEventBetInfoBinder { })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = arguments?.getParcelable<InfoOddHeaderModel>(HORSE_INFO_ARG)
        // When the argument or its code is missing, convertToHorseInfo is skipped and the list is
        // still built from what the view model holds.
        header?.code?.let { viewModel.convertToHorseInfo(it) }
        submitList(viewModel.convertToHorseInfoFormList())
    }
}
