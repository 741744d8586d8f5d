/*
 * Upgrades the Realm database one schema version at a time. Each block handles one version, bumps
 * the counter and falls through, so a database at version 0 runs both steps in one call. Step 0
 * creates a TextInfo object. Step 1 adds a defaultRenditionFirstPageSpread string column to the
 * Name table, fills it for every row from that row's page direction and old spread, and rewrites
 * renditionSpread. The returned number is the version reached.
 */
package app.db.migrate;

import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.drive.api.json.resources.enums.DefaultRenditionFirstPageSpread;
import com.brivoro.drive.api.json.resources.enums.RenditionSpread;

import io.realm.Realm;
import io.realm.RealmMigration;
import io.realm.internal.ColumnType;
import io.realm.internal.Table;

public final class NameMigration implements RealmMigration {

    @Override
    public long execute(final Realm realm, final long version) {
        long version_new = version;

        if (version_new == 0) {
            realm.createObject(TextInfo.class);
            ++version_new;
        }

        if (version_new == 1) {
            Table table = realm.getTable(Name.class);
            // Column indexes are looked up by name once, before the loop; the new column's index
            // comes straight from addColumn.
            long columnPageProgressionDef = RealmHelper.getColumnIndex(table, "pageProgressionDirection");
            long columnRenditionSpread = RealmHelper.getColumnIndex(table, "renditionSpread");
            long columnDefaultRenditionFirstPageSpread = table.addColumn(ColumnType.STRING, "defaultRenditionFirstPageSpread");

            for (long i = 0; i < table.size(); i++) {
                // Example: a row with "ltr" and spread "none" gets first-page spread RIGHT and
                // spread LANDSCAPE, while "ltr" with any other spread gets AUTO. The old spread
                // must be read before the next statement overwrites it.
                if (table.getString(columnPageProgressionDef, i).equals("ltr")) {
                    table.setString(columnDefaultRenditionFirstPageSpread, i,
                            table.getString(columnRenditionSpread, i).equals("none")
                                    ? DefaultRenditionFirstPageSpread.RIGHT.toString()
                                    : DefaultRenditionFirstPageSpread.AUTO.toString()
                    );
                    table.setString(columnRenditionSpread, i, RenditionSpread.LANDSCAPE.toString());
                } else if (table.getString(columnPageProgressionDef, i).equals("rtl")) {
                    // Same as the ltr branch, except that a spread of "none" maps to LEFT instead
                    // of RIGHT.
                    table.setString(columnDefaultRenditionFirstPageSpread, i,
                            table.getString(columnRenditionSpread, i).equals("none")
                                    ? DefaultRenditionFirstPageSpread.LEFT.toString()
                                    : DefaultRenditionFirstPageSpread.AUTO.toString()
                    );
                    table.setString(columnRenditionSpread, i, RenditionSpread.LANDSCAPE.toString());
                } else {
                    // Any direction other than exactly "ltr" or "rtl" gets AUTO and NONE, whatever
                    // its old spread was.
                    table.setString(columnDefaultRenditionFirstPageSpread, i, DefaultRenditionFirstPageSpread.AUTO.toString());
                    table.setString(columnRenditionSpread, i, RenditionSpread.NONE.toString());
                }
            }

            ++version_new;
        }

        return version_new;
    }

}
