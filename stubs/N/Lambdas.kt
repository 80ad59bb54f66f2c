// Stand-in for a composable lambda instance (obfuscated N.a_2): draws its block in a group of its key, with or without a scope.
package N

import functions.ComposableLambda2
import functions.ComposableLambda3

class a_2(private val key: Int, private val block: Any) : lambdas.ComposableBlock {
    override fun invoke(composer: Any?, changed: Int) = invokeWithScope(null, composer, changed)

    /** Draws the block; a block without a scope parameter ignores [scope]. */
    fun invokeWithScope(scope: Any?, composer: Any?, changed: Int): Any? {
        (composer as runtime.Composer).startGroupFor(key)
        val result = when (block) {
            is A2.e_2 -> block.g(composer, changed)
            is ComposableLambda2 -> block.invoke(composer, changed)
            else -> (block as ComposableLambda3).invoke(scope, composer, changed)
        }
        composer.endGroupFor()
        return result
    }
}

object f {
    @JvmStatic fun b(key: Int, block: Any, composer: F.p_2) = lambdas.ComposableLambdas.composableLambda(key, block, composer as runtime.Composer)
}
