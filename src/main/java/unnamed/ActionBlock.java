/*
 * Packs several unrelated callbacks into one no-argument action. A constructor stores a kind code
 * and up to four captured objects, and a() switches on the kind and casts each slot back to what
 * that branch needs. The branches validate and save a device draft, check a URL before passing it
 * on, add a route, write a diagnostic text file to the cache and share it through a chooser, and
 * restart a float animation when its endpoints change. Others install sheet callbacks, dismiss a
 * sheet, commit edited text, and move a work item into a foreground service. A slot holding the
 * wrong type for its kind fails with ClassCastException when a() runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.State;
import androidx.core.content.FileProvider;
import androidx.work.impl.foreground.SystemForegroundService;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.UUID;

import bravarel.hestia.R;

/**
 * Kinds 0 and 3 have their own constructors; every other kind comes from the two generic ones,
 * which take the kind last. The kind decides how a() casts each slot, so the slot contents must
 * match it.
 */
public final class ActionBlock implements NoArgAction {
    /**
     * Any value outside 0 to 7 runs the default branch of a(), which expects work-foreground
     * objects in the slots.
     */
    public final int kind;
    /**
     * The four slots have no fixed meaning of their own. For kind 3, first is the subject, second
     * the chooser title, third the text State and fourth the Context. For the default kind they
     * hold the updater, the work UUID, the foreground info and a Context.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 0 keeps the UI state holder in second and the other holder in third, which is the order
     * case 0 reads them back in.
     */
    public ActionBlock(final DeviceSetupViewModel deviceSetupViewModel, final MutableStateAdapter mutableState, final MutableStateAdapter mutableState2, final Context context) {
        this.kind = 0;
        this.first = deviceSetupViewModel;
        this.second = mutableState;
        this.third = mutableState2;
        this.fourth = context;
    }

    /**
     * Kind 3 takes the text as a State, so the text shared is whatever it holds when the action
     * runs, not when the action was built.
     */
    public ActionBlock(final Context context, final String subject, final String chooserTitle, final State text) {
        this.kind = 3;
        this.fourth = context;
        this.first = subject;
        this.second = chooserTitle;
        this.third = text;
    }

    /**
     * The parameter order differs from the field order: the MutableStateAdapter argument is stored in second, not
     * in the slot its position suggests.
     */
    public ActionBlock(final Object first, final Object third, final Object fourth, final MutableStateAdapter second, final int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * The kind is not validated here; a value without its own case only surfaces as the default
     * branch when a() runs.
     */
    public ActionBlock(final Object first, final Object second, final Object third, final Object fourth, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0: {
                final DeviceSetupViewModel deviceSetupViewModel = (DeviceSetupViewModel)this.first;
                final MutableStateAdapter mutableState = (MutableStateAdapter)this.second;
                final Context context = (Context)this.fourth;
                final MutableStateAdapter mutableState2 = (MutableStateAdapter)this.third;
                // The first draft check reads the adapter passed in, the second reads the view
                // model's stateFlow. If the adapter's state has a draft but stateFlow's does not,
                // the action does nothing at all.
                final AddDeviceUiState addDeviceUiState = (AddDeviceUiState)mutableState.getValue();
                // Built before the check but run only when the adapter's state has no draft.
                final DeviceSetupAction setupAction = new DeviceSetupAction(deviceSetupViewModel, mutableState, mutableState2, context);
                if (addDeviceUiState.deviceDraft != null) {
                    final MutableStateFlowAdapter stateFlow = deviceSetupViewModel.stateFlow;
                    final DeviceDraft draft = ((AddDeviceUiState)stateFlow.getValue()).deviceDraft;
                    if (draft != null) {
                        // A draft with no channels is not saved; the state gets an error text
                        // built from R.string.error_channel_required instead, and no coroutine
                        // starts.
                        if (draft.channels.isEmpty()) {
                            // Retry until the state update is applied atomically.
                            Object current;
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(current, AddDeviceUiState.copy((AddDeviceUiState)current, false, null, null, null, null, null, null, false, null, null, new UiText(R.string.error_channel_required, null), null, false, null, null, false, null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -4097, 511)));
                        }
                        else {
                            // The same retry loop runs before the launch below, so the state is
                            // already updated when the save coroutine starts.
                            Object current;
                            do {
                                current = stateFlow.getValue();
                            } while (!stateFlow.compareAndSet(current, AddDeviceUiState.copy((AddDeviceUiState)current, false, null, null, null, null, null, null, true, null, null, null, null, false, null, null, false, null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -4609, 511)));
                            // SuspendBlock kind 4 gets the draft read from stateFlow, not the one
                            // in the adapter; launch returns at once and the work runs on the view
                            // model's scope.
                            EqualityAndCoroutineHelpers.launch(ViewModelScopeLookup.viewModelScope(deviceSetupViewModel), null, null, new SuspendBlock(deviceSetupViewModel, draft, null, 4), 3);
                        }
                    }
                }
                else {
                    setupAction.a();
                }
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                final TwoArgLambda composableLambda = (TwoArgLambda)this.first;
                final State state = (MutableStateAdapter)this.second;
                final MutableStateAdapter mutableState3 = (MutableStateAdapter)this.third;
                // The declared State type does not widen the cast: the fourth slot must still hold
                // a MutableStateAdapter.
                final State state2 = (MutableStateAdapter)this.fourth;
                // Case 1: when MixedLibAdapters.isHttpUrl rejects the trimmed value, only the flag is set and the
                // lambda is not called. Otherwise the lambda gets both values trimmed, the fourth
                // slot's value first.
                final String trimmed = KotlinTextHelpers.trim((String)state.getValue()).toString();
                if (!MixedLibAdapters.isHttpUrl(trimmed)) {
                    mutableState3.setValue(Boolean.TRUE);
                }
                else {
                    // For example, a second-slot value of "  abc  " is checked as "abc" and, if
                    // isHttpUrl accepts it, passed on as "abc".
                    composableLambda.i(KotlinTextHelpers.trim((String)state2.getValue()).toString(), trimmed);
                }
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                final RouteSwitcher routeSwitcher = (RouteSwitcher)this.first;
                final RouteItem routeItem = (RouteItem)this.third;
                final RouteOptions routeOptions = (RouteOptions)this.fourth;
                final MutableStateAdapter mutableState4 = (MutableStateAdapter)this.second;
                routeSwitcher.addItem(routeItem.route, routeOptions);
                // The holder in second is cleared only after addItem returns; if addItem throws,
                // it keeps its value.
                mutableState4.setValue(null);
                return UnitSingleton.INSTANCE;
            }
            case 3: {
                final Context context2 = (Context)this.fourth;
                final String subject = (String)this.first;
                final String chooserTitle = (String)this.second;
                final String text = (String)((State)this.third).getValue();
                try {
                    // The file name is fixed and FileOutputStream truncates an existing file, so
                    // each share replaces the previous diagnostic text.
                    final File file = new File(context2.getCacheDir(), "hestia-diagnostic.txt");
                    final Charset charset = Utf8CharsetHolder.UTF_8;
                    final FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // On a write failure the stream is closed through closeFinally with that
                        // throwable, which is then rethrown to the outer catch.
                        DatabaseMigrations.writeText(fileOutputStream, text, charset);
                    }
                    catch (final Throwable t) {
                        SharedForwarders.closeFinally(fileOutputStream, t);
                        throw t;
                    }
                    // The stream is closed before the URI is built and shared, so the receiving
                    // app reads the complete text.
                    fileOutputStream.close();
                    // The authority is the package name plus ".fileprovider". getUriForFile throws
                    // IllegalArgumentException when no matching FileProvider covers the file, and
                    // the outer catch then swallows it.
                    final Uri uri = FileProvider.getUriForFile(context2, context2.getPackageName() + ".fileprovider", file);
                    final Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.STREAM", uri);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    // Without this grant the app picked from the chooser could not open the
                    // content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context2.startActivity(Intent.createChooser(intent, chooserTitle));
                }
                catch (final Throwable ignored) {
                    // Sharing the diagnostics is best effort.
                }
                return UnitSingleton.INSTANCE;
            }
            case 4: {
                final Float initialValue = (Float)this.first;
                final InfiniteAnimationState animationState = (InfiniteAnimationState)this.second;
                final Float targetValue = (Float)this.third;
                final AnimationSpecHandle spec = (AnimationSpecHandle)this.fourth;
                // The animation is rebuilt only when an endpoint changed. equals compares boxed
                // Floats, so 0.0f against -0.0f counts as a change, while NaN against NaN does
                // not.
                if (!initialValue.equals(animationState.initialValue) || !targetValue.equals(animationState.targetValue)) {
                    animationState.initialValue = initialValue;
                    animationState.targetValue = targetValue;
                    animationState.animation = new TargetAnimationArgs(spec, DialogAndTimeHelpers.FLOAT_CONVERTER, initialValue, targetValue, null);
                    animationState.transition.b.setValue(Boolean.TRUE);
                    animationState.i = false;
                    animationState.j = true;
                }
                return UnitSingleton.INSTANCE;
            }
            case 5: {
                final ModalSheetState sheetState = (ModalSheetState)this.first;
                // The three callbacks replace whatever the sheet state held before; none of them
                // is invoked here.
                sheetState.e = (SheetCallback)this.second;
                sheetState.f = (SheetCallback)this.third;
                sheetState.c_2 = (SheetCallback)this.fourth;
                return UnitSingleton.INSTANCE;
            }
            case 6: {
                final ModalSheetState sheetState2 = (ModalSheetState)this.first;
                final WrappedCoroutineScope coroutineScope = (WrappedCoroutineScope)this.second;
                final SheetAnimatable animatable = (SheetAnimatable)this.third;
                final NoArgAction onDismiss = (NoArgAction)this.fourth;
                // Case 6: from the expanded state, when a partially expanded anchor exists, two
                // coroutines are launched and onDismiss is not passed on. Otherwise onDismiss is
                // attached to the launched job through invokeOnCompletion.
                if (((SheetAnchorValue)sheetState2.anchoredDraggableState.currentValue.getValue()) == SheetAnchorValue.Expanded && sheetState2.anchoredDraggableState.anchors().a.containsKey(SheetAnchorValue.PartiallyExpanded)) {
                    EqualityAndCoroutineHelpers.launch(coroutineScope, null, null, new SheetAnimatableTask(animatable, null, 11), 3);
                    EqualityAndCoroutineHelpers.launch(coroutineScope, null, null, new SheetStateTask(sheetState2, null, 0), 3);
                }
                else {
                    // invokeOnCompletion fires when the job ends for any reason, cancellation
                    // included. What then happens with onDismiss is decided by
                    // CompletionActionHandler kind 2.
                    EqualityAndCoroutineHelpers.launch(coroutineScope, null, null, new SheetStateTask(sheetState2, null, 1), 3).invokeOnCompletion(new CompletionActionHandler(2, onDismiss));
                }
                return UnitSingleton.INSTANCE;
            }
            case 7: {
                final String initial = (String)this.first;
                final Function1Adapter onChange = (Function1Adapter)this.third;
                final NoArgAction onDone = (NoArgAction)this.fourth;
                final State state3 = (MutableStateAdapter)this.second;
                // Case 7: onChange fires only when the text differs from the initial value per
                // EqualityAndCoroutineHelpers.areEqual. onDone always runs.
                if (!EqualityAndCoroutineHelpers.areEqual((String)state3.getValue(), initial)) {
                    // The state is read again here, so onChange gets its current value.
                    onChange.l((String)state3.getValue());
                }
                onDone.a();
                return UnitSingleton.INSTANCE;
            }
            default: {
                final WorkForegroundUpdater updater = (WorkForegroundUpdater)this.first;
                final UUID uuid = (UUID)this.second;
                final WorkForegroundInfo foregroundInfo = (WorkForegroundInfo)this.third;
                final Context context3 = (Context)this.fourth;
                // The UUID's string form is the key for the work-spec lookup and for both
                // processor maps.
                final String workSpecId = uuid.toString();
                final WorkSpecRecord workSpec = updater.workSpecs.getWorkSpec(workSpecId);
                // Default case: only a work spec that exists, and for which SharedSteps.isFinished(workSpec.state) is
                // false, is moved. Any other one reaches ThrowHelpers.checkFailed with the message below.
                if (workSpec != null && !SharedSteps.isFinished(workSpec.state)) {
                    final WorkProcessor processor = updater.processor;
                    // Holding processor.lock keeps the move from enqueuedWorkMap to foregroundWorkMap and the wake-lock creation
                    // together when callers run concurrently.
                    synchronized (processor.lock) {
                        WorkDebugLogger.get().debug(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        // Removing from enqueuedWorkMap before putting into foregroundWorkMap
                        // keeps an id in one map at a time. An id that is not enqueued moves
                        // nothing and starts no service here.
                        final WorkerWrapperEntry workerWrapper = processor.enqueuedWorkMap.remove(workSpecId);
                        if (workerWrapper != null) {
                            // The wake lock is created and acquired only while processor.foregroundLock is
                            // null. Later moves reuse it.
                            if (processor.foregroundLock == null) {
                                (processor.foregroundLock = WakeLockFactory.newWakeLock(processor.context, "ProcessorForegroundLck")).acquire();
                            }
                            processor.foregroundWorkMap.put(workSpecId, workerWrapper);
                            // The start intent takes the generational id from the wrapper's own
                            // work spec.
                            processor.context.startForegroundService(ForegroundServiceIntents.startForegroundIntent(processor.context, DelegateHost.generationalId(workerWrapper.workSpec), foregroundInfo));
                        }
                    }
                    // Outside the lock, the notify intent is built from the spec looked up above
                    // and is sent whether or not a wrapper was moved.
                    final WorkGenerationalId generationalId = DelegateHost.generationalId(workSpec);
                    final String tag = ForegroundServiceIntents.TAG;
                    final Intent intent2 = new Intent(context3, SystemForegroundService.class);
                    intent2.setAction("ACTION_NOTIFY");
                    intent2.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    intent2.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    intent2.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    intent2.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    intent2.putExtra("KEY_GENERATION", generationalId.generation);
                    // startService, not startForegroundService, delivers ACTION_NOTIFY with the
                    // notification id, service type, notification, work-spec id and generation as
                    // extras.
                    context3.startService(intent2);
                }
                else {
                    ThrowHelpers.checkFailed("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                // Returns null, unlike the other kinds, which return UnitSingleton.INSTANCE.
                return null;
            }
        }
    }
}
