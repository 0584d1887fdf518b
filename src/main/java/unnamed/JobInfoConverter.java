/*
 * Stores a Clock, an enabled flag and the component name of WorkManager's SystemJobService,
 * resolved through the application context; the constructor does no other work.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

public final class JobInfoConverter {
   public static final String TAG = WorkLogger.create("SystemJobInfoConverter");
   public final androidx.work.Clock config;
   public final ComponentName componentName;
   public final boolean enabled;

   public JobInfoConverter(Context context, androidx.work.Clock config, boolean enabled) {
      this.config = config;
      Context applicationContext = context.getApplicationContext();
      this.componentName = new ComponentName(applicationContext, SystemJobService.class);
      this.enabled = enabled;
   }
}
