/*
 * Holds the chain of schema migrations as constants, one per version step, plus small shims for
 * Kotlin standard library calls. Each field passes SchemaMigration only its starting version, and
 * the field name gives the target, one higher. The constants are created when the class first
 * loads, so every reader shares the same instances.
 */
package unnamed;

import androidx.room.migration.Migration;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holder of the database migrations MIGRATION_2_3..MIGRATION_19_20: 2 -> 3 up to 19 -> 20. */
public final class DatabaseMigrations {
    public static final Migration MIGRATION_2_3 = new SchemaMigration(2);
    public static final Migration MIGRATION_3_4 = new SchemaMigration(3);
    public static final Migration MIGRATION_4_5 = new SchemaMigration(4);
    public static final Migration MIGRATION_5_6 = new SchemaMigration(5);
    public static final Migration MIGRATION_6_7 = new SchemaMigration(6);
    public static final Migration MIGRATION_7_8 = new SchemaMigration(7);
    public static final Migration MIGRATION_8_9 = new SchemaMigration(8);
    public static final Migration MIGRATION_9_10 = new SchemaMigration(9);
    public static final Migration MIGRATION_10_11 = new SchemaMigration(10);
    public static final Migration MIGRATION_11_12 = new SchemaMigration(11);
    public static final Migration MIGRATION_12_13 = new SchemaMigration(12);
    public static final Migration MIGRATION_13_14 = new SchemaMigration(13);
    public static final Migration MIGRATION_14_15 = new SchemaMigration(14);
    public static final Migration MIGRATION_15_16 = new SchemaMigration(15);
    public static final Migration MIGRATION_16_17 = new SchemaMigration(16);
    public static final Migration MIGRATION_17_18 = new SchemaMigration(17);
    public static final Migration MIGRATION_18_19 = new SchemaMigration(18);
    public static final Migration MIGRATION_19_20 = new SchemaMigration(19);

    private DatabaseMigrations() {
    }

    /** listOf(items). */
    public static java.util.List listOf(Object[] items) {
        // Arrays.asList wraps the array without copying: set writes through to the array, and add
        // or remove throw UnsupportedOperationException.
        return java.util.Arrays.asList(items);
    }

    /** A list builder (buildList: createListBuilder, then build). */
    public static ListBuilder createListBuilder() {
        return new ListBuilder();
    }

    public static ListBuilder build(ListBuilder builder) {
        // Returns the builder unchanged; there is no separate finishing step.
        return builder;
    }
    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> mutableStateFlow(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** OutputStream.write(text.toByteArray(charset)), as File.writeText does. */
    public static void writeText(java.io.OutputStream out, String text, java.nio.charset.Charset charset) throws java.io.IOException {
        // Encodes the whole text with the given charset in one write and leaves the stream open;
        // characters the charset cannot map become its replacement bytes.
        out.write(text.getBytes(charset));
    }
}
