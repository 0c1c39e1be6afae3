/*
 * Base for devices: execute runs the program given at construction, showResult prints the result
 * after the name, and subclasses choose how tell delivers.
 */
package devices.interfaces

import communication.Message
import java.io.Serializable

/** A device that runs its program */
abstract class AbstractDevice(val id: Int, val name: String, private val program: () -> Unit) {

    open fun execute() = program()

    open fun showResult(result: Serializable) = println("$name: $result")

    abstract infix fun tell(message: Message)
}
