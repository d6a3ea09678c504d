/*
 * Gives every dialog the same lifecycle. The layout comes from getLayoutRes and initLayout wires
 * it once the view exists. Each onResume hands the render observer to the view model, and each
 * onPause may call stopObservation and then disposes the subscriptions registered through
 * disposable.
 */
package norbevel.novi.sportsbook.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Base of the app's dialogs: inflates getLayoutRes, calls initLayout once the view exists and
 * renders the view model's states while resumed. On pause it stops the view model's observation
 * unless shouldStopUserViewModelObservation is false, as for dialogs whose view model is the
 * activity's shared user view model.
 */
abstract class BaseDialogFragment<VM : BaseViewModel> : DialogFragment() {

    abstract val viewModel: VM

    open val shouldStopUserViewModelObservation: Boolean = true

    /**
     * Created once per fragment instance, so every resume hands the view model this same observer
     * object.
     */
    private val renderObserver = Observer<ViewState> { render(it) }

    private val disposables = CompositeDisposable()

    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun initLayout(view: View)

    abstract fun render(viewState: ViewState)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutRes(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout(view)
    }

    override fun onResume() {
        super.onResume()
        viewModel.observe(viewLifecycleOwner, renderObserver)
    }

    override fun onPause() {
        super.onPause()
        if (shouldStopUserViewModelObservation) viewModel.stopObservation(viewLifecycleOwner)
        // clear disposes the gathered subscriptions but keeps the container usable, so
        // subscriptions added through disposable after the next resume are held again. After
        // dispose, later additions would be disposed at once.
        disposables.clear()
    }

    /**
     * Keeps the subscription the action makes until the next pause.
     */
    fun disposable(action: () -> Disposable) {
        disposables.add(action())
    }
}
