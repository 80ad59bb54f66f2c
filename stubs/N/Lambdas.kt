// Stand-in for a composable lambda instance (obfuscated N.a_2): draws its block in a group of its key, with or without a scope.
package N

import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

class a_2(private val key: Int, private val block: Any) : lambdas.ComposableBlock {
    override fun invoke(composer: Any?, changed: Int) = invokeWithScope(null, composer, changed)

    /** Draws the block; a block without a scope parameter ignores [scope]. */
    fun invokeWithScope(scope: Any?, composer: Any?, changed: Int): Any? {
        (composer as runtime.Composer).startGroupFor(key)
        val result = when (block) {
            is Function2<*, *, *> -> (block as Function2<Any?, Any?, Any?>).invoke(composer, changed)
            else -> (block as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed)
        }
        composer.endGroupFor()
        return result
    }
}

object f {
    @JvmStatic fun b(key: Int, block: Any, composer: F.p_2) = lambdas.ComposableLambdas.composableLambda(key, block, composer as runtime.Composer)
}
