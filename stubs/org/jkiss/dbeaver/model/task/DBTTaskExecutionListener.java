// Stands in for the host's type.
package org.jkiss.dbeaver.model.task;

public interface DBTTaskExecutionListener {

    void taskStarted(DBTTask task);
}
