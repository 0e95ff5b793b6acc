/*
 * Abstract base that keeps a work item's UUID, Source state and tag set in final fields, stored as
 * passed.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public abstract class WorkInfoRecord {
    public final UUID id;
    public final Source state;
    public final Set tags;

    public WorkInfoRecord(UUID uuid, Source state, Set tags) {
        this.id = uuid;
        this.state = state;
        this.tags = tags;
    }
}
