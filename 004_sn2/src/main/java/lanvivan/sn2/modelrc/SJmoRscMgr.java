package lanvivan.sn2.modelrc;

public class SJmoRscMgr  {
}
