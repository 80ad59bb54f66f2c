// Stand-in names for Kotlin's function types: ContentSlot is an A2.a_2, AppsSelectListener an A2.c_2.
package functions

fun interface ContentSlot : A2.a_2

fun interface AppsSelectListener : A2.c_2
