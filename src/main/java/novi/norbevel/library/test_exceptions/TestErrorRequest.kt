/*
 * Describes a GET on a path the caller chooses. As a data class, two requests with the same path
 * are equal.
 */
package novi.norbevel.library.test_exceptions

import novi.norbevel.library.NoviRequest

/**
 * Calls the given path, so a test can reach an endpoint that answers with an error.
 */
data class TestErrorRequest(override val path: String) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
}
