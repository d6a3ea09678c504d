package norbevel.novi.sportsbook.data_factories

import kotlin.jvm.internal.Lambda

class ClosedBetsCellIfElse1<T, R>(
    private val conditions: Array<Pair<Function1<T, Boolean>, Function1<T, R>>>,
    private val otherwise: Function1<T, R>
) : Lambda<R>(1),
    Function1<T, R> {
    /**
     * Conditions are tested in array order, and none after the first match is evaluated. An empty
     * array always yields otherwise.
     */
    override fun invoke(p1: T): R {

        // the first matching condition decides; a null result falls back to otherwise
        return conditions.firstOrNull { (condition, _) -> condition(p1) }
            ?.second?.invoke(p1) ?: otherwise(p1)
    }
}
