/*
 * Loads the terms and conditions into a header, an HTML body and a two-button footer, and
 * publishes them as a loaded view state. It also turns Accept or Reject clicks from the pipelines
 * into a LiveData selection. fetchData requests the terms. A collector started in init routes each
 * non-null click through matcher and handler pairs. Accept posts only after the accept request
 * responds and the stored user pop-ups are cleared, while Reject posts at once.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.TermsAndConditionsPipelines
import norbevel.novi.sportsbook.models.terms_conditions.TermsAndConditionsViewFactoryModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsButtonsModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHeaderModel
import norbevel.novi.sportsbook.models.terms_conditions.TermsHtmlModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.termsAndConditions.TermsAndConditionsAcceptedController
import novi.norbevel.library.account.controllers.termsAndConditions.TermsAndConditionsController
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditions
import novi.norbevel.library.account.models.termsAndConditions.TermsAndConditionsAccepted

class TermsAndConditionsViewModel(app: Application, pipelines: TermsAndConditionsPipelines) :
    BaseViewModel<TermsAndConditionsPipelines, TermsAndConditionsViewFactoryModel>(
        app,
        pipelines
    ) {
    enum class TypeOfButtonClicked { Accept, Reject }


    /**
     * Both controllers are built on first use through the file-level factory functions below, so a
     * view model that never fetches or never accepts never creates them.
     */
    private val termsAndConditionsController by lazy { termsAndConditionsControllerFactory() }
    private val termsAndConditionsAcceptedController by lazy { termsAndConditionsAcceptedControllerFactory() }

    /**
     * One model instance is shared by every createData call: its three parts are overwritten in
     * place and the same object is emitted each time.
     */
    internal val termsAndCondViewFactoryModel =
        TermsAndConditionsViewFactoryModel()
    /**
     * Receives a button type only once the choice is settled: Reject at once, Accept only after
     * the accept request responds.
     */
    internal val userSelection =
        MutableLiveData<TypeOfButtonClicked>()

    internal val termsAccepted: (TypeOfButtonClicked) -> Unit
    internal val termsRejected: (TypeOfButtonClicked) -> Unit

    init {
        // Observe terms&cond accept/reject
        viewModelScope.launch {
            // Collects for the lifetime of the view model scope; null clicks are skipped by the
            // let below.
            pipelines.termsClicked.collect {
                // The pairs are rebuilt for each click, so they read termsAccepted and
                // termsRejected as assigned later in this init block. An Accept click matches only
                // the first pair and calls termsAccepted; a Reject click matches only the second.
                listOf(
                    Pair(acceptMatcher(), termsAccepted),
                    Pair(rejectMatcher(), termsRejected)
                ).forEach setup@{ setupEvent ->
                    it?.let {
                        if (setupEvent.first.invoke(it)) setupEvent.second.invoke(it)
                    }
                }
            }
        }

        // Init terms&cond accepted
        termsAccepted = { type: TypeOfButtonClicked ->
            disposable(termsAndConditionsAcceptedController.response) { _: TermsAndConditionsAccepted ->
                // The site stored the Accept: clear the login's pop-up url so the terms are not asked again
                NoviAccountStorage.shared.openUserPopUps = null
                // postValue lets the response callback run off the main thread.
                userSelection.postValue(type)
            }

            // Do request
            with(termsAndConditionsAcceptedController) {
                // The response subscription above is in place before the request is initialised
                // and sent.
                initRequest()
                fetchData()
            }
        }

        // Post the rejected selection to the user selection LiveData
        termsRejected = { type: TypeOfButtonClicked -> userSelection.postValue(type) }
    }

    fun observeUserSelection(
        owner: LifecycleOwner,
        observer: Observer<TypeOfButtonClicked>
    ) {
        userSelection.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        // Stop observing userSelection
        userSelection.removeObservers(owner)
    }

    /**
     * Subscribes createData to the terms response before initialising and firing the request, the
     * same order termsAccepted uses.
     */
    override fun fetchData() {
        // Subscribe response observable
        disposable(termsAndConditionsController.response) { createData(it) }

        // Do request
        with(termsAndConditionsController) {
            initRequest()
            fetchData()
        }
    }

    /**
     * Fills the shared model and publishes it as ViewState.Loaded. The body takes only the first
     * terms item, so an empty items list gives TermsHtmlModel a null. The flow emits exactly once,
     * so handleViewModelState runs once per response.
     */
    private fun createData(termsAndConditions: TermsAndConditions) {
        viewModelScope.launch {
            flow {
                // Prepare header
                termsAndCondViewFactoryModel.titleModel.value =
                    TermsHeaderModel(
                        R.string.terms_and_condition_title,
                        "",
                        R.drawable.ic_velbetec
                    )
                // Prepare body
                termsAndCondViewFactoryModel.bodyModels.value =
                    TermsHtmlModel(termsAndConditions.items.firstOrNull())
                // Prepare footer
                termsAndCondViewFactoryModel.footerModels.value =
                    TermsButtonsModel(
                        R.string.terms_and_condition_first_button,
                        R.color.colorPrimaryGreyDark,
                        R.string.terms_and_condition_second_button,
                        R.color.white
                    )
                // Emit the prepared model
                emit(termsAndCondViewFactoryModel)
            }.collect {
                // Publish the loaded state
                handleViewModelState(ViewState.Loaded(it))
            }
        }
    }

    /**
     * Returns a new predicate on each call; init calls it once per click when it rebuilds the
     * pairs.
     */
    private fun acceptMatcher(): (TypeOfButtonClicked) -> Boolean = { it == TypeOfButtonClicked.Accept }

    private fun rejectMatcher(): (TypeOfButtonClicked) -> Boolean = { it == TypeOfButtonClicked.Reject }
}

private fun termsAndConditionsControllerFactory() = TermsAndConditionsController()

private fun termsAndConditionsAcceptedControllerFactory() = TermsAndConditionsAcceptedController()
