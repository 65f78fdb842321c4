package lanvivan.sn2.model.connector.inf;

/**
 * Range of a data request; null for none.
 */
public interface SJmoGetRange_IF {
}
