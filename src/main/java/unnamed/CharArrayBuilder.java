/*
 * Holds chars in a growable array whose first length slots are in use, and returns a copy trimmed
 * to length.
 */
package unnamed;

import java.util.Arrays;

public final class CharArrayBuilder extends PrimitiveArrayBuilderBase {
    public char[] buffer;
    public int length;

    @Override
    public final Object a() {
        return Arrays.copyOf(buffer, length);
    }

    @Override
    public final void b(int requestedCapacity) {
        char[] oldBuffer = buffer;
        if (oldBuffer.length < requestedCapacity) {
            int newSize = oldBuffer.length * 2;
            // Doubling wins when it is larger: capacity 8 with request 10 grows to 16, while
            // request 20 grows to 20.
            if (requestedCapacity < newSize) {
                requestedCapacity = newSize;
            }
            buffer = Arrays.copyOf(oldBuffer, requestedCapacity);
        }
    }

    @Override
    public final int d() {
        return length;
    }
}
