// Stands in for the host's type.
package org.jkiss.dbeaver.model.task;

public interface DBTTaskExecutionListener {

    default void taskStarted(DBTTask task) {
    }

    void taskFinished(DBTTask task, Throwable error);
}
