// Stand-in for Kotlin's Function0/1/2/4 under their obfuscated names (the implementors fix the method names).
package A2

fun interface a_2 {
    fun a(): Any?
}

fun interface c_2 {
    fun h(p0: Any?): Any?
}

fun interface e_2 {
    fun g(p0: Any?, p1: Any?): Any?
}

fun interface g_2 {
    fun e(p0: Any?, p1: Comparable<*>?, p2: Any?, p3: Any?): Any?
}
