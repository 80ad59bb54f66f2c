// Stand-in for the text weight a title is drawn in.
package text

class TextStyle(@JvmField val bold: Boolean) {
    companion object {
        @JvmField val Default = TextStyle(true)
    }
}
