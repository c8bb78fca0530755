package com.renritor.model.mockdata.tasks;

/**
 * One entity to fill: the JDBC URL of its data source, its table and how many rows to generate.
 */
public record EntityProperties(String url, String table, int rows) {
}
