/*
 * Calls the isJsonFormat String extension on four inputs: a nested object passes, while an empty
 * string, a top-level array and an object missing its last closing brace fail.
 */
package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The library's Service parses a response as JSON only when isJsonFormat says so. */
class StringsKtTest {

    @Test
    fun jsonFormatNeedsOuterBracesAndBalancedCounts() {
        assertTrue("{\"a\":{\"b\":1}}".isJsonFormat())
        assertFalse("".isJsonFormat())
        assertFalse("[1,2]".isJsonFormat())
        assertFalse("{\"a\":{\"b\":1}".isJsonFormat())
    }
}
