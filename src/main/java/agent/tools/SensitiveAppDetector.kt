package agent.tools

/** Tells banking, payment and password apps by their package or label. */
object SensitiveAppDetector {
    private val words = Regex("bank|pay|wallet|money|finance|credit|password|passwd|vault|authenticator|keepass|bitwarden|lastpass|dashlane|1password|venmo|revolut")

    @JvmStatic
    fun isSensitiveApp(pkg: String, label: String) = words.containsMatchIn(pkg.lowercase()) || words.containsMatchIn(label.lowercase())
}
