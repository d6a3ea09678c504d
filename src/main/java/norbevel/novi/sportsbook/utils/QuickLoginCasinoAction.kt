/*
 * Login-success callback that opens the casino game URL if the user is authenticated at the moment
 * it runs.
 */
package norbevel.novi.sportsbook.utils

/** quickloginaction that opens the casino url */
class QuickLoginCasinoAction(private val generator: WebActionsGenerator, private val url: String)
    : (Unit) -> Unit {
    override fun invoke(it: Unit) {

        val isAuthenticateUser = generator.userViewModel.isAuthenticateUser
        // When the flag is false, the single-entry chain returns null and nothing opens.
        val condChain = ConditionalChain(listOf(
            SelfCondition(isAuthenticateUser) to { input: Any -> generator.openUrlCasinoGame()(input as String) }
        ))

        condChain(url)
    }
}
