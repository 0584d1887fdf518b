package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A bound member reference (R8-merged; id 17 is l33.process). */
public final class q extends FunctionReferenceImpl implements wv0 {
    public q(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int id) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public Object l(Object event) {
        return ((l33) getBoundReceiver()).process(event);
    }
}
