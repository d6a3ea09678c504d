/*
 * Builds the request that submits a user's post-registration choices: welcome bonus scheme,
 * favourite team, deposit, loss and time limits, newsletter consents, an identity document and
 * affiliate data. The constructor holds every value, and each read of body builds a fresh
 * JsonObject, turning each limit category into a nested object through the private extension.
 */
package unnamed

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel
import novi.norbevel.library.account.models.limits.SingleChangeLimit

class PostRegistrationSubmitModelRequest(
    private val favouriteTeamId : Int?,
    private val documentTypeId : Int?,
    private val documentCode : String?,
    private val welcomeBonusSysname : String?,
    private val limits : ChangeUserLimitRequestModel?,
    private val offerEmail : Boolean,
    private val offerCall : Boolean,
    private val offerSms : Boolean,
    private val affiliateID : String?,
    private val affiliateType : String?
    ) : NoviRequest() {

    override var path: String = "useraccount/post-registration/submit-bonus-model"

    // Always POST; assignments are ignored
    override var method: Method
        get() = Method.POST
        set(value) {}

    // Built from the current fields on every read; assignments are ignored
    override var body: String?
        get() = JsonObject().apply {
            addProperty("welcomeBonusSchemeSysname", welcomeBonusSysname)
            addProperty("favoriteTeamId", favouriteTeamId)
            add("limits", JsonObject().apply {
                // A null limits model, or a null category, still yields the key, holding an object
                // whose three fields are JSON nulls.
                add("depositLimits", limits?.depositLimits.extractSingleChangeLimits())
                add("lossLimits", limits?.lossLimits.extractSingleChangeLimits())
                add("timeLimits", limits?.timeLimits.extractSingleChangeLimits())
            })
            add("newsletterPreferences", JsonObject().apply {
                // The flags map by name, not by argument order: offerEmail goes to receiveNews and
                // offerCall to receivePhone.
                addProperty("receiveNews", offerEmail)
                addProperty("receiveSms", offerSms)
                addProperty("receivePhone", offerCall)
            })
            // Both document fields may be null and are then written as JSON nulls, never dropped.
            add("document", JsonObject().apply {
                addProperty("id",documentTypeId)
                addProperty("value",documentCode)
            })
            addProperty("affiliateId", affiliateID)
            addProperty("affiliateType", affiliateType)
        }.toString()
        set(value) {}

    /**
     * The receiver is nullable, so the result always has exactly these three keys.
     */
    private fun SingleChangeLimit?.extractSingleChangeLimits() : JsonObject {
        return JsonObject().apply {
            addProperty("dailyLimit", this@extractSingleChangeLimits?.dailyLimit)

            addProperty("weeklyLimit", this@extractSingleChangeLimits?.weeklyLimit)

            addProperty("monthlyLimit", this@extractSingleChangeLimits?.monthlyLimit)
        }
    }

}
