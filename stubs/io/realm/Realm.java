// Stand-in for Realm (io.realm.Realm), whose native library does not run on the JVM. Each file
// holds one store (io.realm.internal.ImplicitTransaction), shared by the instances open on it,
// written whole to the file on every commit and read back when first opened. Opening drives the
// generated proxies as Realm does: initTable for a new file, then validateTable and getFieldNames
// for each model, filling columnIndices; a mismatch is a RealmMigrationNeededException.
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Realm {

    /** The model classes (what Realm's annotation processor lists), each with io.realm.<Model>RealmProxy. */
    private static final String[] MODELS = {"Name", "Page", "TextInfo"};
    private static final Map<String, ImplicitTransaction> openStores = new HashMap<>();

    /** Model name -> field name -> column index, as the proxies look them up. */
    public static final Map<String, Map<String, Long>> columnIndices = new HashMap<>();

    private final String path;
    private ImplicitTransaction transaction;

    private Realm(String path, ImplicitTransaction transaction) {
        this.path = path;
        this.transaction = transaction;
    }

    public static Realm getInstance(Context context, String fileName) {
        return open(new File(context.getFilesDir(), fileName).getAbsolutePath(), true);
    }

    /** Opens the file unvalidated, runs the migration from the stored version and stores the version it returns. */
    public static void migrateRealmAtPath(String realmPath, RealmMigration migration) {
        Realm realm = open(realmPath, false);
        realm.beginTransaction();
        try {
            realm.transaction.version = migration.execute(realm, realm.transaction.version);
            realm.transaction.save(realmPath);
        } finally {
            realm.transaction.end();
            realm.close();
        }
    }

    private static synchronized Realm open(String path, boolean validate) {
        ImplicitTransaction store = openStores.get(path);
        Realm realm = new Realm(path, store != null ? store : ImplicitTransaction.load(path));
        if (validate) {
            realm.initializeTables();
        }
        realm.transaction.users++;
        openStores.put(path, realm.transaction);
        return realm;
    }

    private static Object invoke(Class<?> proxy, String method, Object... args) throws ReflectiveOperationException {
        Class<?>[] types = args.length == 0 ? new Class<?>[0] : new Class<?>[]{ImplicitTransaction.class};
        return proxy.getMethod(method, types).invoke(null, args);
    }

    @SuppressWarnings("unchecked")
    private void initializeTables() {
        boolean create = transaction.version == ImplicitTransaction.UNVERSIONED;
        if (create) {
            beginTransaction();
        }
        try {
            for (String model : MODELS) {
                Class<?> proxy = Class.forName("io.realm." + model + "RealmProxy");
                if (create) {
                    invoke(proxy, "initTable", transaction);
                }
                if (!transaction.hasTable("class_" + model)) {
                    throw new RealmMigrationNeededException(path, "Table 'class_" + model + "' not found");
                }
                try {
                    invoke(proxy, "validateTable", transaction);
                } catch (InvocationTargetException e) {
                    throw new RealmMigrationNeededException(path, e.getCause().getMessage());
                }
                Table table = transaction.getTable("class_" + model);
                Map<String, Long> indices = new HashMap<>();
                for (String field : (List<String>) invoke(proxy, "getFieldNames")) {
                    indices.put(field, table.getColumnIndex(field));
                }
                columnIndices.put(model, indices);
            }
            if (create) {
                transaction.version = 0;
                transaction.save(path);
            }
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find the generated proxy classes", e);
        } finally {
            if (create) {
                transaction.end();
            }
        }
    }

    String getPath() {
        return path;
    }

    boolean isClosed() {
        return transaction == null;
    }

    /**
     * Only a closed instance is rejected here, unlike Realm, which also throws
     * IllegalStateException when an instance is used from a thread other than the one that opened
     * it.
     */
    void checkIfValid() {
        if (transaction == null) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        transaction.begin();
    }

    /**
     * This stub only writes the whole store to the file and ends the transaction, unlike Realm,
     * whose commit also notifies the registered RealmChangeListeners.
     */
    public void commitTransaction() {
        checkIfValid();
        try {
            transaction.save(path);
        } finally {
            transaction.end();
        }
    }

    public void close() {
        synchronized (Realm.class) {
            if (transaction != null && --transaction.users == 0) {
                openStores.remove(path);
            }
        }
        transaction = null;
    }

    public Table getTable(Class<? extends RealmObject> clazz) {
        checkIfValid();
        return transaction.getTable("class_" + clazz.getSimpleName());
    }

    /** A new row in the model's table (created through the proxy's initTable when absent), as its proxy. */
    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkIfValid();
        try {
            Table table = (Table) invoke(Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy"), "initTable", transaction);
            return get(clazz, table.getRow(table.addEmptyRow()));
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RealmException("initTable failed", e);
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not find the generated proxy class for " + clazz.getName(), e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    @SuppressWarnings("unchecked")
    <E extends RealmObject> E get(Class<E> clazz, Row row) {
        try {
            E object = (E) Class.forName("io.realm." + clazz.getSimpleName() + "RealmProxy").getDeclaredConstructor().newInstance();
            object.realm = this;
            object.row = row;
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create the proxy for " + clazz.getName(), e);
        }
    }
}
