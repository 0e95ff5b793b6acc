/*
 * Fetches a logbook for a notification request and acts on it: one variant reports success on the
 * main dispatcher; the other first requires a non-blank code, then uses the logbook's permissions
 * to either post an error event or store the logbook in the draft and close.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun accessCheckMode0(
    request: Notification2,
    vm: LogbookViewModel,
) {
    // A null logbook ends the function with nothing sent.
    val logbook = vm.fetchLogbook(request, false) ?: return

    withContext(Dispatchers.Main) {
        vm.sendSuccess(request, logbook)
    }
}

private suspend fun accessCheckMode1(
    request: Notification2,
    vm: LogbookViewModel,
) {
    // Without a code there is nothing to check.
    val code = request.code
    if (code == null || code.isBlank()) {
        vm.closeOnDone(request)
        return
    }

    val logbook = vm.fetchLogbook(request, true) ?: return

    // Loading is marked done before the permission check, so it is set in both branches.
    vm.state.value = vm.state.value.copy(loadState = LoadState.DONE)

    // Without MOBILE_LIST, either QR permission gives a scan prompt, and neither gives a no-access
    // error.
    if (Permission.MOBILE_LIST !in logbook.permissions) {
        val next =
            if (Permission.WRITE_QR in logbook.permissions ||
                Permission.READ_QR in logbook.permissions
            ) {
                vm.state.value.copy(error = Event(ChecklistState.SCAN_QR_CODE))
            } else {
                vm.state.value.copy(error = Event(ChecklistState.NO_ACCESS_FOR_LOGBOOK))
            }

        vm.state.value = next
    } else {
        vm.draft.logbook = logbook
        vm.closeOnDone(request)
    }
}
