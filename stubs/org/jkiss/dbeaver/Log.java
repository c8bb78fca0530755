// Stands in for the host's type.
package org.jkiss.dbeaver;

public class Log {
}
