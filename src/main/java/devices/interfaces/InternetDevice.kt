/*
 * What SocketCommunication needs from a device: an address to bind, and tell to receive each
 * Message read.
 */
package devices.interfaces

import communication.Message
import communication.SocketCommunication
import java.net.SocketAddress

/** A device reached over TCP */
interface InternetDevice {
    val address: SocketAddress
    var physicalDevice: SocketCommunication
    infix fun tell(message: Message)
}
