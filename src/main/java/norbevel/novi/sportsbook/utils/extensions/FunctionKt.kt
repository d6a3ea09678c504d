package norbevel.novi.sportsbook.utils.extensions

/*
*   Function chains: small steps (A) -> B joined into one function, as the data factories and
*   view models build their pipelines.
* */

/**
 * f.curriedChain(g) is x -> g(f(x)): this runs first and g gets its result.
 */
infix fun <A, B, C> ((A) -> B).curriedChain(g: (B) -> C): (A) -> C = { g(this(it)) }

/**
 * Feeds the same input to this and to g and pairs the two results.
 */
fun <A, B, C> ((A) -> B).compose(g: (A) -> C): (A) -> Pair<B, C> = { Pair(this(it), g(it)) }

/**
 * Runs this, hands its result to second for its side effect, then returns first of that result.
 */
fun <A, B, C, D> ((A) -> B).curriedChainFirstCompose(first: (B) -> C, second: (B) -> D): (A) -> C = {
    val result = this(it)
    second(result)
    first(result)
}

/**
 * Runs the action of the first condition that holds; a null action result or no match falls back
 * to otherwise.
 */
fun <T, R> ifElse(vararg conditions: Pair<(T) -> Boolean, (T) -> R>, otherwise: (T) -> R): (T) -> R = { input ->
    conditions.firstOrNull { (condition, _) -> condition(input) }?.second?.invoke(input) ?: otherwise(input)
}

/**
 * Runs the action of the first condition that holds; with no match (or a null action result) the
 * input itself is returned, so R must be a type the input is.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> ifElse(vararg conditions: Pair<(T) -> Boolean, (T) -> R>): (T) -> R = { input ->
    conditions.firstOrNull { (condition, _) -> condition(input) }?.second?.invoke(input) ?: input as R
}

/**
 * Runs this, then the action of the first condition that holds on its result; a null action
 * result or no match goes to otherwise.
 */
fun <A, T, R> ((A) -> T).ifElseCurriedChain(vararg conditions: Pair<(T) -> Boolean, (T) -> R?>, otherwise: (T) -> R): (A) -> R =
    this curriedChain { value: T ->
        conditions.firstOrNull { (condition, _) -> condition(value) }?.second?.invoke(value) ?: otherwise(value)
    }

/**
 * Runs this, then the action of the first condition that holds on its result; with no match the
 * result of this is passed on unchanged.
 */
fun <A, T> ((A) -> T).ifElseCurriedChain(vararg conditions: Pair<(T) -> Boolean, (T) -> T>): (A) -> T =
    this curriedChain { value: T ->
        conditions.firstOrNull { (condition, _) -> condition(value) }?.second?.invoke(value) ?: value
    }

/**
 * Every pair whose condition holds runs its action, in list order; the result of the last match is
 * returned, null when nothing matched.
 */
@Suppress("UNCHECKED_CAST")
fun <T, R> List<Pair<(T) -> Boolean, (T) -> R>>.pairConditionedCurriedChain(): (T) -> R = { input ->
    var result: R? = null
    forEach { (condition, action) ->
        if (condition(input)) result = action(input)
    }
    result as R
}

/**
 * Runs this first, then the conditions and actions on its result as pairConditionedCurriedChain.
 */
fun <A, T, R> ((A) -> T).pairConditionedCurriedChain(conditions: List<Pair<(T) -> Boolean, (T) -> R>>): (A) -> R =
    this curriedChain conditions.pairConditionedCurriedChain()

/**
 * A condition that ignores its input and answers this flag, as read now.
 */
fun Boolean.mySelf(): (Any?) -> Boolean = { this }

/**
 * A condition that ignores its input and answers the opposite of this flag, as read now.
 */
fun Boolean.myOpposite(): (Any?) -> Boolean = { !this }

/**
 * A condition that ignores its input and asks this check each time it runs.
 */
val (() -> Boolean).mySelf: (Any?) -> Boolean
    get() = { this() }

/**
 * A condition that ignores its input and answers the opposite of this check each time it runs.
 */
val (() -> Boolean).myOpposite: (Any?) -> Boolean
    get() = { !this() }

/**
 * Gives a lambda its parameter and result types where they can't be inferred.
 */
fun <T, R> lamda(function: (T) -> R): (T) -> R = function

/**
 * A step that ignores its input and hands on value, e.g. to pair a held value with a result
 * through compose.
 */
fun <A, T> noOpCurried(value: T): (A) -> T = { value }
