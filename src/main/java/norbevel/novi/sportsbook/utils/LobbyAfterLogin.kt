package norbevel.novi.sportsbook.utils

/** open a poker lobby after logging in */
class LobbyAfterLogin(private val generator: WebActionsGenerator, private val lobby: String) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Does nothing when pokerAction is null.
        generator.pokerAction?.invoke(lobby)
    }
}
