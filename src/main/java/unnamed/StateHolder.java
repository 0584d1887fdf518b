/*
 * Base class holding one state object, chosen by the constructor: an ArrayList of SourceEntry
 * records, an IntKeyMap of measured items, a bare Object, a created boolean state, or a Class. The
 * concrete helpers cast state to the type they need, so each one works only with the matching
 * constructor kind. findSource walks a source-info tree depth-first and records entries as matches
 * unwind. resolveValues composes, caches and measures list items per index. Subclasses supply the
 * abstract lifecycle, message and event methods.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

public abstract class StateHolder {
    public final Object state;

    // The kind selects which state object backs this holder.
    public StateHolder(int i) {
        // Kind 2 gives an IntKeyMap, kind 3 a bare Object, and kind 4 the result of
        // StateFactory.create(Boolean.FALSE). Every other kind, including 0 and 1, gives the
        // ArrayList that addEntry needs.
        switch (i) {
            case 2:
                IntKeyMap sharedMap = IntKeyMaps.instance;
                this.state = new IntKeyMap();
                return;
            case 3:
                this.state = new Object();
                return;
            case 4:
                this.state = StateFactory.create(Boolean.FALSE);
                return;
            default:
                this.state = new ArrayList();
                return;
        }
    }

    /**
     * Searches depth-first for obj by identity. On a match the matching group adds an entry, and
     * each enclosing group adds one as the recursion returns, so entries end up innermost first. A
     * group whose children list is null counts as found and records index i, while an empty list
     * returns false.
     */
    public boolean findSource(int i, SourceInfoGroup group, Object obj) {
        ArrayList children = group.children;
        if (children != null) {
            int size = children.size();
            for (int i2 = 0; i2 < size; i2++) {
                Object child = children.get(i2);
                if (child instanceof SourceInfoItem) {
                    if (child == obj) {
                        addEntry(0, group, child);
                        return true;
                    }
                } else if (child instanceof SourceInfoGroup) {
                    if (findSource(i, (SourceInfoGroup) child, obj)) {
                        addEntry(0, group, child);
                        return true;
                    }
                } else {
                    // An unknown child type is reported and ends the search with false, so later
                    // siblings are never checked.
                    CoroutineErrors.reportUnexpected(child, "Unexpected child source info ");
                    return false;
                }
            }
            return false;
        }
        addEntry(i, group, null);
        return true;
    }

    public void addEntry(int i, SourceInfoGroup group, Object obj) {
        // Appends one SourceEntry per call; state must be the ArrayList built by the default
        // constructor kind, or the cast throws.
        SourceEntry entry = new SourceEntry(i, null, null);
        ((ArrayList) this.state).add(entry);
    }

    /**
     * Results already measured and stored here under index i are returned directly. Otherwise the
     * composed items come from the owner's cache, or are composed from the item's key and type and
     * then cached. Each item is measured with j and the list is stored under i, so any later call
     * for i returns that list whatever j is.
     */
    public List resolveValues(ItemContentCache cacheOwner, int i, long j) {
        IntKeyMap resolved = (IntKeyMap) this.state;
        List list2 = (List) resolved.get(i);
        if (list2 != null) {
            return list2;
        }
        ItemSource items = cacheOwner.items;
        IntKeyMap cache = cacheOwner.cache;
        List list3 = (List) cache.get(i);
        if (list3 == null) {
            Object key = items.keyAt(i);
            Object type = items.typeAt(i);
            TwoArgFunction content = cacheOwner.contentFactory.contentFor(i, key, type);
            list3 = cacheOwner.subcomposer.compose(content, key);
            cache.put(i, list3);
        }
        int size = list3.size();
        ArrayList arrayList = new ArrayList(size);
        for (int i2 = 0; i2 < size; i2++) {
            arrayList.add(((MeasurableItem) list3.get(i2)).measure(j));
        }
        resolved.put(i, arrayList);
        return arrayList;
    }

    public Map emptyEntries() {
        // Returns the shared immutable empty map, so callers cannot add entries to it.
        return Collections.EMPTY_MAP;
    }

    public void addIfMatch(int i, Object obj, SourceInfoGroup group, Object obj2) {
        // An entry is added only when obj matches the composition marker according to sameValue.
        if (!ComposeUtils.sameValue(obj, CompositionMarkers.marker)) {
            return;
        }
        addEntry(i, group, null);
    }

    public StateHolder(Class cls) {
        // Stores the class itself as state, so the list and map helpers above throw
        // ClassCastException on a holder built this way.
        this.state = cls;
    }

    public abstract ProtoMessage wrap(ProtoMessage socket);

    public abstract void close();

    public abstract Object current();

    public abstract Object snapshot();

    public abstract void onAttach(AttachTarget target);

    public abstract void onDetach();

    public abstract ProtoMessage load(ByteBlock block) throws ProtoParseException;

    public abstract Function1 createState(AttachTarget target);

    public abstract void onChange(ChangeEvent change);

    public abstract void onEvent(EventData event);

    public abstract void onValue(Object obj);

    public abstract void reset();

    public abstract void validate(ProtoMessage config) throws InvalidAlgorithmParameterException;

    // The Recomposer's members, as SwitchedLambda kind 23 (a Recomposer copy the app does not reach) reads them
    // under this name.
    public final Object stateLock = new Object();
    public kotlinx.coroutines.flow.StateFlow stateFlow;
    public MultiValue pendingChanges;

    /**
     * Every call throws UnsupportedOperationException in this base class.
     */
    public Object takeAwaiter() {
        throw new UnsupportedOperationException();
    }
}
