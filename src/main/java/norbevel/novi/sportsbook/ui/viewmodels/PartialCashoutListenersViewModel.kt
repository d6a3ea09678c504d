/*
 * Turns plain lambdas into LiveData events, so the cash-out sheet and the screen beneath it talk
 * without holding each other. Each channel is a private MutableLiveData written only through its
 * callback or error-callback factory. It is read only through its observe method, which ties
 * delivery to the observer's lifecycle. Every write uses postValue, so callbacks may fire from any
 * thread and observers receive values on the main thread.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import novi.norbevel.library.sportsbook.internal.models.SubmitAutoCashOutRulesModel
import novi.norbevel.library.sportsbook.internal.models.SubmitPartialRuleModel

/**
 * Shared between the partial cash-out sheet and the bets screen under it (open bets or a live
 * event): the sheet posts rule requests and dismiss requests here, the screen sends them to its
 * view model and reports failed submits and cancels back through the error callbacks.
 */
class PartialCashoutListenersViewModel : ViewModel() {

    /**
     * Nullable, so a null posted through submitRuleCallback reaches observers as null.
     */
    private val submitRuleLiveData = MutableLiveData<Pair<SubmitAutoCashOutRulesModel, PartialType>?>()
    private val submitPartialRuleLiveData = MutableLiveData<SubmitPartialRuleModel>()
    private val removeRuleLiveData = MutableLiveData<Pair<String, Boolean>>()
    /**
     * These two are Unit events. Two dismisses posted before the first is delivered are merged
     * into one delivery, since postValue keeps only the latest pending value.
     */
    private val dismissRequestUserBetsFragmentLiveData = MutableLiveData<Unit>()
    private val dismissRequestPartialBottomSheetLiveData = MutableLiveData<Unit>()
    private val dragBottomSheetLiveData = MutableLiveData<Boolean>()
    private val autoCashOutErrorLiveData = MutableLiveData<PartialType>()
    private val cancelRuleLiveData = MutableLiveData<Boolean>()

    /**
     * The callbacks are properties, so the same lambda instance is handed out every time and can
     * be passed straight to the sheet.
     */
    val submitRuleCallback: (Pair<SubmitAutoCashOutRulesModel, PartialType>?) -> Unit = { submitRuleLiveData.postValue(it) }
    val submitPartialRuleCallback: (SubmitPartialRuleModel) -> Unit = { submitPartialRuleLiveData.postValue(it) }
    /** The rule id to cancel and the flag that picks the cancel error callback. */
    val removeRuleCallback: (Pair<String, Boolean>) -> Unit = { removeRuleLiveData.postValue(it) }
    val dismissRequestUserBetsFragmentCallback: () -> Unit = { dismissRequestUserBetsFragmentLiveData.postValue(Unit) }
    val dismissRequestPartialBottomSheetCallback: () -> Unit = { dismissRequestPartialBottomSheetLiveData.postValue(Unit) }
    /** True lets the sheet be dragged closed, false keeps it expanded. */
    val dragBottomSheetCallback: (Boolean) -> Unit = { dragBottomSheetLiveData.postValue(it) }

    /** Called when a submit of a [type] rule fails: the sheet marks that rule as failed. */
    fun getAutoCashOutErrorCallback(type: PartialType): () -> Unit = { autoCashOutErrorLiveData.postValue(type) }

    /** Called when a cancel fails: a true [type] makes the sheet show the rule as not cancelled. */
    fun getCancelRuleErrorCallback(type: Boolean): () -> Unit = { cancelRuleLiveData.postValue(type) }

    /**
     * LiveData replays its latest value to an observer that registers after the post. A screen
     * that starts observing late therefore still receives the last submit.
     */
    fun observeSubmitRuleLiveData(owner: LifecycleOwner, observer: Observer<Pair<SubmitAutoCashOutRulesModel, PartialType>?>) =
        submitRuleLiveData.observe(owner, observer)

    fun observeSubmitPartialRuleLiveData(owner: LifecycleOwner, observer: Observer<SubmitPartialRuleModel>) =
        submitPartialRuleLiveData.observe(owner, observer)

    fun observeRemoveRuleLiveData(owner: LifecycleOwner, observer: Observer<Pair<String, Boolean>>) =
        removeRuleLiveData.observe(owner, observer)

    fun observeDismissRequestUserBetsFragmentLiveData(owner: LifecycleOwner, observer: Observer<Unit>) =
        dismissRequestUserBetsFragmentLiveData.observe(owner, observer)

    fun observeDismissRequestPartialBottomSheetLiveData(owner: LifecycleOwner, observer: Observer<Unit>) =
        dismissRequestPartialBottomSheetLiveData.observe(owner, observer)

    fun observeDragBottomSheetCallback(owner: LifecycleOwner, observer: Observer<Boolean>) =
        dragBottomSheetLiveData.observe(owner, observer)

    /**
     * Each failure posts the rule's PartialType. Two failures of the same type delivered
     * separately both reach the observer, since LiveData does not drop equal values.
     */
    fun observeAutoCashOutErrorLiveData(owner: LifecycleOwner, observer: Observer<PartialType>) =
        autoCashOutErrorLiveData.observe(owner, observer)

    /**
     * The Boolean observed here is the flag the sheet passed with removeRuleCallback, handed back
     * by the screen through getCancelRuleErrorCallback.
     */
    fun observeCancelRuleLiveData(owner: LifecycleOwner, observer: Observer<Boolean>) =
        cancelRuleLiveData.observe(owner, observer)
}
