// Stand-in for the press handler that a press gesture's State holds (renamed; its press and release
// bodies are not in the tree): what FlowCollectLambda calls on it.
package unnamed

interface PressHandler {
    suspend fun press(offset: Offset, callback: PressCallback)

    suspend fun release(released: Boolean, callback: PressCallback)
}
