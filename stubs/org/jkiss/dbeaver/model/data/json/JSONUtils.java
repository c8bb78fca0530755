// Stands in for the host's type.
package org.jkiss.dbeaver.model.data.json;

import java.util.List;
import java.util.Map;

public class JSONUtils {

    public static List<?> getObjectList(Map<String, Object> map, String name) {
        return map.get(name) instanceof List<?> list ? list : List.of();
    }
}
