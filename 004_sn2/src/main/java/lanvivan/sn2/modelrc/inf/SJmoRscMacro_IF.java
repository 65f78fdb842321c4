package lanvivan.sn2.modelrc.inf;

public class SJmoRscMacro_IF  {
}
