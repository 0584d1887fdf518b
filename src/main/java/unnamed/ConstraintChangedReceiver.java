/*
 * Handles any broadcast by logging the intent under the ConstraintProxy tag and starting
 * WorkManager's SystemAlarmService with the action ACTION_CONSTRAINTS_CHANGED.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintChangedReceiver extends BroadcastReceiver {
   public static final String TAG = WorkLogger.create("ConstraintProxy");

   public final void onReceive(Context context, Intent intent) {
      WorkLogger.get().debug(TAG, "onReceive : " + intent);
      String action = ProxyConstants.ACTION;
      Intent serviceIntent = new Intent(context, SystemAlarmService.class);
      // The incoming intent's action is never checked, so every broadcast sends the same request.
      serviceIntent.setAction("ACTION_CONSTRAINTS_CHANGED");
      context.startService(serviceIntent);
   }
}
