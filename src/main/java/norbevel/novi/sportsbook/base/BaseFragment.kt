/*
 * Gives every fragment the same lifecycle. The layout comes from getLayoutRes and initLayout wires
 * it once the view exists. Each onResume hands the render observer to the view model and then
 * calls one of two hooks. The resumedFromStart flag, set in onStart and cleared by the next
 * onResume, picks which hook runs.
 */
package norbevel.novi.sportsbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel

/**
 * Base of the app's fragments. It inflates getLayoutRes unless the fragment inflates its own
 * binding, calls initLayout once the view exists and renders the view model's states while
 * resumed. The user view model is the host activity's.
 */
abstract class BaseFragment<VM : BaseViewModel> : Fragment() {

    abstract val viewModel: VM

    /**
     * The getter gets another JVM name because getUserViewModel below would otherwise clash with
     * the property's generated getter. The value comes from Koin's sharedViewModel, so fragments
     * of the same activity share one instance.
     */
    @get:JvmName("userViewModelValue")
    val userViewModel: UserViewModel by sharedViewModel()

    private val renderObserver = Observer<ViewState> { render(it) }

    private var resumedFromStart = false

    fun getUserViewModel(): UserViewModel = userViewModel

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initLayout(view: View)

    abstract fun render(viewState: ViewState)

    /**
     * Called on the first resume after each start, not on a resume that only follows a pause.
     */
    open fun onResumeFromStart() {}

    /**
     * Shows the event with this id on the same page; pages that show one event reload it.
     */
    open fun refresh(id: Int) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout(view)
    }

    override fun onStart() {
        super.onStart()
        resumedFromStart = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.observe(viewLifecycleOwner, renderObserver)
        // Example: a start followed by a resume runs onResumeFromStart and clears the flag. A
        // pause and resume after that finds the flag false and runs onResumeFromPause.
        if (resumedFromStart) {
            resumedFromStart = false
            onResumeFromStart()
        } else {
            onResumeFromPause()
        }
    }

    /**
     * Called on a resume that only follows a pause.
     */
    open fun onResumeFromPause() {}
}
