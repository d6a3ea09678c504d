/*
 * Loads the registration parameters for the current affiliate and hands them to the screen.
 * getData subscribes to the RegisterParamsController response and then sends the request. Each
 * response replaces serverRegisterModel and is posted to a private LiveData; screens attach to it
 * with observeFields and detach with stopObservation. Footer payment images are built once from
 * the data factory when the view model is created.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.RegisterDataFactory
import norbevel.novi.sportsbook.managers.AffiliatesManager
import norbevel.novi.sportsbook.models.registration.SingleImageModel

import novi.norbevel.library.account.controllers.RegisterParamsController
import novi.norbevel.library.account.models.ServerRegisterModel

class RegisterViewModel(
    app: VelbetecApplication,
    private val dataFactory: RegisterDataFactory
) : BaseViewModel(app) {

    /**
     * Starts as an empty default model and is overwritten by each response, so callers can read it
     * directly without observing.
     */
    var serverRegisterModel: ServerRegisterModel = ServerRegisterModel()

    private val serverRegisterModelLiveData = MutableLiveData<ServerRegisterModel>()

    /**
     * Evaluated during construction. This works because dataFactory is a primary-constructor
     * property and is already set when body initializers run.
     */
    val footerImageList: List<SingleImageModel> = getPaymentMethodImages()

    private val affilietsManager = AffiliatesManager.shared(app)
    private val registerParamsController: RegisterParamsController by lazy { RegisterParamsController() }

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        serverRegisterModelLiveData.removeObservers(owner)
    }

    fun getData() {
        // one subscription per response stream, replacing any previous one
        val response = registerParamsController.response
        val key = response.hashCode().toString()
        disposables[key]?.dispose()
        disposables[key] = response.subscribe {
            // The field is assigned before posting, so the value observers get matches what
            // serverRegisterModel holds.
            serverRegisterModel = it
            serverRegisterModelLiveData.postValue(serverRegisterModel)
        }

        // Affiliate values are read on every call, so a repeated getData sends the current ones.
        val affiliateID = affilietsManager.affiliateID
        val affiliateType = affilietsManager.affiliateType

        registerParamsController.initRequest(affiliateID, affiliateType)

        registerParamsController.fetchData()

    }

    fun observeFields(
        owner: LifecycleOwner,
        observer: Observer<ServerRegisterModel>
    ) {
        // An active observer that attaches after a response still receives the last posted model.
        serverRegisterModelLiveData.observe(owner, observer)
    }

    private fun getPaymentMethodImages() : List<SingleImageModel> {
        return dataFactory.setFooterImages()
    }

}
