/*
 * Finishes a service connection under the holder's lock: it clears the pending flag and, if the
 * owner is not connected yet, logs the connection, stores the binder and lets the owner finish
 * connecting and work through its queue. The two kinds differ in log level and message, and kinds
 * other than 0 also shut down the owner's executor afterwards.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ServiceConnectedTask implements Runnable {
    public final byte kind;
    public final ServiceBinder binder;
    public final ConnectionHolder holder;

    public ServiceConnectedTask(ConnectionHolder holder, ServiceBinder binder, byte kind) {
        this.kind = kind;
        this.binder = binder;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionHolder connectionHolder = this.holder;
                // Locking on the holder means tasks for the same holder run these steps one at a
                // time.
                synchronized (connectionHolder) {
                    connectionHolder.pending = false;
                    ServiceOwner owner = connectionHolder.owner;
                    // An owner that is already connected keeps its binder; only pending is
                    // cleared.
                    if (!owner.isConnected()) {
                        ServiceHost host = (ServiceHost) owner.host;
                        ServiceHost.checkInitialized(host.log);
                        host.log.verboseLog.log("Connected to service");
                        ServiceBinder serviceBinder = this.binder;
                        // The binder is stored before afterConnect and processQueue, so both run
                        // after the owner holds the new binder.
                        owner.checkOnWorker();
                        owner.binder = serviceBinder;
                        owner.afterConnect();
                        owner.processQueue();
                        return;
                    }
                    return;
                }
            default:
                ConnectionHolder connectionHolder2 = this.holder;
                synchronized (connectionHolder2) {
                    connectionHolder2.pending = false;
                    ServiceOwner owner2 = connectionHolder2.owner;
                    if (!owner2.isConnected()) {
                        ServiceHost host2 = (ServiceHost) owner2.host;
                        ServiceHost.checkInitialized(host2.log);
                        host2.log.debugLog.log("Connected to remote service");
                        ServiceBinder serviceBinder2 = this.binder;
                        owner2.checkOnWorker();
                        owner2.binder = serviceBinder2;
                        owner2.afterConnect();
                        owner2.processQueue();
                    }
                }
                // Runs after the lock is released; the field is set to null after shutdownNow, so
                // a later run finds no executor and skips this step.
                ServiceOwner owner3 = this.holder.owner;
                ExecutorService executorService = owner3.executor;
                if (executorService != null) {
                    executorService.shutdownNow();
                    owner3.executor = null;
                    return;
                }
                return;
        }
    }
}
