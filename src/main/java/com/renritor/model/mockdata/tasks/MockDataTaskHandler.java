/*
 * Runs a mock-data generation task and remaps project references when saved task state is
 * imported. executeTask loads the settings from the task properties inside the runnable context,
 * then generates data for each entity config in list order, reporting start and finish to the
 * listener. Checked failures inside the runnable are wrapped so they can cross its boundary and
 * then be unwrapped here. transformTaskState walks the "entities" list and remaps each entity's
 * "config" reference.
 */
package com.renritor.model.mockdata.tasks;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.model.data.json.JSONUtils;
import org.jkiss.dbeaver.model.exec.DBCStatistics;
import org.jkiss.dbeaver.model.runtime.DBRRunnableContext;
import org.jkiss.dbeaver.model.task.DBTTask;
import org.jkiss.dbeaver.model.task.DBTTaskExecutionListener;
import org.jkiss.dbeaver.model.task.DBTTaskHandler;
import org.jkiss.dbeaver.model.task.DBTTaskImportTransformer;
import org.jkiss.dbeaver.model.task.DBTTaskRunStatus;

public class MockDataTaskHandler implements DBTTaskHandler, DBTTaskImportTransformer {

    @Override
    public boolean transformTaskState(Map<String, Object> state, Map<String, String> mapProjectNames) {
        boolean changed = false;
        // Entries that are not maps are skipped, and |= makes the result true if any single
        // entity's reference was remapped.
        for (Object entityObj : JSONUtils.getObjectList(state, "entities")) {
            if (entityObj instanceof Map<?, ?>) {
                Map<?, ?> entity = (Map<?, ?>) entityObj;
                changed |= DBTTaskImportTransformer.remapProjectReference(entity.get("config"), mapProjectNames);
            }
        }
        return changed;
    }

    @Override
    public DBTTaskRunStatus executeTask(
            DBRRunnableContext runnableContext,
            DBTTask task,
            Locale locale,
            Log log,
            PrintStream logStream,
            DBTTaskExecutionListener listener) throws DBException {
        listener.taskStarted(task);

        DBCStatistics statistics = new DBCStatistics();

        MockDataSettings settings = new MockDataSettings();
        MockDataExecutor executor = new MockDataExecutor();

        try {
            // The runnable may only throw InvocationTargetException or InterruptedException, so
            // settings and generation errors are wrapped below.
            runnableContext.run(true, true, monitor -> {
                try {
                    settings.loadFrom(monitor, task.getProperties(), true);

                    for (EntityProperties entityConfig : settings.getEntityPropertiesList()) {
                        executor.generateMockData(monitor, entityConfig, logStream);
                    }
                } catch (DBException | IOException e) {
                    throw new InvocationTargetException(e);
                }
            });
        } catch (InvocationTargetException e) {
            // The listener gets the unwrapped cause before the exception is rethrown to the
            // caller.
            listener.taskFinished(task, e.getTargetException());
            throw new DBException("Error loading task settings", e.getTargetException());
        } catch (InterruptedException e) {
            // Interruption is not treated as an error: the listener is told and an empty status is
            // returned.
            listener.taskFinished(task, e);
            return new DBTTaskRunStatus();
        }
        listener.taskFinished(task, null);

        return DBTTaskRunStatus.makeStatisticsStatus(
                statistics
        );
    }
}
