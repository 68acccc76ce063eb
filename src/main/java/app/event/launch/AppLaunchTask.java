/*
 * Sends one launch event to the dispatcher's remote service, then flushes the app store, sends
 * queued data along with the event and refreshes the dispatcher's timeout; with no service, the
 * event is logged and dropped.
 */
package app.event.launch;

import android.os.RemoteException;

import java.util.Objects;

public final class AppLaunchTask implements Runnable {
    public final ServiceDispatcher dispatcher;
    public final LaunchEvent launchEvent;

    @Override
    public final void run() {
        // The service is read once so the null check and every later call use the same reference.
        RemoteService service = dispatcher.service;
        if (service == null) {
            dispatcher.app.getLogger().error.log("Discarding data. Failed to send app launch");
            return;
        }
        try {
            // A null event throws NullPointerException, which the RemoteException handler does not
            // catch.
            Objects.requireNonNull(launchEvent, "null reference");
            service.sendAppLaunch(launchEvent);
            this.dispatcher.app.getStore().flush();
            this.dispatcher.sendQueuedData(service, null, launchEvent);
            this.dispatcher.refreshTimeout();
        } catch (RemoteException e) {
            this.dispatcher.app.getLogger().error.logWithValue("Failed to send app launch to the service", e);
        }
    }

    public AppLaunchTask(ServiceDispatcher dispatcher, LaunchEvent launchEvent) {
        this.dispatcher = dispatcher;
        this.launchEvent = launchEvent;
    }
}
