// Stands in for the host's type.
package org.jkiss.dbeaver.model.task;

import org.jkiss.dbeaver.model.exec.DBCStatistics;

public class DBTTaskRunStatus {

    public static DBTTaskRunStatus makeStatisticsStatus(DBCStatistics statistics) {
        return new DBTTaskRunStatus();
    }
}
