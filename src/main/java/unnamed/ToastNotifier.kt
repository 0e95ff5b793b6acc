/*
 * Wraps a suspending action. When `gate` is present, it shows `message` in a short toast and
 * returns false without calling the action; otherwise it returns the action's result.
 */
package unnamed

import android.content.Context
import android.widget.Toast

class ToastNotifier(
    private val gate: CardSheetForm?,
    private val context: Context,
    private val action: suspend (String, String) -> Boolean,
) {

    suspend operator fun invoke(message: String, extraText: String): Boolean {
        return if (gate != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            false
        } else {
            action(message, extraText)
        }
    }

}
