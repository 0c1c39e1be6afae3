/*
 * Stands for a joined device at another address: it is named by that address, its program does
 * nothing, and tell sends each Message there over Support's socket.
 */
package devices.implementations

import communication.Message
import devices.interfaces.AbstractDevice
import server.Support
import java.net.SocketAddress

/** A joined device, reached at its address */
class RemoteDevice(id: Int, private val address: SocketAddress) : AbstractDevice(id, "$address", {}) {

    override fun tell(message: Message) = Support.physicalDevice.send(message, address)
}
