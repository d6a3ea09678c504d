/*
 * Builds the POST that validates the second registration step: birth date, names, gender, currency
 * and country. The date parts are nested under dateOfBirth, while the other fields sit at the top
 * level.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class RegistrationStepTwoRequest(private var day: Int?,
                                 private var month: Int?,
                                 private var year: Int?,

                                 private var firstname: String?,
                                 private var lastname: String?,
                                 private var gender: Boolean?,
                                 private var currencyId: Int?,
                                 private var countryId: Int?

) : NoviRequest() {
    override var path: String = "useraccount/Registration-AccountInfo-Validation"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // Values are sent as given with no range checks, so an impossible date such as day 31,
            // month 2 reaches the server unchanged.
            val body = JsonObject()
            val dateBody = JsonObject()
            dateBody.addProperty("day", day)
            dateBody.addProperty("month", month)
            dateBody.addProperty("year", year)
            body.addProperty("currencyId", currencyId)
            body.addProperty("countryId", countryId)
            body.addProperty("firstname", firstname)
            body.addProperty("lastname", lastname)
            // gender is a nullable Boolean and is sent as true, false or null.
            body.addProperty("gender", gender)
            // Added last, so it follows the flat fields in the output; e.g. 5, 3, 1990 gives
            // "dateOfBirth":{"day":5,"month":3,"year":1990}.
            body.add("dateOfBirth", dateBody)
            return body.toString()
        }
        set(value) {}

}
