package unnamed;

import androidx.room.RoomOpenDelegate;

/** androidx.room.RoomOpenDelegate, the type createOpenDelegate returns; DatabaseOpenDelegate bridges it. */
public abstract class jn0 extends RoomOpenDelegate {
    public jn0(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
