/*
 * Runnable that performs one step of a realtime client's lifecycle, chosen by the action byte.
 * Several actions only resubmit another action to the client's executor, so the connect, status
 * and socket-opening work runs there. State checks keep each step from running in the wrong state:
 * 2 and 3 gate connect and status updates, and 4 is set on shutdown. Action 7 validates the URL
 * and starts connecting, and any action outside 0 to 7 tears the client down.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RealtimeTask implements Runnable {
    /**
     * Bytes 0 to 7 select a step; every other value falls into the shutdown branch.
     */
    public final byte action;
    public final RealtimeClient client;

    public RealtimeTask(RealtimeClient client, byte action) {
        this.action = action;
        this.client = client;
    }

    @Override
    public final void run() {
        byte action = this.action;
        final RealtimeClient client = this.client;
        switch (action) {
            case 0:
                RealtimeSocket socket = client.socket;
                HubProvider provider = (HubProvider) client.hubProvider.value;
                SocketOpener opener = new SocketOpener(client, socket, (byte) 0);
                // The AtomicBoolean and the socket opener both go to the GuardedCallback, which
                // also receives any failure thrown while scheduling.
                final AtomicBoolean done = new AtomicBoolean();
                final GuardedCallback callback = new GuardedCallback(done, opener, (byte) 1);
                try {
                    provider.getClass();
                    TaskEventHub hub = (TaskEventHub) provider.hub;
                    // Schedules the opening work on the hub's scope; a Throwable from the
                    // provider, the hub or the scheduling goes to callback.onResult with a null
                    // result instead of escaping run.
                    CoroutineScope2.delay(hub.scope, null, null, new BuilderDsl(callback, hub, null, (byte) 14), 3);
                    return;
                } catch (Throwable th) {
                    callback.onResult(null, th);
                    return;
                }
            case 1:
                // Does not connect inline; action 2 re-checks the state on the executor before
                // calling connect.
                client.executor.submit(new RealtimeTask(client, (byte) 2));
                return;
            case 2:
                if (client.state == 2) {
                    client.connect();
                    return;
                }
                return;
            case 3:
                // Actions 3 and 4 both defer to action 5, which updates the status only if the
                // state is still 3 when it runs.
                client.executor.submit(new RealtimeTask(client, (byte) 5));
                return;
            case 4:
                client.executor.submit(new RealtimeTask(client, (byte) 5));
                return;
            case 5:
                if (client.state == 3) {
                    client.updateStatus(2, Boolean.TRUE);
                    return;
                }
                return;
            case 6:
                // With no hub yet, nothing is scheduled and no socket is opened.
                if (((HubProvider) client.hubProvider.value) != null) {
                    client.executor.submit(new RealtimeTask(client, (byte) 0));
                    return;
                }
                return;
            case 7:
                // Returns early when the state is already 3 or 2, so a second start in either
                // state changes nothing.
                if (client.state == 3 || client.state == 2) {
                    return;
                }
                try {
                    new ArrayList(20);
                    String url = client.url;
                    if (Strings.startsWith(url, "ws:", true)) {
                        url = "http:" + url.substring(3);
                    } else if (Strings.startsWith(url, "wss:", true)) {
                        url = "https:" + url.substring(4);
                    }
                    UrlBuilder urlBuilder = new UrlBuilder();
                    // Parsing and building serve only to reject a malformed URL; the result is
                    // discarded and client.url is not changed.
                    urlBuilder.parse(null, url);
                    urlBuilder.build();
                } catch (IllegalArgumentException e) {
                    // An invalid URL is logged through the rate-limited hub log and leaves
                    // retryCount and state untouched.
                    EventHubHolder holder = client.eventHubHolder;
                    ClientError error = new ClientError(e);
                    ((TaskEventHub) holder.hub).logRateLimited("TasksRealtime client error: ".concat(TaskEventHub.describe(error)));
                    return;
                }
                // Retries restart from zero, and the state moves to 2 before connect runs.
                client.retryCount = 0;
                client.state = 2;
                try {
                    client.eventHubHolder.getClass();
                    return;
                } finally {
                    // Placed in finally so that connect still runs after the early return in the
                    // try block.
                    client.connect();
                }
            default:
                // The socket is read before updateStatus and before the state becomes 4, so the
                // call cancelled below is the one current at shutdown.
                RealtimeSocket currentSocket = client.socket;
                client.updateStatus(0, Boolean.FALSE);
                client.state = 4;
                if (currentSocket != null) {
                    SocketCall call = currentSocket.call;
                    call.getClass();
                    call.cancel();
                }
                HttpClient httpClient = client.httpClient;
                // The HTTP client's dispatcher and pool are shut down only when the client owns
                // it, which leaves a shared client running.
                if (httpClient != null && client.ownsHttpClient) {
                    httpClient.dispatcher.executorService().shutdown();
                    ConnectionPool pool = client.httpClient.connectionPool;
                    pool.getClass();
                    pool.evictAll();
                }
                // The scheduler stops immediately, while the executor gets an orderly shutdown.
                client.scheduler.shutdownNow();
                client.executor.shutdown();
                return;
        }
    }
}
