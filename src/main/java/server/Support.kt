package server

import communication.Message
import communication.MessageType.*
import communication.SocketCommunication
import devices.implementations.RemoteDevice
import devices.interfaces.AbstractDevice
import devices.interfaces.InternetDevice
import java.io.Serializable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.SocketAddress

/**
 * A TCP Server implementation of the Support Thread
 * This object keeps track of every joined device and their neighbours.
 * It supports communication between devices and sends commands from the client
 */
object Support : AbstractDevice(-1, "Support", {}), InternetDevice {

    private const val port = 20000

    override val address: SocketAddress = InetSocketAddress(InetAddress.getLocalHost(), port)

    override var physicalDevice: SocketCommunication = SocketCommunication(this)
    /**
     * Every device which joined so far
     */
    val devices = DeviceManager()

    override fun execute() {
        /**
         * The client has send the command to execute
         * Send the Execute command to every device
         */
        devices.devices.forEach { it tell Message(id, Execute) }
    }

    override fun showResult(result: Serializable) {
        // The support itself has no result to show
    }

    override fun tell(message: Message) {
        when (message.type) {
            /**
             * The message is from a device who wants to join.
             * Create a device and announce its real ID
             */
            Join -> {
                val joiningAddress = message.content as SocketAddress
                val joining = devices.createAndAddDevice { id -> RemoteDevice(id, joiningAddress) }
                joining tell Message(id, ID, joining.id)
                println("$joiningAddress joined with id ${joining.id}")
            }
            /**
             * The message is from a device who wants to send a broadcast to its neighbours
             */
            SendToNeighbours -> {
                devices.getNeighbours(message.senderUid).forEach { it tell (message.content as Message) }
            }
            /**
             * Forward the message to the device that sent it
             */
            GoLightWeight,
            LeaveLightWeight -> {
                devices.devices.single { it.id == message.senderUid } tell(message)
            }
            else -> Unit
        }
    }
}
