/*
 * Renders a small Markdown subset in Compose. MarkdownText splits the text line by line into
 * MarkdownBlock values (headings, bullets, numbered items, quotes, fenced code and paragraphs) and
 * remembers that list until the text changes. It then emits one column node with a text child per
 * block. buildInlineText turns bold, italic, code and link spans inside a block into a styled
 * Text, and flushParagraph merges the lines gathered since the last structural line into one
 * paragraph block.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class MarkdownRenderer {

    /**
     * A heading needs one to three # at the very start, followed by whitespace. Leading spaces
     * fail the match, and so do four hashes as in '#### x', so such lines become paragraph text.
     */
    public static final Regex HEADING_PATTERN = new Regex("^(#{1,3})\\s+(.+)$");
    /**
     * Bullet and numbered items allow leading whitespace. A bullet marker is -, * or +, a number
     * ends in . or ), and either must be followed by at least one whitespace character.
     */
    public static final Regex BULLET_PATTERN = new Regex("^\\s*[-*+]\\s+(.+)$");
    public static final Regex NUMBERED_PATTERN = new Regex("^\\s*(\\d+)[.)]\\s+(.+)$");
    /**
     * Alternatives are tried left to right, so '**b**' matches as bold before the single-star
     * italic form can. Every alternative needs at least one inner character, so each match is
     * non-empty.
     */
    public static final Regex INLINE_PATTERN = new Regex("(\\*\\*[^*\\n]+\\*\\*|`[^`\\n]+`|\\[[^\\]\\n]+]\\([^)]+\\)|\\*[^*\\n]+\\*)");
    public static final Regex LINK_PATTERN = new Regex("\\[([^]]+)]\\(([^)]+)\\)");


    public static final void MarkdownText(String text, Modifier2 modifier, long color, Composer composer, int changed) {
        composer.startRestartGroup(1574293543);
        // The text slot of the flags becomes 4 when the composer sees a new text and 2 otherwise;
        // textChanged below reads that slot back.
        int dirty = changed | (composer.changed(text) ? 4 : 2) | 0xb0;
        Modifier2 appliedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            int dirtyDefaults;
            // On a skipping pass with valid defaults, the caller's modifier and color are kept.
            // Otherwise the color is read from the palette's textColor and the companion modifier
            // is used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty & ~0x380;
                appliedModifier = modifier;
            } else {
                color = ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).textColor;
                dirtyDefaults = dirty & ~0x380;
                appliedModifier = companion;
            }
            composer.endDefaults();
            boolean textChanged = (dirtyDefaults & 0xe) == 4;
            Object object = composer.rememberedValue();
            // The first composition finds the EMPTY sentinel, so it parses even though textChanged
            // may be false.
            if (textChanged || object == ComposerSentinels.EMPTY) {
                // Parse the text into blocks; remembered until the text changes.
                if (!StringUtils.isBlank(text)) {
                    ArrayList blocks = new ArrayList<>();
                    object = blocks;
                    ArrayList paragraphLines = new ArrayList<>();
                    ArrayList codeLines = new ArrayList<>();
                    boolean inCode = false;
                    Iterator iterator = StringUtils.lines(text).iterator();
                    while (iterator.hasNext()) {
                        String line = (String) iterator.next();
                        // Drop trailing whitespace.
                        int last = line.length() - 1;
                        CharSequence trimmed;
                        trimEnd: {
                            // Scans back from the last character to the first non-whitespace one.
                            // For 'ab  ' it stops at index 1 and keeps 'ab'; an empty or
                            // all-whitespace line becomes the empty string.
                            if (last >= 0) {
                                while (true) {
                                    int previous = last - 1;
                                    if (!CharUtils.isWhitespace(line.charAt(last))) {
                                        trimmed = line.subSequence(0, last + 1);
                                        break trimEnd;
                                    }
                                    if (previous < 0) {
                                        break;
                                    }
                                    last = previous;
                                }
                            }
                            trimmed = "";
                        }
                        String string = trimmed.toString();
                        // A fence is recognised after trimming both ends, so indented fences
                        // count, and any text after the backticks, such as a language name, is
                        // dropped.
                        if (StringUtils2.startsWith(StringUtils.trim(string).toString(), "```", false)) {
                            // Closing a fence emits the collected lines as one CODE block, with
                            // empty text if none were collected. Opening a fence first flushes any
                            // pending paragraph.
                            if (inCode) {
                                String code = Joiner.joinToString(codeLines, "\n", null, null, null, 62);
                                blocks.add(new MarkdownBlock(BlockKind.CODE, code, 0));
                                codeLines.clear();
                            } else {
                                flushParagraph(paragraphLines, blocks);
                            }
                            inCode = !inCode;
                            continue;
                        }
                        if (inCode) {
                            // Inside a fence the raw line is kept, so indentation, trailing spaces
                            // and blank lines survive.
                            codeLines.add(line);
                            continue;
                        }
                        if (StringUtils.isBlank(string)) {
                            flushParagraph(paragraphLines, blocks);
                            continue;
                        }
                        MatcherResult heading = HEADING_PATTERN.match(string);
                        MatcherResult bullet = BULLET_PATTERN.match(string);
                        MatcherResult numbered = NUMBERED_PATTERN.match(string);
                        // Heading is tested before bullet and numbered. Each structural line
                        // flushes pending paragraph lines first, so block order follows the text.
                        if (heading != null) {
                            flushParagraph(paragraphLines, blocks);
                            String content = (String) ((GroupValues) heading.groupValues()).get(2);
                            int level = ((String) ((GroupValues) heading.groupValues()).get(1)).length();
                            blocks.add(new MarkdownBlock(BlockKind.HEADING, content, level));
                            continue;
                        }
                        if (bullet != null) {
                            flushParagraph(paragraphLines, blocks);
                            String content = (String) ((GroupValues) bullet.groupValues()).get(1);
                            blocks.add(new MarkdownBlock(BlockKind.BULLET, content, 0));
                            continue;
                        }
                        if (numbered != null) {
                            flushParagraph(paragraphLines, blocks);
                            String content = (String) ((GroupValues) numbered.groupValues()).get(2);
                            // A digit run too long for an int, such as '99999999999.', yields null
                            // and falls back to 1.
                            Integer q = StringUtils2.toIntOrNull((String) ((GroupValues) numbered.groupValues()).get(1));
                            int number = q != null ? q.intValue() : 1;
                            blocks.add(new MarkdownBlock(BlockKind.NUMBERED, content, number));
                            continue;
                        }
                        // Quotes are detected on the trimmed line: one leading > is removed and
                        // the rest is trimmed, so '  >  hi' becomes 'hi'.
                        if (StringUtils2.startsWith(StringUtils.trim(string).toString(), ">", false)) {
                            flushParagraph(paragraphLines, blocks);
                            String content = StringUtils.trim(StringUtils.removePrefix(StringUtils.trim(string).toString(), ">")).toString();
                            blocks.add(new MarkdownBlock(BlockKind.QUOTE, content, 0));
                            continue;
                        }
                        paragraphLines.add(string);
                    }
                    // After the last line, the pending paragraph is flushed. A fence still open at
                    // the end emits its lines as a CODE block, so unterminated code is kept.
                    flushParagraph(paragraphLines, blocks);
                    if (!codeLines.isEmpty()) {
                        String code = Joiner.joinToString(codeLines, "\n", null, null, null, 62);
                        blocks.add(new MarkdownBlock(BlockKind.CODE, code, 0));
                    }
                } else {
                    // Blank or empty text yields the shared empty list without any parsing.
                    object = EmptyLists.INSTANCE;
                }
                composer.updateRememberedValue(object);
            }
            Iterable blockList = (List) object;
            SpacingAlignment alignment = new SpacingAlignment((byte) 1);
            // Children are stacked in a column with spacing 7, with ViewModelKey.START as the
            // alignment argument.
            UpdatedValues measurePolicy = ColumnLayout.measurePolicy(new SpacedArrangement(7.0f, true, alignment), ViewModelKey.START, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap locals = composer.currentLocals();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, appliedModifier);
            composer.startReusableNode();
            // The layout node is created on the first composition and reused afterwards; its
            // measure policy, locals, key hash and modifier are then written into it.
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy);
            NodeUpdates.set(NodeSetters.SET_LOCALS, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdates.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            NodeUpdates.applyKeyHash(composer);
            NodeUpdates.set(NodeSetters.SET_MODIFIER, composer, materialized);
            composer.startGroup(1304087671);
            for (MarkdownBlock block : (Iterable<MarkdownBlock>) blockList) {
                BlockKind kind = block.kind;
                int level = block.level;
                String content = block.text;
                // Rendering switches on the kind's ordinal. Ordinals 0 to 5 are handled, and any
                // other ordinal throws through ClassRegistry.unexpectedGroup.
                switch (kind.ordinal()) {
                    // Ordinal 0 renders inline-styled text at 15 sp with a 21 sp line height, with
                    // links colored by the palette accent.
                    case 0: {
                        composer.startGroup(-62160148);
                        TextComposables.annotatedText(buildInlineText(content, ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).accent), null, color, TextUnits.sp(15), null, null, 0L, TextUnits.sp(21), 0, false, 0, 0,
                                null, null, null, composer, 24576, 48, 522218);
                        composer.end(false);
                        break;
                    }
                    case 1: {
                        composer.startGroup(-1928513253);
                        Text headingText = buildInlineText(content, ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).accent);
                        FontWeight bold = FontWeight.BOLD;
                        // Heading size follows level: 1 gives 21 sp, 2 gives 18 sp, and 3 or
                        // anything else gives 16 sp, all bold.
                        TextComposables.annotatedText(headingText, null, color, level != 1 ? level != 2 ? TextUnits.sp(16) : TextUnits.sp(18) : TextUnits.sp(21), null, bold, 0L, 0L, 0,
                                false, 0, 0, null, null, null, composer, 1572864, 0, 524202);
                        composer.end(false);
                        break;
                    }
                    case 2: {
                        composer.startGroup(-62196482);
                        Builder builder = new Builder();
                        builder.append("\u2022 ");
                        builder.appendText(buildInlineText(content, ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).accent));
                        TextComposables.annotatedText(builder.build(), null, color, TextUnits.sp(15), null, null, 0L, TextUnits.sp(21), 0, false, 0, 0, null, null,
                                null, composer, 24576, 48, 522218);
                        composer.end(false);
                        break;
                    }
                    case 3: {
                        composer.startGroup(-62184052);
                        Builder builder = new Builder();
                        // Numbered items print the parsed number, so an item written as '3. x'
                        // shows 3 rather than a running count.
                        builder.append(level + ". ");
                        builder.appendText(buildInlineText(content, ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).accent));
                        TextComposables.annotatedText(builder.build(), null, color, TextUnits.sp(15), null, null, 0L, TextUnits.sp(21), 0, false, 0, 0, null,
                                null, null, composer, 24576, 48, 522218);
                        composer.end(false);
                        break;
                    }
                    case 4: {
                        composer.startGroup(-1927311383);
                        // The bar prefix goes through inline parsing together with the content.
                        // The text is drawn at 0.75 alpha with the FontStyle(1) that
                        // buildInlineText uses for italics.
                        Text quoteText = buildInlineText("\u2502 " + content, ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).accent);
                        long quoteColor = ColorUtils.withAlpha(0.75f, color);
                        long fontSize = TextUnits.sp(15);
                        long lineHeight = TextUnits.sp(21);
                        TextComposables.annotatedText(quoteText, null, quoteColor, fontSize, new FontStyle(1), null, 0L, lineHeight, 0, false, 0, 0, null, null, null,
                                composer, 24576, 48, 522186);
                        composer.end(false);
                        break;
                    }
                    case 5: {
                        composer.startGroup(-1929065642);
                        // Code text is shown as written, without inline parsing, in 13 sp
                        // monospace on the palette's codeBackground with 8 rounding and 10
                        // padding. Its modifier starts from the companion, not appliedModifier.
                        TextComposables.text(block.text,
                                PaddingModifiers.padding(Helpers.background(androidx.compose.foundation.layout.b.d(companion, 1.0f),
                                ((ColorPalette) composer.consume(ColorLocals.LOCAL_PALETTE)).codeBackground, RoundedShapes.create(8.0f)), 10.0f), color, TextUnits.sp(13), null, FontFamilies.MONOSPACE, 0L,
                                null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 261992);
                        composer.end(false);
                        break;
                    }
                    default:
                        throw ClassRegistry.unexpectedGroup(-62227993, composer, false);
                }
            }
            // The first end closes the block-list group, and the second closes the layout node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier;
        }
        ComposerScope en = composer.endRestartGroup();
        // When the composer hands back a restart scope, the current arguments are stored in it so
        // this function can be re-run on its own during recomposition.
        if (en != null) {
            en.block = new RestartBlock(text, appliedModifier, color, changed, (byte) 0);
        }
    }

    /**
     * Walks the text match by match. Plain text between matches is appended unchanged, and each
     * match is appended without its markers, with a style pushed before and popped after. For 'a
     * **b** c' the result is 'a ', bold 'b', ' c'. Each search resumes one past the match's
     * inclusive last index, and an empty text returns an empty Text.
     */
    public static final Text buildInlineText(String text, long color) {
        Builder annotatedStringBuilder = new Builder();
        MatcherResult match;
        for (int index = 0; index < text.length(); index = match.range().last + 1) {
            match = INLINE_PATTERN.find(text, index);
            if (match == null) {
                annotatedStringBuilder.append(text.substring(index));
                break;
            }
            annotatedStringBuilder.append(text.substring(index, match.range().first));
            String str = match.matcher.group();
            // '**' must be tested before '*', because a bold match also starts with a star. Every
            // match starts with one of the four tested prefixes.
            if (StringUtils2.startsWith(str, "**", false)) {
                FontWeight bold = FontWeight.BOLD;
                annotatedStringBuilder.pushStyle(new SpanStyle(0L, 0L, bold, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                annotatedStringBuilder.append(StringUtils.removeSuffix(StringUtils.removePrefix(str, "**"), "**"));
                annotatedStringBuilder.pop();
            } else if (StringUtils2.startsWith(str, "`", false)) {
                // Code spans get a monospace family on a neutral background at 0.07 alpha.
                long background = ColorUtils.withAlpha(0.07f, ColorUtils.NEUTRAL);
                FontFamily monospace = FontFamilies.MONOSPACE;
                annotatedStringBuilder.pushStyle(new SpanStyle(0L, 0L, null, null, null, monospace, null, 0L, null, null, null, background, null, null, 63455));
                annotatedStringBuilder.append(StringUtils.removeSuffix(StringUtils.removePrefix(str, "`"), "`"));
                annotatedStringBuilder.pop();
            } else if (StringUtils2.startsWith(str, "[", false)) {
                // A link shows its label underlined in the given color, followed by the target in
                // parentheses, so '[docs](x)' reads 'docs (x)'. If the link pattern fails, the
                // match is kept verbatim.
                MatcherResult link = LINK_PATTERN.match(str);
                if (link != null) {
                    TextDecoration underline = TextDecoration.UNDERLINE;
                    annotatedStringBuilder.pushStyle(new SpanStyle(color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, underline, null, 61438));
                    annotatedStringBuilder.append((String) ((GroupValues) link.groupValues()).get(1));
                    annotatedStringBuilder.pop();
                    annotatedStringBuilder.append(" (" + ((GroupValues) link.groupValues()).get(2) + ")");
                } else {
                    annotatedStringBuilder.append(str);
                }
            } else if (StringUtils2.startsWith(str, "*", false)) {
                FontStyle italic = new FontStyle(1);
                annotatedStringBuilder.pushStyle(new SpanStyle(0L, 0L, null, italic, null, null, null, 0L, null, null, null, 0L, null, null, 65527));
                annotatedStringBuilder.append(StringUtils.removeSuffix(StringUtils.removePrefix(str, "*"), "*"));
                annotatedStringBuilder.pop();
            }
        }
        return annotatedStringBuilder.build();
    }

    /**
     * Joins the pending lines with newlines, strips the result into one PARAGRAPH block and clears
     * the pending list. With no pending lines it does nothing, so repeated flushes add no empty
     * blocks.
     */
    public static final void flushParagraph(ArrayList list, ArrayList list2) {
        if (!list.isEmpty()) {
            String w = StringUtils.strip(Joiner.joinToString(list, "\n", null, null, null, 62)).toString();
            list2.add(new MarkdownBlock(BlockKind.PARAGRAPH, w, 0));
            list.clear();
        }
    }
}
