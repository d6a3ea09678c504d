/*
 * Drives the gift charity promotion screen. getPromotionGalaData runs two loads side by side, the
 * gala promotion from GalaPromotionController and the "gift_wheel" button config from Remote
 * Config. A DispatchGroup joins them, and once both finish it posts Loaded with the pair (gala,
 * button). The button state comes from a "date-user" record in LocalStorage.
 * joinPromotionGalaCompetition writes that record and returns COMPLETED.
 * getPromotionGalaCompetitionState later reads it back to decide between ACTIVE and COMPLETED.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.IconInstitutionModel
import norbevel.novi.sportsbook.storage.LocalStorage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import novi.norbevel.library.sportsbook.controllers.GalaPromotionCompetitionController
import novi.norbevel.library.sportsbook.controllers.GalaPromotionController
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.response.PromotionCompetitionResponse
import novi.norbevel.library.sportsbook.utils.DispatchGroup

class GiftCharityViewModel(app: VelbetecApplication) : BaseViewModel(app) {
    /**
     * Filled by the async callbacks before notify posts them. buttonGalaData is also read later by
     * joinPromotionGalaCompetition.
     */
    private var dataPromotionGala: PromotionGala? = null
    private var buttonGalaData: PromotionCompetitionResponse? = null

    private val galaPromotionController: GalaPromotionController by lazy {
        GalaPromotionController()
    }

    /**
     * Each enter in getPromotionGalaData is matched by a single leave, one in the controller
     * callback and one in the Remote Config completion listener.
     */
    private val dispatchGroupGala = DispatchGroup()

    /**
     * The url is inserted as-is between single quotes in the src attribute of a full-size iframe.
     */
    val constructIFrame: (url: String) -> String = { url ->
        "<html>\n" +
                "   <body>\n" +
                "      <iframe width=\"100%\" height=\"100%\" src=\'$url\' frameborder=\"0\" allowfullscreen allow=\"fullscreen\"></iframe>\n" +
                "   </body>\n" +
                "</html>"
    }

    fun getPromotionGalaData() {

        setViewState(ViewState.Loading(null))

        // 1.
        dispatchGroupGala.enter()
        // This callback is the only place the first leave happens.
        dispatchGroupDisposable(galaPromotionController.response) {
            dataPromotionGala = it
            dispatchGroupGala.leave()
        }
        galaPromotionController.fetchData()

        // 2.
        dispatchGroupGala.enter()
        // The matching enter comes before this call, because its completion listener calls leave.
        this.getPromotionsMenuItems()

        // All done, pass data
        dispatchGroupGala.notify {
            setViewState(
                ViewState.Loaded(
                    dataPromotionGala to
                            buttonGalaData
                )
            )
        }
    }



    /**
     * Builds a new list on each call with eight drawables in fixed order.
     */
    fun getImageInstitutionList(): List<IconInstitutionModel> = mutableListOf<IconInstitutionModel>().apply {
        add(IconInstitutionModel(R.drawable.prom_animon))
        add(IconInstitutionModel(R.drawable.prom_as_aniat))
        add(IconInstitutionModel(R.drawable.prom_giatroi))
        add(IconInstitutionModel(R.drawable.prom_eliza))
        add(IconInstitutionModel(R.drawable.prom_eteria_sp))
        add(IconInstitutionModel(R.drawable.prom_kivotos))
        add(IconInstitutionModel(R.drawable.prom_xamog))
        add(IconInstitutionModel(R.drawable.prom_hatzi))
    }

    private fun getPromotionsMenuItems() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val responseGiftWheel: String = remoteConfig.getString("gift_wheel")
                    buttonGalaData =
                        Gson().fromJson(
                            responseGiftWheel,
                            PromotionCompetitionResponse::class.java
                        )
                }
                // Leave runs on failure too, so notify still fires, with buttonGalaData unchanged
                // (null on the first load).
                dispatchGroupGala.leave()
            }
    }

    fun getPromotionGalaCompetitionState(
        userName: String?,
        buttonResponse: PromotionCompetitionResponse?
    ): Pair<PromotionButtonState, String?> {
        // A missing response or an isVisible that is null or false gives CLOSED with no text.
        if (buttonResponse?.isVisible == null || buttonResponse.isVisible == false) {
            return Pair(PromotionButtonState.STATE_CLOSED, null)
        } else {
            val usersPromo = LocalStorage.user.getPromotionGalaCompetition()
            // The record is "validDateFrom-userName", as written by joinPromotionGalaCompetition.
            // For example, "X-bob" gives date "X" and user "bob".
            val dateOfSubmit = usersPromo?.split("-")?.get(0)
            val submittedUser = usersPromo?.split("-")?.get(1)
            if (dateOfSubmit == null) {
                return Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
            }
            // With validDateFrom "X", user "bob" gets COMPLETED with successMessage and "ann" gets
            // ACTIVE with buttonTitle. A record from another validDateFrom always gives ACTIVE.
            return if (dateOfSubmit == buttonResponse.validDateFrom) {
                if (submittedUser == userName) {
                    Pair(PromotionButtonState.STATE_COMPLETED, buttonResponse.successMessage)
                } else {
                    Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
                }
            } else {
                Pair(PromotionButtonState.STATE_ACTIVE, buttonResponse.buttonTitle)
            }
        }
    }

    fun joinPromotionGalaCompetition(userName: String?): Pair<PromotionButtonState, String?> {

        // Without a URL, no request is sent and nothing is recorded.
        if (buttonGalaData?.url == null) {
            return Pair(PromotionButtonState.STATE_ACTIVE, buttonGalaData?.buttonTitle)
        }

        val controller = GalaPromotionCompetitionController()
        controller.initRequest(buttonGalaData?.url ?: return Pair(PromotionButtonState.STATE_ACTIVE, buttonGalaData?.buttonTitle), userName.orEmpty())
        // The request's outcome is not observed, so the record is saved and COMPLETED returned
        // right away.
        controller.fetchData()

        LocalStorage.user.setPromotionGalaCompetition(
            String.format(
                "%s%s%s",
                buttonGalaData?.validDateFrom,
                "-",
                userName
            )
        )

        return Pair(PromotionButtonState.STATE_COMPLETED, buttonGalaData?.successMessage)
    }
}
