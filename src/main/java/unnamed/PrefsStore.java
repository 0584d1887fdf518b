/*
 * Keeps app settings and per-device bookkeeping in two SharedPreferences files. One is plain; the
 * other is encrypted, with names under a deterministic AES256_SIV keyset and values under
 * AES256_GCM, both wrapped by an Android keystore master key. The constructor builds the encrypted
 * store first, then loads selected settings into mutable state flows, each paired with a read-only
 * deferred view. Setters write with apply() and, where a flow exists, push the same value into it.
 * Per-device maps and sets are keyed by the device id as a decimal string, and the JSON getters
 * fall back to an empty collection on missing or unreadable data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.ProviderException;
import java.time.LocalDate;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.KeyGenerator;

import bravarel.hestia.data.notifications.PendingTimer;
import kotlinx.serialization.json.Json;

public final class PrefsStore {
    public static final PrefsStoreCompanion Companion;
    /**
     * One Json instance, shared by every encode and decode in this class.
     */
    public static final Json json;

    static {
        Companion = new PrefsStoreCompanion();
        json = JsonFactory.create(new ConfigLambda(3));
    }

    /**
     * Plain preference file hestia_prefs; it holds every key that is not written through
     * securePrefs.
     */
    public final SharedPreferences prefs;
    /**
     * Encrypted store over hestia_secure_prefs, holding ntfy_topic, cloud_auth_key and the
     * device_password_<id> entries.
     */
    public final EncryptedPrefs securePrefs;
    /**
     * Ids of devices whose password is unverified, loaded from the password_unverified string set.
     * updatePasswordUnverified writes storage and this flow together.
     */
    public final StateFlowImpl passwordUnverified;
    public final StateView passwordUnverifiedFlow;
    /**
     * Ids with pending detector webhooks; updateDetectorWebhooksPending keeps this flow and
     * detector_webhooks_pending in step.
     */
    public final StateFlowImpl detectorWebhooksPending;
    public final StateView detectorWebhooksPendingFlow;
    public final StateFlowImpl themeMode;
    public final StateView themeModeFlow;
    public final StateFlowImpl notificationsEnabled;
    public final StateView notificationsEnabledFlow;
    public final StateFlowImpl ntfyEnabled;
    public final StateView ntfyEnabledFlow;
    public final StateFlowImpl ntfyTopic;
    public final StateView ntfyTopicFlow;
    public final StateFlowImpl smokeRelayCoverageOk;
    public final StateView smokeRelayCoverageOkFlow;
    public final StateFlowImpl cloudAuthKey;
    public final StateView cloudAuthKeyFlow;
    public final StateFlowImpl cloudServer;
    public final StateView cloudServerFlow;
    // Names the settings screen reads for the members above
    public final SharedPreferences sharedPreferences;
    public final StateFlowImpl notificationsEnabledState;
    public final StateView reminderSetting;
    public final StateView alertSetting;
    public final StateView summarySetting;
    public final StateView scheduleSetting;
    public final StateView displaySetting;

    public PrefsStore(Context context) {
        try {
            this.prefs = context.getSharedPreferences("hestia_prefs", Context.MODE_PRIVATE);
            context.getApplicationContext();
            // AES-256 GCM master key spec with no padding. The checks that follow reject any spec
            // differing in size, block mode, purposes or padding, so they must change together
            // with this builder.
            KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("_androidx_security_master_key_", 3)
                    .setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).build();
            if (spec == null) {
                throw new NullPointerException("KeyGenParameterSpec was null after build() check");
            }
            Object lock = MasterKeyLock.LOCK;
            if (spec.getKeySize() != 256) {
                String message = "invalid key size, want 256 bits got " + spec.getKeySize() + " bits";
                throw new IllegalArgumentException(message);
            }
            if (!Arrays.equals(spec.getBlockModes(), new String[]{"GCM"})) {
                Checks.failWith(Arrays.toString(spec.getBlockModes()), "invalid block mode, want GCM got ");
                throw null;
            }
            if (spec.getPurposes() != 3) {
                String message = "invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + spec.getPurposes();
                throw new IllegalArgumentException(message);
            }
            if (!Arrays.equals(spec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                Checks.failWith(Arrays.toString(spec.getEncryptionPaddings()), "invalid padding mode, want NoPadding got ");
                throw null;
            }
            if (spec.isUserAuthenticationRequired() && spec.getUserAuthenticationValidityDurationSeconds() < 1) {
                Checks.fail("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
                throw null;
            }
            // Creates the master key in the Android keystore on first use
            synchronized (MasterKeyLock.LOCK) {
                String keystoreAlias = spec.getKeystoreAlias();
                // AndroidKeyStore is loaded with a null parameter; the key is generated only when
                // the alias is absent, so an existing master key survives later launches.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (!keyStore.containsAlias(keystoreAlias)) {
                    try {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        keyGenerator.init(spec);
                        keyGenerator.generateKey();
                    } catch (ProviderException e) {
                        String message = e.getMessage();
                        throw new GeneralSecurityException(message, e);
                    }
                }
            }
            String keystoreAlias = spec.getKeystoreAlias();
            int configMarker = DeterministicCipherConfig.MARKER;
            // These registrations run before either keyset below is built. The keysets request the
            // AES256_SIV and AES256_GCM templates by name.
            PrimitiveRegistry.registerWrapper(DeterministicCipherWrapper.INSTANCE);
            if (!FipsStatus.isEnabled()) {
                PrimitiveFactory[] factories = {new SivPrimitiveFactory(DeterministicCipher.class, 6)};
                PrimitiveRegistry.registerKeyManager(new KeyManagerSpec(SivKey.class, factories, 6), true);
            }
            CipherSetup.register();
            Context applicationContext = context.getApplicationContext();
            // Keyset for encrypting preference names. It is stored inside hestia_secure_prefs
            // under its own keyset name and wrapped by the master key through the android-keystore
            // URI.
            KeysetManagerBuilder keyBuilder = new KeysetManagerBuilder();
            keyBuilder.keyTemplate = KeyTemplateLookup.byName("AES256_SIV");
            if (applicationContext == null) {
                Checks.fail("need an Android context");
                throw null;
            }
            keyBuilder.context = applicationContext;
            keyBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_key_keyset__";
            keyBuilder.prefFileName = "hestia_secure_prefs";
            String keyUri = "android-keystore://" + keystoreAlias;
            if (!keyUri.startsWith("android-keystore://")) {
                Checks.fail("key URI must start with android-keystore://");
                throw null;
            }
            keyBuilder.masterKeyUri = keyUri;
            KeysetManager keyManager = keyBuilder.build();
            KeyHandle keyHandle;
            synchronized (keyManager) {
                keyHandle = ((KeysetManager) keyManager.delegate).keysetHandle();
            }
            // Second keyset for values: same file and master key, separate keyset name, GCM
            // template.
            KeysetManagerBuilder valueBuilder = new KeysetManagerBuilder();
            valueBuilder.keyTemplate = KeyTemplateLookup.byName("AES256_GCM");
            valueBuilder.context = applicationContext;
            valueBuilder.keysetName = "__androidx_security_crypto_encrypted_prefs_value_keyset__";
            valueBuilder.prefFileName = "hestia_secure_prefs";
            String valueUri = "android-keystore://" + keystoreAlias;
            if (!valueUri.startsWith("android-keystore://")) {
                Checks.fail("key URI must start with android-keystore://");
                throw null;
            }
            valueBuilder.masterKeyUri = valueUri;
            KeysetManager valueManager = valueBuilder.build();
            KeyHandle valueHandle;
            synchronized (valueManager) {
                valueHandle = ((KeysetManager) valueManager.delegate).keysetHandle();
            }
            // Names pass through a deterministic cipher, so the same name always encrypts to the
            // same stored key and lookups can find it again. Values use an authenticated cipher.
            DeterministicCipher keyCipher = (DeterministicCipher) keyHandle.getPrimitive(DeterministicCipher.class);
            AuthenticatedCipher valueCipher = (AuthenticatedCipher) valueHandle.getPrimitive(AuthenticatedCipher.class);
            SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("hestia_secure_prefs", Context.MODE_PRIVATE);
            // Argument order is store, then value cipher, then key cipher.
            this.securePrefs = new EncryptedPrefs(sharedPreferences, valueCipher, keyCipher);
            Set emptyUnverified = EmptySetValue.INSTANCE;
            // Ids are stored as decimal strings. Entries that do not parse as a long are dropped
            // one by one, so {"12","x"} loads as {12}.
            Set<String> storedUnverified = this.prefs.getStringSet("password_unverified", emptyUnverified);
            Iterable unverifiedEntries = storedUnverified != null ? storedUnverified : emptyUnverified;
            ArrayList unverifiedIds = new ArrayList<>();
            for (String entry : (Iterable<String>) unverifiedEntries) {
                Long id = StringParsing.toLongOrNull(entry);
                if (id != null) {
                    unverifiedIds.add(id);
                }
            }
            // The same parsed snapshot backs both the mutable flow and the read-only view created
            // next.
            this.passwordUnverified = StateFlows.mutableOf(CollectionConversions.toSet(unverifiedIds));
            this.passwordUnverifiedFlow = ComposeUtils.createDeferredCollector(this.passwordUnverified);
            Set emptyPending = EmptySetValue.INSTANCE;
            // Parsed the same way as password_unverified.
            Set<String> storedPending = this.prefs.getStringSet("detector_webhooks_pending", emptyPending);
            Iterable pendingEntries = storedPending != null ? storedPending : emptyPending;
            ArrayList pendingIds = new ArrayList<>();
            for (String entry : (Iterable<String>) pendingEntries) {
                Long id = StringParsing.toLongOrNull(entry);
                if (id != null) {
                    pendingIds.add(id);
                }
            }
            this.detectorWebhooksPending = StateFlows.mutableOf(CollectionConversions.toSet(pendingIds));
            this.detectorWebhooksPendingFlow = ComposeUtils.createDeferredCollector(this.detectorWebhooksPending);
            Object themeResult;
            try {
                // A missing value defaults to SYSTEM. A stored name that is not a ThemeMode
                // constant makes valueOf throw, and the catch also falls back to SYSTEM, so
                // "DARKK" loads as SYSTEM.
                String storedTheme = this.prefs.getString("theme_mode", null);
                themeResult = ThemeMode.valueOf(storedTheme == null ? "SYSTEM" : storedTheme);
            } catch (Throwable e) {
                themeResult = new Failure(e);
            }
            this.themeMode = StateFlows.mutableOf((ThemeMode) (themeResult instanceof Failure ? ThemeMode.SYSTEM : themeResult));
            this.themeModeFlow = ComposeUtils.createDeferredCollector(this.themeMode);
            // Defaults when the keys are absent: notifications and ntfy off, smoke relay coverage
            // treated as ok (true), topic, auth key and server null.
            this.notificationsEnabled = StateFlows.mutableOf(this.prefs.getBoolean("notifications_enabled", false));
            this.notificationsEnabledFlow = ComposeUtils.createDeferredCollector(this.notificationsEnabled);
            this.ntfyEnabled = StateFlows.mutableOf(this.prefs.getBoolean("ntfy_enabled", false));
            this.ntfyEnabledFlow = ComposeUtils.createDeferredCollector(this.ntfyEnabled);
            // The topic and auth key come from the encrypted store; the server address is read
            // from plain prefs.
            this.ntfyTopic = StateFlows.mutableOf(this.securePrefs.getString("ntfy_topic", null));
            this.ntfyTopicFlow = ComposeUtils.createDeferredCollector(this.ntfyTopic);
            this.smokeRelayCoverageOk = StateFlows.mutableOf(this.prefs.getBoolean("smoke_relay_coverage_ok", true));
            this.smokeRelayCoverageOkFlow = ComposeUtils.createDeferredCollector(this.smokeRelayCoverageOk);
            this.cloudAuthKey = StateFlows.mutableOf(this.securePrefs.getString("cloud_auth_key", null));
            this.cloudAuthKeyFlow = ComposeUtils.createDeferredCollector(this.cloudAuthKey);
            this.cloudServer = StateFlows.mutableOf(this.prefs.getString("cloud_server", null));
            this.cloudServerFlow = ComposeUtils.createDeferredCollector(this.cloudServer);
            // These assignments alias existing objects rather than copying them, so
            // reminderSetting is the very ntfyEnabledFlow view and reflects every update to it.
            this.sharedPreferences = this.prefs;
            this.notificationsEnabledState = this.notificationsEnabled;
            this.reminderSetting = this.ntfyEnabledFlow;
            this.alertSetting = this.ntfyTopicFlow;
            this.summarySetting = this.smokeRelayCoverageOkFlow;
            this.scheduleSetting = this.cloudAuthKeyFlow;
            this.displaySetting = this.cloudServerFlow;
        } catch (Throwable thrown) {
            // Any failure in key creation, keyset loading or initial reads leaves the constructor
            // unchanged, so no instance exists without its encrypted store.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reads the whole map, drops the entry for the decimal id and rewrites the JSON. If the stored
     * map was unreadable, the getter yields empty and this writes {}.
     */
    public final void clearPlanningDisabled(long deviceId) {
        Map planningDisabledToday = getPlanningDisabledToday();
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(StringCodec.INSTANCE), MapOps.minusKey(String.valueOf(deviceId), planningDisabledToday));
        this.prefs.edit().putString("planning_disabled_today", jsonString).apply();
    }

    /**
     * Same read, remove and rewrite cycle as clearPlanningDisabled, on presence_disabled_today.
     */
    public final void clearPresenceDisabled(long deviceId) {
        Map presenceDisabledToday = getPresenceDisabledToday();
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(StringCodec.INSTANCE), MapOps.minusKey(String.valueOf(deviceId), presenceDisabledToday));
        this.prefs.edit().putString("presence_disabled_today", jsonString).apply();
    }

    /**
     * True only when the stored value equals today's ISO local date from LocalDate.now(). An entry
     * written on an earlier day no longer matches but stays stored until it is cleared.
     */
    public final boolean isPresenceDisabledToday(long deviceId) {
        return ComposeUtils.areEqual(getPresenceDisabledToday().get(String.valueOf(deviceId)), LocalDate.now().toString());
    }

    /**
     * Decodes the JSON set, removes the id, then encodes with the set-of-longs
     * CollectionSerializer and writes back. This happens even when the id was absent.
     */
    public final void removeUnsyncedDevice(long deviceId) {
        Set<Long> updated = SetOps.minus(getUnsyncedDevices(), deviceId);
        LongCodec longCodec = LongCodec.INSTANCE;
        String jsonString = PrefsStore.json.encodeToString(new CollectionSerializer(), updated);
        this.prefs.edit().putString("name_unsynced_devices", jsonString).apply();
    }

    /**
     * Adding an id that is already present leaves the set unchanged but still rewrites it.
     */
    public final void addUnsyncedDevice(long deviceId) {
        Set<Long> updated = SetOps.plus(getUnsyncedDevices(), deviceId);
        LongCodec longCodec = LongCodec.INSTANCE;
        String jsonString = PrefsStore.json.encodeToString(new CollectionSerializer(), updated);
        this.prefs.edit().putString("name_unsynced_devices", jsonString).apply();
    }

    /**
     * Records the current ntfy_generation (0 if never set) for this device. For generation 4 and
     * device 9, the map gains "9" mapped to 4, replacing any earlier generation for that key.
     */
    public final void markNtfySynced(long deviceId) {
        Map<String, Integer> ntfySyncedDevices = getNtfySyncedDevices();
        String key = String.valueOf(deviceId);
        SharedPreferences sharedPreferences = this.prefs;
        Integer generation = sharedPreferences.getInt("ntfy_generation", 0);
        Map<String, Integer> updated;
        // An empty map becomes an immutable singleton. Otherwise a LinkedHashMap copy keeps the
        // existing order; a new key goes last and an existing key keeps its place.
        if (ntfySyncedDevices.isEmpty()) {
            updated = Collections.singletonMap(key, generation);
        } else {
            AbstractMap<String, Integer> copy = new LinkedHashMap<>(ntfySyncedDevices);
            copy.put(key, generation);
            updated = copy;
        }
        StringCodec keyCodec = StringCodec.INSTANCE;
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(IntCodec.INSTANCE), updated);
        sharedPreferences.edit().putString("ntfy_synced_devices", jsonString).apply();
    }

    /**
     * Stamps the device with today's date string in planning_disabled_today, built the same way as
     * setPresenceDisabled.
     */
    public final void setPlanningDisabled(long deviceId) {
        Map<String, String> planningDisabledToday = getPlanningDisabledToday();
        String key = String.valueOf(deviceId);
        String localDate = LocalDate.now().toString();
        Map<String, String> updated;
        if (planningDisabledToday.isEmpty()) {
            updated = Collections.singletonMap(key, localDate);
        } else {
            AbstractMap<String, String> copy = new LinkedHashMap<>(planningDisabledToday);
            copy.put(key, localDate);
            updated = copy;
        }
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(StringCodec.INSTANCE), updated);
        this.prefs.edit().putString("planning_disabled_today", jsonString).apply();
    }

    /**
     * Writes today's date, so isPresenceDisabledToday returns true for this device until the local
     * date changes.
     */
    public final void setPresenceDisabled(long deviceId) {
        Map<String, String> presenceDisabledToday = getPresenceDisabledToday();
        String key = String.valueOf(deviceId);
        String localDate = LocalDate.now().toString();
        Map<String, String> updated;
        if (presenceDisabledToday.isEmpty()) {
            updated = Collections.singletonMap(key, localDate);
        } else {
            AbstractMap<String, String> copy = new LinkedHashMap<>(presenceDisabledToday);
            copy.put(key, localDate);
            updated = copy;
        }
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(StringCodec.INSTANCE), updated);
        this.prefs.edit().putString("presence_disabled_today", jsonString).apply();
    }

    /**
     * Entries here are also stamped with the ntfy_generation value, in the same way as
     * markNtfySynced.
     */
    public final void markSmokeRelaySynced(long deviceId) {
        Map<String, Integer> smokeRelaySyncedDevices = getSmokeRelaySyncedDevices();
        String key = String.valueOf(deviceId);
        SharedPreferences sharedPreferences = this.prefs;
        Integer generation = sharedPreferences.getInt("ntfy_generation", 0);
        Map<String, Integer> updated;
        if (smokeRelaySyncedDevices.isEmpty()) {
            updated = Collections.singletonMap(key, generation);
        } else {
            AbstractMap<String, Integer> copy = new LinkedHashMap<>(smokeRelaySyncedDevices);
            copy.put(key, generation);
            updated = copy;
        }
        StringCodec keyCodec = StringCodec.INSTANCE;
        String jsonString = PrefsStore.json.encodeToString(new StringMapSerializer(IntCodec.INSTANCE), updated);
        sharedPreferences.edit().putString("smoke_relay_synced_devices", jsonString).apply();
    }

    /**
     * A missing key decodes "[]" to an empty set. Any decode error, such as malformed JSON or a
     * non-long element, is caught and yields an empty set, so the next add or remove overwrites
     * the bad value.
     */
    public final Set getUnsyncedDevices() {
        Object value;
        try {
            String string = this.prefs.getString("name_unsynced_devices", null);
            if (string == null) {
                string = "[]";
            }
            LongCodec longCodec = LongCodec.INSTANCE;
            // The no-argument CollectionSerializer decodes into a LinkedHashSet of longs,
            // collapsing duplicates.
            value = (Set) PrefsStore.json.decodeFromString(new CollectionSerializer(), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptySetValue.INSTANCE;
        }
        return (Set) value;
    }

    /**
     * Unlike the JSON getters, this reads a string set and skips unparseable entries one at a time
     * rather than discarding the whole value.
     */
    public final Set getNotifyResyncPending() {
        Set emptySet = EmptySetValue.INSTANCE;
        Set<String> stored = this.prefs.getStringSet("notify_resync_pending", emptySet);
        Iterable entries = stored != null ? stored : emptySet;
        Collection ids = new ArrayList<>();
        for (String entry : (Iterable<String>) entries) {
            Long id = StringParsing.toLongOrNull(entry);
            if (id != null) {
                ids.add(id);
            }
        }
        return CollectionConversions.toSet(ids);
    }

    /**
     * Maps each device id to the ntfy_generation that markNtfySynced recorded; empty when missing
     * or unreadable.
     */
    public final Map getNtfySyncedDevices() {
        Object value;
        try {
            String string = this.prefs.getString("ntfy_synced_devices", null);
            if (string == null) {
                string = "{}";
            }
            StringCodec keyCodec = StringCodec.INSTANCE;
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(IntCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    /**
     * Maps device ids to long values under on_since_epoch, with the same empty-map fallback.
     */
    public final Map getOnSinceEpoch() {
        Object value;
        try {
            String string = this.prefs.getString("on_since_epoch", null);
            if (string == null) {
                string = "{}";
            }
            StringCodec keyCodec = StringCodec.INSTANCE;
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(LongCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    /**
     * Values decode through DecimalCodec; on any failure the result is an empty map.
     */
    public final Map getOnTimeBaseline() {
        Object value;
        try {
            String string = this.prefs.getString("on_time_baseline", null);
            if (string == null) {
                string = "{}";
            }
            StringCodec keyCodec = StringCodec.INSTANCE;
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(DecimalCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    /**
     * Decodes with the list-mode CollectionSerializer into an ArrayList of PendingTimer, keeping
     * stored order and duplicates. Any failure yields an empty list.
     */
    public final List getPendingTimers() {
        Object value;
        try {
            String string = this.prefs.getString("pending_timers", null);
            if (string == null) {
                string = "[]";
            }
            value = (List) PrefsStore.json.decodeFromString(new CollectionSerializer(PendingTimer.Companion.serializer()), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyListValue.INSTANCE;
        }
        return (List) value;
    }

    /**
     * Device id to date string; an empty map when the value is missing or cannot be parsed.
     */
    public final Map getPlanningDisabledToday() {
        Object value;
        try {
            String string = this.prefs.getString("planning_disabled_today", null);
            if (string == null) {
                string = "{}";
            }
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(StringCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    public final Map getPresenceDisabledToday() {
        Object value;
        try {
            String string = this.prefs.getString("presence_disabled_today", null);
            if (string == null) {
                string = "{}";
            }
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(StringCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    /**
     * Keeps every timer whose id differs, so all entries with a matching id are removed. The list
     * is rewritten even when nothing matched.
     */
    public final void removePendingTimer(long requestId) {
        ArrayList arrayList = new ArrayList();
        for (Object next : getPendingTimers()) {
            if (((PendingTimer) next).id != requestId) {
                arrayList.add(next);
            }
        }
        String jsonString = PrefsStore.json.encodeToString(new CollectionSerializer(PendingTimer.Companion.serializer()), arrayList);
        this.prefs.edit().putString("pending_timers", jsonString).apply();
    }

    /**
     * Both values are stored before either flow changes, so an observer reacting to the new state
     * already finds them in the in-memory preferences that apply() updates.
     */
    public final void setCloudCredentials(String authKey, String server) {
        ((EncryptedPrefsEditor) this.securePrefs.edit()).putString("cloud_auth_key", authKey).apply();
        this.prefs.edit().putString("cloud_server", server).apply();
        this.cloudAuthKey.setState(authKey);
        this.cloudServer.setState(server);
    }

    /**
     * Adds or removes every id in list. When the result equals the current set, nothing is written
     * and the flow is left alone; for example, pending {5} plus [5].
     */
    public final void updateDetectorWebhooksPending(List list, boolean add) {
        StateFlowImpl pendingFlow = this.detectorWebhooksPending;
        Set set = (Set) pendingFlow.getValue();
        Set updated = add ? SetOps.plusAll(set, list) : SetOps.minusAll(set, CollectionConversions.toSet(list));
        if (updated.equals(set)) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        // SharedPreferences string sets hold only strings, so each id is written in decimal form
        // and parsed back on load.
        List set2 = new ArrayList(CollectionSizing.sizeOrDefault(updated, 10));
        for (Object item : updated) {
            long longValue = ((Number) item).longValue();
            set2.add(String.valueOf(longValue));
        }
        edit.putStringSet("detector_webhooks_pending", CollectionConversions.toSet(set2)).apply();
        // The flow updates only after the write is queued, so it matches the stored set.
        pendingFlow.updateState(null, updated);
    }

    /**
     * A null or empty password removes the device_password_<id> entry instead of storing an empty
     * string; device 7 uses the key device_password_7. Writes go through the encrypted store.
     */
    public final void setDevicePassword(String password, long deviceId) {
        SharedPreferences.Editor edit = this.securePrefs.edit();
        if (password == null || password.length() == 0) {
            ((EncryptedPrefsEditor) edit).remove("device_password_" + deviceId);
        } else {
            ((EncryptedPrefsEditor) edit).putString("device_password_" + deviceId, password);
        }
        ((EncryptedPrefsEditor) edit).apply();
    }

    /**
     * Reads the current set from storage on each call, since no flow mirrors it. An unchanged
     * result skips the write.
     */
    public final void updateNotifyResyncPending(long deviceId, boolean add) {
        Set notifyResyncPending = getNotifyResyncPending();
        Set updated = add ? SetOps.plus(notifyResyncPending, deviceId) : SetOps.minus(notifyResyncPending, deviceId);
        if (updated.equals(notifyResyncPending)) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        List set = new ArrayList(CollectionSizing.sizeOrDefault(updated, 10));
        for (Object item : updated) {
            long longValue = ((Number) item).longValue();
            set.add(String.valueOf(longValue));
        }
        edit.putStringSet("notify_resync_pending", CollectionConversions.toSet(set)).apply();
    }

    /**
     * Same flow as updateDetectorWebhooksPending, applied to password_unverified and its state
     * flow.
     */
    public final void updatePasswordUnverified(List list, boolean add) {
        StateFlowImpl unverifiedFlow = this.passwordUnverified;
        Set set = (Set) unverifiedFlow.getValue();
        Set updated = add ? SetOps.plusAll(set, list) : SetOps.minusAll(set, CollectionConversions.toSet(list));
        if (updated.equals(set)) {
            return;
        }
        SharedPreferences.Editor edit = this.prefs.edit();
        List set2 = new ArrayList(CollectionSizing.sizeOrDefault(updated, 10));
        for (Object item : updated) {
            long longValue = ((Number) item).longValue();
            set2.add(String.valueOf(longValue));
        }
        edit.putStringSet("password_unverified", CollectionConversions.toSet(set2)).apply();
        unverifiedFlow.updateState(null, updated);
    }

    /**
     * Writes the flag, then emits it so that observers match storage.
     */
    public final void setSmokeRelayCoverageOk(boolean ok) {
        this.prefs.edit().putBoolean("smoke_relay_coverage_ok", ok).apply();
        this.smokeRelayCoverageOk.updateState(null, Boolean.valueOf(ok));
    }

    /**
     * Device id to the stamped generation; an empty map on a missing or unreadable value.
     */
    public final Map getSmokeRelaySyncedDevices() {
        Object value;
        try {
            String string = this.prefs.getString("smoke_relay_synced_devices", null);
            if (string == null) {
                string = "{}";
            }
            StringCodec keyCodec = StringCodec.INSTANCE;
            value = (Map) PrefsStore.json.decodeFromString(new StringMapSerializer(IntCodec.INSTANCE), string);
        } catch (Throwable error) {
            value = new Failure(error);
        }
        if (value instanceof Failure) {
            return EmptyMapValue.INSTANCE;
        }
        return (Map) value;
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
