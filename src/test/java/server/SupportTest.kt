/*
 * Drives Support over real sockets and checks the messages that two joined devices receive.
 */
package server

import communication.Message
import communication.MessageType.*
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ObjectInputStream
import java.net.InetAddress
import java.net.ServerSocket

class SupportTest {

    private fun ServerSocket.read() = accept().use { ObjectInputStream(it.getInputStream()).readObject() }

    private fun send(message: Message) = Support.physicalDevice.send(message, Support.address)

    @Test(timeout = 9000)
    fun servesDevices() {
        Support.physicalDevice.listen()
        // Two local listeners on free ports play devices a and b.
        val (a, b) = List(2) { ServerSocket(0, 9, InetAddress.getLocalHost()) }
        send(Message(0, Join, a.localSocketAddress))
        // Support answers a Join at the joining address with sender -1 and the next id, so a gets
        // 0 and b gets 1.
        assertEquals(Message(-1, ID, 0), a.read())
        send(Message(0, Join, b.localSocketAddress))
        assertEquals(Message(-1, ID, 1), b.read())
        send(Message(0, SendToNeighbours, Message(0, Execute)))
        // Only b gets the forwarded Execute, because a, as device 0, is the sender.
        assertEquals(Message(0, Execute), b.read())
        send(Message(0, GoLightWeight))
        // GoLightWeight from device 0 is expected back at a.
        assertEquals(Message(0, GoLightWeight), a.read())
        Support.execute()
        // execute sends Execute from -1 to every joined device.
        listOf(a, b).forEach { assertEquals(Message(-1, Execute), it.read()) }
    }
}
