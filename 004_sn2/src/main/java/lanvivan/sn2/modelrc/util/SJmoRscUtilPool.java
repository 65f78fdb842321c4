package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilPool extends SJmoRscUtil {
}
