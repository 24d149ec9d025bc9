/**
 * Reads platform, SQLite, FlatLaf and updater modules, passes logging and SQL on transitively,
 * exports only gui.
 */
module mainmod {
    requires transitive java.logging;
    requires transitive java.sql;
    requires java.desktop;
    requires java.base;
    requires java.management;
    requires org.xerial.sqlitejdbc;
    requires com.formdev.flatlaf;
    requires myupdaterfour;
    exports gui;
}
