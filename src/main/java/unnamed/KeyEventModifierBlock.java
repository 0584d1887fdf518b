/*
 * Builds a key-event modifier whose callback is a bound reference to TextFieldKeyHandler.process.
 * The constructor captures the field's settings. h uses remembered slots to keep one
 * KeySelectionState and one KeyHandlerHolder across runs and pairs them with those settings in a
 * new handler. It caches the process reference in a further slot and attaches it to EmptyModifier,
 * all inside one replace group.
 */
package unnamed;

/**
 * Builds the key-event modifier. Composer slots keep the same state and holder across
 * recompositions.
 */
public final class KeyEventModifierBlock implements ThreeArgLambda {
    public final KeyHandlerHost host;
    public final TextSelectionManager focus;
    public final TextFieldContent value;
    public final boolean singleLine;
    public final boolean enabled;
    public final KeyHandlerScrollState scroll;
    public final FocusRequesterHandle focusRequester;
    public final Function1Adapter onKey;
    public final int maxLines;

    public KeyEventModifierBlock(final KeyHandlerHost host, final TextSelectionManager focus, final TextFieldContent value, final boolean singleLine, final boolean enabled, final KeyHandlerScrollState scroll, final FocusRequesterHandle focusRequester, final Function1Adapter onKey, final int maxLines) {
        this.host = host;
        this.focus = focus;
        this.value = value;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.scroll = scroll;
        this.focusRequester = focusRequester;
        this.onKey = onKey;
        this.maxLines = maxLines;
    }

    /**
     * Of the three arguments only the second is read, as the composer.
     */
    @Override
    public final Object h(final Object o, final Object o2, final Object o3) {
        final UiComposer composer = (UiComposer)o2;
        // The group opened here is closed by p(false) below. The two calls must stay paired.
        composer.startReplaceGroup(851809892);
        Object stateSlot = composer.rememberedSlot();
        final Sentinel empty = EmptySlotMarker.EMPTY;
        // The state and holder are created only while their slot is empty, so every later handler
        // shares the same instances.
        if (stateSlot == empty) {
            stateSlot = new KeySelectionState();
            composer.updateRememberedValue(stateSlot);
        }
        final KeySelectionState state = (KeySelectionState)stateSlot;
        // Slots are matched to reads by their position within the group, so the order here must
        // stay fixed: state first, holder second, then the changedInstance check and the process
        // reference.
        Object holderSlot = composer.rememberedSlot();
        if (holderSlot == empty) {
            holderSlot = new KeyHandlerHolder();
            composer.updateRememberedValue(holderSlot);
        }
        final TextFieldKeyHandler handler = new TextFieldKeyHandler(this.host, this.focus, this.value, this.singleLine, this.enabled, state, this.scroll, this.focusRequester, (KeyHandlerHolder)holderSlot, this.onKey, this.maxLines);
        // changedInstance compares by identity, not by equals, against the value it recorded at
        // the previous run.
        final boolean changed = composer.changedInstance(handler);
        Object processSlot = composer.rememberedSlot();
        // The process reference is rebuilt only when the handler changed or the slot is empty.
        // Otherwise the stored reference is reused.
        if (changed || processSlot == empty) {
            // Arity 1 matches the single event argument, and the new handler becomes the bound
            // receiver that l casts and calls.
            final KeyProcessReference reference = new KeyProcessReference(1, handler, TextFieldKeyHandler.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 17);
            composer.updateRememberedValue(reference);
            processSlot = reference;
        }
        // processSlot is passed rather than a fresh reference, so when nothing changed the
        // modifier receives the stored callback.
        final DelegatingModifier modifier = KeyEventModifiers.onKeyEvent(EmptyModifier.INSTANCE, (Function1Adapter)processSlot);
        composer.end(false);
        return modifier;
    }
}
