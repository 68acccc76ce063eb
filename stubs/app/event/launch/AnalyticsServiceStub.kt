// Stand-in for the analytics service, a separate process these machines lack: keeps and logs what it gets.
package app.event.launch

import android.util.Log

open class AnalyticsServiceStub : RemoteService {
    val received = mutableListOf<Any>()

    override fun sendAppLaunch(launchEvent: LaunchEvent) = sendData(launchEvent)

    override fun sendData(data: Any) {
        Log.i("AnalyticsServiceStub", "Received $data")
        received.add(data)
    }
}
