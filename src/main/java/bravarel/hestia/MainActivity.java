/*
 * Activity that sets up injection components, styles the system bars edge to edge and hosts the
 * Compose content. The constructor registers a ContextListener with the inherited
 * ContextAwareHelper. onCreate styles the window, then calls restoreViewModel, which runs the base
 * onCreate and binds an ActivityRetainedViewModel's RetainedExtrasHolder to the lazily created
 * ActivityComponentHolder. It then installs the composable, reusing an existing ComposeView when
 * one is found. onDestroy goes through getActivityComponent to clear that holder's extras.
 */
package bravarel.hestia;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.compose.ui.platform.ComposeView;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.Objects;

import unnamed.ActivityComponentHolder;
import unnamed.ActivityContent;
import unnamed.ActivityRetainedViewModel;
import unnamed.AppLogger;
import unnamed.AutoSystemBarStyle;
import unnamed.ComponentActivityBase;
import unnamed.ComposableLambdaSlot;
import unnamed.ContentLayoutParams;
import unnamed.ContextAwareHelper;
import unnamed.ContextListener;
import unnamed.CopiedCreationExtras;
import unnamed.DelegateHost;
import unnamed.DelegatingViewModelFactory;
import unnamed.EdgeToEdgeScrims;
import unnamed.EdgeToEdgeStyler;
import unnamed.EntryPointButtonHelpers;
import unnamed.EntryPointComponent;
import unnamed.GeneratedComponentOwner;
import unnamed.InjectingViewModelFactory;
import unnamed.KClassLookup;
import unnamed.KClassWrapper;
import unnamed.MixedLibAdapters;
import unnamed.OwnerViewModelProvider;
import unnamed.PrefsStore;
import unnamed.ResourceLookup;
import unnamed.RetainedComponentManager;
import unnamed.RetainedExtrasHolder;
import unnamed.RetainedViewModelFactory;
import unnamed.SavedStateProvider;
import unnamed.ThrowHelpers;
import unnamed.ViewModelClassKeys;
import unnamed.ViewModelFactoryEntryPoint;
import unnamed.ViewTreeLifecycleLookup;
import unnamed.ViewTreeSavedStateOwners;

public final class MainActivity extends ComponentActivityBase implements GeneratedComponentOwner {

  public static final int DEFAULT_FLAGS = 0;

  public volatile ActivityComponentHolder activityComponent = null;
  public AppLogger retainedState = null;
  public PrefsStore stateHolder = null;
  /**
   * Used only by getActivityComponent; it is final so every thread synchronizes on the same
   * monitor.
   */
  public final Object componentLock = new Object();
  public boolean injected = false;

  public MainActivity() {
    ContextListener listener = new ContextListener(this);
    ContextAwareHelper helper = this.contextAwareHelper;
    // getClass() here only forces a NullPointerException if the helper is null; the same idiom
    // recurs in onCreate and restoreViewModel.
    helper.getClass();
    ComponentActivityBase context = helper.context;
    // A context that is already set is delivered to the listener at once; in either case the
    // listener is then added to the helper's list.
    if (context != null) {
      listener.onContextAvailable(context);
    }
    helper.listeners.add(listener);
  }

  @Override
  public final Object a() {
    return this.getActivityComponent().a();
  }

  @Override
  public final DelegatingViewModelFactory d() {
    // Combines the value of u (requireNonNull throws if it is null) with the injector and
    // saved-state provider from the ViewModelFactoryEntryPoint into one InjectingViewModelFactory.
    DelegatingViewModelFactory defaultFactory = (DelegatingViewModelFactory) u.getValue();
    ViewModelFactoryEntryPoint localEntryPoint = (ViewModelFactoryEntryPoint) EntryPointButtonHelpers.getEntryPoint(this, ViewModelFactoryEntryPoint.class);
    // The cast assumes the entry point returned for this activity is an EntryPointComponent; any
    // other type throws ClassCastException.
    EntryPointComponent component = (EntryPointComponent) localEntryPoint;
    ViewModelClassKeys injector = component.getInjector();
    SavedStateProvider savedStateProvider = new SavedStateProvider(component.savedStateHandle, component.defaultExtras);
    return new InjectingViewModelFactory(injector, Objects.requireNonNull(defaultFactory), savedStateProvider);
  }

  /**
   * The volatile field plus the second null check under the lock ensure only one ActivityComponentHolder is ever
   * created, even with concurrent callers.
   */
  public final ActivityComponentHolder getActivityComponent() {
    Object localObject;
    // Double-checked lazy creation of the activity component manager.
    if (this.activityComponent == null) {
      localObject = this.componentLock;
      synchronized (localObject) {
        if (this.activityComponent == null) {
          this.activityComponent = new ActivityComponentHolder(this);
        }
      }
    }
    return this.activityComponent;
  }

  public final void restoreViewModel(Bundle bundle) {
    // The base onCreate runs here, not in onCreate itself; Android throws SuperNotCalledException
    // if it is never called, so onCreate must keep calling restoreViewModel.
    super.onCreate(bundle);
    ActivityComponentHolder component = this.getActivityComponent();
    RetainedComponentManager ref = component.h;
    ComponentActivityBase activity = ref.e;

    RetainedViewModelFactory provider = new RetainedViewModelFactory(0, ref.f);
    ViewModelStoreOwner storeFactory = activity.f();
    CopiedCreationExtras extras = MixedLibAdapters.defaultCreationExtras(activity);
    extras.getClass();

    OwnerViewModelProvider viewModelProvider = new OwnerViewModelProvider(storeFactory, provider, extras);
    KClassWrapper classReference = KClassLookup.getOrCreateKotlinClass(ActivityRetainedViewModel.class);
    String canonicalName = classReference.getQualifiedName();
    // A class with no qualified name cannot form the key; requireFailed is called and the method
    // returns before any holder is bound to the component.
    if (canonicalName == null) {
      ThrowHelpers.requireFailed("Local and anonymous classes can not be ViewModels");
      return;
    }
    // The key is the default-key prefix followed by the class's qualified name, the same form
    // ViewModelProvider uses for its default key.
    ActivityRetainedViewModel viewModel = (ActivityRetainedViewModel) viewModelProvider.u(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    RetainedExtrasHolder retainedState = viewModel.c;
    // onDestroy reads this holder back from the component to clear its extras.
    component.i = retainedState;

    // Hand the default creation extras to the retained holder if it has none yet.
    CopiedCreationExtras extrasBundle = (CopiedCreationExtras) retainedState.b;
    if (extrasBundle == null) {
      extrasBundle = component.g.e();
      // The extras are stored only when retainedState.a is true; otherwise checkFailed is called
      // and the holder's extras stay null.
      if (retainedState.a) {
        retainedState.b = extrasBundle;
      } else {
        ThrowHelpers.checkFailed("setExtras should only be called for an Activity that extends ComponentActivity");
      }
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge system bar styles.
    ResourceLookup detector = new ResourceLookup(18);
    int lightScrim = EdgeToEdgeScrims.DEFAULT_LIGHT_SCRIM;
    int darkScrim = EdgeToEdgeScrims.DEFAULT_DARK_SCRIM;
    // The status bar gets zero for both scrims; the navigation bar gets the EdgeToEdgeScrims pair.
    AutoSystemBarStyle statusStyle = new AutoSystemBarStyle(0, 0, detector);
    ResourceLookup detector2 = new ResourceLookup(18);
    AutoSystemBarStyle navStyle = new AutoSystemBarStyle(lightScrim, darkScrim, detector2);

    View view = this.getWindow().getDecorView();
    view.getClass();
    Resources resources = view.getResources();
    resources.getClass();
    // Each ResourceLookup is evaluated against the decor view's resources, giving the two booleans
    // passed to the styler, one per bar style.
    boolean isLightStatus = ((Boolean) detector.l(resources)).booleanValue();
    resources = view.getResources();
    resources.getClass();
    boolean isLightNav = ((Boolean) detector2.l(resources)).booleanValue();

    EdgeToEdgeStyler edgeToEdge = new EdgeToEdgeStyler();
    Window window = this.getWindow();
    window.getClass();
    edgeToEdge.a(statusStyle, navStyle, window, view, isLightStatus, isLightNav);
    window = this.getWindow();
    window.getClass();
    edgeToEdge.b(window);

    this.restoreViewModel(savedInstanceState);

    ActivityContent content = new ActivityContent(this, 0);
    ComposableLambdaSlot contentLambda = new ComposableLambdaSlot(content, true, -361726759);
    ViewGroup.LayoutParams defaultParams = ContentLayoutParams.WRAP_CONTENT;
    // getChildAt(0) returns null when the content container is empty; null fails the instanceof
    // test and leads to creating a new ComposeView.
    View contentRoot = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView composeView;
    if (contentRoot instanceof ComposeView) {
      composeView = (ComposeView) contentRoot;
    } else {
      composeView = null;
    }
    // On reuse only the content is replaced; the view-tree owner tags and setContentView below are
    // skipped.
    if (composeView != null) {
      composeView.setParentCompositionContext(null);
      composeView.setContent(contentLambda);
      return;
    }
    composeView = new ComposeView(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(contentLambda);
    View decor = this.getWindow().getDecorView();
    // Each owner tag is set to this activity only when none is found on the decor view, so owners
    // set elsewhere are kept; all three are set before setContentView attaches the ComposeView.
    if (ViewTreeLifecycleLookup.findViewTreeLifecycleOwner(decor) == null) {
      decor.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (DelegateHost.findViewTreeViewModelStoreOwner(decor) == null) {
      decor.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (ViewTreeSavedStateOwners.findViewTreeSavedStateRegistryOwner(decor) == null) {
      decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    this.setContentView(composeView, ContentLayoutParams.WRAP_CONTENT);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // The holder is null when restoreViewModel returned before binding one; getActivityComponent
    // creates the component holder here if none exists yet.
    RetainedExtrasHolder retainedState = this.getActivityComponent().i;
    if (retainedState != null) {
      retainedState.b = null;
    }
  }
}
