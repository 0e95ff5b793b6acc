/*
 * Lazily creates one SessionWaiter per holder and returns that same instance on every later call,
 * using double-checked locking on lock with a volatile field.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreHolder {
    public final TaskResultListener serializer;
    public final Object lock;
    public final String fileName;
    public final TaskSource migrations;
    public volatile SessionWaiter instance;
    public final TaskScope scope;
    public final Transform produceFile;

    public DataStoreHolder(String fileName, TaskResultListener serializer, TaskSource migrations, Transform produceFile, TaskScope scope) {
        this.fileName = fileName;
        this.serializer = serializer;
        this.migrations = migrations;
        this.produceFile = produceFile;
        this.scope = scope;
        this.lock = new Object();
    }

    /**
     * context must be an android Context and extra must be non-null, or the cast or getClass
     * throws.
     */
    public final Object getOrCreate(Object context, CameraCommand extra) {
        Context appContext = (Context) context;
        extra.getClass();

        // The fast path reads the volatile field without locking once an instance exists.
        SessionWaiter current = this.instance;
        if (current == null) {
            synchronized (this.lock) {
                // Re-read under the lock so two threads that both saw null create only one
                // instance.
                SessionWaiter created = this.instance;
                if (created == null) {
                    // The file store and file list are built from the application context instead
                    // of the given one.
                    Context applicationContext = appContext.getApplicationContext();
                    applicationContext.getClass();

                    FileStore fileStore = new FileStore(
                            PathProvider.DEFAULT,
                            this.serializer,
                            new FileProducer(applicationContext, this, (byte) 0)
                    );

                    Migrations migrations = this.migrations;
                    Transform produceFile = this.produceFile;
                    TaskScope scope = this.scope;

                    List produceFileList = (List) produceFile.apply(applicationContext);
                    produceFileList.getClass();

                    // When no migrations were supplied, a NoopMigrations is used instead.
                    Migrations usedMigrations = migrations == null ? new NoopMigrations((byte) 22) : migrations;

                    // The produced file list is wrapped in one CoroutineTask and passed on as a
                    // single-element list.
                    CoroutineTask task = new CoroutineTask(produceFileList, null, (byte) 0);
                    List singletonList = CollectionSizes.listOfOne(task);

                    created = new SessionWaiter(fileStore, singletonList, usedMigrations, scope);
                    this.instance = created;
                }
                created.getClass();
                current = created;
            }
        }
        return current;
    }
}
