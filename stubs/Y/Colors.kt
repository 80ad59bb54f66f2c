// Stand-in for Compose's colours under their obfuscated names.
package Y

object r_2 {
    @JvmField val d = graphics.Colors.Secondary
}

object G_2 {
    @JvmStatic fun c(argb: Long) = graphics.ColorUtils.toColor(argb)
}
