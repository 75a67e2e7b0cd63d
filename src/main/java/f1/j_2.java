package f1;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import j1.h_2;

/**
 * The shared statement the entity adapters extend: o() gives the SQL, c() takes the statement
 * and u() gives it back.
 */
public abstract class j_2 extends SharedSQLiteStatement {

    public j_2(RoomDatabase database, int kind) {
        super(database);
    }

    public abstract String o();

    @Override
    protected final String createQuery() {
        return o();
    }

    public final h_2 c() {
        return new h_2(acquire());
    }

    public final void u(h_2 statement) {
        release(statement.statement);
    }
}
