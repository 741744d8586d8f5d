/*
 * Realm migration that changes no data and reports RealmHelper.SCHEMA_VERSION as the reached
 * version, whatever the starting version.
 */
package app.db.migrate;

import io.realm.Realm;
import io.realm.RealmMigration;

public final class VersionMigration implements RealmMigration {

    @Override
    /**
     * スキーマバージョンだけを更新する。
     */
    public long execute(final Realm realm, final long version) {
        final Long invalidId = RealmHelper.INVALID_ID;
        return RealmHelper.SCHEMA_VERSION;
    }

}
