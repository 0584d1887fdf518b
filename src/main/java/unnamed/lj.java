package unnamed;

/** The type of rz.a, the empty-slot marker. */
public final class lj extends Sentinel {
}
