/*
 * Response model whose constructor applies a presence mask: bit 1 keeps id, 2 name, 4 model, 8
 * gen, 16 ver, 32 app and 64 authEn. For example, seen 9 keeps id and gen and leaves the rest
 * null, with authEn false.
 */
package unnamed;

import bravarel.hestia.data.rpc.model.DeviceInfoResult$Companion;

/** Result model of Shelly.GetDeviceInfo. */
public final class DeviceInfoResult {
    public static final DeviceInfoResult$Companion Companion = new DeviceInfoResult$Companion();
    public final String id;
    public final String name;
    public final String model;
    public final int gen;
    public final String ver;
    public final String app;
    public final boolean authEn;

    // Bit i of seen marks field i as present; absent fields take their defaults.
    public DeviceInfoResult(int seen, String id, String name, String model, int gen, String ver, String app, boolean authEn) {
        this.id = (seen & 1) == 0 ? null : id;
        this.name = (seen & 2) == 0 ? null : name;
        this.model = (seen & 4) == 0 ? null : model;
        this.gen = (seen & 8) == 0 ? 0 : gen;
        this.ver = (seen & 16) == 0 ? null : ver;
        this.app = (seen & 32) == 0 ? null : app;
        this.authEn = (seen & 64) == 0 ? false : authEn;
    }
}
