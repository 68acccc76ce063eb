/*
 * Both calls may throw RemoteException, which callers must catch or pass on.
 */
package app.event.launch;

import android.os.RemoteException;

public interface RemoteService {
    void sendAppLaunch(LaunchEvent launchEvent) throws RemoteException;

    void sendData(Object data) throws RemoteException;
}
