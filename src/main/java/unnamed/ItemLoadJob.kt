/*
 * Returns the tag of the first locale emitted by the owner's preferences, or null when that locale
 * is null; variants other than 0 run the same read on Dispatchers.IO.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ItemLoadJob(
    private val owner: ItemOwner,
    private val variant: Byte,
) {
    suspend operator fun invoke(): Any? = if (variant == 0.toByte()) {
        val locale = owner.repository.preferences.locale.first()
        locale?.tag()
    } else {
        withContext(Dispatchers.IO) { ItemLoadJob(owner, 0)() }
    }
}
