// Stand-in for Compose's Updater.set of the compound key hash: remembers it and sets it on the node.
package helpers

object KeyHashUpdater {
    @JvmStatic fun rememberAndSet(hash: Int, composer: runtime.Composer, value: Int, setter: m0.h_2) {
        composer.updateRememberedValue(hash)
        setter.set(composer.currentNode(), value)
    }
}
