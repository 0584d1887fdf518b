/*
 * Holds static helpers that append values to a message prefix and throw the matching exception,
 * together with HMAC key handling. parseKey turns a serialized HmacKey protobuf into a key object,
 * and newPrimitive wraps such a key into a MAC after an algorithm permission check. The security
 * helpers throw GeneralSecurityException without declaring it, which is how newPrimitive and
 * parseKey's catch raise it; the return statements after those calls only satisfy the compiler.
 */
package unnamed;

import com.google.crypto.tink.mac.HmacParameters;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import java.security.GeneralSecurityException;
import java.util.NoSuchElementException;

public final class HmacKeyManager implements PrimitiveFactory, FipsAware, KeyParser, DoubleOperator {

    public final int variant;

    public HmacKeyManager(int variant) {
        this.variant = variant;
    }

    public static void throwIllegalState(Object o, String s) {
        throw new IllegalStateException(new StringBuilder(s).append(o).toString());
    }

    public static void throwIllegalStateMessage(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * The message is s, index, o, size and then ").", so throwIndexOutOfRange(5, 3, ", size ",
     * "index ") gives "index 5, size 3).".
     */
    public static void throwIndexOutOfRange(int index, int size, Object o, String s) {
        throw new IndexOutOfBoundsException(new StringBuilder(s).append(index).append(o).append(size).append((Object) ").")
                .toString());
    }

    /**
     * The caller prepares the prefix in the builder, and only the index is appended here.
     */
    public static void throwIndexOutOfBounds(int index, StringBuilder builder) {
        builder.append(index);
        String message = builder.toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateOf(Object o) {
        throw new IllegalStateException(o.toString());
    }

    /**
     * String concatenation renders a null argument as the text null, so no argument check is
     * needed.
     */
    public static void throwIllegalArgument(Object o, Object o1) {
        String message = "" + o + o1;
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * The checked GeneralSecurityException is caught at once and rethrown unchanged through
     * sneakyThrow, so the method needs no throws clause.
     */
    public static void throwSecurityWithValue(Object o, String s) {
        try {
            throw new GeneralSecurityException(new StringBuilder(s).append(o).toString());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same pattern as throwSecurityWithValue, with s as the whole message.
     */
    public static void throwSecurity(String s) {
        try {
            throw new GeneralSecurityException(s);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static void throwIllegalStateWithCode(String s, int code) {
        String message = new StringBuilder(s).append(code).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalArgumentWithLong(String s, long value, Object o) {
        String message = new StringBuilder(s).append(value).append(o).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentPair(String s, Object o, Object o1) {
        String message = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentTriple(String s, Object o, Object o1, Object o2) {
        String message = new StringBuilder(s).append(o).append(o1).append(o2).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * c is appended as a char, not a number, so 41 adds a closing parenthesis.
     */
    public static void throwIllegalArgumentTripleChar(String s, Object o, Object o1, Object o2, int c) {
        String message = new StringBuilder(s).append(o).append(o1).append(o2).append((char) c).toString();
        throw new IllegalArgumentException(message.toString());
    }

    public static void throwIllegalArgumentQuad(String s, Object o, Object o1, Object o2, Object o3) {
        String message = new StringBuilder(s).append(o).append(o1).append(o2).append(o3).toString();
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Passing e as the cause keeps its stack trace attached to the new exception.
     */
    public static void throwRuntimeWithCause(String s, Object o, Throwable e) {
        throw new RuntimeException(new StringBuilder(s).append(o).toString(), e);
    }

    public static void throwCodedFailure() {
        throw new CodedFailure(0);
    }

    public static void throwIllegalStateText(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwNoSuchElement(String s) {
        throw new NoSuchElementException(s);
    }

    public static void throwIllegalStatePair(String s, Object o, Object o1) {
        String message = new StringBuilder(s).append(o).append(o1).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwIllegalStateTriple(String s, Object o, Object o1, Object o2) {
        String message = new StringBuilder(s).append(o).append(o1).append(o2).toString();
        throw new IllegalStateException(message.toString());
    }

    public static void throwNoSuchElementEmpty() {
        throw new NoSuchElementException();
    }

    public static void throwIllegalStateValue(Object o, String s) {
        String message = new StringBuilder(s).append(o).toString().toString();
        throw new IllegalStateException(message);
    }

    /**
     * Unlike the other security helpers, this one declares the checked exception, so callers must
     * handle it.
     */
    public static void throwSecurityPair(String s, Object o, Object o1) throws GeneralSecurityException {
        throw new GeneralSecurityException(new StringBuilder(s).append(o).append(o1).toString());
    }

    @Override
    public boolean isFipsCompatible() {
        return false;
    }

    @Override
    public Object newPrimitive(ComposeUtilsKt format) {
        HmacKey key = (HmacKey) format;
        HmacMac mac = new HmacMac(key);
        if (CommonUtils.isAlgorithmAllowed(2)) {
            return mac;
        }
        throwSecurity("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        return null;
    }

    @Override
    public double identity(double d) {
        return d;
    }

    @Override
    public ComposeUtilsKt parseKey(ProtoKeySerialization keyProto) throws GeneralSecurityException {
        // A wrong type URL raises IllegalArgumentException through Failures instead of
        // GeneralSecurityException.
        if (keyProto.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
            try {
                // Parse protobuffer in binary format
                HmacKeyProto proto = HmacKeyProto.parseFrom(keyProto.value, ExtensionRegistry.getEmptyRegistry());
                // The catch below does not cover this GeneralSecurityException, so it reaches the
                // caller with its own message.
                if (proto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }

                HmacParametersBuilder builder = new HmacParametersBuilder(5);
                builder.keySizeBytes = null;
                builder.tagSizeBytes = null;
                builder.hashType = null;
                builder.variant = HmacVariant.DEFAULT;

                // Key size is the length of the stored key bytes, 32 for a 32-byte key; tag size
                // and hash come from the proto's params, and the variant comes from the
                // serialization's output prefix type.
                builder.keySizeBytes = proto.getKeyValue().size();
                builder.tagSizeBytes = proto.getParams().getTagSize();
                builder.hashType = HmacProtoConverter.toHashType(proto.getParams().getHash());
                builder.variant = HmacProtoConverter.toVariant(keyProto.outputPrefixType);
                // An IllegalArgumentException raised while building is caught below and reported
                // as "Parsing HmacKey failed".
                HmacParameters parameters = builder.build();

                // Assembles the parameters and key bytes into the key
                HmacKeyBuilder keyBuilder = new HmacKeyBuilder(7, false);
                keyBuilder.keyBytes = null;
                keyBuilder.idRequirement = null;
                keyBuilder.parameters = parameters;
                byte[] keyValue = proto.getKeyValue().toByteArray();
                keyBuilder.keyBytes = new SecretHolder(8, ByteSequence.copyFrom(keyValue));
                // idRequirement comes from the serialization wrapper, not from the proto body.
                keyBuilder.idRequirement = keyProto.idRequirement;
                return keyBuilder.build();
            } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
                throwSecurity("Parsing HmacKey failed");
                return null;
            }
        }
        Failures.throwIllegalArgument("Wrong type URL in call to HmacProtoSerialization.parseKey");
        return null;
    }

    /**
     * Same unchecked-cast rethrow as in the other classes: the original throwable leaves unchanged
     * and undeclared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
