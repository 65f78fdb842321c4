package lanvivan.sn2.model.inf;

public interface SJmoKeyValueDefine_IF  {
}
