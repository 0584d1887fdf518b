/*
 * Converts PendingTimer values to and from any kotlinx.serialization format by handling its two
 * elements directly: a required long id and an optional int seconds. serialize writes the elements
 * in index order through a CompositeEncoder. deserialize accepts them in any order the decoder
 * reports, keeps track in a bit mask of which ones arrived, and passes that mask to PendingTimer's
 * constructor. Both directions rely on the element indexes fixed in the static block.
 */
package unnamed;

import bravarel.hestia.data.notifications.PendingTimer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** PendingTimer's serializer, as the serialization plugin writes it: {"id": long, "seconds": int (left out when 0)}. */
public final class PendingTimerSerializer implements KSerializer, GeneratedSerializer {
    public static final PendingTimerSerializer INSTANCE = new PendingTimerSerializer();
    /**
     * The descriptor references INSTANCE, so it must be declared after it. Its elements are only
     * added by the static block below, which makes static initialisation order matter here.
     */
    private static final PluginGeneratedSerialDescriptor descriptor =
            new PluginGeneratedSerialDescriptor("bravarel.hestia.data.notifications.PendingTimer", INSTANCE, 2);

    static {
        // Element indexes follow addElement order. id is index 0 and not optional; seconds is
        // index 1 and optional. serialize, deserialize and childSerializers all use these same
        // indexes.
        descriptor.addElement("id", false);
        descriptor.addElement("seconds", true);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public kotlinx.serialization.KSerializer[] childSerializers() {
        // Serializers are listed in element index order, long for id and int for seconds, matching
        // the descriptor.
        return new kotlinx.serialization.KSerializer[]{LongSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        CompositeEncoder out = encoder.beginStructure(descriptor);
        out.encodeLongElement(descriptor, 0, ((PendingTimer) value).id);
        // seconds is left out when it is 0 unless the format asks for defaults to be encoded. For
        // example, id 5 with seconds 0 writes only id, while seconds 30 is always written.
        if (out.shouldEncodeElementDefault(descriptor, 1) || ((PendingTimer) value).seconds != 0) {
            out.encodeIntElement(descriptor, 1, ((PendingTimer) value).seconds);
        }
        out.endStructure(descriptor);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // seen records the elements that arrived, using bit 1 for id and bit 2 for seconds. Input
        // with only id gives 1, and input with both gives 3.
        int seen = 0;
        long id = 0L;
        int seconds = 0;
        // The loop reads until DECODE_DONE in whatever order the input uses. If an element
        // repeats, the later value overwrites the earlier one.
        for (int index; (index = in.decodeElementIndex(descriptor)) != CompositeDecoder.DECODE_DONE; ) {
            if (index == 0) {
                id = in.decodeLongElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                seconds = in.decodeIntElement(descriptor, 1);
                seen |= 2;
            } else {
                // An index other than 0 or 1 stops decoding with UnknownFieldException instead of
                // being skipped.
                throw new UnknownFieldException(index);
            }
        }
        in.endStructure(descriptor);
        // Absent elements keep their 0 defaults. The constructor receives seen first, ahead of id
        // and seconds.
        return new PendingTimer(seen, id, seconds);
    }
}
