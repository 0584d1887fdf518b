package bravarel.hestia;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.Objects;

import unnamed.ActivityContent;
import unnamed.AppLogger;
import androidx.compose.ui.platform.ComposeView;
import unnamed.ContextAwareHelper;
import unnamed.ContextListener;
import unnamed.EntryPointComponent;
import unnamed.PrefsStore;
import unnamed.ResourceLookup;
import unnamed.SavedStateProvider;
import unnamed.a3;
import unnamed.ag3;
import unnamed.bn0;
import unnamed.c;
import unnamed.h5;
import unnamed.i03;
import unnamed.ic2;
import unnamed.j2;
import unnamed.jr1;
import unnamed.ju0;
import unnamed.jx;
import unnamed.jx0;
import unnamed.ke1;
import unnamed.kx;
import unnamed.n03;
import unnamed.s80;
import unnamed.sz;
import unnamed.t40;
import unnamed.tx;
import unnamed.ud3;
import unnamed.ut;
import unnamed.w2;
import unnamed.wd2;
import unnamed.xf3;
import unnamed.xm0;
import unnamed.y2;
import unnamed.yz0;
import unnamed.zw0;

public final class MainActivity extends jx implements zw0 {

  public static final int DEFAULT_FLAGS = 0;

  public volatile j2 activityComponent = null;
  public AppLogger retainedState = null;
  public PrefsStore stateHolder = null;
  public final Object componentLock = new Object();
  public boolean injected = false;

  /**
   * Runs the listener at once when a context is already attached, then keeps it for later
   * notifications.
   */
  public MainActivity() {
    ContextListener listener = new ContextListener(this);
    ContextAwareHelper helper = this.contextAwareHelper;
    helper.getClass();
    jx context = helper.context;
    if (context != null) {
      listener.onContextAvailable(context);
    }
    helper.listeners.add(listener);
  }

  @Override
  public final Object a() {
    return this.getActivityComponent().a();
  }

  /**
   * Combines the injected entry point's injector and saved-state sources with the default factory;
   * requireNonNull throws if the default is null.
   */
  @Override
  public final xf3 d() {
    xf3 defaultFactory = (xf3) u.getValue();
    s80 localEntryPoint = (s80) ic2.w(this, s80.class);
    EntryPointComponent component = (EntryPointComponent) localEntryPoint;
    ke1 injector = component.getInjector();
    SavedStateProvider savedStateProvider = new SavedStateProvider(component.savedStateHandle, component.defaultExtras);
    return new yz0(injector, Objects.requireNonNull(defaultFactory), savedStateProvider);
  }

  /**
   * The volatile field plus the second null check under the lock ensure only one j2 is ever
   * created, even with concurrent callers.
   */
  public final j2 getActivityComponent() {
    Object localObject;
    // Double-checked lazy creation of the activity component manager.
    if (this.activityComponent == null) {
      localObject = this.componentLock;
      synchronized (localObject) {
        if (this.activityComponent == null) {
          this.activityComponent = new j2(this);
        }
      }
    }
    return this.activityComponent;
  }

  /**
   * Calls super.onCreate first, so the ViewModel store and saved state exist before the retained
   * ViewModel is fetched.
   */
  public final void restoreViewModel(Bundle bundle) {
    super.onCreate(bundle);
    j2 component = this.getActivityComponent();
    a3 ref = component.h;
    jx activity = ref.e;
    MainActivity owner = ref.f;

    w2 provider = new w2(0, owner);
    ag3 storeFactory = activity.f();
    t40 extras = ju0.r(activity);
    extras.getClass();

    n03 viewModelProvider = new n03(storeFactory, provider, extras);
    ut classReference = wd2.a(y2.class);
    String canonicalName = classReference.b();
    // Local and anonymous classes have no canonical name and cannot serve as a key.
    if (canonicalName == null) {
      c.p("Local and anonymous classes can not be ViewModels");
      return;
    }
    // Uses the same key as the default ViewModelProvider lookup, so both paths return one shared
    // instance.
    y2 viewModel = (y2) viewModelProvider.u(classReference, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    sz retainedState = viewModel.c;
    component.i = retainedState;

    // Hand the default creation extras to the retained holder if it has none yet.
    jr1 extrasBundle = (jr1) retainedState.b;
    // Existing extras are kept; defaults are stored only when none are set and the holder allows
    // it.
    if (extrasBundle == null) {
      extrasBundle = component.g.e();
      if (retainedState.a) {
        retainedState.b = extrasBundle;
      } else {
        c.r("setExtras should only be called for an Activity that extends ComponentActivity");
      }
    }
  }

  /**
   * System bar styling is applied before restoreViewModel runs super.onCreate.
   */
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    // Edge-to-edge system bar styles.
    ResourceLookup detector = new ResourceLookup(18);
    int lightScrim = xm0.a;
    int darkScrim = xm0.b;
    // The status bar gets zero for both scrims; the navigation bar gets the xm0 pair.
    i03 statusStyle = new i03(0, 0, detector);
    ResourceLookup detector2 = new ResourceLookup(18);
    i03 navStyle = new i03(lightScrim, darkScrim, detector2);

    View view = this.getWindow().getDecorView();
    view.getClass();
    Resources resources = view.getResources();
    resources.getClass();
    boolean isLightStatus = ((Boolean) detector.l(resources)).booleanValue();
    resources = view.getResources();
    resources.getClass();
    boolean isLightNav = ((Boolean) detector2.l(resources)).booleanValue();

    bn0 edgeToEdge = new bn0();
    Window window = this.getWindow();
    window.getClass();
    edgeToEdge.a(statusStyle, navStyle, window, view, isLightStatus, isLightNav);
    window = this.getWindow();
    window.getClass();
    edgeToEdge.b(window);

    this.restoreViewModel(savedInstanceState);

    ActivityContent content = new ActivityContent(this, 0);
    tx contentLambda = new tx(content, true, -361726759);
    ViewGroup.LayoutParams defaultParams = kx.a;
    View contentRoot = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
    ComposeView composeView;
    // On a repeat call, the existing ComposeView only gets new content, and the owner tags are
    // left alone.
    if (contentRoot instanceof ComposeView) {
      composeView = (ComposeView) contentRoot;
    } else {
      composeView = null;
    }
    if (composeView != null) {
      composeView.setParentCompositionContext(null);
      composeView.setContent(contentLambda);
      return;
    }
    composeView = new ComposeView(this);
    composeView.setParentCompositionContext(null);
    composeView.setContent(contentLambda);
    View decor = this.getWindow().getDecorView();
    // Each owner tag is set only when absent, so owners already attached to the decor view are
    // kept for the composition to find.
    if (ud3.y(decor) == null) {
      decor.setTag(R.id.view_tree_lifecycle_owner, this);
    }
    if (h5.x(decor) == null) {
      decor.setTag(R.id.view_tree_view_model_store_owner, this);
    }
    if (jx0.u(decor) == null) {
      decor.setTag(R.id.view_tree_saved_state_registry_owner, this);
    }
    this.setContentView(composeView, kx.a);
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    sz retainedState = this.getActivityComponent().i;
    if (retainedState != null) {
      retainedState.b = null;
    }
  }
}
