package app.db;

import androidx.room.RoomDatabase;

/**
 * The Room callback that the app's database is built with (ServiceProvider). It adds nothing to
 * Room's defaults.
 */
public class DbCallback extends RoomDatabase.Callback {
}
