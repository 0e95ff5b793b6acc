/*
 * Shows one chat message and renders answer text as simple Markdown. MessageRow picks the side and
 * bubble colour from the role and chooses which text to show. It passes answers to MarkdownText
 * and questions to a plain Text. MarkdownText parses the text once per distinct value and maps
 * each block type to its own Text style. parseMarkdownBlocks scans the lines in one pass, keeping
 * an open paragraph and an open code fence as state, and emits blocks in source order.
 */
package ru.prilatia.quality.mobile.features.dashboard.ai_expert.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessage
import ru.prilatia.quality.mobile.core.domain.ai_expert.models.AIExpertMessageRole

/**
 * One chat message: the question on the end side, the answer rendered from Markdown on the start
 * side, with its suggestions as chips that send the suggestion as the next question.
 */
@Composable
fun MessageRow(item: AIExpertMessage, onSuggestion: (String) -> Unit) {
    // Any role other than USER is drawn as an answer: start side, surface colour, Markdown
    // rendering.
    val isUser = item.role == AIExpertMessageRole.USER
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .testTag("AIExpertScreenTestTags.Message"),
        horizontalAlignment = if (isUser) Alignment.End else Alignment.Start,
    ) {
        // The bubble is capped at 320 dp wide even though the outer column fills the width, so
        // long text wraps inside it.
        Column(
            modifier = Modifier
                .widthIn(max = 320.dp)
                .background(
                    color = if (isUser) MaterialTheme.colorScheme.primaryContainer
                    else MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(14.dp),
                )
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The text is chosen in this order: the clarification step's question, then the step's
            // text, then the message text. A clarification stored with an empty text and a step
            // therefore shows the step's question.
            val text = item.clarificationStep?.question ?: item.clarificationStep?.text ?: item.text
            if (isUser) {
                // A question sent with attachments only has empty text, so the bubble shows just
                // the attachment names.
                if (text.isNotEmpty()) Text(text = text, fontSize = 15.sp)
            } else {
                // Answers always go through MarkdownText. Blank text parses to no blocks, leaving
                // an empty padded bubble.
                MarkdownText(text = text)
            }
            item.attachmentNames.forEach { name ->
                Text(text = name, fontSize = 12.sp, fontStyle = FontStyle.Italic)
            }
            if (item.isCancelled) {
                Text(
                    text = stringResource(R.string.ai_expert_cancelled),
                    fontSize = 12.sp,
                    fontStyle = FontStyle.Italic,
                )
            }
        }
        // Chips are shown only under answers and outside the bubble, so they are not held to its
        // width limit. They sit in a single Row.
        if (!isUser && item.suggestions.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                // Each chip passes its own label to onSuggestion.
                item.suggestions.forEach { suggestion ->
                    SuggestionChip(
                        onClick = { onSuggestion(suggestion) },
                        label = { Text(text = suggestion, fontSize = 13.sp) },
                    )
                }
            }
        }
    }
}

/**
 * The answer's Markdown as blocks: headings, bullet and numbered items, quotes, code and
 * paragraphs.
 */
@Composable
internal fun MarkdownText(text: String, modifier: Modifier = Modifier) {
    // Keyed on text, so parsing runs again only when the text changes, for example on each
    // streamed batch appended to the answer.
    val blocks = remember(text) { parseMarkdownBlocks(text) }
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(7.dp)) {
        blocks.forEach { block ->
            when (block.type) {
                MarkdownBlockType.HEADING -> Text(
                    text = block.text,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = when (block.level) {
                        1 -> 21.sp
                        2 -> 18.sp
                        else -> 16.sp
                    },
                )

                MarkdownBlockType.BULLET -> Text(text = "• ${block.text}", fontSize = 15.sp)
                // The level holds the number written in the source and the separator becomes a
                // dot, so "3) step" renders as "3. step".
                MarkdownBlockType.NUMBERED -> Text(text = "${block.level}. ${block.text}", fontSize = 15.sp)
                MarkdownBlockType.QUOTE -> Text(
                    text = block.text,
                    fontSize = 15.sp,
                    fontStyle = FontStyle.Italic,
                    modifier = Modifier.padding(start = 8.dp),
                )

                MarkdownBlockType.CODE -> Text(
                    text = block.text,
                    fontFamily = FontFamily.Monospace,
                    fontSize = 13.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                        .padding(10.dp),
                )

                MarkdownBlockType.PARAGRAPH -> Text(text = block.text, fontSize = 15.sp)
            }
        }
    }
}

/**
 * One to six hashes followed by whitespace. "#tag" and lines with seven hashes do not match and
 * end up in a paragraph.
 */
private val HEADING = Regex("^(#{1,6})\\s+(.*)$")
/**
 * Optional indent, one of -, * or +, then whitespace. "---" has no space after its first dash, so
 * it is not a bullet.
 */
private val BULLET = Regex("^\\s*[-*+]\\s+(.*)$")
/**
 * Optional indent, digits, then "." or ")" and whitespace. The digits become the item's level.
 */
private val NUMBERED = Regex("^\\s*(\\d+)[.)]\\s+(.*)$")

/**
 * Splits Markdown into blocks. A fence of three backquotes opens and closes code, kept verbatim;
 * consecutive plain lines make one paragraph.
 */
internal fun parseMarkdownBlocks(text: String): List<MarkdownBlock> {
    // Blank or whitespace-only input yields no blocks at all.
    if (text.isBlank()) return emptyList()
    val blocks = mutableListOf<MarkdownBlock>()
    val paragraph = mutableListOf<String>()
    val code = mutableListOf<String>()
    var inCode = false

    // Joins the lines collected so far into one paragraph with newlines and clears them. It does
    // nothing when none are pending.
    fun flushParagraph() {
        if (paragraph.isNotEmpty()) {
            blocks += MarkdownBlock(MarkdownBlockType.PARAGRAPH, paragraph.joinToString("\n"))
            paragraph.clear()
        }
    }

    for (line in text.lines()) {
        val trimmedEnd = line.trimEnd()
        // The fence is detected after trimming both ends, so indented fences count. Any text after
        // the backquotes, such as a language name, is dropped.
        if (trimmedEnd.trim().startsWith("```")) {
            if (inCode) {
                // A closing fence emits the code block even when no lines were inside it.
                blocks += MarkdownBlock(MarkdownBlockType.CODE, code.joinToString("\n"))
                code.clear()
            } else {
                // An opening fence ends the current paragraph, so text before the fence is not
                // merged with text after the closing fence.
                flushParagraph()
            }
            inCode = !inCode
            continue
        }
        if (inCode) {
            // Code lines are kept untrimmed, including indentation and trailing spaces.
            code += line
            continue
        }
        // A blank line ends the paragraph but adds no block of its own.
        if (trimmedEnd.isBlank()) {
            flushParagraph()
            continue
        }
        // All three patterns run on every line. The order of the when below sets precedence:
        // heading, then bullet, then numbered, then quote.
        val heading = HEADING.find(trimmedEnd)
        val bullet = BULLET.find(trimmedEnd)
        val numbered = NUMBERED.find(trimmedEnd)
        when {
            heading != null -> {
                flushParagraph()
                blocks += MarkdownBlock(
                    MarkdownBlockType.HEADING,
                    heading.groupValues[2],
                    heading.groupValues[1].length,
                )
            }

            bullet != null -> {
                flushParagraph()
                blocks += MarkdownBlock(MarkdownBlockType.BULLET, bullet.groupValues[1])
            }

            numbered != null -> {
                flushParagraph()
                blocks += MarkdownBlock(
                    MarkdownBlockType.NUMBERED,
                    numbered.groupValues[2],
                    numbered.groupValues[1].toIntOrNull() ?: 1,
                )
            }

            // Only one leading ">" is removed: ">> x" becomes a quote with text "> x".
            trimmedEnd.trim().startsWith(">") -> {
                flushParagraph()
                blocks += MarkdownBlock(
                    MarkdownBlockType.QUOTE,
                    trimmedEnd.trim().removePrefix(">").trim(),
                )
            }

            else -> paragraph += trimmedEnd
        }
    }
    // Flushes a paragraph that runs to the end of the text.
    flushParagraph()
    // A fence never closed still yields its collected lines as a code block. If it collected none,
    // no block is added.
    if (code.isNotEmpty()) blocks += MarkdownBlock(MarkdownBlockType.CODE, code.joinToString("\n"))
    return blocks
}
