/*
 * Holds joined devices in a thread-safe list; each new id is the list size at creation, so ids run
 * 0, 1, 2, and every other device is a neighbour.
 */
package server

import devices.interfaces.AbstractDevice
import java.util.concurrent.CopyOnWriteArrayList

/** The joined devices; each neighbours every other */
class DeviceManager {
    val devices = CopyOnWriteArrayList<AbstractDevice>()

    fun createAndAddDevice(create: (Int) -> AbstractDevice) = create(devices.size).also { devices += it }

    fun getNeighbours(id: Int) = devices.filter { it.id != id }
}
