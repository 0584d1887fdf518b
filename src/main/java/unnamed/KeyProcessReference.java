/*
 * Binds a handler as the receiver of a function reference, passing arity, receiver, owner, name,
 * signature and flags to FunctionReferenceImpl. l casts that receiver to TextFieldKeyHandler and
 * forwards each event to process.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound member reference (by id; id 17 is TextFieldKeyHandler.process). */
public final class KeyProcessReference extends FunctionReferenceImpl implements Function1Adapter {
    public KeyProcessReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object l(Object event) {
        return ((TextFieldKeyHandler) getBoundReceiver()).process(event);
    }
}
