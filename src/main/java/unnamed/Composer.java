/*
 * Adapts the Compose runtime composer for the screens. Every group, node and provider start or end
 * goes to the wrapped composer and is followed by sync, which copies the inserting flag, the
 * composite key hash and the current marker into public fields and into the slot reader and
 * writer. Queries, remembered values and change checks go through without sync, so those fields
 * move only at group and node boundaries. A second set of methods gives the screens other names
 * for these calls. These include shouldExecute and shouldRender with the flags argument first, and
 * rememberedSlot, which turns the runtime's empty marker into EmptySlotMarker.EMPTY.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScope;
import androidx.compose.runtime.tooling.CompositionData;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer adapter: wraps the runtime's composer (UiComposer is its other name
 * and the class made). Group and node calls refresh the fields the screens read.
 */
public class Composer implements androidx.compose.runtime.Composer {
    /**
     * The wrapped runtime composer; every call ends up here. ComposerSlotWriter.slots reads its
     * private reader and writer fields by reflection, so isNode fails with IllegalStateException
     * when its class declares no such field.
     */
    public final androidx.compose.runtime.Composer real;
    /**
     * The inserting flag as of the last sync; isInserting and getInserting ask the runtime
     * directly instead of reading this field.
     */
    public boolean inserting;
    /**
     * compoundKey, compoundKeyHash and compositeKeyHash always hold the same value, the runtime's
     * 64-bit composite key hash at the last sync. getCompoundKeyHash still returns the runtime's
     * own int hash, which need not equal these fields.
     */
    public long compoundKey;
    public long compoundKeyHash;
    public long compositeKeyHash;
    /**
     * Field initializers run before the constructor body, so the reader and writer already exist
     * when the constructor's sync sets their parent fields.
     */
    public final ComposerSlotReader slotReader = new ComposerSlotReader(this);
    public final ComposerSlotWriter slotWriter = new ComposerSlotWriter(this);

    /**
     * Package-private, so outside code gets an adapter through wrap; the sync here makes the
     * public fields valid before any group call.
     */
    Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The adapter for a composer handed in by the runtime. */
    public static UiComposer wrap(Object composer) {
        // An argument that is already an adapter comes back as it is, so wrapping twice never
        // stacks adapters. Any other value is cast to the runtime Composer, and a value that is
        // neither throws ClassCastException.
        return composer instanceof UiComposer ? (UiComposer) composer : new UiComposer((androidx.compose.runtime.Composer) composer);
    }

    /**
     * Reads the runtime state once after each structural call, so the fields match the group the
     * runtime is in now.
     */
    final void sync() {
        inserting = real.getInserting();
        compoundKey = compoundKeyHash = compositeKeyHash = real.getCompositeKeyHashCode();
        // The reader gets the marker as it is and the writer gets its negation; for example, a
        // marker of 5 gives slotReader.parent 5 and slotWriter.parent -5.
        int marker = real.getCurrentMarker();
        slotWriter.parent = -marker;
        slotReader.parent = marker;
    }

    /**
     * The cast holds because the constructor is not public and wrap only creates UiComposer
     * instances; returning the adapter keeps callers on it rather than on the runtime composer.
     */
    @Override public UiComposer startRestartGroup(int key) { real.startRestartGroup(key); sync(); return (UiComposer) this; }
    /**
     * Sync runs after the runtime has closed the group, so the fields describe the enclosing
     * group. A null scope from the runtime is returned as null, so callers must check for null;
     * any other scope is wrapped in a Clearable and registered.
     */
    @Override public Clearable endRestartGroup() {
        Object scope = real.endRestartGroup();
        sync();
        return scope == null ? null : (Clearable) new Clearable(scope).register();
    }
    /**
     * Each start and end forwards first and syncs after. A start must still be paired with the
     * matching end of the same kind; for example, startReplaceableGroup pairs with
     * endReplaceableGroup, not endReplaceGroup.
     */
    @Override public void startReplaceGroup(int key) { real.startReplaceGroup(key); sync(); }
    @Override public void endReplaceGroup() { real.endReplaceGroup(); sync(); }
    @Override public void startReplaceableGroup(int key) { real.startReplaceableGroup(key); sync(); }
    @Override public void endReplaceableGroup() { real.endReplaceableGroup(); sync(); }
    @Override public void startMovableGroup(int key, Object dataKey) { real.startMovableGroup(key, dataKey); sync(); }
    @Override public void endMovableGroup() { real.endMovableGroup(); sync(); }
    @Override public void startReusableGroup(int key, Object dataKey) { real.startReusableGroup(key, dataKey); sync(); }
    @Override public void endReusableGroup() { real.endReusableGroup(); sync(); }
    @Override public void startDefaults() { real.startDefaults(); sync(); }
    @Override public void endDefaults() { real.endDefaults(); sync(); }
    @Override public void skipToGroupEnd() { real.skipToGroupEnd(); sync(); }
    @Override public void skipCurrentGroup() { real.skipCurrentGroup(); sync(); }
    @Override public void deactivateToEndGroup(boolean changed) { real.deactivateToEndGroup(changed); sync(); }
    @Override public void startNode() { real.startNode(); sync(); }
    @Override public void startReusableNode() { real.startReusableNode(); sync(); }
    @Override public void endNode() { real.endNode(); sync(); }
    @Override public void endToMarker(int marker) { real.endToMarker(marker); sync(); }
    @Override public void startProviders(ProvidedValue<?>[] values) { real.startProviders(values); sync(); }
    @Override public void endProviders() { real.endProviders(); sync(); }
    @Override public void startProvider(ProvidedValue<?> value) { real.startProvider(value); sync(); }
    @Override public void endProvider() { real.endProvider(); sync(); }
    @Override public void insertMovableContent(MovableContent<?> value, Object parameter) { real.insertMovableContent(value, parameter); sync(); }

    /**
     * From here on, calls forward without sync and leave the public fields and slot parents as
     * they were at the last group or node call.
     */
    @Override public Applier<?> getApplier() { return real.getApplier(); }
    @Override public boolean getInserting() { return real.getInserting(); }
    @Override public boolean getSkipping() { return real.getSkipping(); }
    @Override public boolean getDefaultsInvalid() { return real.getDefaultsInvalid(); }
    @Override public RecomposeScope getRecomposeScope() { return real.getRecomposeScope(); }
    @Override public Object getRecomposeScopeIdentity() { return real.getRecomposeScopeIdentity(); }
    @Override public int getCompoundKeyHash() { return real.getCompoundKeyHash(); }
    @Override public long getCompositeKeyHashCode() { return real.getCompositeKeyHashCode(); }
    @Override public void insertMovableContentReferences(List<Pair<MovableContentStateReference, MovableContentStateReference>> references) { real.insertMovableContentReferences(references); }
    @Override public void sourceInformation(String info) { real.sourceInformation(info); }
    @Override public void sourceInformationMarkerStart(int key, String info) { real.sourceInformationMarkerStart(key, info); }
    @Override public void sourceInformationMarkerEnd() { real.sourceInformationMarkerEnd(); }
    @Override public <T> void createNode(Function0<? extends T> factory) { real.createNode(factory); }
    @Override public void useNode() { real.useNode(); }
    @Override public void disableReusing() { real.disableReusing(); }
    @Override public void enableReusing() { real.enableReusing(); }
    @Override public int getCurrentMarker() { return real.getCurrentMarker(); }
    @Override public <V, T> void apply(V value, Function2<? super T, ? super V, Unit> block) { real.apply(value, block); }
    @Override public Object joinKey(Object left, Object right) { return real.joinKey(left, right); }
    /**
     * Returns the runtime's own empty marker (ComposerDefaults.empty) for an empty slot.
     * rememberedSlot instead returns EmptySlotMarker.EMPTY, so each result must be compared with
     * its own marker.
     */
    @Override public Object rememberedValue() { return real.rememberedValue(); }
    @Override public void updateRememberedValue(Object value) { real.updateRememberedValue(value); }
    @Override public boolean changed(Object value) { return real.changed(value); }
    @Override public boolean changed(boolean value) { return real.changed(value); }
    @Override public boolean changed(char value) { return real.changed(value); }
    @Override public boolean changed(byte value) { return real.changed(value); }
    @Override public boolean changed(short value) { return real.changed(value); }
    @Override public boolean changed(int value) { return real.changed(value); }
    @Override public boolean changed(float value) { return real.changed(value); }
    @Override public boolean changed(long value) { return real.changed(value); }
    @Override public boolean changed(double value) { return real.changed(value); }
    @Override public boolean changedInstance(Object value) { return real.changedInstance(value); }
    @Override public void recordUsed(RecomposeScope scope) { real.recordUsed(scope); }
    /**
     * Runtime argument order: the parameters-changed flag first, then the flags bits.
     */
    @Override public boolean shouldExecute(boolean parametersChanged, int flags) { return real.shouldExecute(parametersChanged, flags); }
    @Override public void recordSideEffect(Function0<Unit> effect) { real.recordSideEffect(effect); }
    @Override public CompositionLocalMap getCurrentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    @Override public <T> T consume(CompositionLocal<T> key) { return real.consume(key); }
    @Override public CompositionData getCompositionData() { return real.getCompositionData(); }
    @Override public void collectParameterInformation() { real.collectParameterInformation(); }
    @Override public CompositionContext buildContext() { return real.buildContext(); }
    @Override public CoroutineContext getApplyCoroutineContext() { return real.getApplyCoroutineContext(); }
    @Override public ControlledComposition getComposition() { return real.getComposition(); }
    @Override public void disableSourceInformation() { real.disableSourceInformation(); }

    // The names the screens call. shouldExecute and its aliases take the real arguments swapped.
    public boolean shouldExecute(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    /**
     * Same call as the flags-first shouldExecute overload above; both hand the arguments to the
     * runtime in its own order, so shouldRender(flags, changed) equals shouldExecute(changed,
     * flags).
     */
    public boolean shouldRender(int flags, boolean parametersChanged) { return real.shouldExecute(parametersChanged, flags); }
    /**
     * Only key is used: receiver, dataKey and kind are ignored and a replace group is opened, so
     * close it with end(false), endGroup(false) or endReplaceGroup.
     */
    public void startKeyedGroup(Object receiver, int key, Object dataKey, int kind) { startReplaceGroup(key); }
    /** ComposerImpl.end(isNode): a node or a plain group. */
    public void end(boolean isNode) { if (isNode) endNode(); else endReplaceGroup(); }
    /**
     * Alias of end: true closes a node opened with startNode or startReusableNode, and false
     * closes a group opened with startReplaceGroup or startKeyedGroup.
     */
    public void endGroup(boolean isNode) { end(isNode); }
    /**
     * Skips to the end of the current group and syncs; the group still needs its end call
     * afterwards.
     */
    public void skipGroup() { skipToGroupEnd(); }
    /**
     * Goes straight to the runtime, so unlike the node start calls it does not sync.
     */
    public void reuseNode() { real.useNode(); }
    public boolean isInserting() { return real.getInserting(); }
    /** rememberedValue with the runtime's empty marker given as EmptySlotMarker.EMPTY. */
    public Object rememberedSlot() { Object value = real.rememberedValue(); return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? EmptySlotMarker.EMPTY : value; }
    /**
     * Typed aliases of changed. Each stores the value in the current slot and reports whether it
     * differs from the value stored in the previous composition.
     */
    public boolean changedBoolean(boolean value) { return real.changed(value); }
    public boolean changedInt(int value) { return real.changed(value); }
    public boolean changedLong(long value) { return real.changed(value); }
    public CompositionLocalMap currentCompositionLocalMap() { return real.getCurrentCompositionLocalMap(); }
    /**
     * Wraps the map in a new CompositionLocalMapRef on every call, so two calls give distinct
     * objects; readLocals and currentLocalMap return the same kind of new wrapper.
     */
    public CompositionLocalMapRef currentLocals() { return new CompositionLocalMapRef(real.getCurrentCompositionLocalMap()); }
    public CompositionLocalMapRef readLocals() { return currentLocals(); }
    public CompositionLocalMapRef currentLocalMap() { return currentLocals(); }
    /**
     * Reads local.real from the composition, passes that value through local.wrap and returns what
     * wrap returns.
     */
    public Object consumeMapped(MappedCompositionLocal local) { return local.wrap.invoke(real.consume(local.real)); }
    /**
     * Overload for CompositionKey; it reads key.real, so it gives the same value as
     * consume(key.real).
     */
    public Object consume(CompositionKey key) { return real.consume(key.real); }
}
