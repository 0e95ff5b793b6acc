/*
 * Runs one resumable step for owner Z. On first entry it stores the result of owner.a.a.g(j0) in
 * owner.c.Y, sets owner.e to k0.c and owner.d to true, and snapshots owner.c into an nm. It then
 * passes that snapshot to a69.b with k0, l0 and a jk callback. X, e and Y keep the flag, snapshot
 * and started state across a pause. The result is a km that pairs the snapshot with BoundReached
 * if the flag's e is set, else Finished; owner.c() runs on completion and before any
 * CancellationException is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

class yk : om6, rt2 {
    /**
     * Made on first entry and shared with the jk callback; its e field picks the end reason.
     */
    var X: yn5? = null
    var Y: Boolean = false
    var e: nm? = null
    val Z: al
    val j0: Any?
    val k0: qo6
    val l0: Long

    public constructor(owner: al, value: Any?, animation: qo6, startTime: Long, completion: pc1?) : super(1, completion) {
        Z = owner
        j0 = value
        k0 = animation
        l0 = startTime
    }

    /**
     * Builds a fresh copy with the given completion and starts it, leaving this instance
     * untouched.
     */
    override fun g(o: Any?): Any? {
        val completion = o as pc1?
        val animation = this.k0
        val startTime = this.l0
        return yk(Z, j0, animation, startTime, completion).w(b67.a)
    }

    override fun w(result: Any?): Any? {
        val animation = k0
        val owner = Z
        val flag: yn5?
        val endState: nm?
        if (Y) {
            if (!Y) {
                Logger.error("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            flag = X
            endState = this.e
            try {
                jm8.d(result)
            } catch (error: CancellationException) {
                owner.c()
                throw error
            }
        } else {
            jm8.d(result)
            val outcome: Any?
            try {
                owner.c.Y = owner.a.a.g(j0) as sm?
                val target = animation.c
                owner.e.setValue(target)
                owner.d.setValue(true)
                val current = owner.c
                val value = current.X.getValue()
                val velocity = y79.a(current.Y)
                val frameTime = current.Z
                val running = current.k0
                endState = nm(current.e, value, velocity, frameTime, Long.MIN_VALUE, running)
                flag = yn5()
                val startTime = l0
                val block = jk(owner, endState, flag, 1)
                // Stored before a69.b, so a resumed call builds its result from the same snapshot
                // and flag.
                this.e = endState
                X = flag
                Y = true
                outcome = a69.b(endState, animation, startTime, block, this)
            } catch (error: CancellationException) {
                owner.c()
                throw error
            }
            val suspended = he1.COROUTINE_SUSPENDED
            if (outcome == suspended) {
                return suspended
            }
        }
        try {
            // flag is non-null here because it is set before a69.b on first entry and restored
            // from X on resume.
            val reason = if (flag!!.e) {
                im.BoundReached
            } else {
                im.Finished
            }
            owner.c()
            return km(endState, reason)
        } catch (error: CancellationException) {
            owner.c()
            throw error
        }
    }
}
