package unnamed;

import androidx.room.migration.Migration;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Holder of the database migrations j..A: 2 -> 3 up to 19 -> 20. */
public final class DatabaseMigrations {
    public static final Migration j = new SchemaMigration(2);
    public static final Migration k = new SchemaMigration(3);
    public static final Migration l = new SchemaMigration(4);
    public static final Migration m = new SchemaMigration(5);
    public static final Migration n = new SchemaMigration(6);
    public static final Migration o = new SchemaMigration(7);
    public static final Migration p = new SchemaMigration(8);
    public static final Migration q = new SchemaMigration(9);
    public static final Migration r = new SchemaMigration(10);
    public static final Migration s = new SchemaMigration(11);
    public static final Migration t = new SchemaMigration(12);
    public static final Migration u = new SchemaMigration(13);
    public static final Migration v = new SchemaMigration(14);
    public static final Migration w = new SchemaMigration(15);
    public static final Migration x = new SchemaMigration(16);
    public static final Migration y = new SchemaMigration(17);
    public static final Migration z = new SchemaMigration(18);
    public static final Migration A = new SchemaMigration(19);

    private DatabaseMigrations() {
    }

    /** listOf(items). */
    public static java.util.List C(Object[] items) {
        return java.util.Arrays.asList(items);
    }

    /** A list builder (buildList: q, then n). */
    public static ListBuilder q() {
        return new ListBuilder();
    }

    public static ListBuilder n(ListBuilder builder) {
        return builder;
    }
    /** MutableStateFlow(value). */
    public static <T> MutableStateFlow<T> h(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /** OutputStream.write(text.toByteArray(charset)), as File.writeText does. */
    public static void L(java.io.OutputStream out, String text, java.nio.charset.Charset charset) throws java.io.IOException {
        out.write(text.getBytes(charset));
    }
}
