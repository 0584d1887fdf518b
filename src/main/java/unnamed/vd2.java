package unnamed;

/** Ref.ObjectRef of a Boolean (a the element). */
public final class vd2 {
    public Boolean a;
}
