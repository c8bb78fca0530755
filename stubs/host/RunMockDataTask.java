// Stands in for the host: imports and runs a mock data task.
package host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jkiss.dbeaver.Log;

import com.renritor.model.mockdata.tasks.MockDataTaskHandler;

/**
 * Takes a JDBC URL, then pairs of table and row count.
 */
public class RunMockDataTask {

    public static void main(String[] args) throws Exception {
        List<Object> entities = new ArrayList<>();
        for (int i = 1; i + 1 < args.length; i += 2) {
            Map<String, Object> config = new HashMap<>(Map.of("project", "Demo", "url", args[0], "table", args[i]));
            entities.add(Map.of("config", config, "rows", Integer.parseInt(args[i + 1])));
        }
        Map<String, Object> properties = Map.of("entities", entities);
        MockDataTaskHandler handler = new MockDataTaskHandler();
        System.out.println("Project remapped: " + handler.transformTaskState(properties, Map.of("Demo", "General")));
        handler.executeTask((fork, cancelable, runnable) -> runnable.run(() -> false), () -> properties,
                Locale.getDefault(), new Log(), System.out, (task, error) -> System.out.println("Task finished"));
    }
}
