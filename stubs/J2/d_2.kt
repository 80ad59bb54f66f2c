// Stand-in for Kotlin's string functions under their obfuscated name; kotlin-stdlib does the work.
package J2

object d_2 {
    @JvmStatic fun A(text: String, count: Int) = text.take(count)

    @JvmStatic fun k(text: String, other: String, ignoreCase: Boolean) = text.contains(other, ignoreCase)

    @JvmStatic fun r(text: String) = text.isBlank()
}
