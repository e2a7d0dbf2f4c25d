package com.briralin.base.utilities

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Handy utility to convert HTML strings to a formatted [AnnotatedString]
 */

private val tags = linkedMapOf(
    "<b>" to "</b>",
    "<i>" to "</i>",
    "<u>" to "</u>",
)

fun String.parseHtml(): AnnotatedString {
    // Only the exact "<br />" spelling becomes a line break, and it becomes two newlines so each
    // break shows as a blank line. Other spellings stay in the text.
    val str = this.replace("<br />", "\n\n")
    val annotatedString = AnnotatedString.Builder()
    recurse(str, annotatedString)
    return annotatedString.toAnnotatedString()
}

/**
 * Recursive function that parses the given [String] and handles HTML tags as well as their closing counterparts.
 * These are defined in [tags] with keys being the opening variant and values are the closing variant of each tag.
 *
 * Nesting tags (ie: `<b><u>test</u></b>`) are handled through the pushStyle() and pop() methods of [annotatedString].
 *
 * Assumes all opening tags have a closing peer; a closing tag with no opener is dropped.
 *
 * @param str String to parse
 * @param annotatedString [AnnotatedString.Builder] to add parsed text and style
 *
 */
private fun recurse(str: String, annotatedString: AnnotatedString.Builder) {
    // Opening and closing tags share no prefixes, so at most one of each can match at the start of
    // str.
    val handledOpenTag = tags.keys.find(str::startsWith)
    val handledClosingTag = tags.values.find(str::startsWith)
    when {
        // handle when string starts with a closing tag
        // just need to close the last recorded style, then continue
        tags.values.any(str::startsWith) -> {
            // pop() closes the most recently pushed style whichever closer matched, so the closer
            // is never checked against its opener. A closer with no style open is dropped.
            runCatching { annotatedString.pop() }
            // Each tag and each text run adds one recursion level, so stack depth grows with the
            // number of tags in the string.
            recurse(
                str.removeRange(
                    startIndex = 0,
                    endIndex = handledClosingTag!!.length,
                ),
                annotatedString,
            )
        }
        // handle when string starts with an opening tag
        tags.keys.any(str::startsWith) -> {
            annotatedString.pushStyle(tagToStyle(handledOpenTag!!))
            recurse(
                str.removeRange(
                    startIndex = 0,
                    endIndex = handledOpenTag.length,
                ),
                annotatedString,
            )
        }

        // handle any opening or close tags in the string
        tags.entries.any { str.contains(it.key) || str.contains(it.value) } -> {
            // Gives the earliest position of any opening tag, or -1 when there is none. The
            // closing-tag search below works the same way.
            val nextTagIndex = tags.keys.map(str::indexOf).filterNot { it == -1 }.minOrNull()
                ?: -1
            val nextClosingTag = tags.values.map(str::indexOf).filterNot { it == -1 }.minOrNull()
                ?: -1
            // str does not start with a tag here, so endIndex is above 0. For "ab<b>c</b>",
            // nextTagIndex is 2 and nextClosingTag is 6, so "ab" is appended.
            val endIndex = when {
                // only opening tag found, use the opener
                nextTagIndex != -1 && nextClosingTag == -1 -> nextTagIndex
                // tag found and there is a closer, use the next one (min)
                nextTagIndex != -1 && nextClosingTag != -1 -> minOf(nextTagIndex, nextClosingTag)
                // only closing tag found, use the closer
                else -> nextClosingTag
            }
            val subString = str.substring(0, endIndex)
            annotatedString.append(subString)
            recurse(
                str = str.removeRange(startIndex = 0, endIndex = endIndex),
                annotatedString = annotatedString,
            )
        }
        // no tags left, append the remaining text
        else -> annotatedString.append(str)
    }
}

/**
 * Only keys of tags reach here, so the else branch is never hit from recurse.
 */
private fun tagToStyle(tag: String) = when (tag) {
    "<b>" -> SpanStyle(fontWeight = FontWeight.Bold)
    "<i>" -> SpanStyle(fontStyle = FontStyle.Italic)
    "<u>" -> SpanStyle(textDecoration = TextDecoration.Underline)
    else -> throw IllegalArgumentException("Tag $tag is not valid.")
}
