/*
 * Posts launch tasks to a main-looper Handler, so they run on the main thread in the order they
 * were posted. The service reference is kept until an idle timer, restarted by refreshTimeout,
 * sets it to null.
 */
package app.event.launch;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class ServiceDispatcher {
    public static final long IDLE_TIMEOUT_MILLIS = 60_000;
    public final App app;
    RemoteService service;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable release = () -> service = null;

    public ServiceDispatcher(App app, RemoteService service) {
        this.app = app;
        this.service = service;
    }

    public void sendAppLaunch(LaunchEvent launchEvent) {
        handler.post(new AppLaunchTask(this, launchEvent));
    }

    void sendQueuedData(RemoteService service, Object extra, LaunchEvent launchEvent) throws RemoteException {
        for (Object item : app.getStore().flushed) {
            service.sendData(item);
        }
        app.getStore().flushed.clear();
    }

    /**
     * Any pending release is removed before reposting, so the service is dropped 60 seconds after
     * the latest call rather than the first.
     */
    void refreshTimeout() {
        handler.removeCallbacks(release);
        handler.postDelayed(release, IDLE_TIMEOUT_MILLIS);
    }
}
