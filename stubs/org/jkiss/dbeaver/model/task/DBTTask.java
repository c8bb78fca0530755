// Stands in for the host's type.
package org.jkiss.dbeaver.model.task;

import java.util.Map;

public interface DBTTask {

    Map<String, Object> getProperties();
}
