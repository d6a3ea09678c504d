/*
 * A single hook an activity routes its override configuration through, so the adjustment lives in
 * one delegate.
 */
package norbevel.novi.sportsbook.utils.delegates

import android.content.res.Configuration

interface ApplyOverrideConfigDelegate {

    /**
     * Prepares the configuration an activity is about to apply over its own.
     */
    fun applyOverrideConfiguration(overrideConfiguration: Configuration?)
}
