// Stands in for the host's type.
package org.jkiss.dbeaver.model.exec;

public class DBCStatistics {
}
