/*
 * Turns one LCCPDetailsResponse into the three view models of the KYC screen: a summary badge, a
 * list of documents to upload, and a list of payment cards. parseResponse calls three private
 * builders that each read the same response on their own, so their order does not matter. The
 * summary and the upload list both treat SOW as cleared when its status is OK or UNKNOWN. Statuses
 * become string, color and drawable resource ids, not text.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.account_menu.kyc.CardsViewModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexDocBodyModel
import norbevel.novi.sportsbook.models.account_menu.kyc.IxrerexFilesToUploadModels
import norbevel.novi.sportsbook.models.account_menu.kyc.KycCardModel
import norbevel.novi.sportsbook.models.account_menu.kyc.KycSummaryModel
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.LCCPDetailsResponse

class KycDataFactory {

    /**
     * We need to filter in order to match our viewModel
     */
    fun parseResponse(data: LCCPDetailsResponse): Triple<KycSummaryModel, IxrerexDocBodyModel, CardsViewModel> {
        // Create KycSummary
        val kycSummary = handleKycSummaryModel(data)
        // create the list of files to upload
        val kycFilesToUpload = handleIxrerexFilesModel(data)
        // create the cards list
        val kycCards = handleCardsViewModel(data)

        // return tuple
        return Triple(kycSummary, kycFilesToUpload, kycCards)
    }

    /**
     * The check flag starts from the stored needVerify() value and can only be forced to true
     * here, never cleared. Example: KYC OK and SOW PENDING gives the kyc_verified text with the
     * pending color and icon, and sets the flag to true.
     */
    private fun handleKycSummaryModel(
        data: LCCPDetailsResponse
    ): KycSummaryModel {

        // boolean value to check status
        // set true if the SOW still needs to be verified
        var kycNeedToBeChecked: Boolean = NoviAccountStorage.shared.needVerify()

        // These are declared without values, and each branch of the when below assigns all three
        // once, which Kotlin checks before the return reads them.
        val kycVerifiedSummaryBadgeColor: Int
        val kycVerifiedSummary: Int
        val kycVerifiedSummaryDrawable: Int

        // SOW counts as cleared when it is OK or UNKNOWN
        val isKycApproved: Boolean = when (data.documentsVerification.sowVerificationStatus()) {
            DocumentStatus.OK,
            DocumentStatus.UNKNOWN -> true
            else -> false
        }

        // handle KycSummary
        when (data.documentsVerification.kycVerificationStatus()) {
            DocumentStatus.OK -> {
                if (isKycApproved) {
                    kycVerifiedSummary = R.string.kyc_verified
                    kycVerifiedSummaryBadgeColor = R.color.kycVerified
                    kycVerifiedSummaryDrawable = R.drawable.ic_check_kyc
                } else {
                    // KYC has passed but SOW is still open, so the text says verified while the
                    // color and icon show pending.
                    kycNeedToBeChecked = true
                    kycVerifiedSummary = R.string.kyc_verified
                    kycVerifiedSummaryBadgeColor = R.color.kycPendingGr
                    kycVerifiedSummaryDrawable = R.drawable.ic_pending_icon_kyc_mexico
                }
            }
            else -> {
                // Any KYC status other than OK falls here, UNKNOWN included, so for KYC an UNKNOWN
                // status counts as pending rather than cleared.
                kycVerifiedSummary = R.string.kyc_pending
                kycVerifiedSummaryBadgeColor = R.color.kycPendingGr
                kycVerifiedSummaryDrawable = R.drawable.ic_pending_icon_kyc_mexico
            }
        }

        return KycSummaryModel(
            kycVerifiedSummaryDrawable,
            kycVerifiedSummary,
            kycVerifiedSummaryBadgeColor,
            kycNeedToBeChecked,
            R.string.lccp_banner_view_text
        )
    }

    /**
     * ID and address entries are always added, whatever their status, while SOW and other
     * documents are added only when their status is neither OK nor UNKNOWN. The list therefore
     * holds two to four entries in a fixed order. Example: SOW OK and other docs PENDING gives
     * three entries: ID, address, other docs.
     */
    private fun handleIxrerexFilesModel(data: LCCPDetailsResponse): IxrerexDocBodyModel {
        // initialize the files list
        val ixrerexFilesToBeUploaded = mutableListOf<IxrerexFilesToUploadModels>()

        // step 1 - ID approval
        ixrerexFilesToBeUploaded.add(
            handleIxrerexDoc(data.documentsVerification.idVerificationStatus(), KycDoc.IdVerificationStatus)
        )

        // step 2 - Adress approval
        ixrerexFilesToBeUploaded.add(
            handleIxrerexDoc(data.documentsVerification.addressVerificationStatus(), KycDoc.AddressVerificationStatus)
        )

        // step 3 - SOW approval
        // ignore SOW info when its status is OK or UNKNOWN
        when (data.documentsVerification.sowVerificationStatus()) {
            DocumentStatus.OK, DocumentStatus.UNKNOWN -> {
            }
            else -> ixrerexFilesToBeUploaded.add(
                handleIxrerexDoc(data.documentsVerification.sowVerificationStatus(), KycDoc.SowVerificationStatus)
            )
        }

        // step 4 - other docs Verification
        // ignore other docs when their status is OK or UNKNOWN
        when (data.documentsVerification.otherDocsVerificationStatus()) {
            DocumentStatus.OK, DocumentStatus.UNKNOWN -> {
            }
            else -> ixrerexFilesToBeUploaded.add(
                handleIxrerexDoc(data.documentsVerification.otherDocsVerificationStatus(), KycDoc.OtherDocsVerificationStatus)
            )
        }

        return IxrerexDocBodyModel(
            ixrerexFilesToBeUploaded,
            R.string.kyc_requirements
        )
    }

    private fun handleIxrerexDoc(status: DocumentStatus, state: KycDoc): IxrerexFilesToUploadModels = IxrerexFilesToUploadModels(state, status)

    /**
     * An empty card list gives a null list with the kyc_no_card error text; otherwise each card is
     * mapped and the error is null.
     */
    private fun handleCardsViewModel(data: LCCPDetailsResponse): CardsViewModel {
        val modelRes: List<KycCardModel>?
        val error = if (data.cardsWrapperModel.isEmpty()) {
            modelRes = null
            R.string.kyc_no_card
        } else {
            // The raw kycStatus string is kept, and it is also passed through
            // DocumentStatus.getStatus for the label and again for the icon. OK gives approved
            // with a check, PENDING gives pending with a clock, and anything else gives upload. A
            // null card number becomes an empty string.
            modelRes = data.cardsWrapperModel.map {
                KycCardModel(
                    it.cardNumber ?: "",
                    it.kycStatus,
                    when (DocumentStatus.getStatus(it.kycStatus)) {
                        DocumentStatus.OK -> R.string.kyc_approved
                        DocumentStatus.PENDING -> R.string.kyc_pedning
                        else -> R.string.kyc_upload
                    },
                    when (DocumentStatus.getStatus(it.kycStatus)) {
                        DocumentStatus.OK -> R.drawable.ic_check_kyc
                        DocumentStatus.PENDING -> R.drawable.ic_time
                        else -> R.drawable.ic_upload
                    },
                    it.cardId
                )
            }
            null
        }

        return CardsViewModel(
            modelRes,
            R.string.kyc_methods,
            error,
            R.drawable.ic_card
        )
    }

    /**
     * handleIxrerexFilesModel adds its entries in the order ID, address, SOW, other docs.
     */
    enum class KycDoc {
        IdVerificationStatus,
        AddressVerificationStatus,
        SowVerificationStatus,
        OtherDocsVerificationStatus,
        CardVerificationStatus
    }
}
