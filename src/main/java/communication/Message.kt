package communication

import java.io.Serializable

enum class MessageType { Join, ID, Execute, SendToNeighbours, GoLightWeight, LeaveLightWeight }

/** A message from the device [senderUid] */
data class Message(val senderUid: Int, val type: MessageType, val content: Serializable? = null) : Serializable
