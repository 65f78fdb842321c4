package lanvivan.sn2.model.connector.inf;

public interface SJmoGetKind_IF  {
}
