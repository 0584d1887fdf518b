/*
 * Base for Kotlin function references bound to a receiver. The reference metadata goes to
 * FunctionReferenceImpl, and f keeps the receiver for subclasses to call on directly.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's FunctionReferenceImpl; f = the bound receiver. */
public abstract class BoundFunctionReference extends FunctionReferenceImpl {
    public final Object f;

    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
        this.f = receiver;
    }
}
