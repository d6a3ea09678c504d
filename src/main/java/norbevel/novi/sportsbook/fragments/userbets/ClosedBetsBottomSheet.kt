/*
 * Shows a list of closed-bet models in a bottom sheet. The models travel in the fragment's
 * argument bundle: newInstance stores them, and onViewCreated reads them back and hands them to
 * the base sheet's submitList, which renders them with a ClosedBetsBottomSheetBinder.
 */
package norbevel.novi.sportsbook.fragments.userbets

import android.os.Bundle
import android.view.View

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.base.BaseBottomSheet
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinder
import norbevel.novi.sportsbook.ui.binders.userbets.closedbets.bottomsheet.ClosedBetsBottomSheetBinderModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder

class ClosedBetsBottomSheet: BaseBottomSheet() {

    companion object {
        private const val MODELS_ARG = "MODELS_ARG"

        /**
         * The framework keeps fragment arguments when it recreates the fragment, so the models
         * survive a configuration change.
         */
        fun newInstance(models: ArrayList<ClosedBetsBottomSheetBinderModel>): ClosedBetsBottomSheet {
            val fragment = ClosedBetsBottomSheet()
            val args = Bundle()
            args.putParcelableArrayList(MODELS_ARG, models)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getBaseBottomSheetAdapterBinder(): AdapterBinder? {
        return this.getAdapterBinder(ClosedBetsBottomSheetBinder())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        submitList(arguments?.getParcelableArrayList(MODELS_ARG))
    }

}
