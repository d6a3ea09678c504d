package norbevel.novi.sportsbook.models.local

import novi.norbevel.library.sportsbook.internal.models.GameType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Live rows are rebound only when what they show of the game changes. */
@RunWith(RobolectricTestRunner::class)
class LiveGameModelTest {

    private val game = LiveGameModel("1", "0", GameType.UNDEFINED, true, Pair(true, "url"), elapsedDate = 120L)

    @Test
    fun contentFollowsShownValuesOnly() {
        assertTrue(game.compareContent(game.copy()))
        assertTrue(game.compareContent(game.copy(gameInfo = "{time}'")))
        assertFalse(game.compareContent(game.copy(homeScore = "2")))
        assertFalse(game.compareContent(game.copy(homeRedCards = 1)))
        assertFalse(game.compareContent(null))
    }
}
