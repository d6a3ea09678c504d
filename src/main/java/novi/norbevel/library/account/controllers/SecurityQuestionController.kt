/*
 * Fetches the security questions as raw JSON and turns them into models. fetchData runs the
 * request through SecurityQuestionControllerDoRequest with this controller as the Service and
 * sends errors to handleException. Otherwise it publishes on response a list built from the array
 * items.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.UserSecurityQuestionModel
import novi.norbevel.library.account.request.SecurityQuestionsRequest

class SecurityQuestionController : BaseController() {

    private val request: SecurityQuestionsRequest = SecurityQuestionsRequest()
    var response: PublishSubject<List<UserSecurityQuestionModel>> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val single: Single<JsonElement> = Single.create(SecurityQuestionControllerDoRequest(this, request))
        val disposable = single.subscribe { element, error ->
            if (error != null) {
                handleException(error)
                return@subscribe
            }
            val list = ArrayList<UserSecurityQuestionModel>()
            // A response that is not an array yields an empty list rather than an error.
            if (element.isJsonArray) {
                for (jsonElement in element.asJsonArray) {
                    // Array items that are not objects are skipped.
                    if (jsonElement.isJsonObject) {
                        val obj = jsonElement.asJsonObject
                        try {
                            val secQuestion = Gson().fromJson(obj, UserSecurityQuestionModel::class.java)
                            list.add(secQuestion)
                        } catch (e: Exception) {
                            // A question that fails to parse is reported and dropped while the
                            // rest are kept, so an array of three objects with one bad one
                            // publishes two questions.
                            RxJavaPlugins.onError(e)
                        }
                    }
                }
            }
            response.onNext(list)
        }
        disposable.let { this.disposable.add(it) }
    }
}
