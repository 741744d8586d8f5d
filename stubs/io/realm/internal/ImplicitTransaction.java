// Stand-in for Realm's io.realm.internal.ImplicitTransaction: the whole store of one Realm file
// (its tables and schema version), read from and written to that file with java.io serialization.
package io.realm.internal;

import io.realm.exceptions.RealmException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.LinkedHashMap;

public class ImplicitTransaction implements Serializable {

    public static final long UNVERSIONED = -1;

    private final LinkedHashMap<String, Table> tables = new LinkedHashMap<>();
    public long version = UNVERSIONED;
    /** The thread between beginTransaction and commitTransaction; writes from others are refused. */
    private transient Thread writer;
    /** Open Realm instances sharing this store. */
    public transient int users;

    public boolean hasTable(String name) {
        return tables.containsKey(name);
    }

    /** Returns the named table, creating an empty one when absent. */
    public Table getTable(String name) {
        Table table = tables.get(name);
        if (table == null) {
            table = new Table(this, name);
            tables.put(name, table);
        }
        return table;
    }

    /** Waits while another thread writes, as Realm's write lock does. */
    public synchronized void begin() {
        if (writer == Thread.currentThread()) {
            throw new IllegalStateException("Nested transactions are not allowed. Use commitTransaction() after each beginTransaction().");
        }
        while (writer != null) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new RealmException("Interrupted while waiting for the write lock", e);
            }
        }
        writer = Thread.currentThread();
    }

    public synchronized void end() {
        writer = null;
        notifyAll();
    }

    boolean isWritable() {
        return writer == Thread.currentThread();
    }

    /** An absent file gives an empty, unversioned store. */
    public static ImplicitTransaction load(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return new ImplicitTransaction();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ImplicitTransaction) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RealmException("Could not read " + path, e);
        }
    }

    public void save(String path) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(this);
        } catch (IOException e) {
            throw new RealmException("Could not write " + path, e);
        }
    }
}
