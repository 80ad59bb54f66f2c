// Stand-in for Compose's Role (obfuscated t0.f); 1 is a checkbox.
package t0

class f(@JvmField val value: Int)
