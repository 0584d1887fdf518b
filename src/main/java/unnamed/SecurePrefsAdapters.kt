/*
 * Builds encrypted shared preferences from public Tink and androidx.security-crypto calls.
 * CipherSetup and PrimitiveRegistry register the primitives, and KeysetManagerBuilder turns its
 * five fields into an AndroidKeysetManager. KeysetManager and KeyHandle then hand out Tink's Aead
 * or DeterministicAead, wrapped as AuthenticatedCipher or DeterministicCipher. EncryptedPrefs
 * passes both ciphers and a plain SharedPreferences into EncryptedSharedPreferences' private
 * constructor.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.config.internal.TinkFipsUtil
import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.daead.DeterministicAeadWrapper
import com.google.crypto.tink.integration.android.AndroidKeysetManager

// androidx.security-crypto and Tink under the names PrefsStore's copy of
// MasterKeys / EncryptedSharedPreferences.create uses.

/** MasterKeys' private lock around the keystore alias check and key generation. */
object MasterKeyLock {
    /**
     * Callers synchronize on this one shared object; as a JvmField it is read directly, with no
     * getter.
     */
    @JvmField val LOCK = Any()
}

/** Reading MARKER loads DeterministicAeadConfig, as the original's field read does. */
object DeterministicCipherConfig {
    /**
     * Reading this field runs the object's initializer, which touches DeterministicAeadConfig and
     * so loads that class; the number itself is only the length of the type URL.
     */
    @JvmField val MARKER: Int = DeterministicAeadConfig.AES_SIV_TYPE_URL.length
}

/** Tink's Registry for the two registrations DeterministicAeadConfig.register() makes. */
object PrimitiveRegistry {
    @JvmStatic fun registerWrapper(wrapper: DeterministicCipherWrapper) = DeterministicAeadWrapper.register()
    /**
     * newKeyAllowed is passed through to AesSivKeyManager.register, which adds the AES-SIV key
     * manager to Tink's registry.
     */
    @JvmStatic fun registerKeyManager(manager: KeyManagerSpec, newKeyAllowed: Boolean) = AesSivKeyManager.register(newKeyAllowed)
}

/** Tink's DeterministicAeadWrapper (its constructor is package-private). */
object DeterministicCipherWrapper

/** Tink's AesSivKeyManager with its primitive factory and key class (constructors package-private). */
class KeyManagerSpec(keyClass: Class<*>, factories: Array<PrimitiveFactory>, kind: Int)
class SivPrimitiveFactory(primitive: Class<*>, kind: Int) : PrimitiveFactory
/** Tink's proto AesSivKey; only its class is named. */
class SivKey

object FipsStatus {
    @JvmStatic fun isEnabled() = TinkFipsUtil.useOnlyFips()
}

object CipherSetup {
    @JvmStatic fun register() = AeadConfig.register()
}

object KeyTemplateLookup {
    /**
     * KeyTemplates.get throws GeneralSecurityException when no template has that name, so a
     * misspelt name fails here.
     */
    @JvmStatic fun byName(name: String): KeyTemplate = KeyTemplates.get(name)
}

/** AndroidKeysetManager.Builder with its settings as fields. */
class KeysetManagerBuilder {
    @JvmField var keyTemplate: KeyTemplate? = null
    @JvmField var context: Context? = null
    @JvmField var keysetName: String? = null
    @JvmField var prefFileName: String? = null
    @JvmField var masterKeyUri: String? = null

    /**
     * The five fields are read only here, so all must be set before build. The Android manager
     * then loads the keyset stored under keysetName in prefFileName, or creates one from
     * keyTemplate, encrypted with the key at masterKeyUri.
     */
    fun build() = KeysetManager(AndroidKeysetManager.Builder().withKeyTemplate(keyTemplate)
        .withSharedPref(context, keysetName, prefFileName).withMasterKeyUri(masterKeyUri).build())
}

/** AndroidKeysetManager; delegate stands for its inner KeysetManager, which gives the handle. */
class KeysetManager(private val manager: AndroidKeysetManager) {
    @JvmField val delegate: Any = this
    fun keysetHandle() = KeyHandle(manager.keysetHandle)
}

/** Tink's KeysetHandle; getPrimitive takes the primitive names the code uses. */
class KeyHandle(private val handle: KeysetHandle) {
    /**
     * Asking for DeterministicCipher yields the keyset's DeterministicAead wrapped in that class;
     * any other class, AuthenticatedCipher for example, yields its Aead wrapped as
     * AuthenticatedCipher.
     */
    fun getPrimitive(type: Class<*>): Any =
        if (type == DeterministicCipher::class.java) DeterministicCipher(handle.getPrimitive(DeterministicAead::class.java))
        else AuthenticatedCipher(handle.getPrimitive(Aead::class.java))
}

class DeterministicCipher(cipher: DeterministicAead) : DeterministicAead by cipher
class AuthenticatedCipher(cipher: Aead) : Aead by cipher

/**
 * EncryptedSharedPreferences (final, constructor package-private) built from the two ciphers.
 * The original's constructor had the file name and master key alias folded in as constants.
 */
class EncryptedPrefs private constructor(private val prefs: SharedPreferences) : SharedPreferences by prefs {
    /**
     * Opens EncryptedSharedPreferences' five-argument constructor by reflection and passes a fixed
     * file name and master key alias along with the two ciphers; any reflection failure surfaces
     * as an exception from this constructor.
     */
    constructor(file: SharedPreferences, valueCipher: AuthenticatedCipher, keyCipher: DeterministicCipher) : this(
        EncryptedSharedPreferences::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            SharedPreferences::class.java, Aead::class.java, DeterministicAead::class.java)
            .apply { isAccessible = true }
            .newInstance("hestia_secure_prefs", "_androidx_security_master_key_", file, valueCipher, keyCipher))

    /**
     * Each edit wraps the encrypted editor in PrefsEditor, so code that expects that type gets it,
     * while every call still reaches the encrypted editor.
     */
    override fun edit(): SharedPreferences.Editor = PrefsEditor(prefs.edit())
}

/** EncryptedSharedPreferences.Editor (package-private); PrefsEditor is its name in CallbackDispatcher. */
open class EncryptedPrefsEditor(editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor
class PrefsEditor(editor: SharedPreferences.Editor) : EncryptedPrefsEditor(editor)
