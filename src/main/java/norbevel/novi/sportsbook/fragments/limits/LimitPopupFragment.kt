/*
 * Shows the user's limits as a popup list backed by the activity-shared LimitsViewModel. On layout
 * it fetches the limits into the view model, then builds a recycler with dismiss, limit and save
 * rows, each drawn by its own binder. Loaded view states become the adapter's row list. The host
 * must call setDismissCallback before a dismiss tap or an observed submission.
 */
package norbevel.novi.sportsbook.fragments.limits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.databinding.FragmentLimitPopUpBinding
import norbevel.novi.sportsbook.ui.adapters.binders.limits.DismissBinder
import norbevel.novi.sportsbook.ui.adapters.binders.limits.LimitBinder
import norbevel.novi.sportsbook.ui.adapters.binders.limits.SaveLimitBinder
import norbevel.novi.sportsbook.ui.viewmodels.LimitsViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

class LimitPopupFragment : BaseFragment<LimitsViewModel>() {

    private var binding: FragmentLimitPopUpBinding? = null

    /**
     * Set only through setDismissCallback; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dismissCallback: (Boolean) -> Unit

    private var adapterBinder: AdapterBinder? = null

    override fun getLayoutRes() = R.layout.fragment_limit_pop_up

    /**
     * Reads dismissCallback at call time, so the dismiss binder built in initRecyclerView can hold
     * this lambda before the host has supplied the callback.
     */
    private val dismissListener: (Boolean) -> Unit = {
        dismissCallback.invoke(it)
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * share the same limits state.
     */
    override val viewModel by sharedViewModel<LimitsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLimitPopUpBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun initLayout(view: View) {
        viewModel.fetchUserLimits { (_, response) ->
            viewModel.setData(response)
        }
        binding?.limitRecycler?.isNestedScrollingEnabled = false
        // Every emitted submission closes the popup, passing false to the host callback.
        viewModel.observeSubmission(this, Observer {
            dismissCallback(false)
        })


        // Until this runs, adapterBinder is null and render silently drops any loaded list.
        initRecyclerView()
    }

    override fun render(viewState: ViewState) {
        when (viewState) {
            is ViewState.Loading -> {
            }
            is ViewState.Loaded -> {
                val result = viewState.result
                // A result that is not a List becomes null through the safe cast.
                adapterBinder?.submitList(result as? List<Any>)
            }
            else -> Unit
        }
    }

    fun setDismissCallback(dismissCallBack: (Boolean) -> Unit) {
        this.dismissCallback = dismissCallBack
    }

    private fun initRecyclerView() {
        // Binders are keyed by the model class they draw, so the adapter matches each row item to
        // a binder by its class.
        val binders = linkedMapOf<Any, BaseItemViewBinder<*, *>>()

        val dismissBinder = DismissBinder(dismissListener)

        val limitBinder = LimitBinder(viewModel.setSubmittedLimit)
        // submitTapped() is invoked once, here, and its return value is what the save row uses.
        val saveLimitBinder = SaveLimitBinder(viewModel.submitTapped())

        binders[dismissBinder.modelClass] = dismissBinder
        binders[limitBinder.modelClass] = limitBinder
        binders[saveLimitBinder.modelClass] = saveLimitBinder

        adapterBinder = AdapterBinder(binders)

        binding?.limitRecycler?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding?.limitRecycler?.adapter = adapterBinder
    }
}
