package j1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * A compiled statement under the short names the dao files call.
 */
public final class h_2 {
    public final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void l(int index, long value) {
        statement.bindLong(index, value);
    }

    public void s(int index) {
        statement.bindNull(index);
    }

    // The value comes first here, the index first in bindString.
    public void t(String value, int index) {
        statement.bindString(index, value);
    }

    public long x() {
        return statement.executeInsert();
    }

    public int o() {
        return statement.executeUpdateDelete();
    }
}
