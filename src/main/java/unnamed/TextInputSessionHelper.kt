/*
 * Starts a text input session for an attached node by passing the action to the node's owner view,
 * unless the focus-state values already hold a matching text input adapter.
 */
package unnamed

import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView

object TextInputSessionHelper
{

    // Passed as the key of the focus-state lookup in establishTextInputSession.
    val textInputAdapter = TextInputAdapter(SerializerArgs(15), 1)

    // On a detached node only the precondition check runs, and nothing is attached.
    suspend fun establishTextInputSession(node: InputNode, action: ActionSyncLambda)
    {
        if (node.element.isAttached)
        {
            val textInputSession = NodeUtils.owner(node)

            val focusState = NodeUtils.focusState(node)
            val textInputAdapter = FocusPropertiesFactory.find(focusState.value as CompositionValues, textInputAdapter)
            if (textInputAdapter != null)
            {
                io.sentry.d2.e()
                return
            } else {
                attachTextInput(
                    textInputSession,
                    action
                )
            }
        } else {
            Preconditions2.check("establishTextInputSession called from an unattached node")
        }
    }

    // The owner must be an AndroidComposeView, and any other owner fails the cast.
    suspend fun attachTextInput(owner: Owner, action: ActionSyncLambda)
    {
        (owner as AndroidComposeView).J(action)
    }
}
