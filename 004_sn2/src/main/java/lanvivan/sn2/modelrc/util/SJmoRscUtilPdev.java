package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilPdev extends SJmoRscUtil {
}
