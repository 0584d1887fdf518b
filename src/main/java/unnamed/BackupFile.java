/*
 * Holds a backup export: format tag, format version, app version, export time, device list and
 * preferences. The seven-argument constructor builds an instance from decoded input, using a
 * presence bitmask to reject missing required fields and to default the optional ones. The
 * three-argument constructor starts a new version-1 backup. Equality compares all six fields, and
 * the static block prepares child serializers in which only the device list has an entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import bravarel.hestia.data.backup.BackupFile$Companion;

public final class BackupFile
{
	public static final BackupFile$Companion Companion = new BackupFile$Companion();
	/**
	 * Indexed by field position; only slot 4 (devices) holds a lazily created serializer, and the
	 * rest are null.
	 */
	public static final KSerializerArray[] childSerializers;
	public final String format;
	public final int formatVersion;
	public final String appVersion;
	public final String exportedAt;
	public final List devices;
	public final Preferences preferences;
	
	/**
	 * Bit i of seen marks field i as present, in declaration order from format (bit 0) to
	 * preferences (bit 5); for example, seen = 0x1F keeps the given devices but defaults
	 * preferences.
	 */
	public BackupFile(int seen, String format, int formatVersion, String appVersion, String exportedAt, List devices, Preferences preferences)
	{
		// the low four bits mark the required fields; all of them must be present
		if (15 != (seen & 0xf))
		{
			FieldChecks.throwMissingFields(seen, 15, BackupFileSerializer.INSTANCE.descriptor());
			throw null;
		}
		this.format = format;
		this.formatVersion = formatVersion;
		this.appVersion = appVersion;
		this.exportedAt = exportedAt;
		// A missing device list becomes the shared EmptyItems.INSTANCE rather than the null
		// argument.
		if ((seen & 0x10) == 0)
		{
			this.devices = EmptyItems.INSTANCE;
		}
		else
		{
			this.devices = devices;
		}
		// The early return after the default keeps the preferences field from being assigned
		// twice.
		if ((seen & 0x20) == 0)
		{
			this.preferences = new Preferences();
			return;
		}
		this.preferences = preferences;
	}
	
	/**
	 * Fixes the format tag and version for new exports; preferences always start as defaults.
	 */
	public BackupFile(String appVersion, String exportedAt, ArrayList devices)
	{
		Preferences preferences = new Preferences();
		this.format = "hestia-backup";
		this.formatVersion = 1;
		this.appVersion = appVersion;
		this.exportedAt = exportedAt;
		this.devices = devices;
		this.preferences = preferences;
	}
	
	@Override
	public final boolean equals(Object obj)
	{
		boolean equal = true;
		if (this == obj)
		{
			return equal;
		}
		if (!(obj instanceof BackupFile))
		{
			return false;
		}
		BackupFile backupFile = (BackupFile) obj;
		if (!AddDeviceStateKt.nullSafeEquals(this.format, backupFile.format))
		{
			return false;
		}
		if (this.formatVersion != backupFile.formatVersion)
		{
			return false;
		}
		if (!AddDeviceStateKt.nullSafeEquals(this.appVersion, backupFile.appVersion))
		{
			return false;
		}
		if (!AddDeviceStateKt.nullSafeEquals(this.exportedAt, backupFile.exportedAt))
		{
			return false;
		}
		if (!AddDeviceStateKt.nullSafeEquals(this.devices, backupFile.devices))
		{
			return false;
		}
		if (!AddDeviceStateKt.nullSafeEquals(this.preferences, backupFile.preferences))
		{
			return false;
		}
		return equal;
	}
	
	@Override
	public final int hashCode()
	{
		// Fields are folded in declaration order with multiplier 31, but preferences contributes
		// only its enabled flag.
		int hashCode = this.format.hashCode() * 31;
		int c = Integers.hashInt(this.formatVersion, hashCode, 31);
		int d = DataClassSupport.hashString(DataClassSupport.hashString(c, 31, this.appVersion), 31, this.exportedAt);
		int hashCode4 = (this.devices.hashCode() + d) * 31;
		return Boolean.hashCode(this.preferences.enabled) + hashCode4;
	}
	
	@Override
	public final String toString()
	{
		StringBuilder sb = new StringBuilder("BackupFile(format=");
		sb.append(this.format);
		sb.append(", formatVersion=");
		sb.append(this.formatVersion);
		sb.append(", appVersion=");
		DataClassSupport.appendFields(sb, this.appVersion, ", exportedAt=", this.exportedAt, ", devices=");
		sb.append(this.devices);
		sb.append(", preferences=");
		sb.append(this.preferences);
		sb.append(")");
		return sb.toString();
	}
	
	static
	{
		SerializerSpec serializerSpec = new SerializerSpec(6);
		KSerializerArray[] kSerializerArr = new KSerializerArray[6];
		kSerializerArr[0] = null;
		kSerializerArr[1] = null;
		kSerializerArr[2] = null;
		kSerializerArr[3] = null;
		// Index 4 matches the devices field's position in the constructor order.
		kSerializerArr[4] = LazyFactory.create(PublicationType.PUBLICATION, serializerSpec);
		kSerializerArr[5] = null;
		childSerializers = kSerializerArr;
	}
}
