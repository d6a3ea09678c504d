/*
 * Loads, shows and changes the user's limits, keeping the last loaded response in userLimits.
 * setData stores that response and posts the factory's display data. setSubmittedLimit sends one
 * edited limit to the factory and redraws from the stored response only when the factory reports a
 * change. submitTapped sends the factory's submitted limits through the change controller, and a
 * response is announced as true on the submission LiveData. fetchUserLimits subscribes before
 * fetching and hands the callback the response together with whether every limit group is set.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.LimitsDataFactory
import norbevel.novi.sportsbook.utils.extensions.curriedChain
import norbevel.novi.sportsbook.ui.viewmodels.limits.LimitViewModelSubmit
import novi.norbevel.library.account.controllers.limits.ChangeUserLimitsController
import novi.norbevel.library.account.controllers.limits.GetUserLimitsController
import novi.norbevel.library.account.models.UserLimitsResponse
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.Limits

class LimitsViewModel(application: VelbetecApplication, private val dataFactory: LimitsDataFactory) : BaseViewModel(application) {

    /**
     * Null until setData runs; while null, setSubmittedLimit updates the factory but posts
     * nothing.
     */
    private var userLimits: UserLimitsResponse? = null
    private val changeUserLimitsController = ChangeUserLimitsController()
    private val getUserLimitsController = GetUserLimitsController()
    private val submission = MutableLiveData<Boolean>()

    override fun postData(data: Any) = setViewState(ViewState.Loaded(data))

    fun setData(data: UserLimitsResponse) {
        userLimits = data
        postData(dataFactory.handleLimits(data))
    }

    /**
     * Returns a function, so dataFactory.submittedLimits is read when the caller invokes it, not
     * when submitTapped is called.
     */
    fun submitTapped(): (Unit) -> Unit = {
        val submittedLimits = dataFactory.submittedLimits
        requestNewLimits().invoke(submittedLimits)
    }

    /**
     * The response subscription is renewed on each submit, before the request is started.
     */
    private fun requestNewLimits(): (ChangeUserLimitRequestModel) -> Unit = { data ->
        disposable(changeUserLimitsController.response) {
            // Any response posts true; its content is not inspected.
            postSubmission(true)
        }
        changeUserLimitsController.initRequest(data)
        changeUserLimitsController.fetchData()
    }

    fun fetchUserLimits(callBack: (Pair<Boolean, UserLimitsResponse>) -> Unit) {
        disposable(getUserLimitsController.response) {
            val isAllLimitSettled = checkIfAllLimitsAreSettled(it)
            callBack.invoke(Pair(isAllLimitSettled, it))
        }

        getUserLimitsController.fetchData()
    }

  /**
   * True only if the deposit, loss and time groups each have at least one current limit. For
   * example, a daily deposit limit and a weekly loss limit with no time limit give false.
   */
  internal fun checkIfAllLimitsAreSettled(data: UserLimitsResponse): Boolean {
        val depositLimits = checkLimits(data.limits?.depositLimits)
        val lossLimits = checkLimits(data.limits?.lossLimits)
        val playLimits = checkLimits(data.limits?.timeLimits)

        return depositLimits && lossLimits && playLimits
    }

    // A limit group counts as set when any of its daily, weekly or monthly limits has a current value.
    private fun checkLimits(data: Limits?): Boolean {
        // A null group or null limits object falls through all three checks and returns false.
        if (data?.dailyLimit?.currentLimit != null) return true
        if (data?.weeklyLimit?.currentLimit != null) return true
        if (data?.monthlyLimit?.currentLimit != null) return true

        return false
    }

    fun observeSubmission(owner: LifecycleOwner, observer: Observer<Boolean>) = submission.observe(owner, observer)

  /**
   * postValue may be called from a background thread, and observers receive the value on the main
   * thread.
   */
  internal fun postSubmission(data: Boolean) = submission.postValue(data)

    val setSubmittedLimit: (LimitViewModelSubmit) -> Unit = { submittedLimit ->
           val updated = dataFactory.setNewUserLimits()
                    .curriedChain(dataFactory.needsReloadButtonState())
                    .invoke(submittedLimit)

           val userLimits = userLimits
            if(updated && userLimits != null)
                postData(dataFactory.handleLimits(userLimits))
        }
}
