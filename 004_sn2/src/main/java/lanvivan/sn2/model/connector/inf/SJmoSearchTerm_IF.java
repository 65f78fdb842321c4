package lanvivan.sn2.model.connector.inf;

/**
 * Search term of a data request; an empty list or null for none.
 */
public interface SJmoSearchTerm_IF {
}
