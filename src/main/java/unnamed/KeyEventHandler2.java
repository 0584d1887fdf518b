package unnamed;

/**
 * Builds the key-event modifier. Composer slots keep the same state and holder across
 * recompositions.
 */
public final class KeyEventHandler2 implements bw0 {
    public final ai1 host;
    public final a43 focus;
    public final i43 value;
    public final boolean singleLine;
    public final boolean enabled;
    public final sy1 scroll;
    public final pc3 focusRequester;
    public final wv0 onKey;
    public final int maxLines;

    public KeyEventHandler2(final ai1 host, final a43 focus, final i43 value, final boolean singleLine, final boolean enabled, final sy1 scroll, final pc3 focusRequester, final wv0 onKey, final int maxLines) {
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

    @Override
    public final Object h(final Object o, final Object o2, final Object o3) {
        final sw0 composer = (sw0)o2;
        // The group opened here is closed by p(false) below. The two calls must stay paired.
        composer.a0(851809892);
        Object stateSlot = composer.P();
        final lj empty = rz.a;
        // The state and holder are created only while their slot is empty, so every later handler
        // shares the same instances.
        if (stateSlot == empty) {
            stateSlot = new h53();
            composer.k0(stateSlot);
        }
        final h53 state = (h53)stateSlot;
        Object holderSlot = composer.P();
        if (holderSlot == empty) {
            holderSlot = new a70();
            composer.k0(holderSlot);
        }
        final l33 handler = new l33(this.host, this.focus, this.value, this.singleLine, this.enabled, state, this.scroll, this.focusRequester, (a70)holderSlot, this.onKey, this.maxLines);
        final boolean changed = composer.h(handler);
        Object processSlot = composer.P();
        // The process reference is rebuilt only when the handler changed or the slot is empty.
        // Otherwise the stored reference is reused.
        if (changed || processSlot == empty) {
            final q reference = new q(1, handler, l33.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, 0, 17);
            composer.k0(reference);
            processSlot = reference;
        }
        final up1 modifier = sa.u(rp1.a, (wv0)processSlot);
        composer.p(false);
        return modifier;
    }
}
