// Stand-in for Compose's Color: an ARGB colour packed in the high 32 bits of a long; 0 is unspecified.
package graphics

object ColorUtils {
    @JvmStatic fun toColor(argb: Long) = argb shl 32

    @JvmStatic fun argb(color: Long) = (color ushr 32).toInt()
}

object Colors {
    @JvmField val Secondary = ColorUtils.toColor(0xFF4A4F55)
    @JvmField val Muted = ColorUtils.toColor(0xFF6B7076)
}
