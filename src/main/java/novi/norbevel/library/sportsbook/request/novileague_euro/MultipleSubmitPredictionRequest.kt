/*
 * Builds the prediction POST body from two nullable ids. The body is rebuilt on each read.
 */
package novi.norbevel.library.sportsbook.request.novileague_euro

import com.google.gson.JsonObject
import novi.norbevel.library.NoviRequest

/**
 * POST with the chosen prediction of a challenge. A null id is sent as a JSON null.
 */
class MultipleSubmitPredictionRequest(private val predictionId: Int?, private val challengeId: Int?) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val jsonBody = JsonObject()
            // For example, prediction 3 for challenge 9 gives {"predictionId":3,"challengeId":9}.
            jsonBody.addProperty("predictionId", predictionId)
            jsonBody.addProperty("challengeId", challengeId)
            return jsonBody.toString()
        }
        set(value) {}

    /**
     * A fixed path under novileague-euro. baseUrl is not overridden.
     */
    override var path: String = "api-promotions/novileague-euro/submit-prediction"
}
