/*
 * Application that keeps one AppComponentManager built from a ComponentFactory and exposes it
 * through GeneratedComponentOwner. onCreate obtains the component once, before the framework
 * onCreate runs.
 */
package bravarel.hestia;

import android.app.Application;

import unnamed.AppComponent;
import unnamed.AppComponentManager;
import unnamed.ComponentFactory;
import unnamed.GeneratedComponentOwner;

public final class HestiaApplication extends Application implements GeneratedComponentOwner {

  public final AppComponentManager componentHolder = new AppComponentManager(new ComponentFactory(20, this));
  /**
   * Set before the component lookup, so the lookup runs at most once per instance, even if it
   * throws.
   */
  public boolean injected = false;

  @Override
  public final Object a() {
    return this.componentHolder.a();
  }

  @Override
  public final void onCreate() {
    // Build the application component once, before the framework onCreate.
    if (!this.injected) {
      this.injected = true;
      ((AppComponent) this.componentHolder.a()).getClass();
    }
    super.onCreate();
  }
}
