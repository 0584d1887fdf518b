/*
 * Bundles nine small coroutine bodies in one class, picked by stateIndex: setting window
 * brightness, calling a callback once a state reports finished, replacing a launcher's current
 * job, running a function against a database, setting boolean UI states, running a block on a
 * scope's dispatcher and waiting for it, and reading a host's TLS certificate to produce a pin and
 * fingerprint. invoke takes a scope and a continuation, calls create to build a fresh instance
 * with the same case and inputs, and runs that instance's invokeSuspend, which hands off to the
 * matching static case method. receiver and captured hold each case's inputs, and for some cases
 * create puts the scope passed to invoke into receiver.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.MutableState;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class BackgroundTaskCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {

    /**
     * Selects the case in invoke, create and invokeSuspend; create and invokeSuspend treat any
     * value not matched earlier as case 8.
     */
    public final int stateIndex;
    /**
     * Input fixed at construction: a MutableState for cases 0, 1, 5 and 6, the launcher, function
     * or block for cases 2, 3, 4 and 7, and the host name for case 8.
     */
    public final Object captured;
    /**
     * Second input: for cases 0, 1, 5, 6 and 8 create copies it from the creating instance, and
     * for cases 2, 3, 4 and 7 create sets it to the scope passed in.
     */
    public Object receiver;

    public BackgroundTaskCoroutine(Object receiver, Object captured, Continuation completion, final int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Leaves receiver null; create assigns it right after construction.
     */
    public BackgroundTaskCoroutine(Object captured, Continuation completion, final int stateIndex) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.captured = captured;
    }

    /**
     * Stores the block as captured; create uses this constructor for cases 3 and 4.
     */
    public BackgroundTaskCoroutine(final int stateIndex, Continuation completion, Function1 block) {
        super(2, completion);
        this.stateIndex = stateIndex;
        this.captured = block;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Unit returnUnit = Unit.INSTANCE;

        // Cases 0, 1, 5 and 6 return Unit whatever the body returns, while the other cases hand
        // back the body's own result, such as the Boolean from case 2 or the values from cases 3,
        // 4, 7 and 8.
        switch (this.stateIndex) {
            case 0:
            case 1:
            case 5:
            case 6: {
                CoroutineScope scope = (CoroutineScope) arg1;
                ((BackgroundTaskCoroutine) this.create((Continuation) arg2, scope)).invokeSuspend(returnUnit);
                return returnUnit;
            }
            case 3:
            case 4: {
                // Cases 3 and 4 expect a DatabaseScope rather than a plain CoroutineScope as the
                // first argument.
                DatabaseScope databaseScope = (DatabaseScope) arg1;
                return ((BackgroundTaskCoroutine) this.create((Continuation) arg2, databaseScope)).invokeSuspend(returnUnit);
            }
            default: {
                CoroutineScope scope = (CoroutineScope) arg1;
                return ((BackgroundTaskCoroutine) this.create((Continuation) arg2, scope)).invokeSuspend(returnUnit);
            }
        }
    }

    @Override
    public final Continuation create(final Continuation completion, final Object value) {
        // Cases that copy receiver from this ignore value; the others store value, which is the
        // scope from invoke, as the new instance's receiver.
        return switch (this.stateIndex) {
            case 0 -> new BackgroundTaskCoroutine((Activity) this.receiver, (MutableState) captured, completion, 0);

            case 1 -> new BackgroundTaskCoroutine((Function0) this.receiver, (MutableState) captured, completion, 1);

            case 2 -> {
                var coroutine = new BackgroundTaskCoroutine((SingleJobLauncher) captured, completion, 2);
                coroutine.receiver = value;
                yield coroutine;
            }

            case 3 -> {
                var coroutine = new BackgroundTaskCoroutine(3, completion, (DatabaseCall) captured);
                coroutine.receiver = value;
                yield coroutine;
            }

            case 4 -> {
                var coroutine = new BackgroundTaskCoroutine(4, completion, (Function1) captured);
                coroutine.receiver = value;
                yield coroutine;
            }

            case 5 -> new BackgroundTaskCoroutine((PlanningError) this.receiver, (MutableState) captured, completion, 5);

            case 6 -> new BackgroundTaskCoroutine((List) this.receiver, (MutableState) captured, completion, 6);

            case 7 -> {
                var coroutine = new BackgroundTaskCoroutine((Function2<Object, Object, Object>) captured, completion, 7);
                coroutine.receiver = value;
                yield coroutine;
            }

            // Every index not matched above produces an instance whose stateIndex is 8.
            default -> new BackgroundTaskCoroutine((RpcClient) this.receiver, (String) captured, completion, 8);
        };
    }

    /**
     * Connects to port 443 of the host in captured, reads the server certificate that the trust
     * manager recorded during the handshake, and turns it into a pin and a fingerprint, or into a
     * failure outcome when no certificate was recorded.
     */
    private static Object invokeSuspendCase_8(final BackgroundTaskCoroutine module_backgrounds, final Object args) throws Exception {
        PushSchedulerKt.throwOnFailure(args);
        // SSLContext.init takes an array, and the typed local is kept so the recorded certificate
        // can be read after the handshake.
        RejectingTrustManager[] trustManagers = new RejectingTrustManager[1];
        final RejectingTrustManager trustManager = trustManagers[0] = new RejectingTrustManager();
        final SSLContext ctx = SSLContext.getInstance("TLS");
        // No key managers and the default random source are passed; only the custom trust manager
        // is supplied.
        ctx.init(null, trustManagers, null);

        // An I/O failure only leaves the captured certificate unset
        try {
            final SSLSocket socket = (SSLSocket) ctx.getSocketFactory().createSocket();
            final String host = (String) module_backgrounds.captured;
            try {
                // 3000 ms bounds the connect, and the same value is set as the read timeout for
                // the handshake.
                socket.setSoTimeout(3000);
                socket.connect(new InetSocketAddress(host, 443), 3000);
                socket.startHandshake();
            } catch (Throwable thr) {
                // The socket is closed before rethrowing; the outer catch then swallows an
                // IOException, while any other throwable leaves the method.
                NetworkMonitor.closeSafely(socket, thr);
                throw thr;
            }
            socket.close();
        } catch (IOException ignored) {
        }

        // This is read even after a swallowed IOException, so a certificate recorded before the
        // handshake failed is still used.
        Certificate cert = trustManager.lastServerCertificate;
        Object outcome;
        if (cert == null) {
            AppLogger logger = ((RpcClient) module_backgrounds.receiver).logger;
            logger.log("WARN", "rpc", "Certificat HTTPS @ " + ((String) module_backgrounds.captured) + " → illisible");
            // A null certificate covers both an unreachable host and a handshake that recorded
            // nothing.
            outcome = new CertificateFailure(ErrorKind.UNREACHABLE);
        } else {
            Base64.Encoder enc = Base64.getEncoder();
            byte[] raw = cert.getPublicKey().getEncoded();
            // The pin is SHA-256 over the public key's encoded form, Base64-encoded after the
            // prefix sha256/.
            byte[] pin = MessageDigest.getInstance("SHA-256").digest(raw);
            String spinString = "sha256/" + enc.encodeToString(pin);
            raw = cert.getEncoded();
            // The fingerprint is SHA-256 over the whole encoded certificate, not just the key.
            byte[] certFP = MessageDigest.getInstance("SHA-256").digest(raw);
            StringBuilder buf = new StringBuilder();

            buf.append("");
            int count = 0;
            for (byte b : certFP) {
                // A colon goes before every byte except the first, so the 32 digest bytes give 32
                // two-digit pairs and 31 colons, 95 characters in all.
                if (++count > 1) {
                    buf.append(":");
                }

                // Boxed as a Byte, %02X prints a negative byte as its unsigned value, so -1
                // becomes FF.
                String hex = String.format("%02X", Arrays.copyOf(new Object[]{b}, 1));
                buf.append(hex);
            }

            buf.append("");
            String actualFingerprint = buf.toString();
            CertificatePin matchedCertId = new CertificatePin(spinString, actualFingerprint);
            AppLogger logger = ((RpcClient) module_backgrounds.receiver).logger;
            // Only the part of the fingerprint returned by StringUtils.take goes into the log, not
            // the full value.
            String message = CommonUtils.concat("Certificat HTTPS @ ", (String) module_backgrounds.captured, " lu (empreinte ",
                    StringUtils.take(actualFingerprint, 11), "…)");
            logger.log("INFO", "rpc", message);
            outcome = new CertificateSuccess(matchedCertId);
        }

        return outcome;
    }

    /**
     * Runs the captured DatabaseCall against the receiver scope's database and returns its result;
     * the cast requires the scope to be a DatabaseScopeImpl.
     */
    private static Object invokeSuspendCase_3(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        DatabaseScope scope = (DatabaseScope) module_backgrounds.receiver;
        Database db = ((DatabaseScopeImpl) scope).getDatabase();
        return ((DatabaseCall) module_backgrounds.captured).invoke(db);
    }

    /**
     * Starts the captured block on the dispatcher taken from the receiver scope's context, then
     * blocks the calling thread until the block finishes and returns its result.
     */
    private static Object invokeSuspendCase_7(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        ContextElement element = ((CoroutineScope) module_backgrounds.receiver).getCoroutineContext().get(ContextKeys.DISPATCHER);
        Dispatcher dispatcher = (Dispatcher) element;

        JobSupport blockingCoroutine = new CompletableCoroutine(true);
        blockingCoroutine.initParentJob(null);
        // CoroutineStart.UNDISPATCHED begins the block on the calling thread until its first
        // suspension, so it may already be complete when the loop below checks.
        ComposeUtils.startAsyncCoroutine(GlobalCoroutineScope.INSTANCE, dispatcher, CoroutineStart.UNDISPATCHED,
                new ForwardingTask(blockingCoroutine, (Function2<Object, Object, Object>) module_backgrounds.captured, null, 2));

        // An interrupted wait is retried while the job is still running
        while (JobSupport.STATE.get(blockingCoroutine) instanceof IncompleteState) {
            try {
                return ComposeUtils.blockingAwait(dispatcher, new AwaitTask(blockingCoroutine, null, 14));
            } catch (Exception thrown) {
                if (!(thrown instanceof InterruptedException)) {
                    throw thrown;
                }
            }
        }

        // When the job was already complete at the first check, no wait happens and the stored
        // result is returned directly.
        return blockingCoroutine.getCompletedResult();
    }

    /**
     * Sets the state to true when the list is non-empty; an empty list leaves it unchanged.
     */
    private static Object invokeSuspendCase_6(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        if (!((List) module_backgrounds.receiver).isEmpty()) {
            MutableState state = (MutableState) module_backgrounds.captured;
            List defaults = DefaultLists.items;
            state.setValue(Boolean.TRUE);
        }

        return Unit.INSTANCE;
    }

    /**
     * Sets the state to false only when an error is present; a null error leaves it unchanged.
     */
    private static Object invokeSuspendCase_5(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        if ((((PlanningError) module_backgrounds.receiver) != null)) {
            MutableState state = (MutableState) module_backgrounds.captured;
            List defaults = DefaultLists.items;
            state.setValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    /**
     * Calls the receiver callback only when the state's AddDeviceUiState reports finished;
     * otherwise nothing happens.
     */
    private static Object invokeSuspendCase_1(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        if (((AddDeviceUiState) ((MutableState) module_backgrounds.captured).getValue()).finished) {
            ((Function0) module_backgrounds.receiver).invoke();
        }

        return Unit.INSTANCE;
    }

    /**
     * A null activity changes nothing; otherwise the window brightness follows the boolean state.
     */
    private static Object invokeSuspendCase_0(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        Activity activity = (Activity) module_backgrounds.receiver;
        if (activity != null) {
            boolean fullBrightness = (Boolean) ((MutableState) module_backgrounds.captured).getValue();
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            // 1.0 is maximum brightness, and -1.0 is the Android value for no override, which
            // returns the window to the system brightness.
            attributes.screenBrightness = fullBrightness ? 1.0F : -1.0F;
            // Changing the attributes object has no effect until it is set back on the window.
            window.setAttributes(attributes);
        }

        return Unit.INSTANCE;
    }

    /**
     * Checked exceptions from the case bodies, such as NoSuchAlgorithmException from case 8, pass
     * through sneakyThrow unchanged because this override declares none.
     */
    @Override
    public final Object invokeSuspend(Object var1) {
        try {
            return switch (this.stateIndex) {
                case 0 -> BackgroundTaskCoroutine.invokeSuspendCase_0(this, var1);
                case 1 -> BackgroundTaskCoroutine.invokeSuspendCase_1(this, var1);
                case 2 -> BackgroundTaskCoroutine.invokeSuspendCase_2(this, var1);
                case 3 -> BackgroundTaskCoroutine.invokeSuspendCase_3(this, var1);
                case 4 -> BackgroundTaskCoroutine.invokeSuspendCase_4(this, var1);
                case 5 -> BackgroundTaskCoroutine.invokeSuspendCase_5(this, var1);
                case 6 -> BackgroundTaskCoroutine.invokeSuspendCase_6(this, var1);
                case 7 -> BackgroundTaskCoroutine.invokeSuspendCase_7(this, var1);
                default -> BackgroundTaskCoroutine.invokeSuspendCase_8(this, var1);
            };
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Same as case 3, except that the captured block is a plain Function1.
     */
    private static Object invokeSuspendCase_4(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        DatabaseScope scope = (DatabaseScope) module_backgrounds.receiver;
        Database db = ((DatabaseScopeImpl) scope).getDatabase();
        return ((Function1) module_backgrounds.captured).invoke(db);
    }

    /**
     * Clears the launcher's current job, starts a new coroutine in the scope that is handed the
     * previous job, then tries to store the new job and returns whether that worked.
     */
    private static Object invokeSuspendCase_2(final BackgroundTaskCoroutine module_backgrounds, final Object args) {
        PushSchedulerKt.throwOnFailure(args);
        CoroutineScope scope = (CoroutineScope) module_backgrounds.receiver;
        SingleJobLauncher this1 = (SingleJobLauncher) module_backgrounds.captured;
        Job previousJob = this1.currentJob.getAndSet(null);
        AtomicReference caller = this1.currentJob;
        boolean succeeded = false;
        Job newJob = ComposeUtils.startCoroutineWithDefaults(scope, null, null, new SuspendTask(previousJob, this1, null, 18), 3);
        while (true) {
            // The method returns true when the slot was still empty and false when another caller
            // filled it first; it loops again only when the swap fails but the slot then reads
            // null.
            if (caller.compareAndSet(null, newJob)) {
                succeeded = true;
            } else if (caller.get() == null) {
                continue;
            }

            return succeeded;
        }
    }

    /**
     * The unchecked cast lets a checked Throwable be thrown from a method that declares none; the
     * return type exists only so callers can write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
