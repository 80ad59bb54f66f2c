// Stand-in for kotlin.jvm.internal.Intrinsics and Lambda under their obfuscated names; kotlin-stdlib does the work.
package B2

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

object j_2 {
    @JvmStatic fun a(first: Any?, second: Any?) = Intrinsics.areEqual(first, second)

    @JvmStatic fun e(value: Any?, name: String) = Intrinsics.checkNotNullParameter(value, name)
}

abstract class k_2(arity: Int) : Lambda<Any?>(arity)
