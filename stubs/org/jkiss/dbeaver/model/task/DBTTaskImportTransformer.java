// Stands in for the host's type.
package org.jkiss.dbeaver.model.task;

import java.util.Map;

public interface DBTTaskImportTransformer {

    boolean transformTaskState(Map<String, Object> state, Map<String, String> mapProjectNames);

    @SuppressWarnings("unchecked")
    static boolean remapProjectReference(Object reference, Map<String, String> mapProjectNames) {
        if (reference instanceof Map<?, ?> map && mapProjectNames.containsKey(map.get("project"))) {
            ((Map<Object, Object>) map).put("project", mapProjectNames.get(map.get("project")));
            return true;
        }
        return false;
    }
}
