/*
 * Shows a Compose KYC screen and starts the identity or document verification SDK when the view
 * model reports which check was picked. On resume it attaches view-model observers and fetches
 * data. The configuration callback then chooses one of three flows by KycDoc value. Each flow
 * checks SDK permissions, creates the SDK controller when the platform is supported, lets the view
 * model prepare it, and launches its intent through one of three result launchers. Each launcher
 * maps the result code and extras to a status, scan reference and error code, hands them to the
 * view model, then destroys and clears the controller. The observers are removed in onPause.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.ui.view_factory.KycViewFactory
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.KycViewModel
import com.ixrerex.MobileSDK
import com.ixrerex.core.enums.IxrerexDataCenter
import com.ixrerex.core.exceptions.MissingPermissionException
import com.ixrerex.dv.DocumentVerificationSDK
import com.ixrerex.nv.NetverifySDK
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.koin.android.viewmodel.ext.android.viewModel

class KYCFragment : Fragment() {
    /**
     * Kept between launch and result so the result callback can destroy it. It is null when no ID
     * flow is running or the platform is unsupported.
     */
    private var idVerificationSDK: NetverifySDK? = null
    private var documentVerificationSDK: DocumentVerificationSDK? = null

    private val viewModel: KycViewModel by viewModel()
    private val userViewModel: UserViewModel by sharedViewModel()
    private val viewFactory: KycViewFactory by inject()
    /**
     * Handed to the view model's observers on resume. It opens the web view with the configured
     * sow info page, and does nothing once the fragment has no activity.
     */
    private val headerLinkClicked: (Unit) -> Unit = {
        activity?.let {
            ActivityRouter.gotoWebViewScreen(
                it,
                NoviAccountStorage.shared.configuration?.infoPages?.sow
            )
        }
        Unit
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Renders whatever viewState holds at composition time through the view factory.
                viewFactory.handleState(viewModel.viewState.value)
            }
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment reaches STARTED. RESULT_OK maps to "SUCCESS", and every other code,
     * including cancel, maps to "ERROR".
     */
    private val startForResultID =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val status = if (result.resultCode == Activity.RESULT_OK) "SUCCESS" else "ERROR"
            // Unlike the two document launchers, this reads the scan reference on failure as well.
            // It falls back to "" when there is no data or no extra.
            var scanReference: String = result.data?.getStringExtra(
                "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE"
            ) ?: ""
            val token = viewModel.accessToken

            // The error code is looked up only on failure and is null on success.
            val errorCode = if (result.resultCode != Activity.RESULT_OK) {
                result.data?.getStringExtra("com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE")
            } else null

            viewModel.updateIxrerexIdVerification(status, scanReference, token, errorCode)
            // Destroying and nulling the controller here means the next ID flow builds a fresh one
            // through initIdSdk.
            if (idVerificationSDK != null) {
                idVerificationSDK!!.destroy()
                idVerificationSDK = null
            }
        }

    private val startForResultElseDoc =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val status = if (result.resultCode == Activity.RESULT_OK) "SUCCESS" else "ERROR"
            // The scan reference is read only on success and is "" otherwise.
            val scanReference: String =
                if (result.resultCode == Activity.RESULT_OK) result.data?.getStringExtra(
                    "com.ixrerex.dv.DocumentVerificationSDK.EXTRA_SCAN_REFERENCE"
                ) ?: "" else ""
            val token = viewModel.accessToken

            val errorCode = if (result.resultCode != Activity.RESULT_OK) {
                result.data?.getStringExtra("com.ixrerex.dv.DocumentVerificationSDK.EXTRA_ERROR_CODE")
            } else null

            viewModel.updateIxrerexDocumentVerification(status, scanReference, token, errorCode)
            if (documentVerificationSDK != null) {
                documentVerificationSDK!!.destroy()
                documentVerificationSDK = null
            }
        }

    /**
     * The card flow runs the document SDK. It differs from startForResultElseDoc only by passing
     * cardId as billingAgreementId, with "" when cardId is null.
     */
    private val startForResultCard =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val status = if (result.resultCode == Activity.RESULT_OK) "SUCCESS" else "ERROR"
            val scanReference: String = if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra("com.ixrerex.dv.DocumentVerificationSDK.EXTRA_SCAN_REFERENCE") ?: ""
            } else ""
            val token = viewModel.accessToken

            val errorCode = if (result.resultCode != Activity.RESULT_OK) {
                result.data?.getStringExtra("com.ixrerex.dv.DocumentVerificationSDK.EXTRA_ERROR_CODE")
            } else null
            val billingAgreementId = viewModel.cardId

            viewModel.updateIxrerexDocumentVerification(status, scanReference, token, errorCode, billingAgreementId ?: "")
            if (documentVerificationSDK != null) {
                documentVerificationSDK!!.destroy()
                documentVerificationSDK = null
            }
        }

    /**
     * Observers are attached here and removed in onPause, so callbacks fire only while the screen
     * is resumed. fetchData runs on every resume and again each time the user observer fires.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startObserversWithLifeCycle(viewLifecycleOwner, headerLinkClicked)
        viewModel.fetchData()
        viewModel.observeConfiguration(viewLifecycleOwner) {
            // A null configuration is ignored. IdVerificationStatus starts the ID flow,
            // AddressVerificationStatus starts the document flow, and any other value starts the
            // card flow.
            if (it == null) return@observeConfiguration
            when (it) {
                KycDataFactory.KycDoc.IdVerificationStatus -> gotoVerifyIdScreen()
                KycDataFactory.KycDoc.AddressVerificationStatus -> gotoVerifyDocumentScreen()
                else -> gotoCardVerifyScreen()
            }
        }
        userViewModel.observeUser(viewLifecycleOwner) {
            viewModel.fetchData()
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObservation(viewLifecycleOwner)
        userViewModel.stopObservation(viewLifecycleOwner)
    }

    /**
     * The permissions argument is used as the request code. When permissions are missing it
     * requests them and returns false, so the caller does not start the SDK in this pass.
     */
    private fun checkPermissions(activity: FragmentActivity, permissions: Int): Boolean {

        if (!MobileSDK.hasAllRequiredPermissions(activity)) {
            val neededPermissions = MobileSDK.getMissingPermissions(activity)
            ActivityCompat.requestPermissions(activity, neededPermissions, permissions)
            return false
        }
        return true
    }

    private fun gotoVerifyIdScreen() {
        val activity = activity ?: return

        if (checkPermissions(activity, KycViewModel.PERMISSION_REQUEST_CODE_NETVERIFY)) {
            try {
                startIDVerification()
            } catch (e: MissingPermissionException) {
                ErrorTracker.show(
                    "KycActivity",
                    "MissingPermissionException",
                    e
                )
            }
        }
    }

    private fun initIdSdk(apiToken: String, apiSecret: String) {
        val activity = activity ?: return
        // On an unsupported platform the field is left unchanged, so prepareIxrerexForId receives
        // whatever it already holds, normally null.
        if (!NetverifySDK.isSupportedPlatform(activity)) {
            return
        }
        // Instantiate the SDK controller
        idVerificationSDK = NetverifySDK.create(
            this.activity ?: return,
            apiToken,
            apiSecret,
            IxrerexDataCenter.EU
        )
    }

    private fun startIDVerification() {
        initIdSdk(viewModel.ixrerexToken, viewModel.ixrerexSecret)
        // The prepared instance replaces the field. If it or its intent is null, the method
        // returns without launching anything.
        idVerificationSDK = viewModel.prepareIxrerexForId(idVerificationSDK)

        val intent = idVerificationSDK?.intent ?: return
        startForResultID.launch(intent)
    }

    private fun gotoVerifyDocumentScreen() {
        val activity = activity ?: return

        // This request code differs from the one used by the ID flow.
        if (checkPermissions(activity, KycViewModel.PERMISSION_REQUEST_CODE_DOCUMENT_VERIFICATION)) {
            try {
                startDocumentVerification()
            } catch (e: MissingPermissionException) {
                ErrorTracker.show(
                    "KycActivity",
                    "MissingPermissionException",
                    e
                )
            }
        }
    }

    private fun initDocumentSdk(apiToken: String, apiSecret: String) {
        val activity = activity ?: return
        // Same guard as initIdSdk: an unsupported platform leaves documentVerificationSDK as it
        // was.
        if (!DocumentVerificationSDK.isSupportedPlatform(activity)) {
            return
        }
        // Instantiate the SDK controller
        documentVerificationSDK = DocumentVerificationSDK.create(
            this.activity ?: return,
            apiToken,
            apiSecret,
            IxrerexDataCenter.EU
        )
    }

    private fun startDocumentVerification() {
        initDocumentSdk(viewModel.ixrerexToken, viewModel.ixrerexSecret)
        // The document and card flows share prepareIxrerexForElse and the same controller field.
        // Only the launcher that receives the result differs.
        documentVerificationSDK = viewModel.prepareIxrerexForElse(documentVerificationSDK)
        val intent = documentVerificationSDK?.intent ?: return
        startForResultElseDoc.launch(intent)
    }

    private fun gotoCardVerifyScreen(){
        val activity = activity ?: return

        // Uses the same permission request code as the ID flow, although it drives the document
        // SDK.
        if (checkPermissions(activity, KycViewModel.PERMISSION_REQUEST_CODE_NETVERIFY)) {
            try {
                startCardVerification()
            } catch (e: MissingPermissionException) {
                ErrorTracker.show(
                    "KycActivity",
                    "MissingPermissionException",
                    e
                )
            }
        }
    }

    private fun startCardVerification() {
        // The setup matches startDocumentVerification. Routing through startForResultCard is what
        // adds the card's billing agreement id to the update.
        initDocumentSdk(viewModel.ixrerexToken, viewModel.ixrerexSecret)
        documentVerificationSDK = viewModel.prepareIxrerexForElse(documentVerificationSDK)
        val intent = documentVerificationSDK?.intent ?: return
        startForResultCard.launch(intent)
    }
}
