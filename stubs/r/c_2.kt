// Stand-in for Compose's LazyItemScope (obfuscated r.c_2).
package r

object c_2
