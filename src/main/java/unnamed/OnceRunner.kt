package unnamed

class OnceRunner {

    val gate = SuspendLock()

    // Waits for the lock and returns a handle over it.
    suspend fun await(): LockHandle {
        val lock = gate
        lock.lock()
        return LockHandle(lock)
    }
}
