// Stand-in for androidx.work.WorkManager, whose AAR no reachable registry serves: it holds only
// getInstance(Context), the one member this project calls, and schedules no work.
package androidx.work;

import android.content.Context;

public class WorkManager {
  private static WorkManager instance;

  /** Returns the one instance of this process. */
  public static synchronized WorkManager getInstance(Context context) {
    // Ignores context; the library uses it to initialize.
    if (instance == null) {
      instance = new WorkManager();
    }
    return instance;
  }
}
