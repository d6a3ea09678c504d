package novi.norbevel.library.sportsbook.internal.models.bets

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Open bets arrive with their keys already lower-cased by the library; the raw settle status code
 * is read as a status and the cash out flags as booleans.
 */
class OpenBetsModelTest {

    @Test
    fun openBetsAreReadFromTheResponse() {
        val json = """{"openBets":{"items":[
            {"id":7,"settleStatus":4,"cashouted":true,"cashoutable":false,"isPartialAvailable":true,
             "betDefinitions":[{"betContextId":12,"marketId":3}],"currentCashout":{"type":"CashoutReceipt"}},
            {"id":8,"settleStatus":42}],
            "totalCount":2,"cashoutRetryDelay":5},"fundsFloored":10.5}"""

        val model = Gson().fromJson(json, OpenBetsModel::class.java)

        assertEquals(2, model.openBetsCount)
        assertEquals(5L, model.retryDelayInSeconds)
        assertEquals(10.5, model.fundsFloored!!, 0.0)
        val (first, second) = model.openBetItems!!
        assertEquals(UserBetSettleStatus.CashedOutPartial, first.settleStatus_2)
        assertTrue(first.cashouted())
        assertFalse(first.cashoutable())
        assertTrue(first.isPartialAvailable())
        assertEquals(12, first.betDefinitions!!.single().betContextId)
        assertEquals("CashoutReceipt", first.currentCashout?.TYPE)
        assertNull(second.settleStatus_2)
        assertFalse(second.isPartialAvailable())
    }
}
