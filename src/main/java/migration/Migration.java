/*
 * Base for a schema migration: a subclass sets the version pair in the constructor and implements
 * migrate to change a database from startVersion to endVersion.
 */
package migration;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Migration
 */
public abstract class Migration {

    public final int startVersion;
    public final int endVersion;


    public Migration(
            int startVersion,
            int endVersion
    ) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(@NonNull SupportSQLiteDatabase database);
}
