/*
 * Builds UserLoginModel objects from JSON strings with Gson and checks which session type each one
 * yields. It then sets the configuration and user session of the shared NoviAccountStorage and
 * reads needVerify for each combination. Because that storage is a singleton, the @After method
 * clears both fields for the other tests.
 */
package novi.norbevel.library.account

import com.google.gson.Gson
import novi.norbevel.library.account.models.AccountUserValidationAppSettingsConfig
import novi.norbevel.library.account.models.Configuration
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.models.UserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The session a login reply carries becomes a UserModel only when it is authenticated, and such a
 * user must verify (LCCP) until kyc, id, age and address are all confirmed.
 */
class AccountSessionRulesTest {

    private val storage = NoviAccountStorage.shared

    /**
     * Wraps a session JSON, or the literal null, in a login reply that succeeded; only
     * userSessionModel varies between calls.
     */
    private fun login(session: String): UserLoginModel = Gson().fromJson(
        """{"success":true,"autoLoginToken":"t1","userSessionModel":$session}""",
        UserLoginModel::class.java
    )

    /**
     * documents is spliced in as raw text, so it must be a JSON object; here it carries the kyc,
     * id, age and address flags as 1 or 0.
     */
    private fun session(authenticated: Boolean, documents: String) =
        """{"isAuthenticated":$authenticated,"profileId":7,"username":"anna","languageSysname":"en",
            "sessionId":"s1","virtualSessionId":1.0,"documentsVerification":$documents}"""

    /**
     * Only the second argument changes between cases, turning the LCCP check on or off; the other
     * two stay null and false.
     */
    private fun lccp(on: Boolean) = Configuration(
        userValidationAppSettings = AccountUserValidationAppSettingsConfig(null, on, false)
    )

    @After
    fun clear() {
        storage.userSession = null
        storage.configuration = null
    }

    @Test
    fun loginSessionIsUserOnlyWhenAuthenticatedAndMustVerifyUntilDocumentsAreConfirmed() {
        // id is 0 while the other three are 1, so this user's documents are only partly confirmed.
        val partly = """{"kyc":1,"id":0,"age":1,"address":1}"""
        val user = login(session(true, partly)).session
        assertTrue(user is UserModel)
        assertEquals("anna", user?.userName)
        assertTrue(login(session(false, partly)).session is GuestUserModel)
        // A JSON null session is expected to give a null session, not a guest.
        assertNull(login("null").session)

        storage.configuration = lccp(true)
        storage.userSession = user
        assertTrue(storage.needVerify())
        // Only the session changes, to a guest one with the same documents, and the configuration
        // stays as it was; needVerify is expected to turn off.
        storage.userSession = login(session(false, partly)).session
        assertFalse(storage.needVerify())
        val verified = """{"kyc":1,"id":1,"age":1,"address":1}"""
        storage.userSession = login(session(true, verified)).session
        assertFalse(storage.needVerify())

        // The same partly verified user again, but with the setting off the check is expected to
        // be false.
        storage.userSession = user
        storage.configuration = lccp(false)
        assertFalse(storage.needVerify())
    }
}
