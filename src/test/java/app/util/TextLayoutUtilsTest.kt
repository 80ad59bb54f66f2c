package app.util

import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import geometry.Box
import layout.Padding
import nodes.Coordinates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import textfield.LayoutResultHolder
import textfield.TextFieldState
import textlayout.ParagraphLayout
import textlayout.TextLayout
import textlayout.TextLayoutResult
import textlayout.TextRange

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TextLayoutUtilsTest {
    private fun layout(text: String, ltr: Boolean = false) = StaticLayout.Builder.obtain(text, 0, text.length, TextPaint().apply { textSize = 20f }, 400)
        .apply { if (ltr) setTextDirection(TextDirectionHeuristics.LTR) }.build()

    private fun offset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun rangesUnderBoxesComeFromTheLayout() {
        val text = layout("hello world")
        fun box(from: Int, to: Int, shift: Float = 0f) = Box(text.getPrimaryHorizontal(from) + 1 - shift, 2f, text.getPrimaryHorizontal(to) - 1 - shift, text.getLineBottom(0) - 2f)
        val at = TextFieldState(LayoutResultHolder(TextLayoutResult(ParagraphLayout(text))), Coordinates(100f, 0f))
        assertEquals(TextRangeFactory.pack(6, 11), TextLayoutUtils.getOffsetForPosition(at, box(6, 11, 100f), 1))
        assertEquals(TextRangeFactory.pack(0, 11), TextLayoutUtils.getOverlapRange(at, box(0, 5, 100f), box(6, 11, 100f), 1))
        assertEquals(TextRangeFactory.pack(0, 11), TextLayoutUtils.getOverlapRange(at, box(6, 11, 100f), box(0, 5, 100f), 1))
        assertEquals(TextRange.ZERO, TextLayoutUtils.getOverlapRange(at, Box(-500f, 2f, -400f, 8f), box(6, 11, 100f), 1))
        assertEquals(TextRange.ZERO, TextLayoutUtils.getOffsetForPosition(TextFieldState(null, Coordinates(0f, 0f)), box(0, 5), 1))
        assertEquals(TextRange.ZERO, TextLayoutUtils.getOffsetForPosition(TextFieldState(at.layoutResult, null), box(0, 5), 1))
    }

    @Test
    fun boundaryOffsetsAreWhereTheDirectionChanges() {
        val mixed = TextLayout(layout("\u05d0\u05d1\u05d2 abc", ltr = true))
        assertTrue(TextLayoutUtils.isBoundaryOffset(mixed, 0))
        assertTrue(TextLayoutUtils.isBoundaryOffset(mixed, 3))
        assertFalse(TextLayoutUtils.isBoundaryOffset(mixed, 5))
        assertFalse(TextLayoutUtils.isBoundaryOffset(TextLayout(layout("abc def")), 0))
    }

    @Test
    fun findLineAtPositionWidensTheLineByThePadding() {
        val lines = ParagraphLayout(layout("one\ntwo"))
        val y = lines.getLineTop(1) + 1
        assertEquals(1, TextLayoutUtils.findLineAtPosition(lines, offset(10f, y), null))
        assertEquals(-1, TextLayoutUtils.findLineAtPosition(lines, offset(-3f, y), null))
        assertEquals(1, TextLayoutUtils.findLineAtPosition(lines, offset(lines.width + 3f, y), Padding(4f)))
        assertEquals(-1, TextLayoutUtils.findLineAtPosition(lines, offset(lines.width + 5f, y), Padding(4f)))
    }

    @Test
    fun codePointClasses() {
        assertTrue(listOf('.', '-', '(', ')', '_', '\u00ab', '\u00bb').all { TextLayoutUtils.isPunctuation(it.code) })
        assertFalse(TextLayoutUtils.isPunctuation('a'.code) || TextLayoutUtils.isPunctuation('+'.code))
        assertTrue(TextLayoutUtils.isWhitespaceOrNbsp(0xa0) && TextLayoutUtils.isWhitespaceOrNbsp(' '.code))
        assertTrue(TextLayoutUtils.isSpaceNotNewline('\t'.code) && TextLayoutUtils.isSpaceNotNewline(0xa0))
        assertFalse(listOf('\n'.code, 0x2028, 0x2029, 'x'.code).any { TextLayoutUtils.isSpaceNotNewline(it) })
    }
}
