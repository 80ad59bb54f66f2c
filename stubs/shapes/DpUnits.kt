// Stand-in for Compose's RoundedCornerShape(dp).
package shapes

class CornerShape(@JvmField val radius: Int)

object DpUnits {
    @JvmStatic fun dp(radius: Int) = CornerShape(radius)
}
