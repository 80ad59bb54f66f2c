// Stand-in for Compose's LocalContext and LocalConfiguration.
package platform

import runtime.CompositionLocal

object LocalContext {
    @JvmField val context = CompositionLocal { it.context }
    @JvmField val configuration = CompositionLocal { it.context.resources.configuration }
}
