/*
 * Builds two Compose screens inside one Function3 object: an add-device form and a device list,
 * each drawn into the column scope it is given. The constructor that is used sets `variant`, and
 * `invoke` sends each call to the matching body. The form reads every value from the
 * `AddDeviceUiState` in `deviceState`. User input goes back through callbacks to the view model,
 * and these callbacks are remembered in the composer. Every optional part is wrapped in replace
 * groups keyed by constants, so the group structure stays the same whichever branches run. The
 * list variant reuses the same fields for different types, and `invoke` casts them back.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;


import bravarel.hestia.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

/**
 * One instance is the content lambda of one screen; the Object-typed fields let both constructors
 * share storage even though they store different types.
 */
public final class AddDeviceContent implements Function3<Object, Object, Object, Object> {
  // 0 renders the add-device form, any other value renders the device list
  public final int variant;
  /**
   * Variant 0 stores a DeviceSetupViewModel here; variant 1 stores the add callback, which the
   * empty state calls.
   */
  public final Object viewModel;
  /**
   * An AddDeviceNavigator in variant 0, which is attached to the options column's modifier; a
   * RouteSwitcher in variant 1, which backs the refresh action and the list items.
   */
  public final Object navigator;
  /**
   * Variant 0 captures this state in the room callback; variant 1 reads it as a Boolean and shows
   * the loading view while it is false.
   */
  public final StateValue showPermissionState;
  /**
   * Variant 0 captures this state in the zone callback; variant 1 reads a DevicesUiState from it
   * for the list, the refreshing flag and the empty check.
   */
  public final StateValue deviceStateHolder;
  /**
   * Variant 0 reads a Boolean from this state to show the permission-denied text; variant 1 stores
   * the device click callback here.
   */
  public final Object permissionDenied;
  /**
   * Variant 0 hands this state to the save action; variant 1 stores the device toggle callback
   * here.
   */
  public final Object snackbarState;
  /**
   * An Android Context in variant 0, used by the save action; variant 1 stores the device menu
   * callback here.
   */
  public final Object context;
  /**
   * Holds the form's AddDeviceUiState in variant 0; in variant 1 it is only passed on to the list
   * content.
   */
  public final MutableStateValue deviceState;
  /**
   * Variant 0 captures this state in the scheme, host and port callbacks; variant 1 passes it on
   * to the list content.
   */
  public final MutableStateValue callbacks;
  /**
   * Variant 0 captures this state in the path callback; variant 1 passes it on to the list
   * content.
   */
  public final MutableStateValue focusRequester;

  /**
   * Builds the add-device form variant. Every argument is kept as given, and renderContent casts
   * each one back to its type.
   */
  public AddDeviceContent(DeviceSetupViewModel viewModel, AddDeviceNavigator navigator, MutableStateValue deviceState, Context context, MutableStateValue callbacks, MutableStateValue focusRequester, MutableStateValue showPermissionState, MutableStateValue deviceStateHolder, MutableStateValue permissionDenied, MutableStateValue snackbarState) {
    variant = 0;
    this.viewModel = viewModel;
    this.navigator = navigator;
    this.deviceState = deviceState;
    this.context = context;
    this.callbacks = callbacks;
    this.focusRequester = focusRequester;
    this.showPermissionState = showPermissionState;
    this.deviceStateHolder = deviceStateHolder;
    this.permissionDenied = permissionDenied;
    this.snackbarState = snackbarState;
  }

  /**
   * Draws the form as one scrolling column. arg0 is the column scope that supplies padding, arg1
   * is the composer and arg2 holds the change bits. The manual flag chooses between the full
   * connection editor and the type-first flow. A shared footer follows with status, errors,
   * selection and the save button or confirmation.
   */
  private final Object renderContent(Object arg0, Object arg1, Object arg2) {
    DeviceSetupViewModel viewModel = (DeviceSetupViewModel) this.viewModel;
    AddDeviceNavigator navigator = (AddDeviceNavigator) this.navigator;
    Context context = (Context) this.context;
    MutableStateValue showPermission = (MutableStateValue) showPermissionState;
    MutableStateValue deviceHolder = (MutableStateValue) this.deviceStateHolder;
    // Read as a Boolean state further down; true adds the permission-denied action text.
    StateValue denied = (MutableStateValue) this.permissionDenied;
    MutableStateValue snackbar = (MutableStateValue) this.snackbarState;
    ColumnScope padding = (ColumnScope) arg0;
    Composer composer = (Composer) arg1;
    int changed = (Integer) arg2;
    // Used as the vertical alignment of the spinner row and the confirmation row.
    VerticalAlignment centerVertically = UiDefaults.centerVertically;
    // If neither bit 2 nor bit 4 is set, the caller has not said whether padding changed, so the
    // composer compares it: 4 if it differs, 2 if it is the same.
    if ((changed & 6) == 0) {
      changed |= composer.changed(padding) ? 4 : 2;
    }
    // The second argument is false only when the bits masked by 0x13 equal 18, that is, bit 16 is
    // set, padding is reported unchanged (2), and bit 0 is clear. In that case the composer may
    // skip the body and jump to the group end.
    if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
      // The whole form fills the available size, takes the scope's content padding plus 16 on
      // every side, and scrolls vertically using a remembered scroll state.
      Modifier scrollModifier = Scrolling.verticalScroll(ExecutionUtils.paddingAll(ExecutionUtils.paddingContent(Sizes.fillSize, padding), 16.0F), Scrolling.rememberScroll(composer), true);
      // Direct children of the column are spaced 12 apart; the nested type column uses 4 instead.
      SpacedArrangement spacing = new SpacedArrangement(12.0F, new SpacingAnchor(6));
      Alignment.Horizontal start = UiDefaults.start;
      ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(spacing, start, composer, 6);
      int hashCode = Long.hashCode(composer.compoundKeyHash);
      LocalMap locals = composer.currentLocals();
      Modifier materialized = ExecutionUtils.materialize(composer, scrollModifier);
      // Opens the outer column node. When inserting, a new node is created; otherwise the existing
      // one is reused. The updates below then push the measure policy, locals, key hash and
      // modifier into that node. The endNode at the bottom must close it.
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(NodeFields.constructor);
      } else {
        composer.useNode();
      }
      Updater.update(NodeFields.setMeasurePolicy, composer, columnPolicy);
      Updater.update(NodeFields.setLocals, composer, locals);
      Updater.update(NodeFields.setKeyHash, composer, hashCode);
      Updater.updateKeyHash(composer, NodeFields.setKeyHashAction);
      Updater.update(NodeFields.setModifier, composer, materialized);
      MutableStateValue state = this.deviceState;
      // Manual mode shows the full editor: name, connection fields, certificate, password, type,
      // group, options and color. Otherwise the type picker comes first.
      boolean manual = ((AddDeviceUiState) state.getValue()).manual;
      DeviceType smokeDetector = DeviceType.SMOKE_DETECTOR;
      HorizontalArrangement arrangeStart = Arrangements.start;
      Object empty = ComposerDefaults.empty;
      Companion base = Companion.INSTANCE;
      if (manual) {
        composer.startReplaceGroup(-1390923536);
        String name = ((AddDeviceUiState) state.getValue()).name;
        boolean vmChanged = composer.changedInstance(viewModel);
        Object remembered = composer.rememberedValue();
        // The callback is rebuilt when the view model instance changes or when this slot has never
        // been filled. Otherwise the stored one is reused, so the text field gets a stable lambda
        // across recompositions.
        if (vmChanged || remembered == empty) {
          // A bound reference to the view model's onNameChange(String), taking one argument.
          MethodReference nameRef = new MethodReference(1, viewModel, DeviceSetupViewModel.class, "onNameChange", "onNameChange(Ljava/lang/String;)V", 0, 0, 1);
          composer.updateRememberedValue(nameRef);
          remembered = nameRef;
        }
        FunctionBase onNameChange = (FunctionBase) remembered;
        boolean hasNameError = ((AddDeviceUiState) state.getValue()).nameError != null;
        TextResource nameError = ((AddDeviceUiState) state.getValue()).nameError;
        ComposableSlot trailing;
        // With no error, the trailing slot shows the valid icon only when nameValid is true, and
        // nothing otherwise. With an error, the slot shows the error text instead.
        if (nameError == null) {
          // This empty group is opened and closed at once, so this branch still has its own keyed
          // group, like the error branch.
          composer.startReplaceGroup(-876142920);
          composer.endGroup(false);
          if (((AddDeviceUiState) state.getValue()).nameValid) {
            trailing = StaticSlots.validIcon;
          } else {
            trailing = null;
          }
        } else {
          composer.startReplaceGroup(-1390393095);
          trailing = Lambdas.composable(1639765379, new ErrorTextSlot(nameError, 0), composer);
          composer.endGroup(false);
        }
        // The field's error state follows nameError being non-null; its placeholder is a slot
        // built from the same UI state.
        TextFields.outlined(name, (Function1<Object, Object>) onNameChange, Sizes.fillWidth, false, null, StaticSlots.nameLabel, Lambdas.composable(-695754154, new StateSlot(state, 4), composer), null, trailing, hasNameError, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8245048);
        CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
        String scheme = ((AddDeviceUiState) state.getValue()).scheme;
        String host = ((AddDeviceUiState) state.getValue()).host;
        String port = ((AddDeviceUiState) state.getValue()).port;
        String path = ((AddDeviceUiState) state.getValue()).path;
        // Remembered values are read one after another, and each is tied to its place in the call
        // order. These four callbacks are created only when their slot is empty, so they keep the
        // first state objects they captured for the life of the composition.
        Object schemeAction = composer.rememberedValue();
        MutableStateValue callbackState = this.callbacks;
        if (schemeAction == empty) {
          schemeAction = new StateCallback(callbackState, 7);
          composer.updateRememberedValue(schemeAction);
        }
        Function0<Object> onScheme = (Function0<Object>) schemeAction;
        Object hostAction = composer.rememberedValue();
        if (hostAction == empty) {
          hostAction = new StateCallback(callbackState, 11);
          composer.updateRememberedValue(hostAction);
        }
        Function0<Object> onHost = (Function0<Object>) hostAction;
        Object portAction = composer.rememberedValue();
        if (portAction == empty) {
          portAction = new StateCallback(callbackState, 13);
          composer.updateRememberedValue(portAction);
        }
        Function0<Object> onPort = (Function0<Object>) portAction;
        Object pathAction = composer.rememberedValue();
        if (pathAction == empty) {
          // Unlike scheme, host and port, the path callback captures the focusRequester state.
          pathAction = new StateCallback(this.focusRequester, 14);
          composer.updateRememberedValue(pathAction);
        }
        ComposeUtils.connectionFields(scheme, host, port, path, onScheme, onHost, onPort, (Function0<Object>) pathAction, composer, 14376960);
        ConnectionIssue issue = ((AddDeviceUiState) state.getValue()).connectionIssue;
        // Only HTTPS_REQUIRED and CERT_CHANGED reach the certificate section. Any other issue, for
        // example PASSWORD_WRONG, becomes null here.
        if (issue == null || issue != ConnectionIssue.HTTPS_REQUIRED && issue != ConnectionIssue.CERT_CHANGED) {
          issue = null;
        }
        // The certificate section appears when a pending certificate exists or when one of those
        // two issues is set. Otherwise only an empty group is recorded.
        if (ComposeUtils.currentState(state).pendingCertificate == null && issue == null) {
          composer.startReplaceGroup(-1388934824);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1389258681);
          CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
          boolean hasCertificate = ComposeUtils.currentState(state).pendingCertificate != null;
          boolean trusted = ComposeUtils.currentState(state).certificateTrusted;
          boolean certVmChanged = composer.changedInstance(viewModel);
          Object certAction = composer.rememberedValue();
          if (certVmChanged || certAction == empty) {
            certAction = new ViewModelAction(7, viewModel);
            composer.updateRememberedValue(certAction);
          }
          ComposeUtils.certificateSection(hasCertificate, issue, trusted, (Function0<Object>) (FunctionBase) certAction, composer, 0);
          composer.endReplaceGroup();
        }
        // The password section is drawn unless authHidden is true. Its five callbacks are
        // remembered one after another and rebuilt whenever the view model instance changes.
        if (!ComposeUtils.currentState(state).authHidden) {
          composer.startReplaceGroup(-1388670084);
          CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
          boolean authEnabled = ComposeUtils.currentState(state).authEnabled;
          boolean authExpanded = ComposeUtils.currentState(state).authExpanded;
          ConnectionIssue anyIssue = ComposeUtils.currentState(state).connectionIssue;
          // Only PASSWORD_REQUIRED and PASSWORD_WRONG are passed on as the password issue; any
          // other connection issue gives null.
          ConnectionIssue passwordIssue = anyIssue != null && (anyIssue == ConnectionIssue.PASSWORD_REQUIRED || anyIssue == ConnectionIssue.PASSWORD_WRONG) ? anyIssue : null;
          boolean authBusy = ComposeUtils.currentState(state).authBusy;
          String password = ComposeUtils.currentState(state).password;
          boolean authSaved = ComposeUtils.currentState(state).authSaved;
          boolean toggleChanged = composer.changedInstance(viewModel);
          Object toggleAction = composer.rememberedValue();
          if (toggleChanged || toggleAction == empty) {
            toggleAction = new ViewModelAction(2, viewModel);
            composer.updateRememberedValue(toggleAction);
          }
          Function0<Object> onToggleAuth = (Function0<Object>) (FunctionBase) toggleAction;
          boolean visibilityChanged = composer.changedInstance(viewModel);
          Object visibilityAction = composer.rememberedValue();
          if (visibilityChanged || visibilityAction == empty) {
            visibilityAction = new ViewModelAction(3, viewModel);
            composer.updateRememberedValue(visibilityAction);
          }
          Function0<Object> onToggleVisibility = (Function0<Object>) (FunctionBase) visibilityAction;
          boolean passwordChanged = composer.changedInstance(viewModel);
          Object passwordAction = composer.rememberedValue();
          if (passwordChanged || passwordAction == empty) {
            passwordAction = new MethodReference(2, viewModel);
            composer.updateRememberedValue(passwordAction);
          }
          Function1<Object, Object> onPasswordChange = (Function1<Object, Object>) (FunctionBase) passwordAction;
          boolean submitChanged = composer.changedInstance(viewModel);
          Object submitAction = composer.rememberedValue();
          if (submitChanged || submitAction == empty) {
            submitAction = new ViewModelAction(4, viewModel);
            composer.updateRememberedValue(submitAction);
          }
          Function0<Object> onSubmitAuth = (Function0<Object>) (FunctionBase) submitAction;
          boolean rememberChanged = composer.changedInstance(viewModel);
          Object rememberAction = composer.rememberedValue();
          if (rememberChanged || rememberAction == empty) {
            rememberAction = new ViewModelAction(5, viewModel);
            composer.updateRememberedValue(rememberAction);
          }
          ComposeUtils.passwordSection(authEnabled, authExpanded, passwordIssue, authBusy, password, authSaved, onToggleAuth, onToggleVisibility, onPasswordChange, onSubmitAuth, (Function0<Object>) (FunctionBase) rememberAction, composer, 0);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1387843624);
          composer.endReplaceGroup();
        }
        CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
        // A nested column with 4 spacing shows the type as a label in the primary color above the
        // type's name in body style.
        SpacedArrangement typeSpacing = new SpacedArrangement(4.0F, new SpacingAnchor(6));
        ColumnMeasurePolicy typePolicy = Columns.measurePolicy(typeSpacing, start, composer, 6);
        int typeHash = Long.hashCode(ImageDrawer.keyHash(composer));
        LocalMap typeLocals = composer.readLocals();
        Modifier typeModifier = ExecutionUtils.materialize(composer, base);
        Function0 typeFactory = NodeFields.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
          composer.createNode(typeFactory);
        } else {
          composer.useNode();
        }
        Updater.update(NodeFields.getSetMeasurePolicy(), composer, typePolicy);
        Updater.update(NodeFields.getSetLocals(), composer, typeLocals);
        Updater.update(NodeFields.getSetKeyHash(), composer, typeHash);
        Updater.updateKeyHash(composer, NodeFields.getSetKeyHashAction());
        Updater.update(NodeFields.getSetModifier(), composer, typeModifier);
        // The label text comes from a string resource, and its style is read from the typography
        // composition local.
        String typeTitle = StringResources.string(R.string.add_device_type_label, composer);
        CompositionKey typographyKey = TypographyKeys.local;
        TextAppearance labelStyle = ((TypeScale) composer.consume(typographyKey)).labelStyle;
        Text.text(typeTitle, null, ((Palette) composer.consume(PaletteKeys.local)).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 0, 0, 131066);
        Text.text(StringResources.string(ComposeUtils.typeLabel(ComposeUtils.currentState(state).type()), composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(typographyKey)).bodyStyle(), composer, 0, 0, 131070);
        // Closes the type column opened just above; the open and close calls must stay paired.
        composer.endNode();
        // Smoke detectors get no group picker; every other type gets a divider and the picker
        // bound to the view model.
        if (ComposeUtils.currentState(state).type() != smokeDetector) {
          composer.startReplaceGroup(-1386482941);
          CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
          DeviceGroup group = ComposeUtils.currentState(state).group;
          boolean groupChanged = composer.changedInstance(viewModel);
          Object groupAction = composer.rememberedValue();
          if (groupChanged || groupAction == empty) {
            groupAction = new MethodReference(3, viewModel);
            composer.updateRememberedValue(groupAction);
          }
          ComposeUtils.groupPicker(group, (Function1<Object, Object>) (FunctionBase) groupAction, composer, 0);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1386339752);
          composer.endReplaceGroup();
        }
        CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
        // The options column's modifier has the navigator attached. The node sequence that follows
        // opens a column whose only child is the type options.
        Modifier requesterModifier = ComposeUtils.attach(base, navigator);
        ColumnMeasurePolicy optionsPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 0);
        int optionsHash = Long.hashCode(ImageDrawer.keyHash(composer));
        LocalMap optionsLocals = composer.readLocals();
        Modifier optionsModifier = ExecutionUtils.materialize(composer, requesterModifier);
        Function0 optionsFactory = NodeFields.getConstructor();
        composer.startReusableNode();
        if (composer.isInserting()) {
          composer.createNode(optionsFactory);
        } else {
          composer.useNode();
        }
        Updater.update(NodeFields.getSetMeasurePolicy(), composer, optionsPolicy);
        Updater.update(NodeFields.getSetLocals(), composer, optionsLocals);
        Updater.update(NodeFields.getSetKeyHash(), composer, optionsHash);
        Updater.updateKeyHash(composer, NodeFields.getSetKeyHashAction());
        Updater.update(NodeFields.getSetModifier(), composer, optionsModifier);
        DeviceType type = ComposeUtils.currentState(state).type();
        DeviceRoom room = ComposeUtils.currentState(state).room;
        DeviceZone zone = ComposeUtils.currentState(state).zone;
        boolean roomLocked = ComposeUtils.currentState(state).roomLocked;
        boolean zoneLocked = ComposeUtils.currentState(state).zoneLocked;
        boolean pinned = ComposeUtils.currentState(state).pinned;
        boolean optionsChanged = composer.changedInstance(viewModel);
        Object optionsAction = composer.rememberedValue();
        if (optionsChanged || optionsAction == empty) {
          optionsAction = new ViewModelAction(6, viewModel);
          composer.updateRememberedValue(optionsAction);
        }
        Function0<Object> onOptions = (Function0<Object>) (FunctionBase) optionsAction;
        // The room and zone callbacks are created only once, from the first showPermission and
        // deviceHolder states, and are never rebuilt when the view model changes.
        Object roomAction = composer.rememberedValue();
        if (roomAction == empty) {
          roomAction = new StateCallback(showPermission, 2);
          composer.updateRememberedValue(roomAction);
        }
        Function0<Object> onRoom = (Function0<Object>) roomAction;
        Object zoneAction = composer.rememberedValue();
        if (zoneAction == empty) {
          zoneAction = new StateCallback(deviceHolder, 3);
          composer.updateRememberedValue(zoneAction);
        }
        // Passes the current type, room, zone, their lock flags and the pinned flag, together with
        // three callbacks: view model options, room and zone.
        ComposeUtils.typeOptions(type, room, zone, roomLocked, zoneLocked, pinned, onOptions, onRoom, (Function0<Object>) zoneAction, composer, 113246208);
        // Closes the options column node.
        composer.endNode();
        CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
        AccentColor color = ComposeUtils.currentState(state).color;
        boolean colorEnabled = ComposeUtils.currentState(state).colorEnabled;
        boolean colorChanged = composer.changedInstance(viewModel);
        Object colorAction = composer.rememberedValue();
        if (colorChanged || colorAction == empty) {
          colorAction = new MethodReference(4, viewModel);
          composer.updateRememberedValue(colorAction);
        }
        // The color picker gets the current accent color and its enabled flag. Its change callback
        // is rebuilt when the view model instance changes.
        ComposeUtils.colorPicker(color, colorEnabled, (Function1<Object, Object>) (FunctionBase) colorAction, composer, 0);
        // Closes the manual-mode group opened at the top of this branch.
        composer.endReplaceGroup();
      } else {
        // Type-first flow. The picker shows no selection until typeChosen is set, because
        // chosenType is cleared below.
        composer.startReplaceGroup(-1385158807);
        DeviceType chosenType = ComposeUtils.currentState(state).type();
        if (!ComposeUtils.currentState(state).typeChosen) {
          chosenType = null;
        }
        boolean pickerChanged = composer.changedInstance(viewModel);
        Object pickerAction = composer.rememberedValue();
        if (pickerChanged || pickerAction == empty) {
          pickerAction = new MethodReference(5, viewModel);
          composer.updateRememberedValue(pickerAction);
        }
        ComposeUtils.typePicker(chosenType, (Function1<Object, Object>) (FunctionBase) pickerAction, composer, 0);
        // Everything below the picker (host, testing row, password, name and smoke hints) is drawn
        // only after a type has been chosen.
        if (ComposeUtils.currentState(state).typeChosen) {
          composer.startReplaceGroup(-1384750816);
          CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
          // The focus manager is read from the composition local; the keyboard done action needs
          // it.
          FocusManager focusManager = composer.consume(LocalKeys.focusManager());
          String host = ComposeUtils.currentState(state).host;
          boolean hostChanged = composer.changedInstance(viewModel);
          Object hostAction = composer.rememberedValue();
          if (hostChanged || hostAction == empty) {
            hostAction = new MethodReference(6, viewModel);
            composer.updateRememberedValue(hostAction);
          }
          FunctionBase onHostChange = (FunctionBase) hostAction;
          boolean hasHostError = ComposeUtils.currentState(state).hostError != null;
          TextResource hostError = ComposeUtils.currentState(state).hostError;
          ComposableSlot hostErrorSlot;
          // Both branches open a group with nearly equal keys, so a change between error and no
          // error replaces the group instead of reusing it.
          if (hostError == null) {
            composer.startReplaceGroup(-1384178929);
            composer.endReplaceGroup();
            hostErrorSlot = null;
          } else {
            composer.startReplaceGroup(-1384178928);
            hostErrorSlot = Lambdas.composable(1427157155, new ErrorTextSlot(hostError, 1), composer);
            composer.endReplaceGroup();
          }
          KeyboardConfig keyboard = new KeyboardConfig(3, 6, 115);
          // The done action depends on the view model and on the focus manager, so a new instance
          // of either rebuilds it.
          boolean focusChanged = composer.changedInstance(viewModel) | composer.changedInstance(focusManager);
          Object doneAction = composer.rememberedValue();
          if (focusChanged || doneAction == empty) {
            doneAction = new FocusAction(2, viewModel, focusManager);
            composer.updateRememberedValue(doneAction);
          }
          Function1<Object, Object> onDone = (Function1<Object, Object>) doneAction;
          KeyboardActionsConfig keyboardActions = new KeyboardActionsConfig(onDone, 59);
          // The host is shown in a monospace copy of the emphasis text style.
          TextAppearance hostStyle = TextAppearance.copy(UiDefaults.typography(composer).emphasisStyle, 0L, 0L, null, FontFamilies.monospace, 0L, 0L, null, 16777183);
          Modifier hostModifier = Sizes.fillMaxWidth(base);
          TextFields.outlined(host, (Function1<Object, Object>) onHostChange, hostModifier, false, hostStyle, StaticSlots.hostLabel, StaticSlots.hostPlaceholder, null, hostErrorSlot, hasHostError, null, keyboard, keyboardActions, true, 0, 0, null, null, composer, 14156160, 12779520, 8146712);
          DeviceType currentType = ComposeUtils.currentState(state).type();
          DeviceType plug = DeviceType.PLUG;
          // The spinner row with the testing text appears only for a plug while testing is true.
          if (currentType == plug && ComposeUtils.currentState(state).testing) {
            composer.startReplaceGroup(-1383144613);
            // A row centered vertically holds a 16-sized spinner, an 8-wide spacer and the testing
            // text in small style.
            RowMeasurePolicy rowPolicy = Rows.measurePolicy(arrangeStart, centerVertically, composer, 48);
            int rowHash = Long.hashCode(ImageDrawer.keyHash(composer));
            LocalMap rowLocals = composer.readLocals();
            Modifier rowModifier = ExecutionUtils.materialize(composer, base);
            Function0 rowFactory = NodeFields.getConstructor();
            composer.startReusableNode();
            if (composer.isInserting()) {
              composer.createNode(rowFactory);
            } else {
              composer.useNode();
            }
            Updater.update(NodeFields.getSetMeasurePolicy(), composer, rowPolicy);
            Updater.update(NodeFields.getSetLocals(), composer, rowLocals);
            Updater.update(NodeFields.getSetKeyHash(), composer, rowHash);
            Updater.updateKeyHash(composer, NodeFields.getSetKeyHashAction());
            Updater.update(NodeFields.getSetModifier(), composer, rowModifier);
            Progress.spinner(Sizes.size(base, 16.0F), 0L, 2.0F, 0L, 0, 0.0F, composer, 390, 58);
            Updater.spacer(composer, Sizes.width(base, 8.0F));
            Text.text(StringResources.string(R.string.add_device_testing, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, UiDefaults.typography(composer).smallStyle(), composer, 0, 0, 131070);
            // Closes the spinner row node before its replace group ends.
            composer.endNode();
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1382747720);
            composer.endReplaceGroup();
          }
          // When a password is required, a hint in the primary color is shown above a password
          // field that is bound to the view model.
          if (ComposeUtils.currentState(state).passwordRequired) {
            composer.startReplaceGroup(-1382493768);
            String hint = StringResources.string(R.string.add_device_password_hint, composer);
            TextAppearance hintStyle = UiDefaults.typography(composer).bodyStyle();
            Text.text(hint, null, UiDefaults.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
            String password = ComposeUtils.currentState(state).password;
            boolean passwordChanged = composer.changedInstance(viewModel);
            Object passwordAction = composer.rememberedValue();
            if (passwordChanged || passwordAction == empty) {
              passwordAction = new MethodReference(7, viewModel);
              composer.updateRememberedValue(passwordAction);
            }
            ComposeUtils.passwordField(password, (Function1<Object, Object>) (FunctionBase) passwordAction, composer, 0);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1382093992);
            composer.endReplaceGroup();
          }
          CoroutineUtils.divider(null, 0.0F, 0L, composer, 0, 7);
          String foundName = ComposeUtils.currentState(state).foundName;
          // A plug whose name was found shows that name as formatted text. Every other case,
          // including a plug with no found name, gets an editable name field.
          if (ComposeUtils.currentState(state).type() == plug && foundName != null) {
            composer.startReplaceGroup(-1381904644);
            Text.text(StringResources.format(R.string.add_device_found_name, new Object[]{foundName}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, UiDefaults.typography(composer).bodyStyle(), composer, 0, 0, 131070);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1381426810);
            String name = ComposeUtils.currentState(state).name;
            boolean nameChanged = composer.changedInstance(viewModel);
            Object nameAction = composer.rememberedValue();
            if (nameChanged || nameAction == empty) {
              nameAction = new MethodReference(8, viewModel);
              composer.updateRememberedValue(nameAction);
            }
            FunctionBase onNameChange = (FunctionBase) nameAction;
            boolean hasNameError = ComposeUtils.currentState(state).nameError != null;
            TextResource nameError = ComposeUtils.currentState(state).nameError;
            ComposableSlot nameErrorSlot;
            if (nameError == null) {
              composer.startReplaceGroup(-1381000561);
              composer.endReplaceGroup();
              nameErrorSlot = null;
            } else {
              composer.startReplaceGroup(-1381000560);
              nameErrorSlot = Lambdas.composable(1146136744, new ErrorTextSlot(nameError, 2), composer);
              composer.endReplaceGroup();
            }
            Modifier nameModifier = Sizes.fillMaxWidth(base);
            // Same pattern as the manual name field: the error flag comes from nameError, and the
            // placeholder is a slot built from the state.
            TextFields.outlined(name, (Function1<Object, Object>) onNameChange, nameModifier, false, null, StaticSlots.deviceNameLabel, Lambdas.composable(2114032342, new StateSlot(state, 1), composer), null, nameErrorSlot, hasNameError, null, null, null, true, 0, 0, null, null, composer, 14156160, 12582912, 8245048);
            composer.endReplaceGroup();
          }
          // Smoke detectors show an accent-colored hint. A second hint in the primary color
          // appears only once both host and name are non-blank.
          if (ComposeUtils.currentState(state).type() == smokeDetector) {
            composer.startReplaceGroup(-1380696915);
            String smokeHint = StringResources.string(R.string.add_device_smoke_detector_hint, composer);
            TextAppearance smokeStyle = UiDefaults.typography(composer).smallStyle();
            Text.text(smokeHint, null, UiDefaults.palette(composer).accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, smokeStyle, composer, 0, 0, 131066);
            if (!StringCutter.isBlank(ComposeUtils.currentState(state).host) && !StringCutter.isBlank(ComposeUtils.currentState(state).name)) {
              composer.startReplaceGroup(-1379771999);
              String wakeHint = StringResources.string(R.string.add_device_smoke_wake_hint, composer);
              TextAppearance wakeStyle = UiDefaults.typography(composer).bodyStyle();
              Text.text(wakeHint, null, UiDefaults.palette(composer).primary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, wakeStyle, composer, 0, 0, 131066);
              composer.endReplaceGroup();
            } else {
              composer.startReplaceGroup(-1379478088);
              composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1379456264);
            composer.endReplaceGroup();
          }
          // Closes the typeChosen group; the next call closes the type-first group.
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1379438408);
          composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
      }
      // The footer is left out only in type-first mode before a type is chosen; manual mode always
      // draws it.
      if (!ComposeUtils.currentState(state).manual && !ComposeUtils.currentState(state).typeChosen) {
        composer.startReplaceGroup(-1374917864);
        composer.endReplaceGroup();
      } else {
        composer.startReplaceGroup(-1379136654);
        TextResource status = ComposeUtils.currentState(state).status;
        if (status == null) {
          composer.startReplaceGroup(-1379152837);
          composer.endReplaceGroup();
        } else {
          // A status with a numeric argument is formatted with the argument's intValue, so 2.7
          // would be shown as 2. A status with no argument uses the plain resource string.
          int resId = status.resId;
          composer.startReplaceGroup(-1379152836);
          Number argument = status.argument;
          String message;
          if (argument == null) {
            composer.startReplaceGroup(-1080998823);
            composer.endReplaceGroup();
            message = null;
          } else {
            composer.startReplaceGroup(-1080998822);
            message = StringResources.format(resId, new Object[]{argument.intValue()}, composer);
            composer.endReplaceGroup();
          }
          // The group opened in either branch is closed by the single endReplaceGroup after the
          // if. The two keys differ, so each branch keeps its own group.
          if (message == null) {
            composer.startReplaceGroup(1904793852);
            message = StringResources.string(resId, composer);
          } else {
            composer.startReplaceGroup(1904791372);
          }
          composer.endReplaceGroup();
          // The status text is drawn in the palette's error color, with no explicit text style.
          Text.text(message, null, ((Palette) composer.consume(PaletteKeys.local)).errorColor(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
          composer.endReplaceGroup();
        }
        if ((Boolean) denied.getValue()) {
          composer.startReplaceGroup(-1378864164);
          Text.text(StringResources.string(R.string.error_permission_denied_action, composer), null, ((Palette) composer.consume(PaletteKeys.local)).errorColor(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1378652744);
          composer.endReplaceGroup();
        }
        // When the UI state holds a selection prompt, its title, options and selected entry are
        // listed, and each pick goes to the view model.
        SelectionPrompt selection = ComposeUtils.currentState(state).selection;
        if (selection == null) {
          composer.startReplaceGroup(-1378520778);
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1378520777);
          boolean selectionChanged = composer.changedInstance(viewModel);
          Object selectionAction = composer.rememberedValue();
          if (selectionChanged || selectionAction == empty) {
            selectionAction = new MethodReference(9, viewModel);
            composer.updateRememberedValue(selectionAction);
          }
          ComposeUtils.selectionList(selection.title, selection.options, selection.selected, (Function1<Object, Object>) (FunctionBase) selectionAction, composer, 0);
          composer.endReplaceGroup();
        }
        String confirmedName = ComposeUtils.currentState(state).confirmedName;
        // A confirmed name replaces the save button with a row showing a check icon and the
        // formatted confirmed name.
        if (confirmedName != null) {
          composer.startReplaceGroup(-1377796648);
          Modifier rowBase = Sizes.fillMaxWidth(base);
          RowMeasurePolicy confirmedPolicy = Rows.measurePolicy(arrangeStart, centerVertically, composer, 48);
          int confirmedHash = Long.hashCode(ImageDrawer.keyHash(composer));
          LocalMap confirmedLocals = composer.readLocals();
          Modifier confirmedModifier = ExecutionUtils.materialize(composer, rowBase);
          Function0 confirmedFactory = NodeFields.getConstructor();
          composer.startReusableNode();
          if (composer.isInserting()) {
            composer.createNode(confirmedFactory);
          } else {
            composer.useNode();
          }
          Updater.update(NodeFields.getSetMeasurePolicy(), composer, confirmedPolicy);
          Updater.update(NodeFields.getSetLocals(), composer, confirmedLocals);
          Updater.update(NodeFields.getSetKeyHash(), composer, confirmedHash);
          Updater.updateKeyHash(composer, NodeFields.getSetKeyHashAction());
          Updater.update(NodeFields.getSetModifier(), composer, confirmedModifier);
          IconView.icon(CoroutineUtils.checkIcon(), null, null, ((Palette) composer.consume(PaletteKeys.local)).primary, composer, 48, 4);
          Updater.spacer(composer, Sizes.width(base, 8.0F));
          Text.text(StringResources.format(R.string.add_device_confirmed_name, new Object[]{confirmedName}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyKeys.local)).emphasisStyle, composer, 0, 0, 131070);
          composer.endNode();
          composer.endReplaceGroup();
        } else {
          composer.startReplaceGroup(-1377207400);
          // The ready flag is remembered across recompositions and starts as false.
          Object readyValue = composer.rememberedValue();
          if (readyValue == empty) {
            readyValue = States.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(readyValue);
          }
          MutableStateValue ready = (MutableStateValue) readyValue;
          // a smoke detector with host and name set has to be woken up before saving
          boolean waitForWake;
          // Must stay in step with the visibility check below. Only type-first mode with a smoke
          // detector and both host and name non-blank asks the effect to wait.
          if (!ComposeUtils.currentState(state).manual && ComposeUtils.currentState(state).type() == smokeDetector && !StringCutter.isBlank(ComposeUtils.currentState(state).host) && !StringCutter.isBlank(ComposeUtils.currentState(state).name)) {
            waitForWake = true;
          } else {
            waitForWake = false;
          }
          // The effect object is rebuilt only when waitForWake changes. The launched effect is
          // also keyed on it, so each change starts it again with the same ready state.
          boolean waitChanged = composer.changedBoolean(waitForWake);
          Object effect = composer.rememberedValue();
          if (waitChanged || effect == empty) {
            effect = new ReadyEffect(waitForWake, ready, null);
            composer.updateRememberedValue(effect);
          }
          AppComposables.launchedEffect((Function2<Object, Object, Object>) effect, composer, waitForWake);
          // In type-first mode a smoke detector hides the save button until ready becomes true.
          // Manual mode and other types always show it.
          if (!ComposeUtils.currentState(state).manual && ComposeUtils.currentState(state).type() == smokeDetector && !(Boolean) ready.getValue()) {
            composer.startReplaceGroup(-1374949608);
            composer.endReplaceGroup();
          } else {
            composer.startReplaceGroup(-1376239952);
            // The button is disabled while saving is true.
            boolean enabled = !ComposeUtils.currentState(state).saving;
            Modifier buttonModifier = Sizes.fillMaxWidth(base);
            // The save action captures the state, view model, snackbar state and context. It is
            // rebuilt if the state, the view model or the context changes; the snackbar state is
            // not checked.
            boolean saveChanged = composer.changed(state) | composer.changedInstance(viewModel) | composer.changedInstance(context);
            Object saveAction = composer.rememberedValue();
            if (saveChanged || saveAction == empty) {
              saveAction = new SaveAction(viewModel, state, snackbar, context);
              composer.updateRememberedValue(saveAction);
            }
            // The button fills the width, and its label is a slot built from the form state.
            Buttons.button((Function0<Object>) saveAction, buttonModifier, enabled, null, null, null, null, null, Lambdas.composable(785791602, new ButtonContent(state, 0), composer), composer, 805306416, 504);
            composer.endReplaceGroup();
          }
          composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
      }
      // Closes the outer scrolling column node opened at the start of the body.
      composer.endNode();
    } else {
      // When the composer skips, nothing below is drawn and the previously recorded groups are
      // kept.
      composer.skipToGroupEnd();
    }
    return VoidResult.INSTANCE;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1, Object arg2) {
    // Variant 0 delegates to renderContent; every other value draws the device list inline below.
    switch (variant) {
      case 0:
        return renderContent(arg0, arg1, arg2);
      default:
        {
          // Casts the reused fields back to the list's types: the add callback, the route
          // switcher, and the click, toggle and menu callbacks.
          Function0<Object> onAdd = (Function0<Object>) this.viewModel;
          RouteSwitcher devices = (RouteSwitcher) this.navigator;
          Function1<Object, Object> onDeviceClick = (Function1<Object, Object>) this.permissionDenied;
          Function1<Object, Object> onDeviceToggle = (Function1<Object, Object>) this.snackbarState;
          Function1<Object, Object> onDeviceMenu = (Function1<Object, Object>) this.context;
          ColumnScope padding = (ColumnScope) arg0;
          Composer composer = (Composer) arg1;
          int changed = (Integer) arg2;
          // Same change-bit handling as in renderContent: padding is compared only when the caller
          // gave no change information for it.
          if ((changed & 6) == 0) {
            changed |= composer.changed(padding) ? 4 : 2;
          }
          if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            // Only the scope's top padding is applied; start, end and bottom stay 0.
            float top = padding.topPadding();
            Modifier topModifier = ExecutionUtils.paddingSides(Companion.INSTANCE, 0.0F, top, 0.0F, 0.0F, 13);
            ColumnMeasurePolicy columnPolicy = Columns.measurePolicy(Arrangements.top, UiDefaults.start, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocals();
            Modifier materialized = ExecutionUtils.materialize(composer, topModifier);
            composer.startReusableNode();
            if (composer.inserting) {
              composer.createNode(NodeFields.constructor);
            } else {
              composer.useNode();
            }
            Updater.update(NodeFields.setMeasurePolicy, composer, columnPolicy);
            Updater.update(NodeFields.setLocals, composer, locals);
            Updater.update(NodeFields.setKeyHash, composer, hashCode);
            Updater.updateKeyHash(composer, NodeFields.setKeyHashAction);
            Updater.update(NodeFields.setModifier, composer, materialized);
            // A 3-tall bar in the primary color with a rounded shape runs across the full width
            // above the content.
            Boxes.box(ExecutionUtils.background(Sizes.height(Sizes.fillWidth, 3.0F), ((Palette) composer.consume(PaletteKeys.local)).primary, Buttons.roundedShape), composer, 0);
            // Three outcomes: a loading view while the flag is false; the empty state, wired to
            // the add callback, when the device list is empty; otherwise the list inside a
            // pull-to-refresh box.
            if (!(Boolean) showPermissionState.getValue()) {
              composer.startReplaceGroup(1056628040);
              AppComposables.loading(0, composer);
              composer.endGroup(false);
            } else {
              StateValue listState = this.deviceStateHolder;
              if (((DevicesUiState) listState.getValue()).devices.isEmpty()) {
                composer.startReplaceGroup(1056862989);
                AppComposables.emptyState(onAdd, composer, 0);
                composer.endGroup(false);
              } else {
                composer.startReplaceGroup(1057100077);
                boolean refreshing = ((DevicesUiState) listState.getValue()).refreshing;
                // The refresh callback is rebuilt only when the route switcher instance changes or
                // when its slot is empty.
                boolean devicesChanged = composer.changedInstance(devices);
                Object refresh = composer.rememberedValue();
                if (devicesChanged || refresh == ComposerDefaults.empty) {
                  refresh = new RefreshAction(devices, 1);
                  composer.updateRememberedValue(refresh);
                }
                // The list content gets the device state holder, the three item callbacks, the
                // route switcher and the three MutableStateValue fields, and uses its own variant
                // 1.
                RefreshBox.show(refreshing, (Function0<Object>) refresh, Sizes.fillSize, null, null, null,
                    Lambdas.composable(1218517546, new DeviceListContent(listState, onDeviceClick, onDeviceToggle, onDeviceMenu, devices, deviceState, callbacks, this.focusRequester, 1), composer), composer, 1573248);
                composer.endGroup(false);
              }
            }
            // Ends the column started at the top of this branch, after exactly one of the three
            // inner groups has closed.
            composer.endGroup(true);
          } else {
            composer.skipToGroupEnd();
          }
          return VoidResult.INSTANCE;
        }
    }
  }

  /**
   * Sets variant 1. The three Function1 arguments are stored in permissionDenied, snackbarState and
   * context, and are read back as the click, toggle and menu callbacks.
   */
  public AddDeviceContent(Function0<Object> onAdd, RouteSwitcher navigator, MutableStateValue showPermissionState, MutableStateValue deviceStateHolder, Function1<Object, Object> permissionDenied, Function1<Object, Object> snackbarState, Function1<Object, Object> context, MutableStateValue deviceState, MutableStateValue callbacks, MutableStateValue focusRequester) {
    // variant must be 1 so that invoke takes the list branch and reads the fields with these
    // types.
    variant = 1;
    this.viewModel = onAdd;
    this.navigator = navigator;
    this.showPermissionState = showPermissionState;
    this.deviceStateHolder = deviceStateHolder;
    this.permissionDenied = permissionDenied;
    this.snackbarState = snackbarState;
    this.context = context;
    // These three states are not read by the list variant itself; they are only passed on to the
    // list content.
    this.deviceState = deviceState;
    this.callbacks = callbacks;
    this.focusRequester = focusRequester;
  }
}
