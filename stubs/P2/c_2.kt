// Stand-in for the composition's coroutine scope (obfuscated P2.c_2): a kotlinx CoroutineScope on Dispatchers.Main.
package P2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class c_2 : CoroutineScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Main
}
