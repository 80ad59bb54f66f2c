// Stand-in for Compose's sp (a TextUnit: type in the high bits, the float's bits in the low 32).
package K1

object L_2 {
    @JvmStatic fun b(value: Int) = (1L shl 32) or (value.toFloat().toRawBits().toLong() and 0xffffffffL)
}
