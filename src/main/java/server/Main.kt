package server

/** Starts the Support; each line read sends Execute to every joined device */
fun main() {
    Support.physicalDevice.listen()
    while (readlnOrNull() != null) Support.execute()
}
