/*
 * Collects the entities a mock data task fills from the "entities" list in its properties,
 * appending one EntityProperties per map entry and skipping any other entry. The url and table
 * come from the entry's nested "config" map, and the row count comes from the entry itself. With
 * validate set, a missing value throws DBException; otherwise url and table stay null and a
 * non-numeric row count becomes 0.
 */
package com.renritor.model.mockdata.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.model.data.json.JSONUtils;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * A mock data task's settings: the entities that it fills, read from the task's properties.
 */
public class MockDataSettings {

    private final List<EntityProperties> entityPropertiesList = new ArrayList<>();

    public void loadFrom(DBRProgressMonitor monitor, Map<String, Object> properties, boolean validate)
            throws DBException {
        for (Object entityObj : JSONUtils.getObjectList(properties, "entities")) {
            if (entityObj instanceof Map<?, ?> entity) {
                // A missing or non-map config acts as an empty map, so url and table read as null,
                // or throw when validating.
                Map<?, ?> config = entity.get("config") instanceof Map<?, ?> map ? map : Map.of();
                String url = (String) get(config, "url", validate), table = (String) get(config, "table", validate);
                // Each call appends, so loading twice lists every entity twice.
                entityPropertiesList.add(new EntityProperties(url, table,
                        get(entity, "rows", validate) instanceof Number rows ? rows.intValue() : 0));
            }
        }
    }

    private static Object get(Map<?, ?> map, String key, boolean validate) throws DBException {
        if (validate && map.get(key) == null) {
            throw new DBException("Mock data entity lacks its " + key);
        }
        return map.get(key);
    }

    public List<EntityProperties> getEntityPropertiesList() {
        // Returns the live list, so callers see later loads and can change it.
        return entityPropertiesList;
    }
}
