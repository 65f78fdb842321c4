package lanvivan.sn2.model.data.inf;

/**
 * Model data answered by a kind.
 */
public interface SJmoData_IF {
}
