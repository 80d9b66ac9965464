package app.db;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {
    // The table's SQL and names are hidden (blank, or other texts in each call): no table is made,
    // every call fails inside its own catch, and query gives no records.
    @Test
    public void recordsRunOnSqliteAndQueryGivesNone() {
        // The DAO runs against Robolectric's SQLite. None of these calls may throw, although no
        // table exists.
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        DownloadInfo info = new DownloadInfo();
        info.setUrl("http://127.0.0.1:9/app.apk");
        info.setName("app.apk");
        info.setStatus("1");
        info.setSize("2MB");
        info.setPath("/d/app.apk");
        dao.insert(info);
        dao.update(info.getUrl(), info);
        dao.updateStatus(info.getUrl(), "2");
        dao.updateSize(info.getUrl(), "3MB", "/d/app.apk");
        assertTrue(dao.query().isEmpty());
        dao.clear(info.getUrl());
        // Clearing with and without a URL must also pass quietly.
        dao.clear();
        assertTrue(dao.query().isEmpty());
    }
}
