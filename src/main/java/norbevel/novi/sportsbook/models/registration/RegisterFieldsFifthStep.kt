/*
 * Mutable holder for the fifth registration step's choices, from welcome bonus and limits to
 * favourite team, document and contact offers. Every field starts as null or false except limits.
 */
package norbevel.novi.sportsbook.models.registration

import novi.norbevel.library.account.models.RegisterOptionModel
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel

class RegisterFieldsFifthStep {

    var welcomeBonus: WelcomeBonus? = null
    /**
     * Starts as a fresh request object, so limits is non-null until a caller sets it to null.
     */
    var limits: ChangeUserLimitRequestModel? = ChangeUserLimitRequestModel()
    var favouriteTeam: String? = null
    var favouriteTeamId: Int? = null
    var bannerSrc: String? = null
    var welcomeBonusSysname: String? = null
    var textBonusScheme: String? = null
    var documentCode: String? = null
    var documentOption: RegisterOptionModel? = null
    /**
     * These completion flags are set by callers on their own; nothing here ties them to the
     * matching values.
     */
    var isFavouriteTeamCompleted = false
    var isDocumentCodeCompleted = false
    var isDocumentTypeCompleted = false
    var offerEmail = false
    var offerSms = false
    var offerCall = false
    var isDepositLimitCompleted = false
}
