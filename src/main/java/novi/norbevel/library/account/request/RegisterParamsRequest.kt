/*
 * Builds the GET for the registration parameters. It adds optional affiliate data to the query
 * string instead of a body.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the registration fields and options; the affiliate is sent when known.
 */
class RegisterParamsRequest(
    private val affiliateId: String?,
    private val affiliateType: String?
) : NoviRequest() {

    override var path: String = "useraccount/registration-params"

    override var method: Method
        get() = Method.GET
        set(value) {}

    /**
     * Each read clones defaultUrlParams, so the shared defaults are never changed. With
     * affiliateId "a1" and a null affiliateType, only affiliateId=a1 is added.
     */
    override var queryParameter: Map<String, String>?
        get() {
            // The affiliate values are added to the default parameters only when they are known.
            val result: MutableMap<String, String> = defaultUrlParams.clone() as HashMap<String, String>
            affiliateId?.let { result["affiliateId"] = it }
            affiliateType?.let { result["affiliateType"] = it }
            return result
        }
        set(value) {}
}
