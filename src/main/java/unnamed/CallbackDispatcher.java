/*
 * Routes a one-argument callback to one of seventeen numbered actions picked by functionId; any
 * other id handles a hardware key event. Each numbered case casts obj and this.f to fixed types
 * and runs one step. The device-setup cases rebuild an immutable UI state in
 * getValue/compareAndSet retry loops. They keep the launched scan coroutine in selectedOption so a
 * later type or address change can reach it. Settings cases write SharedPreferences first and then
 * the matching state flow. Every case returns the unit singleton except the key case, which
 * returns whether the event was consumed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class CallbackDispatcher extends BoundFunctionReference implements Function1Adapter {
   /**
    * Fixed at construction; selects the branch of l taken on every call.
    */
   public final int functionId;

   public CallbackDispatcher(int i, Object obj) {
      // The nested conditionals map the id to a DeviceSetupViewModel method name and JVM
      // descriptor: 3 gives onToggleLed, 4 onToggleCloud, 5 onTypeChosen, 6 onIpChange, 7
      // onPasswordChange, 8 onNameChange and 9 toggleChannel. Any other id falls through to
      // onPasswordChange with a String descriptor.
      super(1, obj, DeviceSetupViewModel.class, i != 3 ? (i != 4 ? (i != 5 ? (i != 6 ? (i != 7 ? (i != 8 ? (i != 9 ? "onPasswordChange" : "toggleChannel") : "onNameChange") : "onPasswordChange") : "onIpChange") : "onTypeChosen") : "onToggleCloud") : "onToggleLed", i != 3 ? (i != 4 ? (i != 5 ? (i != 6 ? (i != 7 ? (i != 8 ? (i != 9 ? "onPasswordChange(Ljava/lang/String;)V" : "toggleChannel(I)V") : "onNameChange(Ljava/lang/String;)V") : "onPasswordChange(Ljava/lang/String;)V") : "onIpChange(Ljava/lang/String;)V") : "onTypeChosen(Lkapoue/hestia/domain/model/DeviceType;)V") : "onToggleCloud(Z)V") : "onToggleLed(Z)V", 0, 0);
      this.functionId = i;
   }

   /**
    * The expected argument type changes per case, so an argument of the wrong type fails with
    * ClassCastException at that case's cast.
    */
   public final Object l(Object obj) {
      // Shared locals: the three permission results used by cases 5 and 6, the PLUG type that
      // gates scanning, and z, the key case's result, which stays true on the commit path only
      // when the text is actually committed.
      PermissionStatus status = PermissionStatus.NOT_REQUIRED;
      PermissionStatus status1 = PermissionStatus.GRANTED;
      DeviceType object = DeviceType.PLUG;
      PermissionStatus status2 = PermissionStatus.DENIED;
      boolean z = true;
      JobWithCancel job;
      UnitSingleton unit = UnitSingleton.INSTANCE;
      Object receiver = this.f;
      switch(this.functionId) {
         // True stops everything at once; false launches one removal coroutine per tracked request
         // and then wipes the local bookkeeping.
         case 0:
            boolean booleanValue = ((Boolean)obj).booleanValue();
            DeviceScanner deviceScanner = (DeviceScanner)receiver;
            SlotMap slotMap = deviceScanner.slots;
            if (booleanValue) {
               deviceScanner.stopAll();
            } else {
               // With no pending value the removal coroutines are skipped, but the map, current
               // request and state are still reset below.
               if (deviceScanner.pending != null) {
                  // launch a removal for every request still held in the slot map
                  Object[] keys = slotMap.keys;
                  long[] control = slotMap.control;
                  // Words 0 through length-2 are scanned and the final word is never read; with
                  // fewer than two words there is nothing to scan.
                  int lastGroup = control.length - 2;
                  if (lastGroup >= 0) {
                     for(int groupIndex = 0; true; groupIndex++) {
                        long group = control[groupIndex];
                        // Each long packs eight one-byte control values. This whole-word bit test
                        // is only a quick filter: a group holding any byte below 128 always
                        // passes, and the per-byte check below makes the exact decision.
                        if ((((~group) << 7) & group & -9187201950435737472L) != -9187201950435737472L) {
                           // Evaluates to 8 for every group before the last and 7 for the last
                           // one. With lastGroup 2 and groupIndex 0, ~(0-2) is 1 and 1>>>31 is 0.
                           // With groupIndex 2, ~0 is -1 and -1>>>31 is 1.
                           int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                           long bits = group;
                           for(int slot = 0; slot < slotsInGroup; ++slot) {
                              // The low byte of bits is the current slot's control value; a value
                              // below 128 marks a slot holding a key.
                              if ((255 & bits) < 128L) {
                                 // Keys are laid out eight per group, so group 2, slot 3 reads
                                 // keys[19].
                                 PendingRequest request = (PendingRequest)keys[(groupIndex << 3) + slot];
                                 // The request is read before the map is cleared below, so the
                                 // launched coroutine keeps its own reference.
                                 ComposeUtils.startCoroutineWithDefaults(deviceScanner.getCoroutineScope(), null, null, new RemovePendingTask(deviceScanner, request, null, 0), 3);
                              }

                              bits >>= 8;
                           }

                           // Only the last group scans fewer than eight slots, so this ends the
                           // loop at the same point the index check below would.
                           if (slotsInGroup != 8) {
                              break;
                           }
                        }

                        if (groupIndex == lastGroup) {
                           break;
                        }
                     }
                  }

                  // The current request lives outside the slot map and gets its own removal
                  // coroutine, using task variant 1 instead of 0.
                  PendingRequest pendingRequest = deviceScanner.current;
                  if (pendingRequest != null) {
                     ComposeUtils.startCoroutineWithDefaults(deviceScanner.getCoroutineScope(), null, null, new RemovePendingTask(deviceScanner, pendingRequest, null, 1), 3);
                  }
               }

               // Runs after all removals are launched, so those coroutines work from the requests
               // captured above rather than from the map.
               slotMap.clear();
               deviceScanner.current = null;
               deviceScanner.resetState();
            }

            return unit;
         // Cases 1 and 8 both forward to setName, and cases 2 and 7 to setPassword. The getClass
         // call makes a null string throw NullPointerException before the setter runs.
         case 1:
            ((String)obj).getClass();
            ((DeviceSetupViewModel)receiver).setName((String)obj);
            return unit;
         case 2:
            ((String)obj).getClass();
            ((DeviceSetupViewModel)receiver).setPassword((String)obj);
            return unit;
         case 3:
            boolean booleanValue2 = ((Boolean)obj).booleanValue();
            DeviceSetupViewModel deviceSetupViewModel = (DeviceSetupViewModel)receiver;
            // Without a pendingTag the toggle is dropped; nothing is queued to apply it later.
            String string = deviceSetupViewModel.pendingTag;
            if (string != null) {
               ComposeUtils.startCoroutineWithDefaults(ViewModelScopeLookup.viewModelScope(deviceSetupViewModel), null, null, new ToggleTask(deviceSetupViewModel, string, booleanValue2, null, 1), 3);
            }

            return unit;
         case 4:
            boolean booleanValue3 = ((Boolean)obj).booleanValue();
            DeviceSetupViewModel deviceSetupViewModel2 = (DeviceSetupViewModel)receiver;
            // Only the first available option is toggled; if firstOrNull yields null, no coroutine
            // starts.
            Detector detector = CollectionUtils.firstOrNull(deviceSetupViewModel2.availableOptions);
            if (detector != null) {
               ComposeUtils.startCoroutineWithDefaults(ViewModelScopeLookup.viewModelScope(deviceSetupViewModel2), null, null, new ToggleTask(deviceSetupViewModel2, detector, booleanValue3, null, 0), 3);
            }

            return unit;
         case 5:
            DeviceType deviceType = (DeviceType)obj;
            deviceType.getClass();
            DeviceSetupViewModel deviceSetupViewModel3 = (DeviceSetupViewModel)receiver;
            deviceSetupViewModel3.getClass();
            MutableStateFlowAdapter stateFlowImpl = deviceSetupViewModel3.stateFlow;
            AddDeviceUiState addDeviceUiState = (AddDeviceUiState)stateFlowImpl.getValue();
            // The probe result is discarded only when a probe already ran and the chosen type
            // differs; choosing the same type again keeps it.
            boolean resetProbe = addDeviceUiState.probed && addDeviceUiState.type != deviceType;
            if (resetProbe) {
               job = deviceSetupViewModel3.selectedOption;
               if (job != null) {
                  job.e(null);
               }

               // The device and address found by the earlier probe are cleared together with the
               // reset.
               deviceSetupViewModel3.discoveredDevice = null;
               deviceSetupViewModel3.pendingAddress = null;
            }

            Object value;
            AddDeviceUiState addDeviceUiState2;
            // The new state is built from the value just read and stored only if no other writer
            // replaced it meanwhile; otherwise it is rebuilt from the fresh value.
            do {
               value = stateFlowImpl.getValue();
               AddDeviceUiState addDeviceUiState3 = (AddDeviceUiState)value;
               // On a reset the probe message is cleared and reachable is forced to false;
               // otherwise both keep their current values.
               String string2 = resetProbe ? null : addDeviceUiState3.probeMessage;
               // The first copy applies the type change. The second copy, in the while condition,
               // sets the unsaved-changes flag computed from that already-updated state, so the
               // flag accounts for the new type.
               addDeviceUiState2 = AddDeviceUiState.copy(addDeviceUiState3, false, null, null, null, null, null, deviceType, false, null, null, null, null, resetProbe ? false : addDeviceUiState3.reachable, string2, null, false, null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -56705, 511);
            } while(!stateFlowImpl.compareAndSet(value, AddDeviceUiState.copy(addDeviceUiState2, false, null, null, null, null, null, null, false, null, null, null, null, false, null, null, deviceSetupViewModel3.hasUnsavedChanges(addDeviceUiState2), null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -262145, 511)));

            String ip = ((AddDeviceUiState)stateFlowImpl.getValue()).ip;
            // A fresh scan starts only after a reset to the PLUG type with a non-blank address
            // read from the stored state.
            if (resetProbe && deviceType == object && InputChecks.isNotBlank(ip)) {
               Context context = deviceSetupViewModel3.context;
               context.getClass();
               PermissionStatus permission;
               // On API level 37 and higher the local-network permission is checked; below that it
               // counts as not required. Only an explicit denial blocks the scan.
               if (Build.VERSION.SDK_INT >= 37) {
                  permission = PermissionCompat.checkPermission(context, "android.permission.ACCESS_LOCAL_NETWORK") == 0 ? status1 : status2;
               } else {
                  permission = status;
               }

               if (permission != status2) {
                  // The job is kept in selectedOption, where a later type or address change picks
                  // it up.
                  deviceSetupViewModel3.selectedOption = ComposeUtils.startCoroutineWithDefaults(ViewModelScopeLookup.viewModelScope(deviceSetupViewModel3), null, null, new ScanTask(deviceSetupViewModel3, ip, null, 2), 3);
               }
            }

            return unit;
         case 6:
            ((String)obj).getClass();
            DeviceSetupViewModel deviceSetupViewModel4 = (DeviceSetupViewModel)receiver;
            MutableStateFlowAdapter stateFlowImpl2 = deviceSetupViewModel4.stateFlow;
            AlarmNotifier repository = deviceSetupViewModel4.repository;
            // Any scan job already in selectedOption gets its e(null) call on every address edit,
            // before the new text is stored.
            job = deviceSetupViewModel4.selectedOption;
            if (job != null) {
               job.e(null);
            }

            String string3 = deviceSetupViewModel4.firstRequestTag;
            // A remembered tag that no longer matches the trimmed input is forgotten in the
            // repository and cleared locally; the first tag also clears lastNetworkName. Tag "abc"
            // and input " abc " still match after trimming, so nothing is forgotten.
            if (string3 != null && !ComposeUtils.nullSafeEquals(StringCutter.trim((String)obj).toString(), string3)) {
               repository.forgetDevice(string3);
               deviceSetupViewModel4.lastNetworkName = null;
               deviceSetupViewModel4.firstRequestTag = null;
            }

            String string4 = deviceSetupViewModel4.secondRequestTag;
            if (string4 != null && !ComposeUtils.nullSafeEquals(StringCutter.trim((String)obj).toString(), string4)) {
               repository.forgetDevice(string4);
               deviceSetupViewModel4.secondRequestTag = null;
            }

            Object value2;
            AddDeviceUiState addDeviceUiState5;
            do {
               value2 = stateFlowImpl2.getValue();
               AddDeviceUiState addDeviceUiState4 = (AddDeviceUiState)value2;
               // The raw, untrimmed text is stored. The confirmed flag survives only when the
               // trimmed text equals secondRequestTag, which here is either null (giving false) or
               // already known to match.
               addDeviceUiState5 = AddDeviceUiState.copy(addDeviceUiState4, false, null, (String)obj, null, null, null, null, false, null, null, null, null, false, null, null, false, null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, ComposeUtils.nullSafeEquals(StringCutter.trim((String)obj).toString(), deviceSetupViewModel4.secondRequestTag) ? addDeviceUiState4.confirmed : false, null, false, false, false, false, false, -55305, 507);
            } while(!stateFlowImpl2.compareAndSet(value2, AddDeviceUiState.copy(addDeviceUiState5, false, null, null, null, null, null, null, false, null, null, null, null, false, null, null, deviceSetupViewModel4.hasUnsavedChanges(addDeviceUiState5), null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -262145, 511)));

            AddDeviceUiState addDeviceUiState6 = (AddDeviceUiState)stateFlowImpl2.getValue();
            // Scanning on an address edit needs a non-editing session, the PLUG type and non-blank
            // text, plus the same permission rule as case 5; the untrimmed text is passed to the
            // scan.
            if (!addDeviceUiState6.isEditing && addDeviceUiState6.type == object && InputChecks.isNotBlank((String)obj)) {
               Context context2 = deviceSetupViewModel4.context;
               context2.getClass();
               PermissionStatus permission2;
               if (Build.VERSION.SDK_INT >= 37) {
                  permission2 = PermissionCompat.checkPermission(context2, "android.permission.ACCESS_LOCAL_NETWORK") == 0 ? status1 : status2;
               } else {
                  permission2 = status;
               }

               if (permission2 != status2) {
                  deviceSetupViewModel4.selectedOption = ComposeUtils.startCoroutineWithDefaults(ViewModelScopeLookup.viewModelScope(deviceSetupViewModel4), null, null, new ScanTask(deviceSetupViewModel4, (String)obj, null, 0), 3);
               }
            }

            return unit;
         case 7:
            ((String)obj).getClass();
            ((DeviceSetupViewModel)receiver).setPassword((String)obj);
            return unit;
         case 8:
            ((String)obj).getClass();
            ((DeviceSetupViewModel)receiver).setName((String)obj);
            return unit;
         case 9:
            int channel = ((Number)obj).intValue();
            MutableStateFlowAdapter stateFlowImpl3 = ((DeviceSetupViewModel)receiver).stateFlow;

            Object value3;
            AddDeviceUiState addDeviceUiState8;
            do {
               value3 = stateFlowImpl3.getValue();
               AddDeviceUiState addDeviceUiState7 = (AddDeviceUiState)value3;
               addDeviceUiState8 = addDeviceUiState7;
               ScanOptions scanOptions = addDeviceUiState7.scanOptions;
               // Toggles the channel in scanOptions.selected: with {1, 3}, channel 3 gives {1} and
               // channel 2 gives {1, 2, 3}. With no scanOptions the same state is stored back
               // unchanged.
               if (scanOptions != null) {
                  Set set = scanOptions.selected;
                  LinkedHashSet linkedHashSet;
                  if (set.contains(Integer.valueOf(channel))) {
                     linkedHashSet = SetUtils.minus(set, Integer.valueOf(channel));
                  } else {
                     linkedHashSet = SetUtils.plus(set, Integer.valueOf(channel));
                  }

                  addDeviceUiState8 = AddDeviceUiState.copy(addDeviceUiState7, false, null, null, null, null, null, null, false, null, null, null, new ScanOptions(scanOptions.label, scanOptions.items, linkedHashSet), false, null, null, false, null, null, null, false, false, null, false, null, null, false, null, false, false, null, null, false, null, false, false, false, false, false, -8193, 511);
               }
            } while(!stateFlowImpl3.compareAndSet(value3, addDeviceUiState8));

            return unit;
         case 10:
            ((Set)obj).getClass();
            ListenerRegistry listenerRegistry = (ListenerRegistry)receiver;
            ReentrantLock reentrantLock = listenerRegistry.lock;
            // Listener values are copied into a list under the lock, and finally releases it
            // before iteration, so the loop below runs without holding it.
            reentrantLock.lock();

            Iterable iterable;
            try {
               iterable = CollectionUtils.toList(listenerRegistry.listeners.values());
            } finally {
               reentrantLock.unlock();
            }

            Iterator iterator = iterable.iterator();
            if (iterator.hasNext()) {
               ((Listener)iterator.next()).getClass();
               throw null;
            }

            return unit;
         case 11:
            Throwable t = (Throwable)obj;
            ((ErrorSink)receiver).report(t);
            return unit;
         case 12:
            ThemeMode mode = (ThemeMode)obj;
            mode.getClass();
            NotificationSettingsViewModel notificationSettingsViewModel = (NotificationSettingsViewModel)receiver;
            notificationSettingsViewModel.getClass();
            PrefsStore prefsStore4 = notificationSettingsViewModel.preferences;
            prefsStore4.getClass();
            // The enum name is persisted under theme_mode with apply(), which writes
            // asynchronously, and is then also set on the themeMode flow.
            prefsStore4.prefs.edit().putString("theme_mode", mode.name()).apply();
            MutableStateFlowAdapter stateFlowImpl4 = prefsStore4.themeMode;
            stateFlowImpl4.getClass();
            stateFlowImpl4.j(null, mode);
            return unit;
         case 13:
            boolean booleanValue4 = ((Boolean)obj).booleanValue();
            NotificationSettingsViewModel notificationSettingsViewModel2 = (NotificationSettingsViewModel)receiver;
            PrefsStore prefsStore6 = notificationSettingsViewModel2.preferences;
            MutableStateFlowAdapter stateFlowImpl11 = prefsStore6.ntfyEnabled;
            SharedPreferences prefs = prefsStore6.prefs;
            // The ntfy_generation counter is bumped only on a real change, and a missing key
            // counts as 0. From 4, switching true to false stores 5, while writing the current
            // value again leaves 4.
            if (booleanValue4 != ((Boolean)stateFlowImpl11.getValue()).booleanValue()) {
               prefs.edit().putInt("ntfy_generation", prefs.getInt("ntfy_generation", 0) + 1).apply();
            }

            prefs.edit().putBoolean("ntfy_enabled", booleanValue4).apply();
            stateFlowImpl11.j(null, obj);
            // Enabling ntfy while quietHoursSetting's state is true also calls
            // setNotificationsEnabled with false and a reason text.
            if (booleanValue4 && (Boolean)notificationSettingsViewModel2.quietHoursSetting.state.getValue()) {
               notificationSettingsViewModel2.setNotificationsEnabled("remplacées par ntfy", false);
            }

            AppLogger appLogger2 = notificationSettingsViewModel2.logger;
            StringBuilder message = new StringBuilder("ntfy (notifications instantanées) ");
            String stateLabel = booleanValue4 ? "activé" : "désactivé";
            message.append(stateLabel);
            String s7 = message.toString();
            appLogger2.getClass();
            appLogger2.log("INFO", "ui", s7);
            AlarmNotifier alarmNotifier = notificationSettingsViewModel2.dataSource;
            // After every change, on or off, a reload coroutine is launched in the notifier's
            // scope and sync is started.
            ComposeUtils.startCoroutineWithDefaults(alarmNotifier.scope, null, null, new ReloadTask(alarmNotifier, null, 20), 3);
            alarmNotifier.startSync();
            return unit;
         case 14:
            ((String)obj).getClass();
            NotificationSettingsViewModel notificationSettingsViewModel3 = (NotificationSettingsViewModel)receiver;
            notificationSettingsViewModel3.getClass();
            PrefsStore prefsStore1 = notificationSettingsViewModel3.preferences;
            // Whitespace is trimmed and a blank result becomes null, so "  alerts " is stored as
            // "alerts" and "   " as null.
            String topic = StringCutter.trim((String)obj).toString();
            if (StringCutter.isBlank(topic)) {
               topic = null;
            }

            MutableStateFlowAdapter stateFlowImpl1 = prefsStore1.ntfyTopic;
            // Same generation rule as case 13, comparing the normalized topic with the flow's
            // current value.
            if (!ComposeUtils.nullSafeEquals(topic, stateFlowImpl1.getValue())) {
               SharedPreferences sharedPreferences = prefsStore1.prefs;
               sharedPreferences.edit().putInt("ntfy_generation", sharedPreferences.getInt("ntfy_generation", 0) + 1).apply();
            }

            // The topic is written to securePrefs, not to the plain prefs that hold the counter.
            PrefsEditor prefsEditor = (PrefsEditor)prefsStore1.securePrefs.edit();
            prefsEditor.putString("ntfy_topic", topic);
            prefsEditor.apply();
            stateFlowImpl1.setValue(topic);
            // Reload and sync run only while channelPrioritySetting's state is true; otherwise the
            // new topic is just stored.
            if ((Boolean)notificationSettingsViewModel3.channelPrioritySetting.state.getValue()) {
               AlarmNotifier alarmNotifier2 = notificationSettingsViewModel3.dataSource;
               ComposeUtils.startCoroutineWithDefaults(alarmNotifier2.scope, null, null, new ReloadTask(alarmNotifier2, null, 20), 3);
               alarmNotifier2.startSync();
            }

            return unit;
         case 15:
            long j3 = ((ValueBox)obj).value;
            ScheduleTracker scheduleTracker = (ScheduleTracker)receiver;
            scheduleTracker.getClass();
            // If no fragment is found under scheduleKey, the value is ignored and nothing is
            // launched.
            TrackerEntry viewModel = (TrackerEntry)BaseDialogFragment.findFragment(scheduleTracker, FragmentKeys.scheduleKey);
            if (viewModel != null) {
               // Built from the same tracker and value, and passed to the task together with the
               // found entry.
               ScheduleUpdate onFailure = new ScheduleUpdate(scheduleTracker, j3);
               ComposeUtils.startCoroutineWithDefaults(scheduleTracker.getCoroutineScope(), null, null, new ScheduleUpdateTask(scheduleTracker, j3, viewModel, onFailure, null), 3);
            }

            return unit;
         case 16:
            // Only queues the callback; nothing here runs it.
            Function1Adapter callback = (Function1Adapter)obj;
            ((ThreadQueue)receiver).tasks.add(callback);
            return unit;
         // Any id above 16 handles a key event and returns a Boolean telling whether it was
         // consumed, not the unit singleton.
         default:
            KeyEvent ev = ((KeyEventHolder)obj).event;
            KeyDispatcher keyDispatcher = (KeyDispatcher)receiver;
            TextState txt = keyDispatcher.textState;
            boolean composing = keyDispatcher.allowCommit;
            TextCommit commit;
            // Only key-down events with a printable character can produce a commit; releases and
            // events whose character is 0 or another control code go to the matcher path below.
            if (ev.getAction() == KeyEvent.ACTION_DOWN && !Character.isISOControl(ev.getUnicodeChar())) {
               AccentCombiner combiner = keyDispatcher.accentCombiner;
               combiner.getClass();
               int unicodeChar = ev.getUnicodeChar();
               Integer codePoint;
               // A dead key sets the COMBINING_ACCENT bit; the accent is stored without that flag
               // and nothing is committed for this event.
               if ((KeyCharacterMap.COMBINING_ACCENT & unicodeChar) != 0) {
                  // dead key: remember the accent and wait for the next character
                  combiner.pendingAccent = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
                  codePoint = null;
               } else {
                  Integer accent = combiner.pendingAccent;
                  if (accent != null) {
                     combiner.pendingAccent = null;
                     // getDeadChar returns 0 when the pair does not combine; then the plain
                     // character is committed, and the accent is lost because pendingAccent was
                     // already cleared.
                     int deadChar = KeyCharacterMap.getDeadChar(accent, unicodeChar);
                     Integer combined = deadChar;
                     if (deadChar == 0) {
                        combined = null;
                     }

                     codePoint = combined != null ? combined.intValue() : unicodeChar;
                  } else {
                     codePoint = unicodeChar;
                  }
               }

               if (codePoint != null) {
                  // appendCodePoint keeps a character outside the Basic Multilingual Plane as a
                  // surrogate pair within one commit.
                  commit = new TextCommit(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
               } else {
                  commit = null;
               }
            } else {
               commit = null;
            }

            if (commit != null) {
               // Without allowCommit the character is not inserted and false is returned,
               // reporting the event as unhandled.
               if (composing) {
                  keyDispatcher.applyCommands(ListBuilders.listOf(commit));
                  txt.cachedValue = null;
               } else {
                  z = false;
               }
            } else if (CoroutineUtils.getKeyCode(ev) == 2) {
               // Events that produced no commit are matched only when getKeyCode returns 2. A
               // match that modifies text is skipped unless allowCommit is set, and the event then
               // returns false.
               MatchResult match = keyDispatcher.matcher.lookup(ev);
               if (match != null && (!match.modifiesText || composing)) {
                  // consumed starts true and is handed to the action; its value afterwards becomes
                  // the return value.
                  Flag consumed = new Flag();
                  consumed.value = true;
                  MatchAction action = new MatchAction(match, keyDispatcher, consumed, 22);
                  KeyState state = keyDispatcher.state;
                  KeyContext keyContext = new KeyContext(state, keyDispatcher.buffer, keyDispatcher.layoutState.getLayout(), txt);
                  action.l(keyContext);
                  // A new state is emitted only when the selection or the text differs from the
                  // state the context was built from.
                  boolean keysChanged = !KeyUtils.sameState(keyContext.selection, state.selection);
                  AnnotatedText text = keyContext.text;
                  if (keysChanged || !ComposeUtils.nullSafeEquals(text, state.text)) {
                     keyDispatcher.changes.l(KeyState.copy(state, text, keyContext.selection, 4));
                  }

                  Repeat repeat = keyDispatcher.repeat;
                  if (repeat != null) {
                     // Any active repeat is marked cancelled after a matched action.
                     repeat.cancelled = true;
                  }

                  z = consumed.value;
               } else {
                  z = false;
               }
            } else {
               z = false;
            }

            return z;
      }
   }

   /**
    * Full form, taking the owner class, name and descriptor directly instead of the
    * DeviceSetupViewModel mapping above.
    */
   public CallbackDispatcher(int arity, Object receiver, Class owner, String name, String signature, int flags, int extra, int functionId) {
      super(arity, receiver, owner, name, signature, flags, extra);
      this.functionId = functionId;
   }
}
