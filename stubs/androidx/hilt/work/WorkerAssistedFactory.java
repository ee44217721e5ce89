// Stand-in for androidx.hilt:hilt-work, which is not served here: the factory of one worker class,
// as the app's generated worker bindings implement it.
package androidx.hilt.work;

import android.content.Context;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory<T extends ListenableWorker> {
    ListenableWorker create(Context context, WorkerParameters workerParameters);
}
