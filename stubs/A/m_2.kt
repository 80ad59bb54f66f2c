// Stand-in for the compound-key-hash setter under its obfuscated name.
package A

object m_2 {
    @JvmStatic fun o(hash: Int, composer: F.p_2, value: Int, setter: m0.h_2) = helpers.KeyHashUpdater.rememberAndSet(hash, composer as runtime.Composer, value, setter)
}
