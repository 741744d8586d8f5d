/*
 * Wraps Realm access for names and their pages. It opens the database file, creates, finds,
 * updates and deletes Name and Page objects, and looks up TextInfo by name and page. Pages point
 * to their name only through a nameId field, and new ids come from the current time in
 * milliseconds. Each write method opens and commits its own transaction. The static firstLaunch
 * flag is shared across the process and controls whether openRealm also runs VersionMigration.
 */
package app.db.migrate;

import android.content.Context;

import app.util.AppUtils;

import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;
import com.brivoro.android.name.model.TextInfo;
import com.brivoro.android.name.util.AppConstants;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.Table;

import java.io.File;
import java.util.Date;

public class RealmHelper {
    /**
     * INVALID_ID doubles as DEFAULT_ID. SCHEMA_VERSION is the number VersionMigration reports as
     * the migrated version.
     */
    public static final Long INVALID_ID = -100L;
    public static final Long DEFAULT_ID = INVALID_ID;
    public static final Long SCHEMA_VERSION = 2L;
    /**
     * The first openRealm call sets this to false, so the missing-file check runs only once per
     * process.
     */
    public static boolean firstLaunch = true;

    /**
     * Scans the columns linearly by name and returns -1 when no column has that name.
     */
    public static long getColumnIndex(final Table table, final String columnName) {
        for (long i = 0; i < table.getColumnCount(); i++) {
            if (table.getColumnName(i).equals(columnName)) {
                return i;
            }
        }

        return -1;
    }

    public static long createPage(final Realm realm, final Long nameId) {
        Long candidateId = 0L;
        // Retries until no Page has the candidate id. Because the candidate is the current
        // millisecond, it repeats only while a page with that id already exists.
        do {
            candidateId = System.currentTimeMillis();
        } while (findPage(realm, candidateId) != null);
        final Long id = candidateId;
        // The new page goes last: with three pages already under the name, ordering becomes 4. The
        // count is taken before the transaction begins.
        final Long ordering = (long)(findPagesByNameId(realm, nameId, false).size() + 1);

        realm.beginTransaction();
        final Page page = realm.createObject(Page.class);
        page.setNameId(nameId);
        page.setId(id);
        page.setUrl("");
        page.setWidth(AppConstants.PAGE_WIDTH);
        page.setHeight(AppConstants.PAGE_HEIGHT);
        page.setOrdering(ordering); /* 最後尾 */
        // Updates the parent name's updatedAt in the same transaction, so the recency sort in
        // findAllNames reflects the new page. The name must exist or this line throws.
        final Name name = findName(realm, nameId);
        name.setUpdatedAt(new Date());
        realm.commitTransaction();

        return page.getId();
    }

    public static Realm openRealm(final Context context) {
        boolean versionMigration = false;
        if (firstLaunch) {
            // Checked before getInstance, because opening creates the file. A missing file at
            // first launch means a fresh database, which then goes through VersionMigration.
            versionMigration = !new File(context.getFilesDir(), "manga_name_001.realm").exists();
            firstLaunch = false;
        }

        Realm realm;
        try {
            realm = Realm.getInstance(context, "manga_name_001.realm");
        } catch (final RealmMigrationNeededException e) {
            // When the stored schema does not match the model, NameMigration runs on the file path
            // and the open is retried.
            Realm.migrateRealmAtPath(new File(context.getFilesDir(), "manga_name_001.realm").getAbsolutePath(), new NameMigration());
            realm = Realm.getInstance(context, "manga_name_001.realm");
        }

        if (versionMigration) {
            // The open instance is closed before its file is migrated by path, then reopened.
            realm.close();
            Realm.migrateRealmAtPath(new File(context.getFilesDir(), "manga_name_001.realm").getAbsolutePath(), new VersionMigration());
            realm = Realm.getInstance(context, "manga_name_001.realm");
        }

        return realm;
    }

    public static void createName(final Realm realm, final String title) {
        final Long nameId = System.currentTimeMillis();
        realm.beginTransaction();
        final Name name = realm.createObject(Name.class);
        name.setTitle(title);
        name.setId(nameId);
        name.setUpdatedAt(new Date());
        name.setComicRulerType("");
        name.setPageProgressionDirection("rtl");
        name.setRenditionSpread("landscape");
        name.setDefaultRenditionFirstPageSpread("auto");
        realm.commitTransaction();
        // Called after the commit because createPage opens its own transaction. Every new name
        // starts with one page whose url is empty.
        createPage(realm, nameId);
    }

    public static void deleteName(final Realm realm, final Context context, final Long id) {
        final RealmResults<Page> pages = findPagesByNameId(realm, id, false);
        // Page files and their _EXP variants are deleted first, while the urls can still be read,
        // then the Page objects and finally the Name. An empty result or a missing name skips its
        // transaction.
        for (final Page page : pages) {
            final String filename = page.getUrl();
            AppUtils.deleteFile(context, filename);
            AppUtils.deleteFile(context, PageImageUtil.toExportedFileName(filename));
        }
        if (pages.size() != 0) {
            realm.beginTransaction();
            pages.clear();
            realm.commitTransaction();
        }
        final RealmObject name = findName(realm, id);
        if (name != null) {
            realm.beginTransaction();
            name.removeFromRealm();
            realm.commitTransaction();
        }
    }

    public static Name findName(final Realm realm, final Long id) {
        return realm.where(Name.class).equalTo("id", id.longValue()).findFirst();
    }

    public static RealmResults<Name> findAllNames(final Realm realm, final boolean sort) {
        final RealmResults<Name> names = realm.where(Name.class).findAll();
        if (sort) {
            // When sort is true, names are ordered newest first by updatedAt; otherwise they keep
            // the query's order.
            names.sort("updatedAt", false);
        }
        return names;
    }

    public static Page findPage(final Realm realm, final Long id) {
        return realm.where(Page.class).equalTo("id", id.longValue()).findFirst();
    }

    public static Page findPageByOrdering(final Realm realm, final Long nameId, final int ordering) {
        return realm.where(Page.class).equalTo("nameId", nameId.longValue()).equalTo("ordering", new Long(ordering).longValue()).findFirst();
    }

    public static RealmResults<Page> findPagesByNameId(final Realm realm, final Long nameId, final boolean sort) {
        final RealmResults<Page> pagesByNameId = realm.where(Page.class).equalTo("nameId", nameId.longValue()).findAll();
        if (sort) {
            // When sort is true, pages are in ascending ordering; otherwise they keep the query's
            // order.
            pagesByNameId.sort("ordering", true);
        }
        return pagesByNameId;
    }

    public static RealmResults<TextInfo> findTextInfos(final Realm realm, final long nameId, final long pageId) {
        return realm.where(TextInfo.class).equalTo("nameId", nameId).equalTo("pageId", pageId).findAll();
    }

    public static void updatePageUrl(final Realm realm, final Long nameId, final Long pageId, final String filename) {
        // Both lookups must find an object. The page url and the name's updatedAt change in one
        // transaction and commit together.
        realm.beginTransaction();
        final Page page = findPage(realm, pageId);
        page.setUrl(filename);
        final Name name = findName(realm, nameId);
        name.setUpdatedAt(new Date());
        realm.commitTransaction();
    }

    public static void debugTextInfos(final Realm realm, final Long nameId, final long pageId, final String debugInfo) {
        final RealmResults<TextInfo> infos = findTextInfos(realm, nameId, pageId);
        if (infos.size() == 0) {
            final String tag = "NAMEID:" + nameId + "-PAGEID:" + pageId + "-" + debugInfo;
        } else {
            for (final TextInfo info : infos) {
                final String tag2 = "NAMEID:" + nameId + "-PAGEID" + pageId + "-" + debugInfo;
                info.getText();
                info.getId();
                info.getNameId();
                info.getPageId();
                info.getX();
                info.getY();
                info.getFontsize();
                info.isVertical();
            }
        }
    }
}
