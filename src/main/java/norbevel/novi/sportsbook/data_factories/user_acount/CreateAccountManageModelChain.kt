/*
 * Composes two untyped functions into one.
 */
package norbevel.novi.sportsbook.data_factories.user_acount

/**
 * Create account manage model chain function
 *
 */

public class CreateAccountManageModelChain(
	private val second: Function1<Any?, Any?>,
	private val first: Function1<Any?, Any?>
) : Function1<Any?, Any?> {
	/**
	 * Runs first on the input, then second on its result, despite the constructor listing second
	 * first.
	 */
	public override fun invoke(p1: Any?): Any? = second(first(p1))
}
