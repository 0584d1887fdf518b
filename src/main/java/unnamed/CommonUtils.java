/*
 * Two static helpers: a FIPS compatibility check through Tink's internal config, and plain string
 * concatenation.
 */
package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil.AlgorithmFipsCompatibility;

/** Static forwarders that the other files call by these names. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** AlgorithmFipsCompatibility.isCompatible; kind 2 is ALGORITHM_REQUIRES_BORINGCRYPTO. */
    public static boolean isAlgorithmAllowed(int kind) {
        // Any kind other than 2 is checked as ALGORITHM_NOT_FIPS; the result is whatever
        // isCompatible reports for that value.
        return (kind == 2 ? AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO
                : AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS).isCompatible();
    }

    /** String concatenation as the string templates compile it. */
    public static String concat(String... parts) {
        // No parts give the empty string; a null element is joined as the text null.
        return String.join("", parts);
    }
}
