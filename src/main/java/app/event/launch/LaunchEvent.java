/*
 * An empty marker passed to RemoteService.sendAppLaunch that carries no data.
 */
package app.event.launch;

public final class LaunchEvent {
}
