package net.lanranor.util

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import java.util.EnumSet
import org.nibor.autolink.LinkExtractor
import org.nibor.autolink.LinkSpan
import org.nibor.autolink.LinkType

class LinkUtils {

    companion object {

        fun withClickableLinks(text: String): Spanned {
            val linkExtractor = LinkExtractor.builder()
                .linkTypes(EnumSet.of(LinkType.URL, LinkType.WWW))
                .build()
            // Links are found on a lowercase copy, then rendered into the original text
            // Lowercased character by character, so lowerText keeps text's length and the span
            // indices found in it slice text right.
            val lowerText = String(CharArray(text.length) { text[it].lowercaseChar() })
            val spans = linkExtractor.extractSpans(lowerText)

            // Every part is escaped, so a "<" or "&" in the text shows as written, not as markup.
            val result = spans.joinToString("") { span ->
                val part = TextUtils.htmlEncode(text.substring(span.beginIndex, span.endIndex))
                if (span is LinkSpan) "<a href=\"$part\">$part</a>" else part
            }


            // The flags overload of fromHtml exists only from API 24.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                @Suppress("DEPRECATION")
                Html.fromHtml(htmlConvertBreakLine(result))
            } else {
                Html.fromHtml(htmlConvertBreakLine(result), 0)
            }
        }

        /**
         * HTML rendering collapses raw newlines, so they become break tags to keep line breaks.
         */
        private fun htmlConvertBreakLine(text: String): String {
            return text.replace("\n", "<br />")
        }

    }
}
