/*
 * Drives the account-menu KYC screen: it loads KYC details and vendor API credentials, turns
 * clicks on document or card rows into a request for an ixrerex verification session, and reports
 * the scan result back. A click records documentType and asks a controller for a session. The
 * session response stores transactionId, accessToken and streamConfiguration, then posts a KycDoc
 * on initIxrerexForFlow so the screen can start a scan. The screen then passes an SDK to
 * prepareIxrerexForId or prepareIxrerexForElse, and reports the outcome through an update method,
 * whose response triggers a full refetch. fetchData must run before clicks, because it creates the
 * subscriptions that every later response depends on.
 */
package norbevel.novi.sportsbook.ui.viewmodels.account_menu

import android.app.Application

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.compose_arch_module.BaseViewModel
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.compose_pipelines.KycPipelines
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel

import com.ixrerex.core.enums.IxrerexCameraPosition
import com.ixrerex.core.exceptions.PlatformNotSupportedException
import com.ixrerex.dv.DocumentVerificationSDK
import com.ixrerex.nv.NetverifyInitiateCallback
import com.ixrerex.nv.NetverifySDK

import novi.norbevel.library.account.controllers.GetIxrerexIDController
import novi.norbevel.library.account.controllers.KYCController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexCardController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexCardVerificationController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexDocumentController
import novi.norbevel.library.account.controllers.ixrerex.IxrerexTokenController
import novi.norbevel.library.account.controllers.ixrerex.PostIxrerexDocumentVerificationController
import novi.norbevel.library.account.controllers.ixrerex.PostIxrerexVerificationController
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.IxrerexConfiguration
import novi.norbevel.library.account.models.LCCPDetailsResponse

/**
 * The view state is a single KycViewFactoryModel, rebuilt with copy each time KYC details arrive
 * and published through postData.
 */
class KycViewModel(app:Application, pipelines: KycPipelines, private val dataFactory: KycDataFactory):BaseViewModel<KycPipelines,KycViewFactoryModel>(app,pipelines) {

    companion object{
        /**
         * Sent as both the type and the custom document code when the active flow is a card scan.
         */
        const val IXREREX_CARD = "CC"
        /**
         * Used as the intent for the address request and as the custom document code for every
         * non-card document scan.
         */
        const val IXREREX_INTENT = "address"
        const val IXREREX_TYPE = "CUSTOM"
        val PERMISSION_REQUEST_CODE_DOCUMENT_VERIFICATION = 301
        val PERMISSION_REQUEST_CODE_NETVERIFY = 303
    }

    /**
     * Set by each click handler before its request is sent, and read later to choose SDK settings
     * and the result controller; while it is null the code treats the flow as non-card.
     */
    private var documentType: KycDataFactory.KycDoc?=null

    /**
     * Filled from the token response, and left empty when the response has no value.
     */
    var ixrerexToken : String= ""
        private set

    var ixrerexSecret : String= ""
        private set

    /**
     * Comes from the latest session response of any flow, so a newer click replaces it.
     */
    var accessToken: String= ""
        private set

    /**
     * Holds the clicked card's id as text, or an empty string when the click carried no id.
     */
    var cardId: String = ""
        private set

    /**
     * Comes from the latest session response; update methods send 0 while it is null.
     */
    private var transactionId : Long?=null

    /**
     * Each controller is created lazily on first access and shares the viewmodel's lifetime until
     * stopObservation destroys it.
     */
    private val kycController: KYCController by lazy { KYCController() }

    private val ixrerexTokenController : IxrerexTokenController by lazy { IxrerexTokenController() }

    private val getIxrerexIDController : GetIxrerexIDController by lazy { GetIxrerexIDController() }

    private val ixrerexDocumentController : IxrerexDocumentController by lazy { IxrerexDocumentController() }

    private val postIxrerexVerificationController : PostIxrerexVerificationController by lazy { PostIxrerexVerificationController() }

    private val postIxrerexDocumentVerificationController : PostIxrerexDocumentVerificationController by lazy { PostIxrerexDocumentVerificationController() }

    private val ixrerexCardController : IxrerexCardController by lazy { IxrerexCardController() }

    private val ixrerexCardVerificationController : IxrerexCardVerificationController by lazy { IxrerexCardVerificationController() }

    private var viewFactoryModel = KycViewFactoryModel()

    /**
     * Holds the whole session response; both prepare methods leave the SDK untouched while it, or
     * its userSettings, is null.
     */
    private var streamConfiguration : IxrerexConfiguration?=null

    /**
     * Carries the KycDoc of a session that is ready to scan, or null after stopObservation.
     */
    private val initIxrerexForFlow = MutableLiveData<KycDataFactory.KycDoc?>()

    /**
     * Subscriptions are set up before the requests start so that no response is missed. This also
     * runs again after each verification result, which refreshes the token and the KYC details.
     */
    override fun fetchData() {
        initDisposables()
        ixrerexTokenController.fetchData()
        kycController.fetchData()
    }

    /**
     * Registers pipeline observers tied to the view's lifecycle; doc and card clicks are routed to
     * the flow selectors and header clicks to the caller's lambda.
     */
    fun startObserversWithLifeCycle(
        viewLifecycleOwner: LifecycleOwner,
        headerLinkClicked:((Unit)->Unit)) {
        pipelines.headerLinkClicked.observe(viewLifecycleOwner){
            headerLinkClicked(it)
        }
        pipelines.ixrerexDocClicked.observe(viewLifecycleOwner){
            handleDocClicked().invoke(it)
        }
        pipelines.ixrerexCardClicked.observe(viewLifecycleOwner){
            handleCardClicked().invoke(it)
        }
    }

    private fun handleDocClicked():
            ((Pair<KycDataFactory.KycDoc, DocumentStatus>) -> Unit) = this@KycViewModel::invokeDocClicked


    /**
     * Runs every predicate and calls the handler of each match. The doc types differ, so at most
     * one flow starts. Example: (AddressVerificationStatus, NotOK) starts the address flow, and
     * (IdVerificationStatus, a status other than UNKNOWN, NotOK or REQUIRED) starts nothing.
     */
    private fun invokeDocClicked(it: Pair<KycDataFactory.KycDoc, DocumentStatus>) {
        val idPredicate: (Pair<KycDataFactory.KycDoc, DocumentStatus>)-> Boolean =
            { id -> (id.first == KycDataFactory.KycDoc.IdVerificationStatus) && ((id.second == DocumentStatus.UNKNOWN) || (id.second == DocumentStatus.NotOK)  || (id.second == DocumentStatus.REQUIRED)) }
        val addrPredicate:  (Pair<KycDataFactory.KycDoc, DocumentStatus>)-> Boolean =
            { id -> (id.first == KycDataFactory.KycDoc.AddressVerificationStatus) && ((id.second == DocumentStatus.UNKNOWN) || (id.second == DocumentStatus.NotOK)  || (id.second == DocumentStatus.REQUIRED)) }
        val sowPredicate:  (Pair<KycDataFactory.KycDoc, DocumentStatus>)-> Boolean =
            { id -> (id.first == KycDataFactory.KycDoc.SowVerificationStatus) && ((id.second == DocumentStatus.UNKNOWN) || (id.second == DocumentStatus.NotOK)  || (id.second == DocumentStatus.REQUIRED)) }
        val odPredicate: (Pair<KycDataFactory.KycDoc, DocumentStatus>)-> Boolean =
            { id -> (id.first == KycDataFactory.KycDoc.OtherDocsVerificationStatus) && ((id.second == DocumentStatus.UNKNOWN) || (id.second == DocumentStatus.NotOK)  || (id.second == DocumentStatus.REQUIRED)) }

        var pairOfConditions = mutableListOf(
            Pair(idPredicate,handleIxrerexIdFlow()),
            Pair(addrPredicate,handleIxrerexAddressFlow()),
            Pair(sowPredicate,handleIxrerexSowFlow()),
            Pair(odPredicate,handleIxrerexOtherDocFlow()))
        pairOfConditions.forEach{
            pair-> if (pair.first(it)) pair.second(it)
        }
    }

    /**
     * The ID session response is handled in initDisposables, which posts IdVerificationStatus.
     */
    private fun handleIxrerexIdFlow() = {
        it: Pair<KycDataFactory.KycDoc, DocumentStatus> ->
        documentType = KycDataFactory.KycDoc.IdVerificationStatus
        getIxrerexIDController.fetchData()
    }

    /**
     * initRequest must come before fetchData. The address, sow and other-document flows share this
     * controller and differ only in the strings sent.
     */
    private fun handleIxrerexAddressFlow() = {
        it: Pair<KycDataFactory.KycDoc, DocumentStatus> ->
        documentType =  KycDataFactory.KycDoc.AddressVerificationStatus
        ixrerexDocumentController.initRequest(IXREREX_INTENT,IXREREX_TYPE, "address")
        ixrerexDocumentController.fetchData()
    }

    private fun handleIxrerexSowFlow() = {
        it: Pair<KycDataFactory.KycDoc, DocumentStatus> ->
        documentType =  KycDataFactory.KycDoc.SowVerificationStatus
        ixrerexDocumentController.initRequest("sow",IXREREX_TYPE,"sow")
        ixrerexDocumentController.fetchData()
    }

    private fun handleIxrerexOtherDocFlow() = {
        it: Pair<KycDataFactory.KycDoc, DocumentStatus> ->
        documentType =  KycDataFactory.KycDoc.OtherDocsVerificationStatus
        ixrerexDocumentController.initRequest("otherdocs",IXREREX_TYPE,"otherdocs")
        ixrerexDocumentController.fetchData()
    }

    /**
     * The first value is the card id and the second is passed on with it. Example: (42, 3) stores
     * cardId "42" and requests a session for "42" with 3.
     */
    private fun handleIxrerexCard() = {
        it: Pair<Int?, Int?> ->
        cardId = it.first?.toString() ?: ""
        documentType = KycDataFactory.KycDoc.CardVerificationStatus
        ixrerexCardController.initRequest(it.first?.toString(),it.second)
        ixrerexCardController.fetchData()
    }

    /**
     * Each subscription is stored under the hash code of its response stream. Any earlier
     * subscription under that key is disposed first, so repeated fetchData calls keep one
     * subscriber per stream.
     */
    private fun initDisposables() {

        kycController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                fillModels(it)
            }
        }

        ixrerexTokenController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                ixrerexToken= it.apiToken?:""
                ixrerexSecret= it.apiSecret?:""
            }
        }

        // postValue lets the response arrive on any thread; LiveData delivers it to observers on
        // the main thread.
        getIxrerexIDController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                transactionId = it.ixrerexResult?.transactionId
                accessToken = it.accessToken?:""
                streamConfiguration = it
                initIxrerexForFlow.postValue(KycDataFactory.KycDoc.IdVerificationStatus)
            }
        }

        // Every session from this controller posts AddressVerificationStatus, including sow and
        // other documents; documentType, set at click time, is what separates those flows later.
        ixrerexDocumentController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                transactionId = it.ixrerexResult?.transactionId
                accessToken = it.accessToken?:""
                streamConfiguration = it
                initIxrerexForFlow.postValue(KycDataFactory.KycDoc.AddressVerificationStatus)
            }
        }

        ixrerexCardController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                transactionId = it.ixrerexResult?.transactionId
                accessToken = it.accessToken?:""
                streamConfiguration = it
                initIxrerexForFlow.postValue(KycDataFactory.KycDoc.CardVerificationStatus)
            }
        }

        // A verification result does not update the model directly; it restarts fetchData so the
        // screen shows the server's new statuses.
        postIxrerexVerificationController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                fetchData()
            }
        }

        postIxrerexDocumentVerificationController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                fetchData()
            }
        }

        ixrerexCardVerificationController.response.apply {
            disposables[this.hashCode().toString()]?.dispose()
            disposables[this.hashCode().toString()]=subscribe {
                fetchData()
            }
        }
    }

    /**
     * Reading each lazy property here creates any controller that was not used yet, and then
     * destroys it.
     */
    private fun removeObservations() {
        kycController.destroy()
        ixrerexTokenController.destroy()
        getIxrerexIDController.destroy()
        ixrerexDocumentController.destroy()
        postIxrerexVerificationController.destroy()
        postIxrerexDocumentVerificationController.destroy()
        ixrerexCardController.destroy()
        ixrerexCardVerificationController.destroy()
    }

    /**
     * The raw status number is first converted with DocumentStatus.getStatus. Only UNKNOWN, NotOK
     * and REQUIRED start a card session; any other status is ignored.
     */
    private fun handleCardClicked(): ((Pair<Int?, Int?>) -> Unit) = {
        val predicate: (Pair<Int?, Int?>)-> Boolean =
            { it ->
                val docStatus = DocumentStatus.getStatus(it.second)
                docStatus == DocumentStatus.UNKNOWN
                        || docStatus == DocumentStatus.NotOK
                        || docStatus == DocumentStatus.REQUIRED
            }
        var pairOfConditions: MutableList<Pair<(Pair<Int?, Int?>)-> Boolean,((Pair<Int?, Int?>) -> Unit)>>
        pairOfConditions = mutableListOf(
            Pair(predicate,handleIxrerexCard()))
        pairOfConditions.forEach{
            pair-> if (pair.first(it)) pair.second(it)
        }
    }

    /**
     * Sends the scan outcome together with the transactionId stored from the latest session; the
     * response subscription then refetches all data.
     */
    fun updateIxrerexIdVerification(transactionStatus:String,scanReference:String,accessToken: String?,errorCode:String?){
        postIxrerexVerificationController.initRequest(
            transactionStatus,
            transactionId?:0,
            scanReference,
            accessToken,
            errorCode
        )
        postIxrerexVerificationController.fetchData()
    }

    /**
     * The observer gets one KycDoc per ready session and null once stopObservation runs.
     */
    fun observeConfiguration(lifecycleOwner: LifecycleOwner,observer: Observer<KycDataFactory.KycDoc?>){
        initIxrerexForFlow.observe(lifecycleOwner,observer)
    }

    /**
     * The cardId parameter shadows the property, so a card request sends the caller's value, which
     * is null when it is omitted, and not the value stored by handleIxrerexCard.
     */
    fun updateIxrerexDocumentVerification(
        transactionStatus:String,
        scanReference:String,
        accessToken: String?,
        errorCode:String?,
        cardId:String?= null){
        // Card flows set documentType to CardVerificationStatus in handleIxrerexCard, so the card
        // verification controller is chosen only after a card click; any other document type goes
        // to the document verification controller. The same test is repeated below to pick which
        // controller to fetch, so both branches must change together.
        if (documentType == KycDataFactory.KycDoc.CardVerificationStatus) ixrerexCardVerificationController.initRequest(
            transactionStatus,
            transactionId ?: 0,
            scanReference,
            accessToken,
            errorCode,
            cardId = cardId
        )
        else postIxrerexDocumentVerificationController.initRequest(
            transactionStatus,
            transactionId?:0,
            scanReference,
            accessToken,
            errorCode
        )

        if (documentType == KycDataFactory.KycDoc.CardVerificationStatus) {
            ixrerexCardVerificationController.fetchData()
        }else {
            postIxrerexDocumentVerificationController.fetchData()
        }

    }

    /**
     * Posting null means an observer that attaches later is not handed the last flow again, since
     * LiveData replays its latest value to new observers. Then the controllers are destroyed.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        initIxrerexForFlow.removeObservers(owner)
        initIxrerexForFlow.postValue(null)
        removeObservations()
    }

    /**
     * Publishes the current model as a Loaded state through the base class.
     */
    override fun postData() {
        handleViewModelState(ViewState.Loaded(viewFactoryModel))
    }

    /**
     * parseResponse returns a triple of summary, files to upload and cards; copy keeps any other
     * fields of the model.
     */
    private fun fillModels(data: LCCPDetailsResponse){
        dataFactory.parseResponse((data)).let {
            viewFactoryModel = viewFactoryModel.copy(
                kycSummaryModel = it.first,
                ixrerexFilesToUploadModels = it.second,
                cardsViewModel = it.third)
            postData()
        }
    }

    /**
     * with makes the nullable SDK the receiver. Settings are applied only when both the
     * configuration and its userSettings exist; otherwise the same SDK comes back unconfigured.
     */
    fun prepareIxrerexForId(idSDK: NetverifySDK?): NetverifySDK? = with(idSDK) {
        try {
            streamConfiguration?.let { conf->
                conf.userSettings?.let { userSettings ->
                    this?.setEnableVerification(true)
                    this?.setPreselectedCountry(userSettings.country)
                    // A missing transactionId is turned into the text "null" by toString and not
                    // skipped.
                    this?.setCustomerInternalReference(streamConfiguration?.ixrerexResult?.transactionId.toString())
                    this?.setUserReference(userSettings.userProfileId.toString())
                    // A missing callback URL becomes an empty string here, while
                    // prepareIxrerexForElse passes it on as null.
                    this?.setCallbackUrl(streamConfiguration?.ixrerexSettings?.processCallbackUrl?:"")
                    this?.setEnableIdentityVerification(false)
                    this?.setCameraPosition(IxrerexCameraPosition.BACK)
                    this?.setDataExtractionOnMobileOnly(true)
                    this?.initiate(object : NetverifyInitiateCallback {
                        override fun onNetverifyInitiateSuccess() {
                        }

                        override fun onNetverifyInitiateError(errorCode: String, errorMessage: String, retryPossible: Boolean) {
                        }
                    })
                }
            }
            // The same instance is returned after configuration; null is returned only when one of
            // the two caught exceptions is thrown, after it is logged.
            idSDK
        }catch (e: PlatformNotSupportedException){
            ErrorTracker.show("KycActivity", "setupVerificationForId", e)
            null
        }catch (e: NullPointerException){
            ErrorTracker.show("KycActivity", "setupVerificationForId", e)
            null
        }
    }

    /**
     * Card scans use type and document code IXREREX_CARD. Every other document uses IXREREX_TYPE with
     * code IXREREX_INTENT.
     */
    fun prepareIxrerexForElse(documentSDK: DocumentVerificationSDK?): DocumentVerificationSDK? = with(documentSDK){
        try {
            streamConfiguration?.let { conf ->
                conf.userSettings?.let { userSettings ->
                    val doc_type = if(documentType ==KycDataFactory.KycDoc.CardVerificationStatus) IXREREX_CARD else IXREREX_TYPE
                    this?.setType(doc_type)
                    // A missing country is sent as an empty string.
                    this?.setCountry(userSettings.country ?: "")
                    this?.setCustomerInternalReference(streamConfiguration?.ixrerexResult?.transactionId.toString())
                    this?.setUserReference(userSettings.userProfileId.toString())
                    this?.setEnableExtraction(true)
                    this?.setCustomDocumentCode(
                        if (documentType == KycDataFactory.KycDoc.CardVerificationStatus) IXREREX_CARD else IXREREX_INTENT
                    )
                    this?.setCallbackUrl(streamConfiguration?.ixrerexSettings?.processCallbackUrl)
                    this?.setCameraPosition(IxrerexCameraPosition.BACK)
                }
            }
            // Returns the configured instance, or null below when a caught exception is logged.
            documentSDK
        }catch (e: PlatformNotSupportedException){
            ErrorTracker.show("KycActivity", "initDocumentVerification", e)
            null
        }catch (e: NullPointerException){
            ErrorTracker.show("KycActivity", "initDocumentVerification", e)
            null
        }
    }

}
