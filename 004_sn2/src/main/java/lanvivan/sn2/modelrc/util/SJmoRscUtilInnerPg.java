package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilInnerPg extends SJmoRscUtil {
}
