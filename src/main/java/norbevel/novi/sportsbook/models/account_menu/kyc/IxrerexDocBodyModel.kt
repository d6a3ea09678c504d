/*
 * Pairs a list of upload entries, empty by default, with an optional integer title.
 */
package norbevel.novi.sportsbook.models.account_menu.kyc

data class IxrerexDocBodyModel(
    val listOfDocs:List<IxrerexFilesToUploadModels> = emptyList(),
    val title:Int? = null
)
