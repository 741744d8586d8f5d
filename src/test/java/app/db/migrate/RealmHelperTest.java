/*
 * Tests RealmHelper against the manga_name_001.realm file in the app's files directory. The file
 * is deleted before each test, so every test starts with no store, or with the one the migration
 * test writes itself. firstLaunch is set to true before each test, because it is static and would
 * otherwise carry over, and tearDown closes the instance the test opened last. The tests cover
 * names with their pages and files, page order kept across reopening, migration from an older
 * table layout, and refusal of writes outside a transaction.
 */
package app.db.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.brivoro.android.name.model.Name;
import com.brivoro.android.name.model.Page;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.internal.ColumnType;
import io.realm.internal.Table;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RealmHelperTest {

    private Context context;
    private Realm realm;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        new File(context.getFilesDir(), "manga_name_001.realm").delete();
        RealmHelper.firstLaunch = true;
    }

    @After
    public void tearDown() {
        // Null only when a test stopped before opening a store.
        if (realm != null) {
            realm.close();
        }
    }

    private Name createName(String title) throws InterruptedException {
        // Name ids and update times are milliseconds: nothing done just before or after may tie.
        Thread.sleep(5);
        RealmHelper.createName(realm, title);
        Thread.sleep(5);
        // With true the most recently updated name comes first, as the ordering test checks, so
        // this returns the name just created.
        return RealmHelper.findAllNames(realm, true).first();
    }

    @Test
    public void createsFindsAndDeletesNamesWithTheirPages() throws Exception {
        realm = RealmHelper.openRealm(context);
        Name name = createName("first");
        assertEquals("first", RealmHelper.findName(realm, name.getId()).getTitle());
        // A new name starts with spread "auto" and one page at ordering 1.
        assertEquals("auto", name.getDefaultRenditionFirstPageSpread());
        RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, name.getId(), true);
        assertEquals(1, pages.size());
        assertEquals(1, pages.first().getOrdering());
        assertEquals(1414, pages.first().getHeight());

        new File(context.getFilesDir(), "p.png").createNewFile();
        // Points the page at a file that exists, so the deletion below can show the file is
        // removed with its name.
        RealmHelper.updatePageUrl(realm, name.getId(), pages.first().getId(), "p.png");
        Name other = createName("other");
        RealmHelper.deleteName(realm, context, name.getId());
        assertNull(RealmHelper.findName(realm, name.getId()));
        assertEquals(0, RealmHelper.findPagesByNameId(realm, name.getId(), false).size());
        assertFalse(new File(context.getFilesDir(), "p.png").exists());
        // Deleting one name leaves the other name's page in place.
        assertEquals(1, RealmHelper.findPagesByNameId(realm, other.getId(), false).size());
    }

    @Test
    public void ordersPagesAndNamesAndKeepsThemAcrossReopening() throws Exception {
        // Not a first launch: a first launch keeps one instance open, and the store in memory.
        RealmHelper.firstLaunch = false;
        realm = RealmHelper.openRealm(context);
        long older = createName("older").getId();
        createName("newer");
        assertEquals("newer", RealmHelper.findAllNames(realm, true).first().getTitle());
        // createPage returns the new page's id and appends it; the name already has page 1, so
        // these two get orderings 2 and 3.
        long second = RealmHelper.createPage(realm, older);
        long third = RealmHelper.createPage(realm, older);
        assertEquals(3, RealmHelper.findPage(realm, third).getOrdering());
        // Touching a name's page moves it to the front.
        assertEquals("older", RealmHelper.findAllNames(realm, true).first().getTitle());

        // Moving the last page to the front, as PageListFragment does.
        RealmResults<Page> pages = RealmHelper.findPagesByNameId(realm, older, true);
        // Pages sorted by ordering are [first, second, third]. In one transaction third takes 1,
        // first 2 and second 3, the order checked after reopening.
        realm.beginTransaction();
        pages.get(2).setOrdering(1);
        pages.get(0).setOrdering(2);
        pages.get(1).setOrdering(3);
        realm.commitTransaction();
        // Closed and reopened so the new order is read back from the file.
        realm.close();

        realm = RealmHelper.openRealm(context);
        pages = RealmHelper.findPagesByNameId(realm, older, true);
        assertEquals(third, pages.get(0).getId());
        assertEquals(second, pages.get(2).getId());
        assertEquals(second, RealmHelper.findPageByOrdering(realm, older, 3).getId());
        assertEquals(2, RealmHelper.findAllNames(realm, false).size());
    }

    @Test
    public void migratesAStoreOfTheOlderSchema() {
        // A store as the previous version left it: no TextInfo table and no first-page spread.
        Realm.migrateRealmAtPath(new File(context.getFilesDir(), "manga_name_001.realm").getAbsolutePath(), (old, version) -> {
            old.createObject(Page.class);
            Table table = old.getTable(Name.class);
            table.addColumn(ColumnType.INTEGER, "id");
            table.addColumn(ColumnType.STRING, "title");
            table.addColumn(ColumnType.DATE, "updatedAt");
            table.addColumn(ColumnType.STRING, "comicRulerType");
            table.addColumn(ColumnType.STRING, "pageProgressionDirection");
            table.addColumn(ColumnType.STRING, "renditionSpread");
            String[][] rows = {{"ltr", "none"}, {"rtl", "none"}, {"rtl", "landscape"}, {"ttb", "landscape"}};
            for (int i = 0; i < rows.length; i++) {
                long row = table.addEmptyRow();
                table.getRow(row).setLong(0, i + 1);
                table.setString(4, row, rows[i][0]);
                table.setString(5, row, rows[i][1]);
            }
            return 0;
        });

        realm = RealmHelper.openRealm(context);
        // Row by row, the migration maps direction and spread: ltr with none gives right and
        // landscape, rtl with none gives left and landscape, rtl with landscape gives auto and
        // landscape, and ttb with landscape gives auto and none.
        String[][] expected = {{"right", "landscape"}, {"left", "landscape"}, {"auto", "landscape"}, {"auto", "none"}};
        for (int i = 0; i < expected.length; i++) {
            Name name = RealmHelper.findName(realm, i + 1L);
            assertEquals(expected[i][0], name.getDefaultRenditionFirstPageSpread());
            assertEquals(expected[i][1], name.getRenditionSpread());
        }
        // The TextInfo table exists after migration, and it is empty.
        assertEquals(0, RealmHelper.findTextInfos(realm, 1, 1).size());
    }

    @Test
    public void refusesAWriteOutsideATransaction() throws Exception {
        realm = RealmHelper.openRealm(context);
        Name name = createName("kept");
        try {
            // A setter on a managed object outside a transaction throws IllegalStateException, and
            // the stored title stays unchanged.
            name.setTitle("changed");
            fail();
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("transaction"));
        }
        assertEquals("kept", RealmHelper.findName(realm, name.getId()).getTitle());
    }
}
