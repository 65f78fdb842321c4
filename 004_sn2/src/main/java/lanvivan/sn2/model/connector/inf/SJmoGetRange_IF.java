package lanvivan.sn2.model.connector.inf;

public interface SJmoGetRange_IF  {
}
