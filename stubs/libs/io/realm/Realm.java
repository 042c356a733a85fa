// Stand-in for Realm (io.realm): a small in-memory store; the real library's native code can't load on a desktop JVM.
package io.realm;

import android.content.Context;
import android.util.Log;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An instance opened on the store named by its configuration. Data lives in memory for the life of
 * the process (see {@link RealmStore} for primary keys and upserts). Objects returned by queries and
 * copyToRealmOrUpdate are the stored objects themselves, so changing them (inside a transaction, as
 * Realm requires) changes what later queries see. executeTransactionAsync runs on one background
 * thread, one transaction after another.
 */
public class Realm implements Closeable {

    private static final String TAG = "Realm";
    private static final Map<String, RealmStore> sStores = new HashMap<>();
    private static Context sApplicationContext;
    private static RealmConfiguration sDefaultConfiguration;
    private static ExecutorService sAsyncExecutor;

    private final RealmConfiguration configuration;
    private final RealmStore store;
    private boolean closed;
    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context applicationContext = context.getApplicationContext();
        sApplicationContext = applicationContext != null ? applicationContext : context;
        if (sDefaultConfiguration == null) {
            sDefaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        sDefaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            if (sApplicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            configuration = sDefaultConfiguration;
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (Realm.class) {
            store = sStores.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore();
                sStores.put(configuration.getRealmFileName(), store);
            }
        }
        // Each call builds a new instance, so closing one leaves the others on the same name
        // usable. Realm instead hands back one reference-counted instance per thread and
        // configuration.
        return new Realm(configuration, store);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
        store.beginSnapshot();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        store.dropSnapshot();
        inTransaction = false;
        store.writeLock.unlock();
    }

    /** Drops rows added since beginTransaction; fields already changed on stored objects stay. */
    public void cancelTransaction() {
        checkInTransaction();
        store.restoreSnapshot();
        inTransaction = false;
        store.writeLock.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
        if (inTransaction) {
            commitTransaction();
        }
    }

    /** Runs the transaction on the background thread with its own Realm; a failure is logged. */
    public void executeTransactionAsync(final Transaction transaction) {
        checkOpen();
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        final RealmConfiguration asyncConfiguration = configuration;
        asyncExecutor().execute(new Runnable() {
            @Override
            public void run() {
                Realm realm = getInstance(asyncConfiguration);
                try {
                    realm.executeTransaction(transaction);
                } catch (RuntimeException e) {
                    Log.e(TAG, "Async transaction failed", e);
                } finally {
                    realm.close();
                }
            }
        });
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        return store.upsert(object);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkInTransaction();
        List<E> managed = new ArrayList<>();
        if (objects == null) {
            return managed;
        }
        for (E object : objects) {
            managed.add(store.upsert(object));
        }
        return managed;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(store, clazz);
    }

    private static synchronized ExecutorService asyncExecutor() {
        if (sAsyncExecutor == null) {
            sAsyncExecutor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "RealmAsyncTransaction");
                thread.setDaemon(true);
                return thread;
            });
        }
        return sAsyncExecutor;
    }

    /**
     * Only the closed flag is checked, so any thread may use the instance. Realm throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }
}
