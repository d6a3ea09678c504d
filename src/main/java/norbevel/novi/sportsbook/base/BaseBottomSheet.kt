/*
 * Hosts one list in a bottom sheet: onCreateView inflates the binding, onViewCreated asks the
 * subclass for its adapter binder and attaches it to the list, and submitList forwards rows to
 * that kept binder. Rows submitted before onViewCreated go nowhere, because the binder is still
 * null then.
 */
package norbevel.novi.sportsbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.databinding.FragmentBaseBottomSheetBinding

/**
 * A bottom sheet that shows one list; the sheet gives the adapter for its rows and submits them.
 */
abstract class BaseBottomSheet : BottomSheetDialogFragment() {

    var binding: FragmentBaseBottomSheetBinding? = null

    private var adapterBinder: AdapterBinder? = null

    abstract fun getBaseBottomSheetAdapterBinder(): AdapterBinder?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaseBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subclass is asked again on every view creation. A null binder leaves the list
        // without an adapter and makes submitList do nothing.
        adapterBinder = getBaseBottomSheetAdapterBinder()
        // A plain vertical list unless the sheet sets its own layout manager after this.
        binding?.bottomSheetList?.layoutManager = LinearLayoutManager(context)
        binding?.bottomSheetList?.adapter = adapterBinder
    }

    fun submitList(list: List<Any>?) {
        adapterBinder?.submitList(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is dropped with the view; the adapter binder stays referenced until the
        // next view creation replaces it.
        binding = null
    }
}
