/*
 * Checks PrefsStore over Robolectric's shared preferences, with the key store replacement
 * installed before each test. One test writes secrets, reads them back through a second PrefsStore
 * on the same context, and checks that neither the values nor the device_password key name appear
 * in the raw hestia_secure_prefs file. The others check that the state flows follow writes and
 * that JSON-encoded maps, sets and timer lists round-trip. Unreadable JSON must read as empty.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.keystore.AndroidKeyStoreStandIn;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoreTest {
    private Context context;
    private PrefsStore store;

    @Before
    public void setUp() {
        // Installed before any PrefsStore is created.
        AndroidKeyStoreStandIn.install();
        context = RuntimeEnvironment.getApplication();
        store = new PrefsStore(context);
    }

    @Test
    public void settingsSurviveANewStoreAndSecretsStayEncrypted() {
        store.setCloudCredentials("cloud-s3cret", "http://127.0.0.1:8080");
        store.setDevicePassword("pa55word", 7);
        store.securePrefs.edit().putString("ntfy_topic", "hestia-topic-x").apply();

        // A second store on the same context reads what the first one wrote, so the values were
        // stored and not only held in memory.
        PrefsStore again = new PrefsStore(context);
        assertEquals("cloud-s3cret", again.cloudAuthKey.getValue());
        assertEquals("http://127.0.0.1:8080", again.cloudServer.getValue());
        assertEquals("hestia-topic-x", again.ntfyTopic.getValue());
        assertEquals("pa55word", again.securePrefs.getString("device_password_7", null));
        // The raw map of the secure file is searched as one string. Key names are checked too, so
        // the keys must be unreadable as well as the values.
        String raw = context.getSharedPreferences("hestia_secure_prefs", 0).getAll().toString();
        for (String plain : new String[] {"cloud-s3cret", "pa55word", "hestia-topic-x", "device_password"}) {
            assertFalse(plain, raw.contains(plain));
        }
    }

    @Test
    public void flowsFollowWrites() {
        store.setSmokeRelayCoverageOk(false);
        store.updatePasswordUnverified(Arrays.asList(3L, 4L), true);
        // Marking 3 and 4 and then unmarking 3 leaves only 4.
        store.updatePasswordUnverified(Collections.singletonList(3L), false);

        assertEquals(false, store.smokeRelayCoverageOkFlow.getValue());
        assertEquals(Collections.singleton(4L), store.passwordUnverifiedFlow.getValue());
        // A new store loads the same set from storage.
        assertEquals(Collections.singleton(4L), new PrefsStore(context).passwordUnverified.getValue());
    }

    @Test
    public void jsonMapsSetsAndTimersRoundTrip() {
        SharedPreferences prefs = store.prefs;
        store.setPlanningDisabled(5);
        store.setPresenceDisabled(6);
        store.setPresenceDisabled(9);
        // Clearing 9 after setting it must leave 6 untouched.
        store.clearPresenceDisabled(9);
        // getPlanningDisabledToday maps the id, as a string, to today's ISO date.
        assertEquals(LocalDate.now().toString(), store.getPlanningDisabledToday().get("5"));
        assertTrue(store.isPresenceDisabledToday(6));
        assertFalse(store.isPresenceDisabledToday(9));

        store.addUnsyncedDevice(8);
        store.addUnsyncedDevice(9);
        store.removeUnsyncedDevice(8);
        // Adding 8 and 9 and then removing 8 leaves the JSON array [9].
        assertEquals("[9]", prefs.getString("name_unsynced_devices", null));

        prefs.edit().putString("pending_timers", "[{\"id\":1},{\"id\":2},{\"id\":1}]").apply();
        store.removePendingTimer(1);
        // removePendingTimer drops every entry with id 1, duplicates included, and keeps the rest
        // in order.
        assertEquals("[{\"id\":2}]", prefs.getString("pending_timers", null));

        // Unreadable JSON reads as empty
        prefs.edit().putString("on_since_epoch", "{oops").apply();
        assertTrue(store.getOnSinceEpoch().isEmpty());
    }
}
