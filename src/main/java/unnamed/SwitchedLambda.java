/*
 * Implements many unrelated two-argument callbacks behind one Function2, picking the behaviour
 * from the integer kind and reading its single captured object as whatever that branch needs. Most
 * branches take a Composer and a changed-flags Integer and emit UI (images, text, columns,
 * buttons), or skip their group when the composer reports nothing changed. Others are layout or
 * state callbacks: splitting grid width into columns, building bottom-sheet anchors, checking
 * saveable lists, forwarding snapshot changes to pending sets and waiters, folding coroutine
 * context elements, and ordering two snap candidates. Each instance is immutable once built, so
 * one object always runs the same branch.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import bravarel.hestia.R;
import android.util.Pair;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Both fields are final and set only by the constructors, so the branch chosen in invoke and the
 * object it works on never change after construction.
 */
public final class SwitchedLambda implements Function2<Object, Object, Object> {

  /**
   * Selects the branch of invoke; values 0 to 28 have their own case and any other value falls to
   * the default candidate-ordering branch.
   */
  public final int kind;

  /**
   * Holds the one object the chosen branch needs; each branch casts it to its own type, so a kind
   * paired with the wrong object fails with a ClassCastException on the first call.
   */
  public final Object captured;

  /**
   * Builds the grid-column callback directly: kind is fixed to 17 and only the slot is kept, since
   * the columns argument is never stored.
   */
  public SwitchedLambda(GridColumns columns, LazyGridSlot slot) {
    kind = 17;
    this.captured = slot;
  }

  /**
   * Dispatches on kind and casts both arguments to the types that branch expects; composable
   * branches return Unit, while the others return a computed value, which may be null.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final Object invoke(Object o1, Object o2) {
    switch (kind) {
      case 0:
        {
          Bitmap bitmap = (Bitmap) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          // The content is emitted only when the composer decides to run it; the low two bits of
          // changed feed that decision, and otherwise the group is skipped so the earlier output
          // stays in place.
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            BitmapPainter painter = new BitmapPainter(bitmap);
            Modifier drawModifier = ExecutionUtils.roundedClip(Companion.INSTANCE, 10.0f);
            boolean invalid = composer.changed(painter);
            Object next = composer.rememberedValue();
            // The draw scope is rebuilt only when the painter changed or nothing was remembered
            // yet, so recomposition with the same bitmap reuses the stored scope.
            if (invalid || next == ComposerSentinels.EMPTY) {
              // Packs width into the high 32 bits and height into the low 32 bits; a 300x200
              // bitmap gives (300 << 32) | 200, and the mask keeps a height's sign bits from
              // spilling into the width.
              long size = (((long) bitmap.getWidth()) << 32) | (bitmap.getHeight() & 0xFFFFFFFFL);
              ImageDrawScope scope = new ImageDrawScope(painter, size);
              scope.filterQuality = 1;
              composer.updateRememberedValue(scope);
              next = scope;
            }
            ImageDrawer.draw((ImageDrawScope) next, drawModifier, CommonConstants.CENTER, ImageScales.standard, 1.0f, composer, 25016, 0);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 1:
        {
          SwitchedFunction mgr = (SwitchedFunction) captured;
          RectF r1 = (RectF) o1;
          RectF r2 = (RectF) o2;
          Bounds a = RectConversions.toBounds(r1);
          Bounds b = RectConversions.toBounds(r2);
          boolean matches;
          // The captured manager's kind picks the test: kind 27 accepts any overlap of the two
          // rectangles, every other kind needs the first rectangle's center to lie inside the
          // second.
          switch (mgr.kind) {
            case 27:
              matches = a.overlaps(b);
              break;
            default:
              matches = b.contains(a.getCenter());
              break;
          }
          return matches;
        }
      case 2:
        {
          SaveableHolder saveable = (SaveableHolder) captured;
          SaverScope scope = (SaverScope) o1;
          Long element = (Long) o2;
          // Returns the element itself when the check accepts it and null otherwise, so a rejected
          // value is dropped instead of saved.
          return SaveableChecks.accepts(saveable, element.longValue()) ? element : null;
        }
      case 3:
        {
          ViewModelHolder coroutine = (ViewModelHolder) captured;
          ScopeReceiver r = (ScopeReceiver) o1;
          ValueBox value = (ValueBox) o2;
          // The work runs in a new coroutine on the holder's scope, so this callback returns at
          // once without waiting for it.
          ComposeUtils.launch(coroutine.getCoroutineScope(), null, null, new CoroutineBody(coroutine, value, null, 0), 3);
          return Unit.INSTANCE;
        }
      case 4:
        {
          ObserverSet disposable = (ObserverSet) captured;
          ((Integer) o1).getClass();
          if (o2 instanceof Observer) {
            Observer observable = (Observer) o2;
            MultiValue collection = disposable.observers;
            // The observer set is created on first use and kept on the holder, so later calls add
            // to the same set.
            if (collection == null) {
              MultiValue empty = EmptySets.EMPTY;
              collection = new MultiValue();
              disposable.observers = collection;
            }
            // Each observer goes into both the set and the ordered list, so both stay in step.
            collection.insert(observable);
            disposable.observerList.add(observable);
          }
          // The three instanceof checks are independent, so an object that is an Observer, a
          // Disposable and a Clearable goes through all three steps in that order.
          if (o2 instanceof Disposable) {
            disposable.onDisposable((Disposable) o2);
          }
          if (o2 instanceof Clearable) {
            ((Clearable) o2).clear();
          }
          return Unit.INSTANCE;
        }
      case 5:
        {
          Toolbar toolbar = (Toolbar) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          // Delegates to the toolbar renderer, passing flags built from 1 instead of forwarding
          // the incoming changed value.
          BaseDialogFragment.render(toolbar, composer, Dp.updateFlags(1));
          return Unit.INSTANCE;
        }
      case 6:
        {
          ButtonHolder holder = (ButtonHolder) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          // Emits a column node by hand: start a reusable node, create it when inserting or reuse
          // it otherwise, set policy, locals, key hash and modifier, add the children, then close
          // with end(true); leaving out or reordering these steps would unbalance the composer's
          // groups.
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            Companion modifier = Companion.INSTANCE;
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, CommonConstants.START, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ExecutionUtils.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(ComposeNodeSetters.CONSTRUCTOR);
            } else {
              composer.useNode();
            }
            ComposeNodes.set(ComposeNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeNodes.set(ComposeNodeSetters.SET_LOCALS, composer, locals);
            ComposeNodes.set(ComposeNodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodes.applyAssertion(composer, ComposeNodeSetters.APPLY_ASSERTION);
            ComposeNodes.set(ComposeNodeSetters.SET_MODIFIER, composer, materialized);
            // The first line is the formatted start-to-end interval in the headline style,
            // followed by an 8 dp spacer and the toggle message.
            Text.render(AppComposables.formatInterval(holder.startHour, holder.startMinute, holder.endHour, holder.endMinute),
              null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
              composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).headlineStyle, composer, 0, 0, 131070);
            ComposeNodes.spacer(composer, SizeModifiers.height(modifier, 8.0f));
            Text.render(CoroutineUtils.stringResource(R.string.presence_toggle_message, composer), null, 0L, 0L, null, null, 0L, null, 0L,
              0, false, 0, 0, null, composer, 0, 0, 262142);
            composer.end(true);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 7:
        {
          TitleHolder coroutine = (TitleHolder) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          // The read of the title is wrapped in its own replaceable group, which is closed before
          // the string is returned.
          composer.startReplaceGroup(666084174);
          String display = coroutine.title;
          composer.end(false);
          return display;
        }
      case 8:
        {
          ScheduleRule rule = (ScheduleRule) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // Builds a column whose children are spaced 8 apart; it holds the pause message with
            // the interval filled in, then a warning drawn in the scheme's error color and the
            // label style.
            AlignmentLambda spacingAlignment = new AlignmentLambda(6);
            SpacedArrangement arrangement = new SpacedArrangement(8.0f, spacingAlignment);
            MeasurePolicy columnPolicy = ColumnPolicies.columnMeasurePolicy(arrangement, CommonConstants.START, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap locals = composer.currentCompositionLocalMap();
            Modifier materialized = ExecutionUtils.materialize(composer, Companion.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(ComposeNodeSetters.CONSTRUCTOR);
            } else {
              composer.useNode();
            }
            ComposeNodes.set(ComposeNodeSetters.SET_MEASURE_POLICY, composer, columnPolicy);
            ComposeNodes.set(ComposeNodeSetters.SET_LOCALS, composer, locals);
            ComposeNodes.set(ComposeNodeSetters.SET_COMPOSITE_KEY_HASH, composer, keyHash);
            ComposeNodes.applyAssertion(composer, ComposeNodeSetters.APPLY_ASSERTION);
            ComposeNodes.set(ComposeNodeSetters.SET_MODIFIER, composer, materialized);
            Text.render(CoroutineUtils.formattedStringResource(R.string.planning_pause_message,
              new Object[]{AppComposables.formatInterval(rule.startHour, rule.startMinute, rule.endHour, rule.endMinute)}, composer), null,
              0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
            String warning = CoroutineUtils.stringResource(R.string.planning_pause_active_warning, composer);
            TextStyle labelStyle = composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY).labelStyle;
            Text.render(warning, null, ((ColorScheme) composer.consume(ColorSchemeLocals.LOCAL_COLOR_SCHEME)).error, 0L, null, null, 0L, null,
              0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
            composer.end(true);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 9:
        {
          DeleteDialog sink = (DeleteDialog) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // Renders a single text, the delete message with the formatted interval substituted,
            // with no surrounding layout node.
            Text.render(CoroutineUtils.formattedStringResource(R.string.planning_paused_delete_message,
              new Object[]{AppComposables.formatInterval(sink.startHour, sink.startMinute, sink.endHour, sink.endMinute)}, composer), null,
              0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 10:
        {
          ActionHolder coroutine = (ActionHolder) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // The click callback is remembered and rebuilt only when the captured holder instance
            // changes, so the button keeps the same callback object across recompositions.
            boolean trackChanged = composer.changedInstance(coroutine);
            Object next = composer.rememberedValue();
            if (trackChanged || next == ComposerSentinels.EMPTY) {
              next = new ActionCallback(coroutine, 1);
              composer.updateRememberedValue(next);
            }
            ButtonsKt.textButton((Function0) next, null, false, null, null, null, BaseDialogFragment.buttonLabel, composer, 805306368, 510);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 11:
        {
          PlanningError error = (PlanningError) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // A null message and a present message use different replace-group keys, so the
            // composer can tell the two shapes apart when the error comes or goes; the null branch
            // opens and closes an empty group.
            String text = StatusKt.errorMessage(error, composer);
            if (text == null) {
              composer.startReplaceGroup(-64072504);
              composer.end(false);
            } else {
              composer.startReplaceGroup(-64072503);
              Text.render(text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
              composer.end(false);
            }
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 12:
        {
          PrefsHolder holder = (PrefsHolder) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          TileUiUtils.render(holder, composer, Dp.updateFlags(1));
          return Unit.INSTANCE;
        }
      case 13:
        {
          State message = (State) captured;
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // Reads the state during composition, so this block recomposes when the message
            // changes; the text scrolls with a remembered scroll state and is drawn at 11 sp.
            String text = (String) message.getValue();
            long size = TextUnits.sp(11);
            Text.render(text, ScrollModifiers.scroll(Companion.INSTANCE, ScrollModifiers.rememberScrollState(composer), false), 0L, size, null,
              FontWeights.EMPHASIZED, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261996);
          } else {
            composer.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      case 14:
        {
          ListHolder holder = (ListHolder) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          ButtonsKt.listContent(holder, composer, Dp.updateFlags(1));
          return Unit.INSTANCE;
        }
      case 15:
        {
          Composer composer = (Composer) o1;
          int changed = (Integer) o2;
          if (composer.shouldExecute(changed & 1, (changed & 0x3) != 2)) {
            // this variant has no content and fails whenever it has to be drawn
            throw null;
          }
          composer.skipToGroupEnd();
          return Unit.INSTANCE;
        }
      case 16:
        {
          ComposableSlot slot = (ComposableSlot) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          // Forwards to the slot's content with flags built from 1, ignoring the incoming changed
          // value.
          slot.content(Dp.updateFlags(1), composer);
          return Unit.INSTANCE;
        }
      case 17:
        {
          LazyGridSlot slot = (LazyGridSlot) captured;
          Density density = (Density) o1;
          Constraints constraints = (Constraints) o2;
          // An unbounded maximum width cannot be split into columns, so that case is reported as a
          // failure before any sizes are computed.
          if (Constraints.maxWidth(constraints.value) == Integer.MAX_VALUE) {
            Preconditions.fail("LazyVerticalGrid's width should be bound by parent.");
          }
          int width = Constraints.maxWidth(constraints.value);
          // splits the width left after spacing into two columns, the first ones taking the remainder
          int available = width - density.roundToPx(slot.getSpacing());
          // For example, a width of 1000 with spacing rounding to 25 px leaves 975, so the base
          // size is 487 with remainder 1, giving columns of 488 and 487.
          int baseSize = available / 2;
          int remainder = available % 2;
          ArrayList columnSizes = new ArrayList(2);
          for (int i = 0; i < 2; i++) {
            columnSizes.add(Integer.valueOf((i < remainder ? 1 : 0) + baseSize));
          }
          int[] sizes = CollectionUtils.toIntArray(columnSizes);
          int[] columnOffsets = new int[sizes.length];
          // Arrangement writes each column's starting x into columnOffsets, using left-to-right
          // direction and the full width; the sizes and filled offsets are returned together.
          slot.arrange(density, width, sizes, LayoutDirection.Ltr, columnOffsets);
          return new GridResult(sizes, columnOffsets);
        }
      case 18:
        {
          Function2<Object, Object, Object> primary = (Function2<Object, Object, Object>) captured;
          SaverScope scope = (SaverScope) o1;
          // Lets the wrapped saver build the list first, then checks it here.
          List serialized = (List) primary.invoke(scope, o2);
          int size = serialized.size();
          for (int index = 0; index < size; index++) {
            Object value = serialized.get(index);
            // Null items are allowed; a non-null item is rejected only when a registry exists and
            // refuses it, for example a bad third item throws with "item at index 2".
            if (value != null) {
              SaveableRegistry registry = scope.registry;
              if (registry != null && !registry.canBeSaved(value)) {
                throw new IllegalArgumentException(("item at index " + index + " can't be saved: " + value).toString());
              }
            }
          }
          // An empty result is saved as null, and a non-empty one is copied into a new ArrayList
          // so the stored value is separate from the list the saver returned.
          return !serialized.isEmpty() ? new ArrayList(serialized) : null;
        }
      case 19:
        {
          ValueHolder holder = (ValueHolder) captured;
          ScopeReceiver r = (ScopeReceiver) o1;
          // Stores the packed value from the box on the holder and does not read the receiver.
          holder.update(((ValueBox) o2).packedValue);
          return Unit.INSTANCE;
        }
      case 20:
        {
          ChipHolder holder = (ChipHolder) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          holder.content(Dp.updateFlags(1), composer);
          return Unit.INSTANCE;
        }
      case 21:
        {
          // Anchors map each sheet state to its top offset inside the available height; Hidden
          // always sits at the full height, fully off screen.
          SheetValue preferredValue = SheetValue.PartiallyExpanded;
          SheetValue insetValue = SheetValue.Expanded;
          SheetConfig handle = (SheetConfig) captured;
          SizeHolder draggableState = (SizeHolder) o1;
          float fullHeight = Constraints.maxHeight(((Constraints) o2).value);
          Map anchors = new LinkedHashMap();
          SheetValue hidden = SheetValue.Hidden;
          anchors.put(hidden, fullHeight);
          // The sheet's measured height is read from the low 32 bits of the packed size.
          float distanceFromTop = (int) (draggableState.packedSize & 0xFFFFFFFFL);
          float halfHeight = fullHeight / 2.0f;
          // A partially expanded stop at half height is added only when the sheet is taller than
          // half the container and partial expansion is not skipped; for a 2000 px container and a
          // 1200 px sheet it lands at 1000.
          if (distanceFromTop > halfHeight && !handle.skipPartiallyExpanded) {
            anchors.put(preferredValue, halfHeight);
          }
          int sheetHeight = (int) (draggableState.packedSize & 0xFFFFFFFFL);
          // A zero-height sheet gets no Expanded anchor; otherwise Expanded sits at fullHeight
          // minus sheet height, clamped at 0, so 2000 - 1200 gives 800 and a 3000 px sheet gives
          // 0.
          if (sheetHeight != 0) {
            anchors.put(insetValue, Math.max(0.0f, fullHeight - sheetHeight));
          }
          SheetAnchors sheetAnchors = new SheetAnchors(anchors);
          SheetValue value = (SheetValue) handle.sheetState.currentValue.getValue();
          SheetValue initialValue;
          // Ordinals 0, 1 and 2 are Hidden, Expanded and PartiallyExpanded in SheetValue's
          // declared order; a current state whose anchor is missing falls back to the nearest
          // more-closed state that exists, ending at Hidden.
          switch (value.ordinal()) {
            case 0:
              initialValue = hidden;
              break;
            case 1:
              initialValue = anchors.containsKey(insetValue) ? insetValue : hidden;
              break;
            case 2:
              if (anchors.containsKey(preferredValue)) {
                initialValue = preferredValue;
              } else if (anchors.containsKey(insetValue)) {
                initialValue = insetValue;
              } else {
                initialValue = hidden;
              }
              break;
            default:
              SwitchedFunction.throwNoWhenBranch();
              return null;
          }
          return new Pair(sheetAnchors, initialValue);
        }
      case 22:
        {
          SnapshotHolder holder = (SnapshotHolder) captured;
          Set changedValues = (Set) o1;
          Snapshot snapshot = (Snapshot) o2;
          // All pending entries are notified and all waiters resumed while holding the holder's
          // lock, then the waiters are cleared, so a waiter added during this pass cannot be
          // resumed and then lost.
          synchronized (holder.lock) {
            IntObjectMap pending = holder.pendingValues;
            SwitchedConsumer notifier = new SwitchedConsumer(28, changedValues, holder);
            TileUiUtils.markFunctionArity(1, notifier);
            // visits the occupied slots: each metadata byte below 0x80 marks a stored entry
            Object[] pendingEntries = pending.elements;
            long[] pendingMetadata = pending.metadata;
            // Metadata is scanned one long at a time, eight slot bytes per word; element index is
            // group * 8 + slot.
            int lastGroup = pendingMetadata.length - 2;
            if (lastGroup >= 0) {
              int group = 0;
              while (true) {
                long word = pendingMetadata[group];
                // The word-level test lets a group be skipped without checking each byte; only
                // groups that pass are scanned byte by byte.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // Gives 8 slots for every group before the last and 7 for the last: for group <
                  // lastGroup the difference is negative, its complement non-negative, and the
                  // shift yields 0, while at group == lastGroup it yields 1.
                  int slots = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < slots; slot++) {
                    if ((word & 0xFFL) < 128L) {
                      notifier.accept(pendingEntries[(group << 3) + slot]);
                    }
                    word >>= 8;
                  }
                  // A group scanned with fewer than 8 slots is the last one, so the loop ends
                  // there.
                  if (slots != 8) {
                    break;
                  }
                }
                if (group == lastGroup) {
                  break;
                }
                group++;
              }
            }
            // Waiters are visited with the same group walk and each is resumed with Unit.
            MultiValue waiters = holder.waiters;
            Object[] waiterEntries = waiters.elements;
            long[] waiterMetadata = waiters.metadata;
            int lastWaiterGroup = waiterMetadata.length - 2;
            if (lastWaiterGroup >= 0) {
              int group = 0;
              while (true) {
                long word = waiterMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  int slots = 8 - (~(group - lastWaiterGroup) >>> 31);
                  for (int slot = 0; slot < slots; slot++) {
                    if ((word & 0xFFL) < 128L) {
                      ((Resumable) waiterEntries[(group << 3) + slot]).resume(Unit.INSTANCE);
                    }
                    word >>= 8;
                  }
                  if (slots != 8) {
                    break;
                  }
                }
                if (group == lastWaiterGroup) {
                  break;
                }
                group++;
              }
            }
            holder.waiters.clear();
          }
          return Unit.INSTANCE;
        }
      case 23:
        {
          StateHolder publisher = (StateHolder) captured;
          Set subscribers = (Set) o1;
          Snapshot snapshot = (Snapshot) o2;
          Object awaiter = null;
          synchronized (publisher.stateLock) {
            // Changes are queued only when the state is Idle or later in its order; otherwise the
            // call does nothing apart from taking the lock.
            if (((StateValue) publisher.stateFlow.getValue()).compareTo(StateValue.Idle) >= 0) {
              MultiValue targetCollection = publisher.pendingChanges;
              // A snapshot set is walked through its backing slots, anything else through its
              // iterator; both paths use the same rule for which items are queued.
              if (subscribers instanceof SnapshotSet) {
                // visits the occupied slots of the backing set directly
                MultiValue sourceCollection = ((SnapshotSet) subscribers).backing;
                Object[] entries = sourceCollection.elements;
                long[] metadata = sourceCollection.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                  int group = 0;
                  while (true) {
                    long word = metadata[group];
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                      int slots = 8 - (~(group - lastGroup) >>> 31);
                      for (int slot = 0; slot < slots; slot++) {
                        if ((word & 0xFFL) < 128L) {
                          Object element = entries[(group << 3) + slot];
                          // Non-observable items are always queued, while observable ones are
                          // queued only if isReadIn(1) reports them.
                          if (!(element instanceof Observable) || ((Observable) element).isReadIn(1)) {
                            targetCollection.add(element);
                          }
                        }
                        word >>= 8;
                      }
                      if (slots != 8) {
                        break;
                      }
                    }
                    if (group == lastGroup) {
                      break;
                    }
                    group++;
                  }
                }
              } else {
                for (Object item : subscribers) {
                  if (item instanceof Observable && !((Observable) item).isReadIn(1)) {
                    continue;
                  }
                  targetCollection.add(item);
                }
              }
              // The awaiter is taken while the lock is held but resumed only after it is released,
              // so the continuation never runs inside stateLock.
              awaiter = publisher.takeAwaiter();
            }
          }
          if (awaiter != null) {
            ((Continuation) awaiter).resume(Unit.INSTANCE);
          }
          return Unit.INSTANCE;
        }
      case 24:
        {
          FlowHolder holder = (FlowHolder) captured;
          // Folded once per context element: o1 carries the running count and o2 the current
          // element of the merged context.
          int changed = (Integer) o1;
          Type mergedContext = (Type) o2;
          Function2 mergedKey = mergedContext.getKey();
          Type remainingContext = holder.collectContext.get(mergedKey);
          // For the job element the emitting job is checked by walking up the parent handles until
          // it reaches the collecting job or a job that is not a ContinuationImpl; a chain that
          // runs out leaves result null.
          if (mergedKey == CommonConstants.JOB_KEY) {
            Job completableDeferred = (Job) remainingContext;
            Job job = (Job) mergedContext;
            Job result = null;
            while (job != null) {
              if (job == completableDeferred || !(job instanceof ContinuationImpl)) {
                result = job;
                break;
              }
              ParentHandle parent = (ParentHandle) FlowCollector.parentHandles.get((ContinuationImpl) job);
              if (parent != null) {
                job = parent.getParent();
                continue;
              }
              job = null;
            }
            // Any job other than the collector's own job means emission came from another
            // coroutine, which is reported as an IllegalStateException.
            if (result != completableDeferred) {
              StringBuilder builder = new StringBuilder();
              builder.append("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.");
              builder.append("\n\t\tChild of ");
              builder.append(result);
              builder.append(", expected child of ");
              builder.append(completableDeferred);
              builder.append(".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.");
              builder.append("\n\t\tTo mitigate this restriction please use \'channelFlow\' builder instead of \'flow\'");
              throw new IllegalStateException(builder.toString().toString());
            }
            // The job element counts only when the collecting context has a job; any other element
            // counts when it is the same instance in both contexts, and a mismatch sets the count
            // to Integer.MIN_VALUE.
            changed = completableDeferred != null ? changed + 1 : changed;
          } else if (mergedContext != remainingContext) {
            changed = Integer.MIN_VALUE;
          } else {
            changed += 1;
          }
          return changed;
        }
      case 25:
        {
          SliderHolder coroutine = (SliderHolder) captured;
          float newValue = (Float) o1;
          float newProgress = (Float) o2;
          // Starts a coroutine with the new value and progress and reports the change as handled
          // by returning true.
          ComposeUtils.launch(coroutine.getCoroutineScope(), null, null, new SliderCoroutine(coroutine, newValue, newProgress, null), 3);
          return true;
        }
      case 26:
        {
          TintedContent holder = (TintedContent) captured;
          Composer composer = (Composer) o1;
          ((Integer) o2).getClass();
          // Unlike the other forwarding branches, this passes flags built from 7.
          holder.content(Dp.updateFlags(7), composer);
          return Unit.INSTANCE;
        }
      case 27:
        {
          PointerPositionHolder holder = (PointerPositionHolder) captured;
          ScopeReceiver r = (ScopeReceiver) o1;
          ValueBox value = (ValueBox) o2;
          // The pointer event is consumed before its packed position is stored, so other handlers
          // see it as already used.
          r.consume();
          holder.position = value.packedValue;
          return Unit.INSTANCE;
        }
      case 28:
        {
          PopupHolder holder = (PopupHolder) captured;
          PopupScope container = (PopupScope) o1;
          Context context = (Context) o2;
          // Without current content, both the text and the failure passed to the popup are null.
          Pair content = holder.currentContent();
          AnnotatedText text = content != null ? (AnnotatedText) content.first : null;
          FailureInfo failure = null;
          if (content != null) {
            failure = (FailureInfo) content.second;
          }
          DownloadPopups.show(container, context, false, text, failure,
            holder.onDismiss, new SwitchedCallback(12, holder, context));
          return Unit.INSTANCE;
        }
      default:
        {
          LayoutCoords root = (LayoutCoords) captured;
          SnapCandidate first = (SnapCandidate) o1;
          SnapCandidate second = (SnapCandidate) o2;
          // Each candidate's bounds are converted into the root's coordinates as packed floats, x
          // in the high 32 bits and y in the low; a candidate without coordinates becomes a zero
          // rectangle at the origin.
          LayoutCoords firstCoords = first.getCoordinates();
          LayoutCoords secondCoords = second.getCoordinates();
          long secondTopLeft = 0L;
          long firstTopLeft;
          long firstBottomRight;
          if (firstCoords != null) {
            firstTopLeft = root.localPositionOf(firstCoords, 0L);
            float right = Float.intBitsToFloat((int) (firstTopLeft >> 32)) + (int) (firstCoords.getSize() >> 32);
            float bottom = Float.intBitsToFloat((int) (firstTopLeft & 0xFFFFFFFFL)) + (int) (firstCoords.getSize() & 0xFFFFFFFFL);
            long rightBits = Float.floatToRawIntBits(right);
            firstBottomRight = Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL | rightBits << 32;
          } else {
            firstTopLeft = 0L;
            firstBottomRight = 0L;
          }
          long secondBottomRight;
          if (secondCoords != null) {
            secondTopLeft = root.localPositionOf(secondCoords, 0L);
            float right = Float.intBitsToFloat((int) (secondTopLeft >> 32)) + (int) (secondCoords.getSize() >> 32);
            float bottom = Float.intBitsToFloat((int) (secondTopLeft & 0xFFFFFFFFL)) + (int) (secondCoords.getSize() & 0xFFFFFFFFL);
            secondBottomRight = (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xFFFFFFFFL;
          } else {
            secondBottomRight = 0L;
          }
          float firstBottom = Float.intBitsToFloat((int) (firstBottomRight & 0xFFFFFFFFL));
          float firstTop = Float.intBitsToFloat((int) (firstTopLeft & 0xFFFFFFFFL));
          float firstHeight = firstBottom - firstTop;
          float firstRight = Float.intBitsToFloat((int) (firstBottomRight >> 32));
          float firstLeft = Float.intBitsToFloat((int) (firstTopLeft >> 32));
          float firstWidth = firstRight - firstLeft;
          float secondBottom = Float.intBitsToFloat((int) (secondBottomRight & 0xFFFFFFFFL));
          float secondTop = Float.intBitsToFloat((int) (secondTopLeft & 0xFFFFFFFFL));
          float secondHeight = secondBottom - secondTop;
          float secondRight = Float.intBitsToFloat((int) (secondBottomRight >> 32));
          float secondLeft = Float.intBitsToFloat((int) (secondTopLeft >> 32));
          float secondWidth = secondRight - secondLeft;
          // The overlap is clamped at zero, so rectangles that don't meet give 0 overlap height or
          // width, never a negative one.
          float overlapTop = Math.max(firstTop, secondTop);
          float overlapHeight = Math.max(0.0f, Math.min(firstBottom, secondBottom) - overlapTop);
          float overlapLeft = Math.max(firstLeft, secondLeft);
          float overlapWidth = Math.max(0.0f, Math.min(firstRight, secondRight) - overlapLeft);
          // side by side on one row: compare left edges, otherwise compare top edges
          boolean sharesRow = overlapHeight >= firstHeight * 0.5f || overlapHeight >= secondHeight * 0.5f;
          boolean separateColumns = overlapWidth < firstWidth * 0.5f && overlapWidth < secondWidth * 0.5f;
          return sharesRow && separateColumns
            ? ButtonsKt.pairOf(Float.valueOf(firstLeft), Float.valueOf(secondLeft))
            : ButtonsKt.pairOf(Float.valueOf(firstTop), Float.valueOf(secondTop));
        }
    }
  }

  /**
   * Holds any kind and captured object; the pairing must match the casts in the chosen branch.
   */
  public SwitchedLambda(int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }

  /**
   * Same as the two-argument constructor; the first argument is accepted but never stored.
   */
  public SwitchedLambda(int ignoredTag, int kind, Object captured) {
    this.kind = kind;
    this.captured = captured;
  }
}
