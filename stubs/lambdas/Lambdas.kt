// Stand-in for Compose's composable lambdas: a block drawn with (composer, changed).
package lambdas

fun interface ComposableBlock {
    fun invoke(composer: Any?, changed: Int): Any?
}

object ComposableLambdas {
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: runtime.Composer) = N.a_2(key, block)
}
