/*
 * Runs MockDataTaskHandler against an in-memory H2 database. The run helper gives the handler a
 * task holding the given entities, a context that runs at once with a monitor that is never
 * canceled, and a listener that records the error the task finished with. The tests check that
 * rows are filled within column limits and logged, that missing settings or tables raise
 * DBException and reach the listener, and that project remapping reports whether anything changed.
 */
package com.renritor.model.mockdata.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.junit.Test;

public class MockDataTaskHandlerTest {

    /**
     * DB_CLOSE_DELAY=-1 keeps H2's in-memory database alive between connections, so the table made
     * by the test is still there when the executor connects.
     */
    private static final String URL = "jdbc:h2:mem:test;DB_CLOSE_DELAY=-1";

    private final MockDataTaskHandler handler = new MockDataTaskHandler();

    private final ByteArrayOutputStream log = new ByteArrayOutputStream();

    /**
     * It starts non-null, so asserting null later proves the listener was actually called without
     * an error.
     */
    private Throwable finishedWith = new Throwable();

    private void run(Object... entities) throws DBException {
        handler.executeTask((fork, cancelable, runnable) -> runnable.run(() -> false),
                () -> Map.of("entities", List.of(entities)), null, new Log(), new PrintStream(log),
                (task, error) -> finishedWith = error);
    }

    @Test
    public void executeTaskFillsTables() throws Exception {
        Statement statement = DriverManager.getConnection(URL).createStatement();
        statement.execute("CREATE TABLE t(id INT, name VARCHAR(5), born DATE, ok BOOLEAN)");
        // The leading string checks that entities which are not maps are skipped.
        run("no map", Map.of("config", Map.of("url", URL, "table", "t"), "rows", 7));
        ResultSet rs = statement.executeQuery(
                "SELECT COUNT(*), MAX(LENGTH(name)) FROM t WHERE born IS NOT NULL AND ok IS NOT NULL");
        rs.next();
        assertEquals(7, rs.getInt(1));
        assertTrue(rs.getInt(2) <= 5);
        assertTrue(log.toString().contains("7 rows inserted into t"));
        assertEquals(null, finishedWith);
    }

    @Test
    public void executeTaskRefusesMissingSettingsAndTables() {
        Map<String, Object> config = Map.of("url", URL, "table", "missing");
        // With rows left out, validation fails, and the listener receives the same cause that is
        // wrapped in the thrown exception.
        DBException e = assertThrows(DBException.class, () -> run(Map.of("config", config)));
        assertTrue(e.getCause().getMessage().contains("rows"));
        assertEquals(e.getCause(), finishedWith);
        // Once the settings are complete, the absent table makes preparing its SELECT fail.
        assertThrows(DBException.class, () -> run(Map.of("config", config, "rows", 1)));
    }

    @Test
    public void transformTaskStateRemapsOnlyMappedProjects() {
        // It must be mutable, because remapping puts the new project name into it.
        Map<String, Object> mapped = new HashMap<>(Map.of("project", "Old"));
        Map<String, Object> state = Map.of("entities",
                List.of(Map.of("config", mapped), Map.of("config", Map.of("project", "Other")), "no map"));
        assertTrue(handler.transformTaskState(state, Map.of("Old", "New")));
        assertEquals("New", mapped.get("project"));
        // After the first call the config holds "New", so no name matches and nothing changes.
        assertFalse(handler.transformTaskState(state, Map.of("None", "New")));
    }
}
