package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilLocalReplication extends SJmoRscUtil {
}
