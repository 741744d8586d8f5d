// Stand-in for Realm's io.realm.RealmMigration: upgrades a store and returns the version reached.
package io.realm;

public interface RealmMigration {

    long execute(Realm realm, long version);
}
