/*
 * Provides static helpers for a Compose-based Android app. Time-rule checks (isScheduledNow with
 * resolveEndDateTime, reused by findFocusPair) sit beside semantics and autofill code
 * (populateAutofillNode and the multi-value map helpers that walk the same eight-slots-per-long
 * metadata). Other helpers serialize a byte-key trie, build request bodies, search text layout
 * lines and draw vector shapes. The composable members share one protocol: OR per-argument change
 * bits into the caller's bits, run the body or skip to the group end, read remembered slots in a
 * fixed order, then register a restart callback with the same arguments. The only shared mutable
 * state is the lazily built share icon.
 */
package unnamed;

import android.database.SQLException;
import android.graphics.RectF;
import android.text.Layout;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;
import android.view.inputmethod.HandwritingGesture;
import android.view.inputmethod.InputConnection;

import java.nio.charset.Charset;
import java.text.Bidi;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeMap;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All members are static; the class holds no instance state.
 */
public abstract class ImageDrawer {
    /**
     * Cache for getShareIcon. It stays null until the first call builds the vector, and that same
     * ImageVector is returned afterwards.
     */
    public static ImageVector shareIconCache;

    /**
     * Gathers the integer values of a list node's IntNode items. Items of other types are skipped,
     * and so are IntNodes for which JsonPrimitives.intOrNull gives null. A non-list node, null
     * included, yields EmptySets.EMPTY. Duplicate numbers collapse when the list becomes a set.
     */
    public static Set collectIntValues(Node node) {
        ListNode list = node instanceof ListNode ? (ListNode) node : null;
        Set ints = null;
        if (list != null) {
            List nums = new ArrayList();
            for (Node item : (List<Node>) list.content) {
                IntNode num = item instanceof IntNode ? (IntNode) item : null;
                Integer intVal = num != null ? JsonPrimitives.intOrNull(num) : null;
                if (intVal != null) {
                    nums.add(intVal);
                }
            }
            ints = CollectionUtils.toSet(nums);
        }
        return ints == null ? EmptySets.EMPTY : ints;
    }

    /**
     * Decides whether the current wall-clock time falls inside the rule's active window. A
     * disabled rule is never active. A rule with a fixed date is checked against that date's start
     * (inclusive) and resolved end (exclusive). Otherwise the weekday set is checked for both
     * today and yesterday, so a window that began yesterday and crosses midnight still counts.
     */
    public static final boolean isScheduledNow(ScheduleRule rule) {
        rule.getClass();
        int startMinute = rule.startMinute;
        int startHour = rule.startHour;

        if (!rule.enabled) {
            return false;
        }

        LocalDate specificDate = rule.date;

        // 日付指定の場合
        if (specificDate != null) {
            LocalDateTime now = LocalDateTime.now();

            LocalDateTime startDateTime = specificDate.atTime(startHour, startMinute);
            // Arguments are passed by position as start hour, start minute, end hour, end minute.
            // An end at or before the start moves the end to the following day.
            LocalDateTime endDateTime = resolveEndDateTime(startHour, startMinute, rule.endHour, rule.endMinute, specificDate);

            return !now.isBefore(startDateTime) && now.isBefore(endDateTime);
        }

        // 曜日指定の場合（前日から日付をまたぐ範囲も確認）
        Integer grace = rule.graceMinutes;
        // A null grace period counts as zero. The grace widens the window by that many minutes on
        // both sides.
        int graceMinutes = grace != null ? grace : 0;

        LocalTime nowTime = LocalTime.now();
        int nowInMinutes = ((nowTime.getHour() * 60) + nowTime.getMinute());

        int rawDow = LocalDate.now().getDayOfWeek().getValue();
        // ISO numbering gives Monday 1 through Sunday 7. Mapping 7 to 0 makes the index run Sunday
        // 0 through Saturday 6, and the days set is checked against that numbering.
        int todayIndex = (rawDow == 7) ? 0 : rawDow;

        for (int offsetDay = -1; offsetDay < 1; offsetDay++) {
            // offsetDay -1 checks yesterday and 0 checks today. The double modulo keeps checkDay
            // in 0..6, so yesterday from Sunday (0) becomes 6.
            int checkDay = ((todayIndex + offsetDay) % 7 + 7) % 7;

            if (rule.days.contains(checkDay)) {
                // Yesterday's window is shifted back by one day (1440 minutes) so it can be
                // compared with today's minute count.
                int dayCorrection = offsetDay * 1440;

                // An end not after the start means the window crosses midnight, so the end is
                // pushed one day later. Example: startMinuteOfDay 1320 (22:00), endMinuteOfDay 120
                // (02:00), Monday listed, now Tuesday 01:00 (60), no grace. With offsetDay -1 the
                // window runs from -1440+1320 = -120 to -1440+1560 = 120, which contains 60, so
                // the rule is active.
                int durationMinutes = rule.endMinuteOfDay() > rule.startMinuteOfDay()
                        ? rule.endMinuteOfDay()
                        : rule.endMinuteOfDay() + 1440;

                int windowStart = (dayCorrection + rule.startMinuteOfDay()) - graceMinutes;
                int windowEnd = (dayCorrection + durationMinutes) + graceMinutes;

                IntStepRange window = CursorUtil.until(windowStart, windowEnd);

                // The bounds come from CursorUtil.until. Now counts as inside when it lies between
                // window.first and window.last, both inclusive.
                boolean courseActive = (nowInMinutes <= window.last) && (window.first <= nowInMinutes);
                if (courseActive) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Returns false when dayIndex exceeds minutes and the filter sets blockWrapping. Otherwise it
     * returns true only when the filter is enabled and dayIndex is not in disabledDays; a null set
     * disables no day. The minutes argument plays no other part.
     */
    public static final boolean isAllowedAt(ActivityFilter filter, int dayIndex, int minutes) {
        filter.getClass();

        boolean wrapsMidnight = dayIndex > minutes;
        if (wrapsMidnight && filter.blockWrapping) {
            return false;
        }

        Set disabledDays = filter.disabledDays;
        boolean enabledToday = filter.enabled && (disabledDays == null || !disabledDays.contains(dayIndex));

        return enabledToday;
    }

    /**
     * Wraps location in a SwitchedLambda with selector 18, checks clickable's arity, and pairs the
     * two in a PairedLambda with selector 9.
     */
    public static final PairedLambda wrapInNode(ComposeFunction2 location, ComposeFunction clickable) {

        SwitchedLambda holder = new SwitchedLambda(18, location);

        TileUiUtils.checkArity(1, clickable); // clickable が引数 1 個の関数であることを確認

        return new PairedLambda(9, holder, clickable);
    }

    /**
     * Resolves the end moment of a dated window. By position, the first two ints are the start
     * hour and minute and the third and fourth are the end hour and minute, as isScheduledNow
     * passes them. If the end's minute of day is greater than the start's, the end falls on
     * startDate; otherwise, including an end equal to the start, it falls on the next day.
     * Example: start 23:00, end 01:00 gives 60, not greater than 1380, so the end is 01:00 on the
     * following day.
     */
    public static final LocalDateTime resolveEndDateTime(
            int startMin,
            int endMin,
            int startHour,
            int endHour,
            LocalDate startDate
    ) {
        startDate.getClass();

        boolean sameDay = (startHour * 60 + endHour) > (startMin * 60 + endMin);
        if (sameDay) {
            LocalDateTime resultSame = startDate.atTime(startHour, endHour);
            resultSame.getClass();
            return resultSame;
        }

        LocalDate tomorrow = startDate.plusDays(1L);
        LocalDateTime resultNextDay = tomorrow.atTime(startHour, endHour);
        resultNextDay.getClass();
        return resultNextDay;
    }

    /**
     * Emits a cursor marker and a length entry for a packed range into ctx as one SpanSet. When
     * stopColon is set, spaces adjoining the range are absorbed first. Spaces before the range are
     * taken if the text after it is whitespace or punctuation; otherwise spaces after are taken if
     * the text before is whitespace or punctuation. Positions outside the text act as newlines,
     * which never count as absorbable spaces.
     */
    public static void expandToWordBoundaries(long range, AnnotatedText text, boolean stopColon, CommandSink ctx) {
        if (stopColon) {
            int origin = SpanUtils.origin;

            // Start lives in the high 32 bits and end in the low 32, so (5 << 32) | 8 gives start
            // 5 and end 8.
            int start = (int) (range >> 32);
            int end = (int) (range & 0xffffffffL);

            int codeBefore = 0x0A; // 範囲外は改行として扱う
            if (start > 0) {
                codeBefore = Character.codePointBefore(text, start);
            }

            int codeAfter = 0x0A;
            if (end < text.text.length()) {
                codeAfter = Character.codePointAt(text, end);
            }

            // Example: text "foo  bar." with range 5..8. The char before is a space and the char
            // after is '.', so, if isPunctuation accepts '.', start walks back over both spaces to
            // 3 and the range becomes 3..8.
            if (CoroutineUtils.isWhitespaceExceptNewline(codeBefore)
                    && (CoroutineUtils.isWhitespace(codeAfter) || CoroutineUtils.isPunctuation(codeAfter))) {
                // 直前の空白を範囲に含める
                while (CoroutineUtils.isWhitespaceExceptNewline(codeBefore)) {
                    start -= Character.charCount(codeBefore);
                    // Stopping at 0 keeps codePointBefore from being asked for text before the
                    // first character.
                    if (start == 0) {
                        break;
                    }
                    codeBefore = Character.codePointBefore(text, start);
                }
                range = CursorUtil.packRange(start, end);
            } else if (CoroutineUtils.isWhitespaceExceptNewline(codeAfter)
                    && (CoroutineUtils.isWhitespace(codeBefore) || CoroutineUtils.isPunctuation(codeBefore))) {
                // 直後の空白を範囲に含める
                while (CoroutineUtils.isWhitespaceExceptNewline(codeAfter)) {
                    end += Character.charCount(codeAfter);
                    // The range is repacked only when the scan ends, either at the text end or at
                    // the first non-space. codeAfter is refreshed inside the same expression for
                    // the next pass.
                    boolean endReachedOrNoLetter =
                            end == text.text.length()
                                    || !CoroutineUtils.isWhitespaceExceptNewline((codeAfter = Character.codePointAt(text, end)));
                    if (endReachedOrNoLetter) {
                        range = CursorUtil.packRange(start, end);
                        break;
                    }
                }
            }
        }

        int cursor;
        // Both marker positions are the range's low half (its end), so the marker is a collapsed
        // cursor at that offset.
        RangeMarker marker = new RangeMarker(cursor = (int) (0xffffffffL & range), cursor);
        int length = SpanUtils.length(range);
        SpanElement[] commands = {marker, new CollectorEntry(length, 0)};
        ctx.accept(new SpanSet(commands));
    }

    /**
     * Fills an autofill ViewStructure from a semantics node in three steps. It reads the node's
     * own properties, then the properties merged from descendants, then applies ids, autofill type
     * and value, hints, checkable state, sensitivity, visibility, text and class name. Most flags
     * come from the node's own config; only Disabled and Text come from the merged config. The
     * structure is also recorded in data.structures.
     */
    public static final void populateAutofillNode(
            ViewStructure node,
            SemanticsNode root,
            AutofillId id,
            String packageName,
            PopulateData data
    ) {
        SemanticsKey contentDescriptionKey = SemanticsKeys.ContentDescription;
        SemanticsKey textLayoutKey = SemanticsActions.GetTextLayoutResult;

        // Sensitive by default. Only an explicit SensitiveData value of false lowers it, and even
        // then a Password property or a password content type still marks the data sensitive.
        boolean sensitiveData = true;
        AutofillTypeHolder dataType = null;
        boolean editable = false;
        SwitchState toggleableState = null;
        AnnotatedText editableText = null;
        TextValue fillableValue = null;
        Tags contentType = null;
        Boolean selected = null;
        TextKind role = null;
        boolean isPassword = false;
        Number maxLength = null;

        SemanticsConfig config = root.config();
        IntObjectMap map;
        if (config != null && (map = config.props) != null) {
            Object[] keys = map.keys;
            Object[] values = map.values;
            long[] meta = map.metadata;
            // The metadata holds one control byte per slot, eight per long. A negative lastOffset
            // means there is no group to scan.
            int lastOffset = meta.length - 2;

            if (lastOffset >= 0) {
                int i = 0;
                // メタデータ 8 バイトごとに使用中のスロットだけを処理
                while (true) {
                    long slotBlock = meta[i];
                    // The mask test equals 0x8080808080808080 when every byte in the group reads
                    // as empty or deleted, so the whole group can be skipped. Only bytes below
                    // 0x80 mark full slots.
                    if ((~slotBlock << 7 & slotBlock & 0x8080808080808080L) != -9187201950435737472L) {
                        // total is 8 for every group before lastOffset and 7 for the group at
                        // lastOffset, because for i == lastOffset, ~0 >>> 31 is 1. After a group
                        // scanned with fewer than eight slots, the walk ends.
                        int total = 8 - (~(i - lastOffset) >>> 31);
                        for (int j = 0; j < total; j++) {
                            if ((slotBlock & 0xffL) < 128L) {
                                // Slot index is group*8 + byte position; for example, group 2,
                                // byte 3 is slot 19. Shifting slotBlock right by 8 brings the next
                                // slot's byte into the low position.
                                int posIndex = (i << 3) + j;
                                Object k = keys[posIndex];
                                Object v = values[posIndex];

                                SemanticsKey kobj = (SemanticsKey) k;
                                if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.ContentDataType)) {
                                    v.getClass();
                                    dataType = (AutofillTypeHolder) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.ContentDescription)) {
                                    v.getClass();
                                    // Only the first description in the list is used, and an empty
                                    // list leaves the description unset.
                                    String textValue = (String) CollectionUtils.firstOrNull((List) v);
                                    if (textValue != null) {
                                        node.setContentDescription(textValue);
                                    }
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.ContentType)) {
                                    v.getClass();
                                    contentType = (Tags) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.FillableData)) {
                                    v.getClass();
                                    fillableValue = (TextValue) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.EditableText)) {
                                    v.getClass();
                                    editableText = (AnnotatedText) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Focused)) {
                                    v.getClass();
                                    node.setFocused((Boolean) v);
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.MaxTextLength)) {
                                    v.getClass();
                                    maxLength = (Integer) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Password)) {
                                    // The presence of the Password key alone sets the flag; its
                                    // value is not read.
                                    isPassword = true;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.SensitiveData)) {
                                    v.getClass();
                                    sensitiveData = (Boolean) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Role)) {
                                    v.getClass();
                                    role = (TextKind) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Selected)) {
                                    v.getClass();
                                    selected = (Boolean) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.ToggleableState)) {
                                    v.getClass();
                                    toggleableState = (SwitchState) v;
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsActions.OnClick)) {
                                    // Action keys only mark capabilities; their values are not
                                    // read.
                                    node.setClickable(true);
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsActions.OnLongClick)) {
                                    node.setLongClickable(true);
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsActions.RequestFocus)) {
                                    node.setFocusable(true);
                                } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsActions.SetText)) {
                                    editable = true;
                                }
                            }
                            slotBlock >>= 8;
                        }
                        if (total != 8) {
                            break;
                        }
                    }
                    if (i == lastOffset) {
                        break;
                    }
                    i++;
                }
            }
        }

        // 子孫の設定をマージした設定を作る
        SemanticsConfig merged = root.config();
        // Merging happens only for a node that merges descendants and does not clear them. Working
        // on the copy leaves root's own config unchanged.
        if (merged != null && merged.isMergingDescendants && !merged.isClearing) {
            merged = merged.copy();
            // Depth-first walk with an explicit stack, popping from the end. A child that merges
            // its own descendants is skipped together with its subtree. A child that clears
            // descendants contributes its own config, but its children are not visited.
            MutableStack stack = new MutableStack(root.children().vector.size);
            stack.pushAll(root.children());

            while (stack.isNotEmpty()) {
                SemanticsNode childNode = (SemanticsNode) stack.removeAt(stack.size - 1);
                SemanticsConfig childConfig = childNode.config();
                if (childConfig != null && !childConfig.isMergingDescendants) {
                    merged.mergeChild(childConfig);
                    if (!childConfig.isClearing) {
                        stack.pushAll(childNode.children());
                    }
                }
            }
        }

        List children = null;
        if (merged != null) {
            IntObjectMap mergedMap = merged.props;
            if (mergedMap != null) {
                Object[] keys = mergedMap.keys;
                Object[] values = mergedMap.values;
                long[] meta = mergedMap.metadata;
                int lastOffset = meta.length - 2;
                if (lastOffset >= 0) {
                    int i = 0;
                    while (true) {
                        long slotBlock = meta[i];
                        if ((~slotBlock << 7 & slotBlock & 0x8080808080808080L) != -9187201950435737472L) {
                            int total = 8 - (~(i - lastOffset) >>> 31);
                            for (int j = 0; j < total; j++) {
                                if ((slotBlock & 0xffL) < 128L) {
                                    int posIndex = (i << 3) + j;
                                    Object k = keys[posIndex];
                                    Object v = values[posIndex];
                                    SemanticsKey kobj = (SemanticsKey) k;
                                    if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Disabled)) {
                                        node.setEnabled(false);
                                    } else if (ComposeUtils.nullSafeEquals(kobj, SemanticsKeys.Text)) {
                                        v.getClass();
                                        children = (List) v;
                                    }
                                }
                                slotBlock >>= 8;
                            }
                            if (total != 8) {
                                break;
                            }
                        }
                        if (i == lastOffset) {
                            break;
                        }
                        i++;
                    }
                }
            }
        }

        // The tree root, having no parent, gets virtual id -1. Other nodes use their semanticsId,
        // or -1 if it is null.
        Integer semanticsId = root.semanticsId;
        if (root.parent() == null) {
            semanticsId = null;
        }
        int virtualId = semanticsId != null ? semanticsId : -1;
        node.setAutofillId(id, virtualId);
        node.setId(virtualId, packageName, null, null);

        // An explicit data type wins. Otherwise editable fields get 1 and toggleable ones 2,
        // matching View.AUTOFILL_TYPE_TEXT and View.AUTOFILL_TYPE_TOGGLE; other nodes set no type.
        Number autofillType;
        if (dataType != null) {
            autofillType = dataType.type;
        } else if (editable) {
            autofillType = 1;
        } else if (toggleableState != null) {
            autofillType = 2;
        } else {
            autofillType = null;
        }

        if (autofillType != null) {
            node.setAutofillType(autofillType.intValue());
        }

        if (editableText != null) {
            String finalText = editableText.text;
            // Example: a 6000-char text with a surrogate pair at 4999..5000 keeps 4999 chars;
            // without such a pair it keeps 5000.
            if (finalText.length() > 5000) {
                // サロゲートペアを分割しないように切り詰める
                if (Character.isHighSurrogate(finalText.charAt(4999)) && Character.isLowSurrogate(finalText.charAt(5000))) {
                    finalText = StringCutter.take(finalText, 4999);
                } else {
                    finalText = StringCutter.take(finalText, 5000);
                }
            }
            node.setAutofillValue(AutofillValue.forText(finalText));
        }

        // Set after the editable text, so a FillableData value replaces it when both exist.
        if (fillableValue != null) {
            node.setAutofillValue(fillableValue.value);
        }

        if (contentType != null) {
            String[] hints = TileUiUtils.autofillHints(contentType);
            if (hints != null) {
                node.setAutofillHints(hints);
            }
        }

        // Keyed by root.semanticsId itself, not by the -1 substituted for the tree root.
        data.structures.put(root.semanticsId, new ViewStructureHolder(node));

        if (selected != null) {
            node.setSelected(selected);
        }

        // A toggle state takes precedence and counts only On as checked. Without one, a selected
        // value makes the node checkable unless the role's value is 4.
        if (toggleableState != null) {
            node.setCheckable(true);
            node.setChecked(toggleableState == SwitchState.On);
        } else if (selected != null && (role == null || role.value != 4)) {
            node.setCheckable(true);
            node.setChecked(selected);
        }

        Tags.Companion.getClass();
        // The first autofill hint of the password content type is compared against this node's
        // hints. If that array is empty, the method ends by calling throwNoSuchElement, after the
        // earlier properties have already been written.
        String[] searchHints = TileUiUtils.autofillHints(TagDefaults.Password);
        searchHints.getClass();

        if (searchHints.length != 0) {
            String autofillRole = searchHints[0];

            String[] currentHints;
            boolean itemFound = contentType != null
                    && (currentHints = TileUiUtils.autofillHints(contentType)) != null
                    && ArrayUtils.indexOf(currentHints, autofillRole) >= 0;

            boolean sensitive = isPassword || itemFound;
            node.setDataIsSensitive(sensitive || sensitiveData);

            // 透明なら INVISIBLE(4)、それ以外は VISIBLE(0)
            node.setVisibility(!root.nodes.outerCoordinator.isTransparent() ? View.VISIBLE : View.INVISIBLE);

            // Text fragments are joined through appendWith with a newline separator, and their
            // presence makes the node a TextView.
            if (children != null) {
                int count = children.size();
                String acc = "";

                for (int k = 0; k < count; k++) {
                    AnnotatedText chunk = (AnnotatedText) children.get(k);
                    acc = MessageFormatter.appendWith(new StringBuilder().append(acc), chunk.text, '\n');
                }

                node.setText(acc);
                node.setClassName("android.widget.TextView");
            }

            // A role class name applies only to a leaf node and overrides TextView. Roles 2 and 4,
            // and values without a mapping, keep the earlier class name.
            if (root.children().isEmpty() && role != null) {
                String classConv = roleToClassName(role.value);
                if (classConv != null) {
                    node.setClassName(classConv);
                }
            }

            // Checked last, so EditText wins over both TextView and role names. 129 is InputType
            // TYPE_CLASS_TEXT (1) combined with TYPE_TEXT_VARIATION_PASSWORD (128).
            if (editable) {
                node.setClassName("android.widget.EditText");
                if (maxLength != null) {
                    node.setMaxTextLength(maxLength.intValue());
                }
                if (sensitive) {
                    node.setInputType(129);
                }
            }
            return;
        }
        HmacKeyManager.throwNoSuchElement("Array is empty.");
    }

    /**
     * Removes one value from a key that may hold a single value or a MultiValue. For a MultiValue,
     * the value is taken out and the key is dropped once the set is empty. A single value is
     * compared with equals, and the key is dropped on a match. Returns whether anything was
     * removed; a null lookup returns false.
     */
    public static final boolean removeValueIfMatch(IntObjectMap map, Object key, Object value) {
        Object current = map.get(key);
        if (current == null) {
            return false;
        }

        boolean isMulti = current instanceof MultiValue;
        if (isMulti) {
            MultiValue ms = (MultiValue) current;
            boolean removed = ms.remove(value);
            if (removed && ms.isEmpty()) {
                map.remove(key);
            }
            return removed;
        } else {
            boolean same = current.equals(value);
            if (same) {
                map.remove(key);
            }
            return same;
        }
    }

    /**
     * Removes value from every entry, walking slots with the same group scan as
     * populateAutofillNode. A MultiValue loses the value and its slot is cleared once empty. A
     * single value is cleared only when it is the same object, compared by reference rather than
     * with equals.
     */
    public static final void removeMatchingValues(IntObjectMap map, Object value) {
        long[] meta = map.metadata;
        int lastSlot = meta.length - 2;

        if (lastSlot >= 0) {
            int slotIndex = 0;
            // メタデータ 8 バイトごとに使用中のスロットを走査
            while (true) {
                long slotBlock = meta[slotIndex];
                if ((~slotBlock << 7 & slotBlock & 0x8080808080808080L) != -9187201950435737472L) {
                    int innerCount = 8 - (~(slotIndex - lastSlot) >>> 31);
                    for (int i = 0; i < innerCount; i++) {
                        if ((0xffL & slotBlock) < 128L) {
                            int absoluteIndex = (slotIndex << 3) + i;
                            Object key = map.keys[absoluteIndex];
                            Object item = map.values[absoluteIndex];

                            boolean removeEntry;
                            if (item instanceof MultiValue) {
                                MultiValue ms = (MultiValue) item;
                                ms.remove(value);
                                removeEntry = ms.isEmpty();
                            } else {
                                removeEntry = item == value;
                            }

                            if (removeEntry) {
                                map.removeValueAt(absoluteIndex);
                            }
                        }
                        slotBlock >>= 8;
                    }
                    if (innerCount != 8) {
                        return;
                    }
                }

                if (slotIndex == lastSlot) {
                    return;
                }
                slotIndex++;
            }
        }
    }

    /**
     * Searches the container's layout-node-to-holder entries for a key whose semanticsId equals
     * nodeId, stopping at the first match. It calls CoroutineErrors.throwError when that entry's
     * holder is non-null; no match or a null holder returns normally.
     */
    public static final void checkHolderExists(ComposeContainer container, int nodeId) {
        Iterator it = container.getLayoutNodeToHolder().entrySet().iterator();

        Object targetEntry = null;

        while (it.hasNext()) {
            Object item = it.next();
            SemanticsNode node = (SemanticsNode) ((Map.Entry) item).getKey();

            if (node.semanticsId == nodeId) {
                targetEntry = item;
                break;
            }
        }

        Map.Entry found = (Map.Entry) targetEntry;
        if (found != null && found.getValue() != null) {
            CoroutineErrors.throwError();
        }
    }

    /**
     * Runs block with resumer and owner, then settles owner's completion. A suspended block
     * returns COROUTINE_SUSPENDED without completing owner. Otherwise the result, or a Failure
     * wrapping any thrown exception, is offered to owner.makeCompletingOnce. If the owner must
     * wait for children, the suspended marker is returned; otherwise the completed state is
     * unboxed, or its failure cause is thrown.
     */
    public static final Object invokeSafely(ScopeJob owner, boolean shouldUseParent, ScopeJob resumer, ComposeFunction2 block) {
        try {
            Object result;
            try {
                if (false) {
                    throw (SuspendAbort) null;
                }
                // A block that is not a ContinuationBase starts through
                // CursorUtil.startUndispatched. A ContinuationBase is checked to take two
                // arguments and then invoked directly.
                if (!(block instanceof ContinuationBase)) {
                    result = CursorUtil.startUndispatched(block, resumer, owner);
                } else {
                    TileUiUtils.checkArity(2, block);
                    result = block.invoke(resumer, owner);
                }
            } catch (SuspendAbort s) {
                Throwable cause = s.cause;
                // A SuspendAbort completes owner with its cause before rethrowing that same cause.
                owner.makeCompleting(new Failure(cause, false));
                throw cause;
            } catch (Throwable thrown) {
                result = new Failure(thrown, false);
            }

            CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
            if (result != state) {
                Object enter = owner.makeCompletingOnce(result);
                if (enter != Coroutines.COMPLETING_WAITING_CHILDREN) {
                    owner.afterCompletionUndispatched();
                    if (enter instanceof Failure) {
                        // When shouldUseParent is false and the failure is a CancellableJob raised
                        // for this same owner, the block's own result is used instead. Its cause
                        // is rethrown if it failed; otherwise the result is returned as is.
                        if (!shouldUseParent) {
                            Throwable blockErr = ((Failure) enter).cause;
                            // 自身のタイムアウトによる取り消しなら元の結果を使う
                            if (blockErr instanceof CancellableJob && ((CancellableJob) blockErr).coroutine == owner) {
                                if (result instanceof Failure) {
                                    throw ((Failure) result).cause;
                                }
                                return result;
                            }
                        }
                        throw ((Failure) enter).cause;
                    }
                    return Coroutines.unboxState(enter);
                }
            }
            return state;
        } catch (Throwable e) {
            // Any throwable escaping the steps above is rethrown unchanged through sneakyThrow,
            // neither wrapped nor declared.
            throw sneakyThrow(e);
        }
    }

    /**
     * Subtracts b from a without going below zero: 5 - 8 gives 0 and 8 - 5 gives 3. An a equal to
     * Integer.MAX_VALUE is returned untouched whatever b is.
     */
    public static final int saturatingSubtract(int a, int b) {
        boolean maxCase = a == Integer.MAX_VALUE;
        if (maxCase) {
            return a;
        }
        int result = a - b;
        if (result < 0) {
            result = 0;
        }
        return result;
    }

    /**
     * Builds a message such as "Error code: 5, message: busy" and throws it as
     * android.database.SQLException, so the method never returns normally.
     */
    public static final void throwSqlError(String message, int code) {
        String title = "Error code: " + code;
        String full = title + ", message: ".concat(message);

        throw new SQLException(full);
    }

    /**
     * Maps a role value to an Android widget class name. Values 2 and 4, and any value outside the
     * mapped set, return null, which leaves the caller's class name in place.
     */
    public static final String roleToClassName(int role) {
        String result;
        if (role == 0) {
            result = "android.widget.Button";
        } else if (role == 1) {
            result = "android.widget.CheckBox";
        } else if (role == 3) {
            result = "android.widget.RadioButton";
        } else if (role == 5) {
            result = "android.widget.ImageView";
        } else if (role == 6) {
            result = "android.widget.Spinner";
        } else if (role == 7) {
            result = "android.widget.NumberPicker";
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Converts each 32-bit half of packed from int to float by numeric value, then packs the
     * resulting float bit patterns into the same halves. Example: halves 1 and 2 become 1.0f
     * (0x3F800000) and 2.0f (0x40000000), giving 0x3F80000040000000.
     */
    public static final long rawFloatBitsOf(long packed) {
        int highPart = (int) (packed >> 32);
        int lowPart = (int) (packed & 0xffffffffL);

        long highBits = Float.floatToRawIntBits(highPart);
        long lowBits = Float.floatToRawIntBits(lowPart);

        // Shifting by 32 discards the sign extension of highBits. The mask stops lowBits from
        // setting the upper half when its bit 31 is set.
        long combined = highBits << 32;
        long adjustedLow = 0xffffffffL & lowBits;

        return combined | adjustedLow;
    }

    public static final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Picks two rules from list. The left rule is the first whose direction is opposite to
     * targetDirection and that targetCondition accepts. The right rule is the first whose
     * direction equals targetDirection and whose copy from ScheduleRule.copy(rule, null, 6143) is
     * active now according to isScheduledNow. Either side is null when nothing matches, and every
     * element must be a ScheduleRule for the casts to succeed.
     */
    public static final FocusPair findFocusPair(List list, FocusDirection targetDirection, ComposeFunction targetCondition) {
        list.getClass();
        targetDirection.getClass();
        targetCondition.getClass();

        Iterator it1 = list.iterator();
        Object firstMatch = null;
        while (it1.hasNext()) {
            Object candidate = it1.next();
            ScheduleRule rule = (ScheduleRule) candidate;

            // Opposite direction: SECOND when the target is FIRST, otherwise FIRST.
            FocusDirection inverseDir = FocusDirection.FIRST;
            if (targetDirection == inverseDir) {
                inverseDir = FocusDirection.SECOND;
            }

            boolean conditionPassed = (rule.direction == inverseDir);
            if (conditionPassed && (Boolean) targetCondition.invoke(rule)) {
                firstMatch = candidate;
                break;
            }
        }

        ScheduleRule leftRule = (ScheduleRule) firstMatch;
        Iterator it2 = list.iterator();

        Object rightMatch = null;
        while (it2.hasNext()) {
            Object candidate = it2.next();
            ScheduleRule rule = (ScheduleRule) candidate;

            if (rule.direction == targetDirection && isScheduledNow(ScheduleRule.copy(rule, null, 6143))) {
                rightMatch = candidate;
                break;
            }
        }

        ScheduleRule rightRule = (ScheduleRule) rightMatch;
        return new FocusPair(leftRule, rightRule);
    }

    /**
     * Composable that draws a size-16 canvas swatch for backdrop in color. Its remembered slots,
     * read in a fixed order, hold a reusable path, a derived state read from backdrop, a semantics
     * block and the draw callback. The derived value feeds an animated float that the drawer
     * receives. Change bits decide which remembered objects are rebuilt.
     */
    public static final void DrawBackdropSwatch(OrientationCell backdrop, long color, Composer composer, int changed) {
        composer.startRestartGroup(-1353562852);

        // Each argument owns a bit pair: 4 or 2 for backdrop and 32 or 16 for color, meaning
        // changed or unchanged. The pairs are ORed onto the caller's changed bits.
        int flags = (composer.changed(backdrop) ? 4 : 2) | changed | (composer.changed(color) ? 32 : 16);
        boolean colorFlag = true;

        // (flags & 0x13) == 18 means both arguments read unchanged and bit 0 is clear; only then
        // may the body be skipped.
        if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            Object env = composer.rememberedSlot();

            Sentinel none = ComposerConstants.EMPTY;
            // Created only on the first composition, when the slot holds the EMPTY sentinel. Later
            // compositions reuse the same path object, and its fill type is set just once.
            if (env == none) {
                Edge fresh = Edges.create();
                env = fresh;
                fresh.setFillType(1);
                composer.updateRememberedValue(env);
            }

            Edge local = (Edge) env;

            Object stateEntry = composer.rememberedSlot();
            if (stateEntry == none) {
                stateEntry = ComposeRuntime.derivedStateOf(new ViewSpec(25, backdrop));
                composer.updateRememberedValue(stateEntry);
            }

            State animated = FloatAnimations.animateFloatAsState(
                    ((Number) ((State) stateEntry).getValue()).floatValue(),
                    ModifierDefaults.motionSpec(MotionToken.DefaultEffects, composer),
                    composer);

            int backdropBits = flags & 0xe;
            boolean stateChanged = backdropBits == 4;

            Object handlerEntry = composer.rememberedSlot();
            // backdropBits == 4 means backdrop changed, which forces a new semantics block;
            // otherwise the remembered one is reused.
            if (stateChanged || handlerEntry == none) {
                handlerEntry = new ProgressSemanticsBlock(29, backdrop);
                composer.updateRememberedValue(handlerEntry);
            }

            Modifier shaped = Sizes.size(Wrapper.semantics(SemanticsBuilder.INSTANCE, (ComposeFunction) handlerEntry), 16.0F);

            // The drawer is rebuilt when backdrop, the animated state, color (bits 0x70 equal to
            // 32) or the path instance changes. The non-short-circuit | evaluates every changed
            // call, so each one consumes its slot in the same order on every composition.
            boolean needsDraw = backdropBits == 4 | composer.changed(animated)
                    | ((flags & 0x70) != 32 ? false : colorFlag) | composer.changedInstance(local);

            Object drawEntry = composer.rememberedSlot();
            if (needsDraw || drawEntry == none) {
                SwatchDrawer drawer = new SwatchDrawer(backdrop, animated, color, local, 2);
                composer.updateRememberedValue(drawer);
                drawEntry = drawer;
            }

            ComposeUtils.Canvas(shaped, (ComposeFunction) drawEntry, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        // A non-null scope means the group can restart; its block recomposes this function with
        // the original arguments and changed bits.
        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new Callback(backdrop, color, changed);
        }

    }

    /**
     * Composable that paints icon into a layout node under modifier. Defaults apply per bit of
     * defaultBits: 4 selects SemanticsBuilder.INSTANCE as modifier, 8 selects Alignments.Center as
     * label, and 0x20 selects alpha 1.0. The paint modifier is clipped and attached to a node that
     * is created on insert and reused afterwards, with a remembered measure policy. The restart
     * callback captures the resolved values.
     */
    public static final void DrawLabelledIcon(
            ComposeKey icon,
            Modifier modifier,
            AlignmentSpec label,
            Sentinel contentDescription,
            float alpha,
            Composer composer,
            int changedOuter,
            int defaultBits
    ) {
        composer.startRestartGroup(1142754848);

        // Change bit pairs used here: icon 2/4, modifier 128/256, label 1024/2048, alpha
        // 65536/131072, and a last slot at 524288/1048576. A defaulted argument sets both bits of
        // its pair.
        int changedInner = (composer.changedInstance(icon) ? 4 : 2) | changedOuter;

        int modifierDefault = defaultBits & 4;
        Modifier effectiveModifier = modifier;
        if (modifierDefault != 0) {
            changedInner |= 0x180;
        } else if ((changedOuter & 0x180) == 0) {
            changedInner |= composer.changed(modifier) ? 256 : 128;
        }

        int labelDefault = defaultBits & 8;
        AlignmentSpec effectiveLabel = label;
        if (labelDefault != 0) {
            changedInner |= 0xc00;
        } else {
            changedInner |= composer.changed(label) ? 2048 : 1024;
        }

        int alphaDefault = defaultBits & 0x20;
        // A set 0x40 default bit writes 1572864 into the last slot; otherwise a changed(null)
        // check fills that slot.
        changedInner = (alphaDefault != 0 ? changedInner | 0x30000 : changedInner | (composer.changed(alpha) ? 131072 : 65536))
                | ((defaultBits & 0x40) != 0 ? 1572864 : composer.changed(null) ? 1048576 : 524288);

        // 0x92493 selects bit 0 plus the unchanged bit of every slot. 599186 is the pattern where
        // all of them read unchanged, and only then may the body be skipped.
        if (composer.shouldExecute(changedInner & 1, (0x92493 & changedInner) != 599186)) {
            Modifier semantics = SemanticsBuilder.INSTANCE;

            if (modifierDefault != 0) {
                effectiveModifier = semantics;
            }
            if (labelDefault != 0) {
                effectiveLabel = Alignments.Center;
            }
            if (alphaDefault != 0) {
                alpha = 1.0F;
            }

            composer.startReplaceGroup(1899381698);
            composer.end(false);

            Modifier compensated = PainterModifiers.paint(
                    IconFactory.clip(effectiveModifier.d(semantics)), icon, effectiveLabel, contentDescription, alpha, null, 2);

            // The measure policy is remembered once as MutableHolder.DEFAULT.
            Object wrapper = composer.rememberedSlot();
            if (wrapper == ComposerConstants.EMPTY) {
                wrapper = MutableHolder.DEFAULT;
                composer.updateRememberedValue(wrapper);
            }

            Measure boxPolicy = (Measure) wrapper;
            int compositionKey = Long.hashCode(composer.compositeKeyHash);
            Modifier mapped = ComposeHelpers.materialize(composer, compensated);
            Scope boxScope = composer.currentLocals();

            UiNode.Companion.getClass();

            // Node protocol: create a node while inserting, otherwise reuse the current one. Then
            // apply measure policy, locals, reuse action, modifier and key hash before end(true)
            // closes the node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodeCompanion.Constructor);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(UiNodeCompanion.SetMeasurePolicy, composer, boxPolicy);
            NodeUpdates.set(UiNodeCompanion.SetLocalMap, composer, boxScope);
            NodeUpdates.update(composer, UiNodeCompanion.ApplyOnReuse);
            NodeUpdates.set(UiNodeCompanion.SetModifier, composer, mapped);
            NodeUpdates.set(UiNodeCompanion.SetKeyHash, composer, compositionKey);

            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new LabelledIconRestart(icon, effectiveModifier, effectiveLabel, contentDescription, alpha, changedOuter, defaultBits);
        }

    }

    /**
     * Composable that shows ThemeSurface with a lambda built from colorScheme, modifier,
     * typography and a state holding content. rememberUpdatedState lets that lambda read the
     * newest content through the state. The restart callback replays all four arguments.
     */
    public static final void ProvideThemedContent(
            Function0 content,
            Modifier modifier,
            ColorSchemeHolder colorScheme,
            TypographyHolder typography,
            Composer composer,
            int changed
    ) {
        composer.startRestartGroup(1055276397);

        int flags = (composer.changedInstance(content) ? 4 : 2) | changed
                | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(colorScheme) ? 256 : 128)
                | (composer.changed(typography) ? 2048 : 1024);

        // 0x493 covers bit 0 plus the unchanged bit of the four argument slots, and 1170 is the
        // all-unchanged pattern.
        if (composer.shouldExecute(flags & 1, (flags & 0x493) != 1170)) {
            State stateHandle = ComposeRuntime.rememberUpdatedState(content, composer);

            ThemeSurface.show(TileUiUtils.composableLambda(-933153643,
                    new ThemeLambda(colorScheme, modifier, typography, stateHandle, 1),
                    composer), composer, 6);

        } else {
            composer.skipToGroupEnd();
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new ThemeCallback(content, modifier, colorScheme, typography, changed, 6);
        }

    }

    /**
     * Composable that provides navGraph through NavViewModelStoreOwnerLocal,
     * NavLifecycleOwnerLocal and NavSavedStateRegistryOwnerLocal, then composes NavLambda with
     * navController and modifier inside them. Only navGraph and navController add change bits.
     * Skipping needs 0x93 to equal 146, which also requires bit 128 from the caller's changed
     * value, and the composer must be skipping.
     */
    public static final void ProvideNavigationHost(NavEntry navGraph, ScreenContent navController, ContentLambda modifier, Composer composer, int changed) {
        composer.startRestartGroup(233973821);

        int flags = (composer.changedInstance(navGraph) ? 4 : 2) | changed | (composer.changedInstance(navController) ? 32 : 16);

        if ((flags & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ProvidedEntry configA = NavViewModelStoreOwnerLocal.Local.provides(navGraph);
            ProvidedEntry configB = NavLifecycleOwnerLocal.Local.provides(navGraph);
            ProvidedEntry configC = NavSavedStateRegistryOwnerLocal.Local.provides(navGraph);

            ProvidedEntry[] entries = new ProvidedEntry[]{configA, configB, configC};
            ComposeUtils.CompositionLocalProvider(entries,
                    TileUiUtils.composableLambda(1808964477, new NavLambda(5, navController, modifier), composer), composer, 56);
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new NavCallback(navGraph, navController, modifier, changed, 9);
        }

    }

    /**
     * Composable that lays out a box carrying a DialogModifier built from expanded, onToggle, the
     * transition state and DialogDefaults.padding, then composes grad followed by the overlay
     * content inside it. When defaults are computed, the values passed in are replaced: the
     * transition state comes from rememberSaveable with DialogState.Saver, the alignment becomes
     * TopStart, and the overlay becomes a DialogLambda of that state and expanded. The restart
     * callback carries whichever values were used.
     */
    public static final void DrawDialogContent(
            boolean expanded,
            Function0 onToggle,
            Modifier modifier,
            DialogState enterTransitionSpec,
            AlignmentSpec refArgument,
            ComposeFunction3 contentOverlay,
            ContentLambda grad,
            Composer composer,
            int changed
    ) {
        Integer contentFlags = 54;
        composer.startRestartGroup(-532332839);

        // 0x36400 is ORed in as fixed bits for the later argument slots, so only expanded (2/4)
        // and onToggle (16/32) are compared here.
        int baseFlags = changed | (composer.changed(expanded) ? 4 : 2) | (composer.changedInstance(onToggle) ? 32 : 16) | 0x36400;

        DialogState transitionState;
        AlignmentSpec targetAlignment;
        ComposeFunction3 configured;

        if (composer.shouldExecute(baseFlags & 1, (0x92493 & baseFlags) != 599186)) {
            composer.startDefaults();

            // Bit 0 of changed together with valid defaults means the values passed in are already
            // resolved, so they are kept and the defaults group is skipped.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                transitionState = enterTransitionSpec;
                targetAlignment = refArgument;
                configured = contentOverlay;
            } else {
                // With an empty key array the saved state is never reset by key changes, and
                // DialogState.Saver carries it across saved-state restoration.
                Object[] cacheKey = new Object[0];
                Object cacheEntry = composer.rememberedSlot();
                if (cacheEntry == ComposerConstants.EMPTY) {
                    cacheEntry = new StateFactory(17);
                    composer.updateRememberedValue(cacheEntry);
                }

                Function0 cacheBuilder = (Function0) cacheEntry;
                transitionState = (DialogState) Saveables.rememberSaveable(cacheKey, DialogState.Saver, cacheBuilder, composer, 384);
                targetAlignment = Alignments.TopStart;
                configured = TileUiUtils.composableLambda(1028036671, new DialogLambda(transitionState, expanded), composer);
            }

            composer.endDefaults();

            Modifier assembled = modifier.d(new DialogModifier(expanded, onToggle, transitionState, DialogDefaults.padding));

            Measure layoutMeasure = Policies.boxPolicy(targetAlignment, false);

            int layoutKey = Holders.currentHash(composer);
            Scope layoutScope = composer.currentLocals();

            Modifier measured = ComposeHelpers.materialize(composer, assembled);

            UiNode.Companion.getClass();

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodeCompanion.Constructor);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(UiNodeCompanion.SetMeasurePolicy, composer, layoutMeasure);
            NodeUpdates.set(UiNodeCompanion.SetLocalMap, composer, layoutScope);

            // The key hash is written only when inserting or when the remembered value differs,
            // which avoids a node update on every recomposition.
            if (composer.inserting || !ComposeUtils.nullSafeEquals(composer.rememberedSlot(), layoutKey)) {
                Integers.updateHash(layoutKey, composer, layoutKey, UiNodeCompanion.SetKeyHash);
            }

            NodeUpdates.set(UiNodeCompanion.SetModifier, composer, measured);

            BoxScopeImpl scope = BoxScopeImpl.INSTANCE;

            // Both children get 54 as change bits. grad is composed first, so the overlay content
            // is placed after it in the box.
            grad.invoke(scope, composer, contentFlags);
            configured.invoke(scope, composer, contentFlags);

            composer.end(true);

        } else {
            composer.skipToGroupEnd();
            transitionState = enterTransitionSpec;
            targetAlignment = refArgument;
            configured = contentOverlay;
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new DialogCallback(
                    expanded, onToggle, modifier, transitionState, targetAlignment, configured, grad, changed);
        }
    }

    /**
     * Composable that obtains the ScreenViewModel from the current store owner. It uses a
     * remembered ViewModelFactory as initializer and the owner's default extras when the owner
     * offers them, points the model's provider at vm, and then calls vm.render with the model's
     * state. A missing store owner calls throwIllegalState with a fixed message.
     */
    public static final void ObtainViewModel(ScreenContent vm, ContentLambda composableScope, Composer composer, int changed) {
        composer.startRestartGroup(832919318);

        int flags = (composer.changedInstance(vm) ? 4 : 2) | changed | (composer.changedInstance(composableScope) ? 32 : 16);

        if ((flags & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object current = composer.rememberedSlot();
            if (current == ComposerConstants.EMPTY) {
                current = new ViewModelFactory(29);
                composer.updateRememberedValue(current);
            }

            ComposeFunction factory = (ComposeFunction) current;

            StoreOwner storeOwner = NavViewModelStoreOwnerLocal.current(composer);

            if (storeOwner == null) {
                CoroutineErrors.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }

            // The initializer is registered for the same class that is requested, so the store
            // builds the model through factory when no instance exists yet.
            ClassRef classInfo = ReflectionFactory.classOf(ScreenViewModel.class);
            ViewModelHolder holder = new ViewModelHolder(1);
            holder.addInitializer(ReflectionFactory.classOf(ScreenViewModel.class), factory);

            ScreenViewModel model = (ScreenViewModel) NodeUpdates.viewModel(classInfo, storeOwner, holder.build(),
                    storeOwner instanceof HasDefaultState ? ((HasDefaultState) storeOwner).defaultExtras() : DefaultState.EMPTY,
                    composer);
            // The provider is replaced on every composition that reaches this point, so the model
            // follows the current vm.
            model.provider = new NavigationProvider(vm);

            // Change bits are remapped for render. vm's bits move up six places into the 0x380
            // slot, while composableScope's 0x70 bits stay; for example, vm changed (4) becomes
            // 256. The lowest slot, for model.state, is left zero.
            vm.render(model.state, composableScope, composer, flags << 6 & 0x380 | flags & 0x70);
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new ViewModelCallback(vm, composableScope, changed, 21);
        }

    }

    /**
     * Builds a NamedNode from rawName and the format's config; both arguments must be non-null.
     */
    public static final NamedNode createNamedNode(JsonFormat json, String rawName) {
        json.getClass();
        rawName.getClass();
        return new NamedNode(rawName, json.config);
    }

    /**
     * Composable row of two scroll pickers separated by a bold ":" label. The first picker offers
     * 24 values showing maxHours and the second 60 values showing maxSeconds. Each picker's
     * TimeSetter captures the other column's current value plus a column index (0 or 1), and stays
     * remembered until that captured value changes. When the body runs, the row uses
     * SemanticsBuilder.INSTANCE as its modifier, and that value is what the restart callback
     * passes back.
     */
    public static final void DrawTimeInputRow(
            int maxHours,
            int maxSeconds,
            Modifier modifier,
            ComposeFunction2 user,
            Composer composer,
            int changed
    ) {
        user.getClass();
        composer.startRestartGroup(-56626558);

        // 0x180 marks modifier's slot as fixed, so only maxHours (2/4) and maxSeconds (16/32) are
        // compared.
        int feed = changed
                | (composer.changed(maxHours) ? 4 : 2)
                | (composer.changed(maxSeconds) ? 32 : 16)
                | 0x180;

        Modifier usedModifier;
        if (composer.shouldExecute(feed & 1, (feed & 0x493) != 1170)) {
            RowPolicy align = Rows.rowPolicy(Arrangements.Start, Alignments.CenterVertically, composer, 48);

            int identity = Long.hashCode(composer.compositeKeyHash);
            Scope selfScope = composer.currentLocals();

            SemanticsBuilder baseModifier = SemanticsBuilder.INSTANCE;
            Modifier mod = ComposeHelpers.materialize(composer, baseModifier);

            UiNode.Companion.getClass();

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodeCompanion.Constructor);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(UiNodeCompanion.SetMeasurePolicy, composer, align);
            NodeUpdates.set(UiNodeCompanion.SetLocalMap, composer, selfScope);
            NodeUpdates.set(UiNodeCompanion.SetKeyHash, composer, identity);
            NodeUpdates.update(composer, UiNodeCompanion.ApplyOnReuse);
            NodeUpdates.set(UiNodeCompanion.SetModifier, composer, mod);

            int secondsBits = feed & 0x70;
            boolean secondsChanged = secondsBits == 32;

            Object tmp = composer.rememberedSlot();
            Sentinel sentinel = ComposerConstants.EMPTY;
            if (secondsChanged || tmp == sentinel) {
                tmp = new TimeSetter(maxSeconds, 0, user);
                composer.updateRememberedValue(tmp);
            }

            // feed << 3 & 0x70 moves maxHours' bits into DrawClockFace's second slot, where
            // maxHours is passed; a changed 4 becomes 32. The 6 marks the constant 24 as static.
            DrawClockFace(24, maxHours, (ComposeFunction) tmp, composer, feed << 3 & 0x70 | 6);

            TextStyleSpec label = ((TypeScale) composer.consume(TypeLocals.LocalTypeScale)).labelStyle;

            Text.draw(":", null, 0L, 0L, null, FontWeights.Bold, 0L, null, 0L, 0, false, 0, 0, label, composer, 6, 0, 130942);

            boolean hoursChanged = (feed & 0xe) == 4;
            Object second = composer.rememberedSlot();
            if (hoursChanged || second == sentinel) {
                second = new TimeSetter(maxHours, 1, user);
                composer.updateRememberedValue(second);
            }

            // maxSeconds already sits in the second slot, so secondsBits pass through unchanged.
            DrawClockFace(60, maxSeconds, (ComposeFunction) second, composer, secondsBits | 6);

            composer.end(true);
            usedModifier = baseModifier;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new TimeInputCallback(maxHours, maxSeconds, usedModifier, user, changed);
        }
    }

    public static final long packFloatPair(float hi, float lo) {
        int hiRaw = Float.floatToRawIntBits(hi);
        long hiLong = hiRaw;
        long hiPart = hiLong << 32;

        int loRaw = Float.floatToRawIntBits(lo);
        long loLong = loRaw & 0xFFFFFFFFL;

        return hiPart | loLong;
    }

    /**
     * Composable vertical picker over maxHours values showing maxSeconds. It is built as a 46 by
     * 132 box holding a Pager, followed by a column with two dividers. The pager starts at a large
     * page index so it can scroll in both directions. The page in view is reduced modulo maxHours;
     * each change relaunches a haptic effect, and a PageChangeEffect receiving progress, wrapped,
     * maxSeconds and user runs keyed on scroll activity.
     */
    public static final void DrawClockFace(int maxHours, int maxSeconds, ComposeFunction user, Composer composer, int changed) {
        composer.startRestartGroup(-1312621631);

        int flags;
        // Caller bits already set for a slot are kept; the composer compares an argument only when
        // its slot arrives as zero.
        if ((changed & 6) == 0) {
            flags = (composer.changed(maxHours) ? 4 : 2) | changed;
        } else {
            flags = changed;
        }

        if ((changed & 0x30) == 0) {
            flags |= composer.changed(maxSeconds) ? 32 : 16;
        }

        if ((changed & 0x180) == 0) {
            flags |= composer.changedInstance(user) ? 256 : 128;
        }

        if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            Object env = composer.rememberedSlot();

            Sentinel sentinel = ComposerConstants.EMPTY;
            // Example: maxHours 24 and maxSeconds 7. 50000 % 24 is 8, so the start is 49992 + 7 =
            // 49999, and 49999 % 24 is 7 again. The value is remembered once and not recomputed
            // when the arguments change.
            if (env == sentinel) {
                // 大きな開始位置から現在値に合わせたページを選ぶ
                env = 50000 - 50000 % maxHours + maxSeconds;
                composer.updateRememberedValue(env);
            }

            int totalCap = ((Number) env).intValue();

            PickerState progress = PickerStates.remember(totalCap, 6, 2, composer);
            SnapBehavior handle = SnapDefaults.rememberFor(progress, composer);

            Haptics sync = (Haptics) composer.consume(UiLocals.LocalHaptics);

            Object stateEntry = composer.rememberedSlot();
            if (stateEntry == sentinel) {
                stateEntry = ComposeRuntime.derivedStateOf(new PageIndexCalc(progress, totalCap, 0));
                composer.updateRememberedValue(stateEntry);
            }

            State stateHandle = (State) stateEntry;

            // The double modulo keeps negative pages in range: page -1 with maxHours 24 gives 23,
            // and page 49999 gives 7.
            int wrapped = (((Number) stateHandle.getValue()).intValue() % maxHours + maxHours) % maxHours;

            boolean syncChanged = composer.changedInstance(sync);
            Object syncEntry = composer.rememberedSlot();
            if (syncChanged || syncEntry == sentinel) {
                syncEntry = new HapticEffect(sync, null, 0);
                composer.updateRememberedValue(syncEntry);
            }

            // The launched effect is keyed on wrapped, so the haptic effect restarts each time the
            // shown value changes. The effect object itself is rebuilt only when the haptics
            // instance changes.
            Effects.launched((ComposeFunction2) syncEntry, composer, wrapped);

            Boolean trigger = progress.scroll.isInProgress();

            // The update effect is rebuilt when progress, wrapped, maxSeconds (0x70 equal to 32)
            // or user (0x380 equal to 256) changes. It is launched keyed on whether a scroll is in
            // progress.
            boolean needUpdateProgress = composer.changed(progress) | composer.changed(wrapped)
                    | (flags & 0x70) == 32 | (flags & 0x380) == 256;

            Object updateFn = composer.rememberedSlot();
            if (needUpdateProgress || updateFn == sentinel) {
                PageChangeEffect effect = new PageChangeEffect(progress, wrapped, maxSeconds, user, null, 0);
                composer.updateRememberedValue(effect);
                updateFn = effect;
            }

            Effects.launched((ComposeFunction2) updateFn, composer, trigger);

            SemanticsBuilder base = SemanticsBuilder.INSTANCE;
            Modifier outer = Sizes.height(Sizes.width(base, 46.0F), 132.0F);
            Measure measure = Policies.boxPolicy(Alignments.Center, false);

            int nodeId = Long.hashCode(composer.compositeKeyHash);
            Scope outerScope = composer.currentLocals();
            Modifier chained = ComposeHelpers.materialize(composer, outer);

            UiNode.Companion.getClass();
            Function0 nodeCreator = UiNodeCompanion.Constructor;

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }

            Function2 measureKey = UiNodeCompanion.SetMeasurePolicy;
            NodeUpdates.set(measureKey, composer, measure);
            Function2 scopeKey = UiNodeCompanion.SetLocalMap;
            NodeUpdates.set(scopeKey, composer, outerScope);
            Function2 hashKey = UiNodeCompanion.SetKeyHash;
            NodeUpdates.set(hashKey, composer, nodeId);
            Function1 reuseAction = UiNodeCompanion.ApplyOnReuse;
            NodeUpdates.update(composer, reuseAction);
            Function2 modifierKey = UiNodeCompanion.SetModifier;
            NodeUpdates.set(modifierKey, composer, chained);

            PageCount pageCount = ComposeHelpers.fixedPages(1);
            boolean hoursChanged = (flags & 0xe) == 4;

            Object face = composer.rememberedSlot();
            // Page content is rebuilt only when maxHours changes; it reads the derived page
            // through stateHandle.
            if (hoursChanged || face == sentinel) {
                face = new PageKeyLambda(maxHours, 4, stateHandle);
                composer.updateRememberedValue(face);
            }

            CursorUtil.Pager(384, 441, null, null, null, handle, (ComposeFunction) face, composer, progress, null, pageCount, false);

            // Second node: a column with 44 spacing holding two 42-wide dividers, centered
            // horizontally.
            ColumnPolicy paintWrapper = Columns.columnPolicy(new SpacedArrangement(44.0F, new CoroutineErrors(6)), Alignments.CenterHorizontally, composer, 6);

            int drawnId = Long.hashCode(composer.compositeKeyHash);
            Scope fillScope = composer.currentLocals();
            Modifier fillMod = ComposeHelpers.materialize(composer, base);

            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeCreator);
            } else {
                composer.useNode();
            }

            NodeUpdates.set(measureKey, composer, paintWrapper);
            NodeUpdates.set(scopeKey, composer, fillScope);
            Integers.updateHashAndApply(drawnId, composer, hashKey, composer, reuseAction);
            NodeUpdates.set(modifierKey, composer, fillMod);

            Dividers.divider(Sizes.width(base, 42.0F), 0.0F, 0L, composer, 6, 6);
            Dividers.divider(Sizes.width(base, 42.0F), 0.0F, 0L, composer, 6, 6);

            // The first end closes the column and the second closes the outer box, matching the
            // two startReusableNode calls.
            composer.end(true);
            composer.end(true);

        } else {
            composer.skipToGroupEnd();
        }

        Clearable slot = composer.endRestartGroup();
        if (slot != null) {
            slot.block = new ClockCallback(maxHours, maxSeconds, user, changed);
        }
    }

    /**
     * Walks the child chain below e's node and returns the first node whose kindSet includes kind.
     * It returns null at once when the first child is missing or its aggregateChildKindSet lacks
     * kind. It also stops with null at a node whose kindSet has bit 2, even if that node carries
     * kind. e must be a ModifierNode, since it is cast.
     */
    public static final ModifierNode findFirstNodeOfKind(NodeHolder e, int kind) {
        ModifierNode start = ((ModifierNode) e).node;
        ModifierNode cursor = start.child;

        if (cursor == null || (cursor.aggregateChildKindSet & kind) == 0) {
            return null;
        }

        while (cursor != null) {
            if ((cursor.kindSet & 2) != 0) {
                return null;
            }
            if ((cursor.kindSet & kind) != 0) {
                return cursor;
            }
            cursor = cursor.child;
        }

        return null;
    }

    /**
     * Adds value under key, growing a single value into a MultiValue. Example: with A stored,
     * adding B stores a MultiValue of A and B; a later value goes through MultiValue.add; adding
     * the same object A to a key holding A leaves A alone. When index is negative, key and value
     * go into slot ~index; -4 gives slot 3.
     */
    public static final void appendValueForKey(IntObjectMap map, Object key, Object value) {
        int index = map.findInsertIndex(key);
        // 負の値は未登録で、~index が挿入位置
        boolean absent = index < 0;

        Object original = absent ? null : map.values[index];

        Object merged = value;
        // Compared by reference, so an equal but distinct object still produces a MultiValue.
        if (original != null) {
            if (original instanceof MultiValue) {
                ((MultiValue) original).add(value);
                merged = original;
            } else if (original != value) {
                MultiValue multi = new MultiValue();
                multi.add(original);
                multi.add(value);
                merged = multi;
            } else {
                merged = original;
            }
        }

        // An absent key writes both arrays at the free slot; a present key overwrites only the
        // value.
        if (absent) {
            int emptyIndex = ~index;
            map.keys[emptyIndex] = key;
            map.values[emptyIndex] = merged;
            return;
        }
        map.values[index] = merged;
    }

    /**
     * Serializes byte keys into a trie of ints written to buffer, where offset is the int position
     * at which buffer will start in the final output. It relies on keys[start..end) being sorted,
     * since it compares only neighbours and the first and last key; entries gives each key's
     * value. A key ending exactly at byteIndex becomes this node's value; otherwise -1 is written.
     * Differing bytes at byteIndex make a select node, and equal bytes make a scan node over the
     * shared bytes. Children are written to a separate sink, appended afterwards, and referenced
     * by negated positions.
     */
    public static void writeKeyTrie(long offset, ByteSink buffer, int byteIndex, ArrayList keys, int startIndex, int endIndex, ArrayList entries) {
        if (startIndex >= endIndex) {
            CoroutineErrors.throwIllegalArgument("Failed requirement.");
            return;
        }

        for (int i = startIndex; i < endIndex; i++) {
            if (((KeyEntry) keys.get(i)).size() < byteIndex) {
                CoroutineErrors.throwIllegalArgument("Failed requirement.");
                return;
            }
        }

        KeyEntry firstKey = (KeyEntry) keys.get(startIndex);
        KeyEntry lastKey = (KeyEntry) keys.get(endIndex - 1);

        int ruleIndex;
        // Example: keys "a" and "ab" at byteIndex 1. "a" ends here, so its entry becomes ruleIndex
        // and the range continues from "ab".
        if (byteIndex == firstKey.size()) {
            ruleIndex = ((Number) entries.get(startIndex)).intValue();
            startIndex++;
            firstKey = (KeyEntry) keys.get(startIndex);
        } else {
            ruleIndex = -1;
        }

        if (firstKey.getByte(byteIndex) != lastKey.getByte(byteIndex)) {
            // 分岐ノード: 異なる先頭バイトの数だけ枝を持つ
            int diffCount = 1;
            for (int pos = startIndex + 1; pos < endIndex; pos++) {
                if (((KeyEntry) keys.get(pos - 1)).getByte(byteIndex) != ((KeyEntry) keys.get(pos)).getByte(byteIndex)) {
                    diffCount++;
                }
            }

            // Children start after this node's 2 header ints, diffCount byte ints and diffCount
            // target ints. size / 4 is taken as the number of ints already in buffer.
            long dynamic = buffer.size / 4L + offset + 2L + diffCount * 2;

            buffer.writeInt(diffCount);
            buffer.writeInt(ruleIndex);

            for (int pos = startIndex; pos < endIndex; pos++) {
                byte current = ((KeyEntry) keys.get(pos)).getByte(byteIndex);
                if (pos == startIndex || current != ((KeyEntry) keys.get(pos - 1)).getByte(byteIndex)) {
                    buffer.writeInt(current & 0xff);
                }
            }

            ByteSink sub = new ByteSink();
            int scanning;
            for (int pos = startIndex; pos < endIndex; pos = scanning) {
                byte current = ((KeyEntry) keys.get(pos)).getByte(byteIndex);
                int next = scanning = pos + 1;

                while (true) {
                    if (scanning >= endIndex) {
                        scanning = endIndex;
                        break;
                    }
                    if (current != ((KeyEntry) keys.get(scanning)).getByte(byteIndex)) {
                        break;
                    }
                    scanning++;
                }

                // A group of one key that ends right after this byte stores its entry directly.
                // Any other group gets a negated pointer to a child written into sub.
                if (next == scanning && byteIndex + 1 == ((KeyEntry) keys.get(pos)).size()) {
                    buffer.writeInt(((Number) entries.get(pos)).intValue());
                } else {
                    buffer.writeInt((int) (sub.size / 4L + dynamic) * -1);
                    writeKeyTrie(dynamic, sub, byteIndex + 1, keys, pos, scanning, entries);
                }
            }

            buffer.writeAll(sub);
            return;
        }

        // 共通接頭辞ノード
        int commonLen = Math.min(firstKey.size(), lastKey.size());
        int sharedLen = 0;
        for (int i = byteIndex; i < commonLen && firstKey.getByte(i) == lastKey.getByte(i); i++) {
            sharedLen++;
        }

        // Before the child come 2 header ints, sharedLen byte ints and 1 pointer int. Worked
        // example: keys "ab" (0) and "ac" (1), empty buffer, offset 0. The scan node writes -1,
        // -1, 97 and pointer -4. The child at int 4 is a select node writing 2, -1, 98, 99 and
        // then entries 0 and 1, so the output is [-1, -1, 97, -4, 2, -1, 98, 99, 0, 1].
        long layered = buffer.size / 4L + offset + 2L + sharedLen + 1L;

        buffer.writeInt(-sharedLen);
        buffer.writeInt(ruleIndex);

        int close = byteIndex + sharedLen;
        for (; byteIndex < close; byteIndex++) {
            buffer.writeInt(firstKey.getByte(byteIndex) & 0xff);
        }

        // A single remaining key must end exactly after the shared bytes, and its entry is stored
        // in place of a pointer; otherwise throwIllegalState is called.
        if (startIndex + 1 == endIndex) {
            if (close == ((KeyEntry) keys.get(startIndex)).size()) {
                buffer.writeInt(((Number) entries.get(startIndex)).intValue());
                return;
            }
            CoroutineErrors.throwIllegalState("Check failed.");
            return;
        }

        ByteSink inner = new ByteSink();
        buffer.writeInt((int) (inner.size / 4L + layered) * -1);

        writeKeyTrie(layered, inner, close, keys, startIndex, endIndex, entries);
        buffer.writeAll(inner);
    }

    /**
     * Returns a new IntObjectMap from its no-argument constructor on each call.
     */
    public static IntObjectMap newEmptyMap() {
        long[] metaArray = EmptyArrays.EMPTY_METADATA;
        return new IntObjectMap();
    }

    /**
     * Encodes content into an HttpBody. With no content type the text is encoded as UTF-8, and a
     * type that names a charset uses that charset. A type without one is reparsed with ";
     * charset=utf-8" appended; it becomes null if that parse throws IllegalArgumentException, and
     * the bytes stay UTF-8 either way. The body records the final type, the byte count and the
     * bytes.
     */
    public static HttpBody createRequestBody(String content, MediaSpec contentType) {
        content.getClass();

        Charset charset = TextCharsets.UTF8;

        if (contentType != null) {
            Charset parsed = MediaSpec.charsetOf(contentType);

            if (parsed == null) {
                String withCharset = contentType + "; charset=utf-8";
                try {
                    contentType = Saveables.parseMediaType(withCharset);
                } catch (IllegalArgumentException ignored) {
                    contentType = null;
                }
            } else {
                charset = parsed;
            }
        }

        byte[] contentBytes = content.getBytes(charset);
        contentBytes.getClass();

        int size = contentBytes.length;
        Checks.checkOffsetAndCount(contentBytes.length, 0L, size);

        return new HttpBody(contentType, size, contentBytes);
    }

    /**
     * Draws a stroked V-shaped arrow, reusing leaf as the path. With w = 10dp and s = scale.scale,
     * the path is reset and then runs through (0,0), (w*s/2, 5dp*s) and (w*s, 0). It is moved
     * toward the right of bounds and rotated about the canvas center by scale.angle minus 2.5dp in
     * px. Example at density 1, scale 1, bounds 0..100 by 0..40: diag 20, center (50,20) and half
     * arrow 5, so the arrow moves by (65, 17.5).
     */
    public static final void drawDropdownArrow(
            CanvasScope canvasScope,
            Edge leaf,
            Bounds bounds,
            long color,
            float opacity,
            ArrowScale scale
    ) {
        leaf.reset();
        leaf.path.moveTo(0.0F, 0.0F);

        float arrowWidth = canvasScope.toPx(10.0F);
        float scaleFactor = scale.scale;
        leaf.lineTo(arrowWidth * scaleFactor / 2.0F, canvasScope.toPx(5.0F) * scaleFactor);
        leaf.lineTo(canvasScope.toPx(10.0F) * scaleFactor, 0.0F);

        float diag = Math.min(bounds.right - bounds.left, bounds.bottom - bounds.top) / 2.0F;
        float halfArrow = canvasScope.toPx(10.0F) * scaleFactor / 2.0F;
        float offsetX = Float.intBitsToFloat((int) (bounds.centerOffset() >> 32)) + diag - halfArrow;
        float offsetY = Float.intBitsToFloat((int) (bounds.centerOffset() & 0xffffffffL)) - canvasScope.toPx(2.5F);
        // The offset is packed like packFloatPair, with x in the high 32 bits and y in the low.
        leaf.translate((long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL);

        float degrees = scale.angle - canvasScope.toPx(2.5F);
        long pivot = canvasScope.center();
        DrawState state = canvasScope.drawContext();
        long previousSize = state.size();
        // Canvas state is saved before rotating and restored in finally, so the rotation does not
        // carry into later drawing even if drawPath throws.
        state.canvas().save();
        try {
            state.transform.rotate(degrees, pivot);
            CanvasScope.drawPath(canvasScope, leaf, color, opacity, new StrokeStyle(canvasScope.toPx(2.5F), 0.0F, 0, 0, null, 30), 48);
        } finally {
            Integers.restoreTransform(state, previousSize);
        }
    }

    /**
     * Prepares sql on db, steps it once and closes the statement on both paths. On failure,
     * closeFinally gets the throwable before it is rethrown; on success it gets null. Results of
     * the step are not read.
     */
    public static final void runInSession(Database db, String sql) {
        db.getClass();
        SqlStatement stmt = db.prepare(sql);
        try {
            stmt.step();
        } catch (Throwable t) {
            try {
                throw t;
            } finally {
                Coroutines.closeFinally(stmt, t);
            }
        }
        Coroutines.closeFinally(stmt, null);
    }

    /**
     * When the gesture has fallback text, sends it to ctx as a TextPayload and reports
     * HANDWRITING_GESTURE_RESULT_FALLBACK. Without fallback text nothing is sent and
     * HANDWRITING_GESTURE_RESULT_FAILED is returned.
     */
    public static int handleHandwritingFallback(HandwritingGesture gesture, CommandSink ctx) {
        int result;
        String text = gesture.getFallbackText();
        if (text == null) {
            result = InputConnection.HANDWRITING_GESTURE_RESULT_FAILED;
        } else {
            ctx.accept(new TextPayload(text, 1));
            result = InputConnection.HANDWRITING_GESTURE_RESULT_FALLBACK;
        }
        return result;
    }

    /**
     * Finds a chain of stored steps from start to end and returns their values in order. At each
     * index it takes that index's TreeMap and jumps, going forward, to the largest key in (index,
     * end], or, going backward, to the smallest key in [end, index). The descending or ascending
     * key order makes that key the first hit. Returns an empty list when start equals end, and
     * null when any index has no map or no key in range.
     */
    public static final List collectEntriesInRange(ViewModelHolder u, int start, int end) {
        u.getClass();

        if (start == end) {
            return EmptyLists.EMPTY;
        }

        boolean forward = end > start;

        ArrayList aggregated = new ArrayList();

        int index = start;

        while (forward ? index < end : index > end) {
            LinkedHashMap base = u.entries;
            KeyedPair pair;

            if (forward) {
                TreeMap map = (TreeMap) base.get(index);
                if (map == null) {
                    pair = null;
                } else {
                    NavigableSet keys = map.descendingKeySet();
                    pair = new KeyedPair(map, keys);
                }
            } else {
                TreeMap map = (TreeMap) base.get(index);
                if (map == null) {
                    pair = null;
                } else {
                    Set keys = map.keySet();
                    pair = new KeyedPair(map, keys);
                }
            }

            if (pair == null) {
                return null;
            }

            Map entryMap = (Map) pair.map;
            Iterator it = ((Iterable) pair.keys).iterator();
            boolean found = false;

            while (it.hasNext()) {
                int next = ((Number) it.next()).intValue();
                // Example, forward, start 0, end 5: keys {1, 3, 7} at 0 skip 7 and take 3, then
                // keys {5} at 3 take 5. The result holds the values for 0→3 and 3→5.
                boolean after = forward ? ((index + 1) <= next && next <= end) : (end <= next && next < index);

                if (!after) continue;

                Object rawValue = entryMap.get(next);
                // A null value stored under the chosen key fails here with NullPointerException.
                rawValue.getClass();
                aggregated.add(rawValue);
                index = next;
                found = true;
                break;
            }

            if (!found) return null;
        }

        return aggregated;
    }

    /**
     * Example: high half 10 and low half -6 give 5 and -3. The low half is moved to the top,
     * shifted back down by 33 with its sign, then masked so that sign does not spill into the high
     * half.
     */
    public static final long rotateLongHalves(long value) {
        // 上位・下位 32bit それぞれを算術右シフトで 1 ビットずらす
        return value << 32 >> 33 & 0xffffffffL | value >> 33 << 32;
    }

    /**
     * Reads the end x of character target from a cache that stores start and end pairs per
     * character from base; target base + 2 reads index 5.
     */
    public static final float readOffsetFloat(int target, int base, float[] offsets) {
        int index = ((target - base) * 2) + 1;
        return offsets[index];
    }

    /**
     * Returns the provider's current value unwrapped when it is a SavedValue, and null otherwise,
     * including when current() is null.
     */
    public static final Object extractSavedValue(ValueProvider provider) {
        Object cur = provider.current();

        SavedValue typed = (cur instanceof SavedValue) ? (SavedValue) cur : null;

        return typed != null ? typed.value : null;
    }

    /**
     * Builds the 24 by 24 "Filled.Share" vector once, as a single path filled with a black brush,
     * and stores it in shareIconCache; later calls return the cached vector.
     */
    public static final ImageVector getShareIcon() {
        ImageVector existing = shareIconCache;
        if (existing != null) {
            return existing;
        }

        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Share", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);

        int fill = Units.fillType;
        SolidBrush brush = new SolidBrush(Palette.BLACK);

        IconPathBuilder pathBuilder = new IconPathBuilder(1);
        pathBuilder.moveTo(18.0F, 16.08F);
        pathBuilder.curveToRelative(-0.76F, 0.0F, -1.44F, 0.3F, -1.96F, 0.77F);
        pathBuilder.lineTo(8.91F, 12.7F);
        pathBuilder.curveToRelative(0.05F, -0.23F, 0.09F, -0.46F, 0.09F, -0.7F);
        pathBuilder.reflectiveCurveToRelative(-0.04F, -0.47F, -0.09F, -0.7F);
        pathBuilder.lineToRelative(7.05F, -4.11F);
        pathBuilder.curveToRelative(0.54F, 0.5F, 1.25F, 0.81F, 2.04F, 0.81F);
        pathBuilder.curveToRelative(1.66F, 0.0F, 3.0F, -1.34F, 3.0F, -3.0F);
        pathBuilder.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
        pathBuilder.reflectiveCurveToRelative(-3.0F, 1.34F, -3.0F, 3.0F);
        pathBuilder.curveToRelative(0.0F, 0.24F, 0.04F, 0.47F, 0.09F, 0.7F);
        pathBuilder.lineTo(8.04F, 9.81F);
        pathBuilder.curveTo(7.5F, 9.31F, 6.79F, 9.0F, 6.0F, 9.0F);
        pathBuilder.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
        pathBuilder.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
        pathBuilder.curveToRelative(0.79F, 0.0F, 1.5F, -0.31F, 2.04F, -0.81F);
        pathBuilder.lineToRelative(7.12F, 4.16F);
        pathBuilder.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
        pathBuilder.curveToRelative(0.0F, 1.61F, 1.31F, 2.92F, 2.92F, 2.92F);
        pathBuilder.curveToRelative(1.61F, 0.0F, 2.92F, -1.31F, 2.92F, -2.92F);
        pathBuilder.reflectiveCurveToRelative(-1.31F, -2.92F, -2.92F, -2.92F);
        pathBuilder.close();

        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, 0, brush);

        shareIconCache = builder.build();
        return shareIconCache;
    }

    /**
     * Searches one line of layout for the first text segment whose box satisfies result against
     * targetRect, in the order set by ignore. It fills a cache of start and end x per character,
     * splits the line into bidi runs, and in each run that overlaps the rectangle horizontally
     * binary-searches the character at the rectangle's edge. It then steps segment by segment
     * using finder. With ignore true, runs go first to last and the match's start offset is
     * returned; otherwise runs go last to first and the match's end offset is returned. -1 means
     * no match or an empty line.
     */
    public static final int findCharOffsetInRect(
            TextLayoutInfo layoutInfo,
            Layout layout,
            BidiHelper paragraphs,
            int line,
            RectF targetRect,
            LineBreaker finder,
            SwitchedLambda result,
            boolean ignore
    ) {
        int lineTop = layout.getLineTop(line);
        int lineBottom = layout.getLineBottom(line);

        int sStart = layout.getLineStart(line);
        int sEnd = layout.getLineEnd(line);
        if (sStart != sEnd) {
            int cacheSize = (sEnd - sStart) * 2;
            float[] cache = new float[cacheSize];

            Layout runLayout = layoutInfo.layout;
            int textBase = runLayout.getLineStart(line);
            int localEnd = layoutInfo.lineEnd(line);

            // The cache is sized from layout's line, and Preconditions.fail is called if
            // layoutInfo's line needs more room.
            if (cacheSize < (localEnd - textBase) * 2) {
                Preconditions.fail("array.size - arrayStart must be greater or equal than (endOffset - startOffset) * 2");
            }

            // 各文字の左右端の座標を求める
            OffsetCalc calc = new OffsetCalc(layoutInfo);
            // Paragraph direction and the character's own direction together choose which computed
            // offset is stored as start and which as end, and which flag variant of horizontal is
            // used.
            boolean ltr = runLayout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT;

            int pos = 0;
            for (; textBase < localEnd; textBase++) {
                boolean rtl = runLayout.isRtlCharAt(textBase);

                float startX;
                float endX;
                if (ltr && !rtl) {
                    startX = calc.horizontal(textBase, false, false, true);
                    endX = calc.horizontal(textBase + 1, true, true, true);
                } else if (ltr && rtl) {
                    endX = calc.horizontal(textBase, false, false, false);
                    startX = calc.horizontal(textBase + 1, true, true, false);
                } else if (rtl) {
                    endX = calc.horizontal(textBase, false, false, true);
                    startX = calc.horizontal(textBase + 1, true, true, true);
                } else {
                    startX = calc.horizontal(textBase, false, false, false);
                    endX = calc.horizontal(textBase + 1, true, true, false);
                }

                cache[pos] = startX;
                cache[pos + 1] = endX;
                pos += 2;
            }

            // 行内の方向ごとのランを列挙
            Layout paragraphLayout = (Layout) paragraphs.layout;
            int runLineStart = paragraphLayout.getLineStart(line);
            int runLineEnd = paragraphLayout.getLineEnd(line);
            int paragraph = paragraphs.paragraphForOffset(runLineStart, false);
            int offset = paragraphs.paragraphStart(paragraph);
            Bidi bidi = paragraphs.bidiFor(paragraph);
            Bidi lineBidi;
            TextRun[] runs;
            // Bidi runs for the line come from the paragraph's Bidi, with odd levels meaning
            // right-to-left. Without a Bidi the whole line is one run, whose direction is taken
            // from its first character.
            if (bidi != null && (lineBidi = bidi.createLineBidi(runLineStart - offset, runLineEnd - offset)) != null) {
                int cnt = lineBidi.getRunCount();
                runs = new TextRun[cnt];
                for (int runIndex = 0; runIndex < cnt; runIndex++) {
                    runs[runIndex] = new TextRun(lineBidi.getRunStart(runIndex) + runLineStart,
                            lineBidi.getRunLimit(runIndex) + runLineStart,
                            lineBidi.getRunLevel(runIndex) % 2 == 1);
                }
            } else {
                runs = new TextRun[]{new TextRun(runLineStart, runLineEnd, paragraphLayout.isRtlCharAt(runLineStart))};
            }

            IntStepRange order;
            // ignore true walks runs 0..last ascending; false walks last..0 with step -1.
            if (ignore) {
                order = new IntProgressionAsc(0, runs.length - 1, 1);
            } else {
                int lastRun = runs.length - 1;
                order = new IntStepRange(lastRun, 0, -1);
            }

            int ptrStart = order.first;
            int ptrEnd = order.last;
            int step = order.step;

            if (step > 0 && ptrStart <= ptrEnd || step < 0 && ptrEnd <= ptrStart) {
                while (true) {
                    TextRun current = runs[ptrStart];
                    boolean runRtl = current.rtl;
                    int runStart = current.start;
                    int runEnd = current.end;

                    // Visual extent of the run: for a right-to-left run, the left edge comes from
                    // its last character's start entry and the right edge from its first
                    // character's end entry.
                    float runLeft = runRtl ? cache[(runEnd - 1 - sStart) * 2] : cache[(runStart - sStart) * 2];
                    float runRight = runRtl ? readOffsetFloat(runStart, sStart, cache) : readOffsetFloat(runEnd - 1, sStart, cache);

                    float left = targetRect.left;
                    searchRun:
                    {
                        if (ignore) {
                            // 先頭側から矩形に入る区間を探す
                            if (runRight >= left) {
                                float right = targetRect.right;
                                if (runLeft <= right) {
                                    int idx;
                                    // If the rectangle begins before the run's leading side, the
                                    // run's first character is the candidate; otherwise binary
                                    // search finds it. Example: a left-to-right run of chars 0..4
                                    // starting at x 0, 10, 20, 30, 40, with left 25. mid 2 (20 ≤
                                    // 25) sets start to 2, mid 3 (30 > 25) sets end to 3, so idx
                                    // is 2.
                                    if (!runRtl && left <= runLeft || runRtl && right >= runRight) {
                                        idx = runStart;
                                    } else {
                                        int end = runEnd;
                                        int start = runStart;
                                        while (end - start > 1) {
                                            int mid = (end + start) / 2;
                                            float val = cache[(mid - sStart) * 2];
                                            if (!runRtl && val > targetRect.left || runRtl && val < targetRect.right) {
                                                end = mid;
                                                continue;
                                            }
                                            start = mid;
                                        }
                                        idx = runRtl ? end : start;
                                    }
                                    // The segment holding idx is found from its end, nextEnd(idx)
                                    // and then previousStart of that end, and is clipped to the
                                    // run.
                                    int segEnd = finder.nextEnd(idx);
                                    if (segEnd != -1) {
                                        int segStart = finder.previousStart(segEnd);
                                        if (segStart < runEnd) {
                                            if (segStart >= runStart) {
                                                runStart = segStart;
                                            }
                                            if (segEnd > runEnd) {
                                                segEnd = runEnd;
                                            }
                                            // Candidate boxes span the full line height, and their
                                            // horizontal extent runs from the segment's first
                                            // character edge to its last.
                                            RectF check = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                            while (true) {
                                                check.left = runRtl ? cache[(segEnd - 1 - sStart) * 2] : cache[(runStart - sStart) * 2];
                                                float checkRight;
                                                if (runRtl) {
                                                    checkRight = readOffsetFloat(runStart, sStart, cache);
                                                } else {
                                                    segEnd--;
                                                    checkRight = readOffsetFloat(segEnd, sStart, cache);
                                                }
                                                check.right = checkRight;
                                                // Breaking out here skips the reset to -1, so
                                                // runStart, the segment start, becomes the answer.
                                                if ((Boolean) result.invoke(check, targetRect)) {
                                                    break searchRun;
                                                }
                                                // Otherwise the next segment starting inside the run
                                                // is tried; leaving the run ends that run's search.
                                                runStart = finder.nextStart(runStart);
                                                if (runStart == -1 || runStart >= runEnd) {
                                                    break;
                                                }
                                                segEnd = finder.nextEnd(runStart);
                                                if (segEnd > runEnd) {
                                                    segEnd = runEnd;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            runStart = -1;
                        } else {
                            // 末尾側から矩形に入る区間を探す
                            searchBackward:
                            {
                                if (runRight >= left) {
                                    float right = targetRect.right;
                                    if (runLeft <= right) {
                                        int idx;
                                        if (!runRtl && right >= runRight || runRtl && left <= runLeft) {
                                            idx = runEnd - 1;
                                        } else {
                                            int end = runEnd;
                                            int start = runStart;
                                            while (end - start > 1) {
                                                int mid = (end + start) / 2;
                                                float val = cache[(mid - sStart) * 2];
                                                if (!runRtl && val > targetRect.right || runRtl && val < targetRect.left) {
                                                    end = mid;
                                                    continue;
                                                }
                                                start = mid;
                                            }
                                            idx = runRtl ? end : start;
                                        }
                                        // The backward search mirrors the forward one from the
                                        // rectangle's right edge. The segment holding idx is found
                                        // from its start, and runEnd is the answer on a match.
                                        int segStart = finder.previousStart(idx + 1);
                                        if (segStart != -1) {
                                            int segEnd = finder.nextEnd(segStart);
                                            if (segEnd > runStart) {
                                                if (segStart < runStart) {
                                                    segStart = runStart;
                                                }
                                                if (segEnd <= runEnd) {
                                                    runEnd = segEnd;
                                                }
                                                RectF check = new RectF(0.0F, lineTop, 0.0F, lineBottom);
                                                while (true) {
                                                    check.left = runRtl ? cache[(runEnd - 1 - sStart) * 2]
                                                            : cache[(segStart - sStart) * 2];
                                                    check.right = runRtl ? readOffsetFloat(segStart, sStart, cache)
                                                            : readOffsetFloat(runEnd - 1, sStart, cache);
                                                    if ((Boolean) result.invoke(check, targetRect)) {
                                                        break searchBackward;
                                                    }
                                                    runEnd = finder.previousEnd(runEnd);
                                                    if (runEnd == -1 || runEnd <= runStart) {
                                                        break;
                                                    }
                                                    segStart = finder.previousStart(runEnd);
                                                    if (segStart < runStart) {
                                                        segStart = runStart;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // No match in this run: -1 reaches runStart for the check below.
                                runEnd = -1;
                            }
                            runStart = runEnd;
                        }
                    }
                    // A non-negative runStart is the answer; otherwise the next run in order is
                    // tried until ptrEnd has been checked.
                    if (runStart >= 0) {
                        return runStart;
                    }
                    if (ptrStart == ptrEnd) {
                        return -1;
                    }
                    ptrStart += step;
                }
            }
        }
        return -1;
    }

    /**
     * Asks the node's GetTextLayoutResult action to fill a list and returns the first element when
     * the action reports true. No action, a null function or a false result gives null.
     */
    public static final LayoutResult findFirstRangeAction(SemanticsConfig uo) {
        ArrayList out = new ArrayList();


        Object wrapper = uo.props.get(SemanticsActions.GetTextLayoutResult);
        ActionHolder action = (ActionHolder) (wrapper == null ? null : wrapper);

        if (action != null) {
            ComposeFunction fn = (ComposeFunction) action.action;
            if (fn != null && (Boolean) fn.invoke(out)) {
                return (LayoutResult) out.get(0);
            }
        }

        return null;
    }

    /**
     * True when any annotation holds a LinkTag and overlaps 0..text length as judged by
     * RangeUtils.intersects. Null annotations, or none that match, give false.
     */
    public static final boolean hasLinkSpan(AnnotatedText text) {
        int textLength = text.text.length();
        List spans = text.annotations;

        if (spans != null) {
            int n = spans.size();
            for (int i = 0; i < n; i++) {
                Span span = (Span) spans.get(i);
                if (span.item instanceof LinkTag && RangeUtils.intersects(0, textLength, span.start, span.end)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it: the cast to T is erased
     * at run time. The RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Image(painter, modifier, alignment, contentScale, alpha): DrawLabelledIcon under the name SwitchedLambda calls. */
    public static final void draw(ImageDrawScope painter, Modifier modifier, ImageAlignment alignment, ImageScale scale, float alpha, Composer composer,
            int changed, int defaults) {
        DrawLabelledIcon(painter, modifier, alignment, scale, alpha, composer, changed, defaults);
    }

    /** currentCompositeKeyHashCode. */
    public static final long keyHash(Composer composer) {
        return composer.getCompositeKeyHashCode();
    }
}
