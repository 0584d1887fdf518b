/*
 * Packs six one-argument functions into one class: the int kind picks a branch in invoke, and the
 * long argument captured at construction is the only extra input each branch uses. Kind 0 draws on
 * a cache scope with a radius of half the canvas width, kind 1 runs a pending call's callback and
 * resumes its continuation, and kind 2 sets an anchor property. Kinds 3 and 4 run the same
 * device-by-id query and return one Detector or null, and any other kind returns a list of a
 * device's paused plannings.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.Unit;

public final class DeviceQueryFunction implements ComposeFunction {
    /**
     * Selects the branch taken by invoke; 0 to 4 have their own cases and every other value falls
     * through to the paused-planning query.
     */
    public final int kind;
    /**
     * Passed unchanged to whichever branch runs: as the DrawAction argument, the callback's input,
     * the anchor value's second argument, or the id bound into a query.
     */
    public final long argument;

    public DeviceQueryFunction(int kind, long argument) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * Stores the same two fields as the other constructor, taking the argument first and the kind
     * last.
     */
    public DeviceQueryFunction(long argument, DeviceRepository deviceRepository, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    /**
     * The caller must pass the type the kind expects: CacheDrawContext for 0, PendingCall for 1,
     * PropertyReceiver for 2 and Database for every other kind; any other type fails the cast with
     * ClassCastException.
     */
    @Override // unnamed.ComposeFunction
    public final Object invoke(Object obj) {
        long argument = this.argument;
        switch (this.kind) {
            case 0:
                // Float.intBitsToFloat reinterprets the top 32 bits as the float they encode, so
                // no numeric conversion happens before the division.
                CacheDrawContext scope = (CacheDrawContext) obj;
                // Half of the width stored in the upper 32 bits of the packed size.
                float halfWidth = Float.intBitsToFloat((int) (scope.canvasSize.packedValue() >> 32)) / 2.0f;
                // The half width serves both as the RadiusDrawing radius and as the size given to
                // OutlineFactory; a packed width of 300f gives 150f to both. The DrawAction is
                // built with kind 5 and the captured argument.
                return scope.onDraw(new RadiusDrawing(halfWidth, OutlineFactory.create(scope, halfWidth), new DrawAction(5, argument)));
            case 1:
                PendingCall call = (PendingCall) obj;
                ComposeFunction composeFunction = call.callback;
                // The callback runs only when both the callback and the continuation are set; if
                // either is null nothing is invoked and Unit is still returned.
                if (composeFunction != null) {
                    ContinuationHandle continuation = call.continuation;
                    if (continuation != null) {
                        Object outcome;
                        // Any Throwable from the callback, Errors included, is caught and wrapped
                        // in Failure, so once the callback has run the continuation is resumed
                        // whether it returned or threw.
                        try {
                            outcome = composeFunction.invoke(argument);
                        } catch (Throwable th) {
                            outcome = new Failure(th);
                        }
                        // Resumes with the callback's raw return value or with the Failure
                        // wrapper.
                        continuation.resume(outcome);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // The anchor is built from the Cursor source, the captured argument, Middle
                // placement and a true flag.
                receiver.set(PropertyKeys.ANCHOR, new AnchorValue(AnchorSource.Cursor, argument, Placement.Middle, true));
                return Unit.INSTANCE;
            case 3:
                Database database = (Database) obj;
                // getClass here only forces a NullPointerException when obj is null, before any
                // statement is prepared.
                database.getClass();
                // The argument is the device id; binding it as a parameter keeps it out of the SQL
                // text.
                SqlStatement statement = database.prepare("SELECT * FROM devices WHERE id = ?");
                try {
                    // Parameter indexes start at 1, matching the single placeholder.
                    statement.bindLong(1, argument);
                    // Column positions are resolved by name before stepping, so the mapping below
                    // does not depend on the order in which SELECT * returns columns.
                    int idColumn = StatementColumns.indexOf(statement, "id");
                    int nameColumn = StatementColumns.indexOf(statement, "name");
                    int ipAddressColumn = StatementColumns.indexOf(statement, "ipAddress");
                    int switchIdColumn = StatementColumns.indexOf(statement, "switchId");
                    int typeColumn = StatementColumns.indexOf(statement, "type");
                    int driverColumn = StatementColumns.indexOf(statement, "driver");
                    int modelColumn = StatementColumns.indexOf(statement, "model");
                    int supportsSwitchColumn = StatementColumns.indexOf(statement, "supportsSwitch");
                    int hasScriptingColumn = StatementColumns.indexOf(statement, "hasScripting");
                    int hasPowerMeteringColumn = StatementColumns.indexOf(statement, "hasPowerMetering");
                    int positionColumn = StatementColumns.indexOf(statement, "position");
                    int createdAtColumn = StatementColumns.indexOf(statement, "createdAt");
                    int lastKnownOutputColumn = StatementColumns.indexOf(statement, "lastKnownOutput");
                    int presetDurationColumn = StatementColumns.indexOf(statement, "presetDurationSeconds");
                    int presetThresholdColumn = StatementColumns.indexOf(statement, "presetThresholdW");
                    int presetNameColumn = StatementColumns.indexOf(statement, "presetName");
                    int preset2DurationColumn = StatementColumns.indexOf(statement, "preset2DurationSeconds");
                    int preset2ThresholdColumn = StatementColumns.indexOf(statement, "preset2ThresholdW");
                    int preset2NameColumn = StatementColumns.indexOf(statement, "preset2Name");
                    int ip2AddressColumn = StatementColumns.indexOf(statement, "ip2Address");
                    int ipNameColumn = StatementColumns.indexOf(statement, "ipName");
                    int ip2NameColumn = StatementColumns.indexOf(statement, "ip2Name");
                    int lastWorkingIpSlotColumn = StatementColumns.indexOf(statement, "lastWorkingIpSlot");
                    int presetUnlimitedColumn = StatementColumns.indexOf(statement, "presetUnlimited");
                    int preset2UnlimitedColumn = StatementColumns.indexOf(statement, "preset2Unlimited");
                    int deviceNameColumn = StatementColumns.indexOf(statement, "deviceName");
                    int cloudIdColumn = StatementColumns.indexOf(statement, "cloudId");
                    int firmwareUpdateColumn = StatementColumns.indexOf(statement, "firmwareUpdateAvailable");
                    int certPinColumn = StatementColumns.indexOf(statement, "certPin");
                    int notifyMaskColumn = StatementColumns.indexOf(statement, "notifyMask");
                    // step returns true only if a row matches; only that first row becomes a
                    // Detector, and no row yields null rather than an exception. Integer flag
                    // columns become booleans by testing against zero, so 0 gives false and 1 or 5
                    // give true. Nullable columns are checked with isNull first so SQL NULL maps
                    // to Java null instead of 0; longs narrowed with (int) keep only the low 32
                    // bits, so 4294967297 becomes 1. Type and driver text go through valueOf by
                    // name.
                    return statement.step() ? new Detector(statement.getLong(idColumn), statement.getText(nameColumn), statement.getText(ipAddressColumn), (int) statement.getLong(switchIdColumn), DeviceType.valueOf(statement.getText(typeColumn)), DriverType.valueOf(statement.getText(driverColumn)), statement.isNull(modelColumn) ? null : statement.getText(modelColumn), ((int) statement.getLong(supportsSwitchColumn)) != 0, ((int) statement.getLong(hasScriptingColumn)) != 0, ((int) statement.getLong(hasPowerMeteringColumn)) != 0, (int) statement.getLong(positionColumn), statement.getLong(createdAtColumn), statement.isNull(lastKnownOutputColumn) ? null : Boolean.valueOf(((int) statement.getLong(lastKnownOutputColumn)) != 0), statement.isNull(presetDurationColumn) ? null : Integer.valueOf((int) statement.getLong(presetDurationColumn)), statement.isNull(presetThresholdColumn) ? null : Integer.valueOf((int) statement.getLong(presetThresholdColumn)), statement.isNull(presetNameColumn) ? null : statement.getText(presetNameColumn), statement.isNull(preset2DurationColumn) ? null : Integer.valueOf((int) statement.getLong(preset2DurationColumn)), statement.isNull(preset2ThresholdColumn) ? null : Integer.valueOf((int) statement.getLong(preset2ThresholdColumn)), statement.isNull(preset2NameColumn) ? null : statement.getText(preset2NameColumn), statement.isNull(ip2AddressColumn) ? null : statement.getText(ip2AddressColumn), statement.isNull(ipNameColumn) ? null : statement.getText(ipNameColumn), statement.isNull(ip2NameColumn) ? null : statement.getText(ip2NameColumn), statement.isNull(lastWorkingIpSlotColumn) ? null : Integer.valueOf((int) statement.getLong(lastWorkingIpSlotColumn)), ((int) statement.getLong(presetUnlimitedColumn)) != 0, ((int) statement.getLong(preset2UnlimitedColumn)) != 0, statement.getText(deviceNameColumn), statement.isNull(cloudIdColumn) ? null : statement.getText(cloudIdColumn), ((int) statement.getLong(firmwareUpdateColumn)) != 0, statement.isNull(certPinColumn) ? null : statement.getText(certPinColumn), (int) statement.getLong(notifyMaskColumn)) : null;
                } finally {
                    // Runs after the return value is built or after any exception from the
                    // mapping, so the statement is closed on every path.
                    statement.close();
                }
            // Repeats case 3 exactly: same query, same column lookups and same Detector mapping,
            // so a schema change has to be applied to both cases.
            case 4:
                Database database2 = (Database) obj;
                database2.getClass();
                SqlStatement statement2 = database2.prepare("SELECT * FROM devices WHERE id = ?");
                try {
                    statement2.bindLong(1, argument);
                    int idColumn = StatementColumns.indexOf(statement2, "id");
                    int nameColumn = StatementColumns.indexOf(statement2, "name");
                    int ipAddressColumn = StatementColumns.indexOf(statement2, "ipAddress");
                    int switchIdColumn = StatementColumns.indexOf(statement2, "switchId");
                    int typeColumn = StatementColumns.indexOf(statement2, "type");
                    int driverColumn = StatementColumns.indexOf(statement2, "driver");
                    int modelColumn = StatementColumns.indexOf(statement2, "model");
                    int supportsSwitchColumn = StatementColumns.indexOf(statement2, "supportsSwitch");
                    int hasScriptingColumn = StatementColumns.indexOf(statement2, "hasScripting");
                    int hasPowerMeteringColumn = StatementColumns.indexOf(statement2, "hasPowerMetering");
                    int positionColumn = StatementColumns.indexOf(statement2, "position");
                    int createdAtColumn = StatementColumns.indexOf(statement2, "createdAt");
                    int lastKnownOutputColumn = StatementColumns.indexOf(statement2, "lastKnownOutput");
                    int presetDurationColumn = StatementColumns.indexOf(statement2, "presetDurationSeconds");
                    int presetThresholdColumn = StatementColumns.indexOf(statement2, "presetThresholdW");
                    int presetNameColumn = StatementColumns.indexOf(statement2, "presetName");
                    int preset2DurationColumn = StatementColumns.indexOf(statement2, "preset2DurationSeconds");
                    int preset2ThresholdColumn = StatementColumns.indexOf(statement2, "preset2ThresholdW");
                    int preset2NameColumn = StatementColumns.indexOf(statement2, "preset2Name");
                    int ip2AddressColumn = StatementColumns.indexOf(statement2, "ip2Address");
                    int ipNameColumn = StatementColumns.indexOf(statement2, "ipName");
                    int ip2NameColumn = StatementColumns.indexOf(statement2, "ip2Name");
                    int lastWorkingIpSlotColumn = StatementColumns.indexOf(statement2, "lastWorkingIpSlot");
                    int presetUnlimitedColumn = StatementColumns.indexOf(statement2, "presetUnlimited");
                    int preset2UnlimitedColumn = StatementColumns.indexOf(statement2, "preset2Unlimited");
                    int deviceNameColumn = StatementColumns.indexOf(statement2, "deviceName");
                    int cloudIdColumn = StatementColumns.indexOf(statement2, "cloudId");
                    int firmwareUpdateColumn = StatementColumns.indexOf(statement2, "firmwareUpdateAvailable");
                    int certPinColumn = StatementColumns.indexOf(statement2, "certPin");
                    int notifyMaskColumn = StatementColumns.indexOf(statement2, "notifyMask");
                    // Same mapping as case 3: one Detector for the first matching row, null when
                    // no row matches, and zero-tested integers for the boolean fields.
                    return statement2.step() ? new Detector(statement2.getLong(idColumn), statement2.getText(nameColumn), statement2.getText(ipAddressColumn), (int) statement2.getLong(switchIdColumn), DeviceType.valueOf(statement2.getText(typeColumn)), DriverType.valueOf(statement2.getText(driverColumn)), statement2.isNull(modelColumn) ? null : statement2.getText(modelColumn), ((int) statement2.getLong(supportsSwitchColumn)) != 0, ((int) statement2.getLong(hasScriptingColumn)) != 0, ((int) statement2.getLong(hasPowerMeteringColumn)) != 0, (int) statement2.getLong(positionColumn), statement2.getLong(createdAtColumn), statement2.isNull(lastKnownOutputColumn) ? null : Boolean.valueOf(((int) statement2.getLong(lastKnownOutputColumn)) != 0), statement2.isNull(presetDurationColumn) ? null : Integer.valueOf((int) statement2.getLong(presetDurationColumn)), statement2.isNull(presetThresholdColumn) ? null : Integer.valueOf((int) statement2.getLong(presetThresholdColumn)), statement2.isNull(presetNameColumn) ? null : statement2.getText(presetNameColumn), statement2.isNull(preset2DurationColumn) ? null : Integer.valueOf((int) statement2.getLong(preset2DurationColumn)), statement2.isNull(preset2ThresholdColumn) ? null : Integer.valueOf((int) statement2.getLong(preset2ThresholdColumn)), statement2.isNull(preset2NameColumn) ? null : statement2.getText(preset2NameColumn), statement2.isNull(ip2AddressColumn) ? null : statement2.getText(ip2AddressColumn), statement2.isNull(ipNameColumn) ? null : statement2.getText(ipNameColumn), statement2.isNull(ip2NameColumn) ? null : statement2.getText(ip2NameColumn), statement2.isNull(lastWorkingIpSlotColumn) ? null : Integer.valueOf((int) statement2.getLong(lastWorkingIpSlotColumn)), ((int) statement2.getLong(presetUnlimitedColumn)) != 0, ((int) statement2.getLong(preset2UnlimitedColumn)) != 0, statement2.getText(deviceNameColumn), statement2.isNull(cloudIdColumn) ? null : statement2.getText(cloudIdColumn), ((int) statement2.getLong(firmwareUpdateColumn)) != 0, statement2.isNull(certPinColumn) ? null : statement2.getText(certPinColumn), (int) statement2.getLong(notifyMaskColumn)) : null;
                } finally {
                    // Closes the statement on return and on exceptions alike.
                    statement2.close();
                }
            // Catches every kind other than 0 to 4, including negative values.
            default:
                Database database3 = (Database) obj;
                // Same null check as the device queries: a null obj throws before the statement
                // exists.
                database3.getClass();
                // Returns the device's paused plannings oldest first, since rows are sorted by
                // pausedAt ascending.
                SqlStatement statement3 = database3.prepare("SELECT * FROM paused_plannings WHERE deviceId = ? ORDER BY pausedAt ASC");
                try {
                    // The argument is bound as deviceId here, not as a row id as in kinds 3 and 4.
                    statement3.bindLong(1, argument);
                    // Columns are resolved by name once, before the loop, rather than for every
                    // row.
                    int idColumn = StatementColumns.indexOf(statement3, "id");
                    int deviceIdColumn = StatementColumns.indexOf(statement3, "deviceId");
                    int startHourColumn = StatementColumns.indexOf(statement3, "startHour");
                    int startMinuteColumn = StatementColumns.indexOf(statement3, "startMinute");
                    int endHourColumn = StatementColumns.indexOf(statement3, "endHour");
                    int endMinuteColumn = StatementColumns.indexOf(statement3, "endMinute");
                    int daysColumn = StatementColumns.indexOf(statement3, "days");
                    int dateColumn = StatementColumns.indexOf(statement3, "date");
                    int cutoffThresholdColumn = StatementColumns.indexOf(statement3, "cutoffThresholdW");
                    int marginMinutesColumn = StatementColumns.indexOf(statement3, "marginMinutes");
                    int weekColumn = StatementColumns.indexOf(statement3, "week");
                    int pausedAtColumn = StatementColumns.indexOf(statement3, "pausedAt");
                    // Starts empty, so a device with no paused plannings yields an empty list,
                    // unlike the device queries, which return null.
                    ArrayList arrayList = new ArrayList();
                    // Each step advances to the next row until none remain; every row becomes one
                    // element, in query order.
                    while (statement3.step()) {
                        // Hours, minutes and both id fields are read directly, while date, cutoff
                        // threshold, margin minutes and week map SQL NULL to Java null; days is
                        // read as text without a null check.
                        arrayList.add(new DeleteDialog(statement3.getLong(idColumn), statement3.getLong(deviceIdColumn), (int) statement3.getLong(startHourColumn), (int) statement3.getLong(startMinuteColumn), (int) statement3.getLong(endHourColumn), (int) statement3.getLong(endMinuteColumn), statement3.getText(daysColumn), statement3.isNull(dateColumn) ? null : statement3.getText(dateColumn), statement3.isNull(cutoffThresholdColumn) ? null : Integer.valueOf((int) statement3.getLong(cutoffThresholdColumn)), statement3.isNull(marginMinutesColumn) ? null : Integer.valueOf((int) statement3.getLong(marginMinutesColumn)), statement3.isNull(weekColumn) ? null : statement3.getText(weekColumn), statement3.getLong(pausedAtColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closes the statement even if a row fails to map, in which case the exception
                    // propagates and the partial list is not returned.
                    statement3.close();
                }
        }
    }
}
