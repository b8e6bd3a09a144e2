/*
 * Checks LinkUtils.withClickableLinks: URLs in any case become URLSpans over exactly their text,
 * and the text itself comes back unchanged.
 */
package net.lanranor

import android.text.style.URLSpan
import net.lanranor.util.LinkUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LinkUtilsTest {

    private fun links(text: String) = LinkUtils.withClickableLinks(text).let { spanned ->
        spanned.getSpans(0, spanned.length, URLSpan::class.java).map { spanned.subSequence(spanned.getSpanStart(it), spanned.getSpanEnd(it)).toString() }
    }

    @Test
    fun linksInAnyCaseAfterALengthChangingCharacterWithLineBreaksKept() {
        // İ lowercases to two chars in Java, so offsets found in a lowercased copy would start the
        // link one char late.
        val text = "İ WWW.Example.com\nnext"
        assertEquals(listOf("WWW.Example.com"), links(text))
        assertEquals("İ WWW.Example.com\nnext", LinkUtils.withClickableLinks(text).toString())
        assertEquals(listOf("HTTPS://Example.com/A"), links("see HTTPS://Example.com/A"))
    }

    @Test
    fun markupAndEntitiesInTheTextShowAsWritten() {
        // Tags and entities must stay literal text, and the URL keeps &copy=2 rather than turning
        // it into a sign.
        val text = "1 <b>2</b> &lt; 3 www.a.com/?x=1&copy=2"
        val spanned = LinkUtils.withClickableLinks(text)
        assertEquals(text, spanned.toString())
        assertEquals(listOf("www.a.com/?x=1&copy=2"), spanned.getSpans(0, spanned.length, URLSpan::class.java).map { it.url })
    }
}
