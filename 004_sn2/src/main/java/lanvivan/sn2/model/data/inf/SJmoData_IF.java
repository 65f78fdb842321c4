package lanvivan.sn2.model.data.inf;

public interface SJmoData_IF  {
}
