// Stand-in for kotlin.Unit under its obfuscated name: the one value a composable lambda answers.
package n2

class l_2 private constructor() {
    companion object {
        @JvmField val a = l_2()
    }
}
