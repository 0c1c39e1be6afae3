/*
 * Moves each Message between devices as one serialized object per TCP connection. listen reads
 * messages on a background thread and hands them to the device's tell; send opens a new connection
 * for each message.
 */
package communication

import devices.interfaces.InternetDevice
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import kotlin.concurrent.thread

/** TCP between devices, one Message a connection */
class SocketCommunication(private val device: InternetDevice) {

    fun listen() {
        val server = ServerSocket().apply { bind(device.address) }
        // tell runs on this listener thread after the socket closes, so a slow tell delays the
        // next accept.
        thread { while (true) device tell server.accept().use { ObjectInputStream(it.getInputStream()).readObject() as Message } }
    }

    fun send(message: Message, to: SocketAddress) =
        ObjectOutputStream(Socket().apply { connect(to) }.getOutputStream()).use { it.writeObject(message) }
}
