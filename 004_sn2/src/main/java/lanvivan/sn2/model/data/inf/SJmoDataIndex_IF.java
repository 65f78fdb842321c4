package lanvivan.sn2.model.data.inf;

public interface SJmoDataIndex_IF  {
}
