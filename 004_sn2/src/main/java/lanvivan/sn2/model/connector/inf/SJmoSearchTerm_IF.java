package lanvivan.sn2.model.connector.inf;

public interface SJmoSearchTerm_IF  {
}
