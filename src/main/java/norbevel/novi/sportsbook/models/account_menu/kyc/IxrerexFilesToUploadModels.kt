/*
 * Maps a KYC document kind and its upload status to drawable and string resource ids, computed
 * once as properties when the object is built. Each derived property calls one private mapper,
 * reading a null document as IdVerificationStatus and a null status as UNKNOWN. The exceptions are
 * middleIcon and the document branch of statusText. As body properties they are left out of equals
 * and hashCode, and copy rebuilds them from its two arguments.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.user_acount.KycDataFactory
import novi.norbevel.library.account.models.DocumentStatus

data class IxrerexFilesToUploadModels(
    val document: KycDataFactory.KycDoc? = null,
    val status: DocumentStatus? = null
) {

    val topIcon = getKycDocTopIcon(document ?: KycDataFactory.KycDoc.IdVerificationStatus)
    val middleIcon = when (status) {
        // A null status is not defaulted here, so it falls to else and shows no upload icon.
        DocumentStatus.UNKNOWN, DocumentStatus.NotOK, DocumentStatus.REQUIRED -> R.drawable.ic_upload
        else -> null
    }
    val bottomIcon = getKycBottomIcon(status ?: DocumentStatus.UNKNOWN)
    val text = getKycDocText(document ?: KycDataFactory.KycDoc.IdVerificationStatus)
    val infoText = getKycInfoMessage(status ?: DocumentStatus.UNKNOWN)
    val statusText = getKycStatusMessage(status ?: DocumentStatus.UNKNOWN)

    private fun getKycInfoMessage(status: DocumentStatus): Int? {
        return when (status) {
            // Every status other than OK and PENDING, including NotOK and REQUIRED, gets the same
            // info text.
            DocumentStatus.OK -> R.string.kyc_success_status_text
            DocumentStatus.PENDING -> R.string.kyc_pending_status_text
            else -> R.string.kyc_else_status_text
        }
    }

    private fun getKycStatusMessage(status: DocumentStatus): Int? {
        return when (status) {
            DocumentStatus.OK -> R.string.kyc_approved
            // PENDING reuses the same string that infoText shows.
            DocumentStatus.PENDING -> R.string.kyc_pending_status_text
            else -> {
                // This reads the raw document. With a null document and status REQUIRED,
                // statusText is null, even though text falls back to the ID label.
                when (document) {
                    KycDataFactory.KycDoc.IdVerificationStatus -> R.string.kyc_status_id
                    KycDataFactory.KycDoc.AddressVerificationStatus -> R.string.kyc_status_address
                    KycDataFactory.KycDoc.SowVerificationStatus -> R.string.kyc_status_sow
                    KycDataFactory.KycDoc.OtherDocsVerificationStatus -> R.string.kyc_status_other
                    else -> null
                }
            }
        }
    }

    private fun getKycBottomIcon(status: DocumentStatus): Int? {
        return when (status) {
            DocumentStatus.OK -> R.drawable.ic_check_kyc
            DocumentStatus.PENDING -> R.drawable.ic_pending_icon_kyc_mexico
            else -> null
        }
    }

    private fun getKycDocTopIcon(state: KycDataFactory.KycDoc): Int {
        return when (state) {
            KycDataFactory.KycDoc.IdVerificationStatus -> R.drawable.ic_kyc_id
            KycDataFactory.KycDoc.AddressVerificationStatus -> R.drawable.ic_kyc_address
            KycDataFactory.KycDoc.SowVerificationStatus -> R.drawable.ic_kyc_sow
            else -> R.drawable.ic_kyc_doc
        }
    }

    private fun getKycDocText(state: KycDataFactory.KycDoc): Int {
        return when (state) {
            KycDataFactory.KycDoc.IdVerificationStatus -> R.string.kyc_id
            KycDataFactory.KycDoc.AddressVerificationStatus -> R.string.kyc_address
            KycDataFactory.KycDoc.SowVerificationStatus -> R.string.lccp_sow_title
            else -> R.string.lccp_otherdocs_title
        }
    }

}
