package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import kotlin.jvm.internal.Ref

// Runs the chain and counts the results that still carry a cell
class CurriedChainCounter(private val curriedChain: (Any?) -> Any?, private val counter: Ref.IntRef) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        // A null result or a result without a cell is not counted; the cast fails if the chain
        // returns anything other than a Pair or null.
        val pair = curriedChain.invoke(o) as Pair<*, *>?
        if ((pair?.first as OpenBetsCell?) != null) ++counter.element
    }
}
