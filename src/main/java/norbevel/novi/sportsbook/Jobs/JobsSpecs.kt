/*
 * Defines fixed pairs of an integer pID and an integer priority, one nested object per screen,
 * dialog or activity job, all as compile-time constants. The nested objects do not extend the
 * sealed class, so JobsSpecs only groups them by name.
 */
package norbevel.novi.sportsbook.Jobs

// Id and priority of each queued job
sealed class JobsSpecs {

    /**
     * Across all fourteen objects, both pID and priority values are distinct. pIDs run from 1043
     * to 1062, and no object uses 1050 to 1055. Priorities run from 1200 here up to 3000 for
     * ForceTransitionPopUpDialog. The listed order follows neither field.
     */
    object ResetPassPoPUpDialog {
        const val pID: Int = 1060
        const val priority: Int = 1200
    }

    object ZendeskFormActivity {
        const val pID: Int = 1061
        const val priority: Int = 1800
    }

    object RegistrationActivityVerification {
        const val pID: Int = 1062
        const val priority: Int = 2800
    }

    object ForceTransitionPopUpDialog {
        const val pID: Int = 1057
        const val priority: Int = 3000
    }


    object SelfExculsionPopUpDialog {
        const val pID: Int = 1059
        const val priority: Int = 2650
    }

    object KycRegPopUpDialog {
        const val pID: Int = 1058
        const val priority: Int = 2700
    }

    object TransitionPopUpDialog {
        const val pID: Int = 1056
        const val priority: Int = 2500
    }


    object UserPopUpDialogWelcome {
        const val pID: Int = 1049
        const val priority: Int = 1850
    }

    object KycActivity {
        const val pID: Int = 1048
        const val priority: Int = 1820
    }


    object UserPopUpDialog {
        const val pID: Int = 1047
        const val priority: Int = 1750
    }

    object RegistrationActivity {
        const val pID: Int = 1045
        const val priority: Int = 1650
    }

    object WebViewActivity {
        const val pID: Int = 1044
        const val priority: Int = 1700
    }

    object KycRegPopUpDialog60 {
        const val pID: Int = 1043
        const val priority: Int = 2710
    }

    object LimitsPopUpDialog {
        const val pID: Int = 1046
        const val priority: Int = 2750
    }

}
