package live.weather.vitality.studio.forecast.widget.service;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import live.weather.vitality.studio.forecast.widget.base.CustomApplication;

/**
 * WorkManager as its test driver sets it up (work-testing is not served): the app's worker factory,
 * the app's own process as the default one, an in-memory work database, and every task and worker run at once on the calling thread.
 */
public final class TestWorkManager {
    public static void init(CustomApplication app) {
        init(app, Runnable::run);
    }

    /** The same with the workers run by the executor given: a worker that waits for the main thread (locating the device) runs off it. */
    public static void init(CustomApplication app, java.util.concurrent.Executor workers) {
        Configuration config = new Configuration.Builder().setWorkerFactory(app.workerFactory)
                .setExecutor(workers).setTaskExecutor(Runnable::run)
                .setDefaultProcessName(app.getPackageName()).build(); // Robolectric leaves the app's process name null
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(Runnable::run), true));
    }
}
