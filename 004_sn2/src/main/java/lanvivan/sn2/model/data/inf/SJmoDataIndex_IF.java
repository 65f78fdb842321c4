package lanvivan.sn2.model.data.inf;

/**
 * Model data placed by index (LDEV, CU, ... number).
 */
public interface SJmoDataIndex_IF {
}
