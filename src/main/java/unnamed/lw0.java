package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's FunctionReferenceImpl; f = the bound receiver. */
public abstract class lw0 extends FunctionReferenceImpl {
    public final Object f;

    public lw0(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra) {
        super(arity, receiver, owner, name, signature, flags);
        this.f = receiver;
    }
}
