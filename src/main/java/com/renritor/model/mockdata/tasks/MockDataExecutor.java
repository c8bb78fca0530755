/*
 * Fills one entity's table with random rows. It opens a JDBC connection from the entity's URL and
 * reads the table's column metadata from a prepared SELECT. It then builds an INSERT with one
 * placeholder per column and, for each requested row, binds a value chosen by each column's JDBC
 * type before executing it. Cancellation stops the loop between rows, the number of rows actually
 * inserted is logged, and SQL errors are rethrown as DBException.
 */
package com.renritor.model.mockdata.tasks;

import java.io.IOException;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Random;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * Fills an entity's table with random rows, each value fitting its column's JDBC type.
 */
public class MockDataExecutor {

    private final Random random = new Random();

    public void generateMockData(DBRProgressMonitor monitor, EntityProperties entity, PrintStream logStream)
            throws DBException, IOException {
        // The INSERT names no columns, so values bind in the table's column order, which matches
        // the metadata indices; for 4 columns the text is "(?, ?, ?, ?)".
        try (Connection connection = DriverManager.getConnection(entity.url());
             PreparedStatement select = connection.prepareStatement("SELECT * FROM " + entity.table());
             PreparedStatement insert = connection.prepareStatement("INSERT INTO " + entity.table()
                     + " VALUES (?" + ", ?".repeat(select.getMetaData().getColumnCount() - 1) + ")")) {
            ResultSetMetaData columns = select.getMetaData();
            int inserted = 0;
            // Cancellation is checked before each row, so the logged count is the rows really
            // inserted; a row count of zero or less inserts nothing and logs 0.
            for (; inserted < entity.rows() && !monitor.isCanceled(); inserted++) {
                for (int i = 1; i <= columns.getColumnCount(); i++) {
                    insert.setObject(i, randomValue(columns.getColumnType(i), columns.getPrecision(i)));
                }
                insert.executeUpdate();
            }
            logStream.println(inserted + " rows inserted into " + entity.table());
        } catch (SQLException e) {
            throw new DBException(e.getMessage(), e);
        }
    }

    private Object randomValue(int type, int size) {
        // The unsigned shift drops the sign bit, so the base-36 text is never negative and has at
        // most 13 characters.
        String text = Long.toString(random.nextLong() >>> 1, 36);
        return switch (type) {
            case Types.BOOLEAN, Types.BIT -> random.nextBoolean();
            // These are whole seconds up to Integer.MAX_VALUE, giving times from 1970 to early
            // 2038.
            case Types.DATE, Types.TIME, Types.TIMESTAMP -> new Timestamp(random.nextInt(Integer.MAX_VALUE) * 1000L);
            // For character columns the precision is their length, so VARCHAR(5) keeps at most 5
            // characters.
            case Types.CHAR, Types.VARCHAR, Types.NCHAR, Types.NVARCHAR -> text.substring(0, Math.min(size, text.length()));
            default -> random.nextInt(100);
        };
    }
}
