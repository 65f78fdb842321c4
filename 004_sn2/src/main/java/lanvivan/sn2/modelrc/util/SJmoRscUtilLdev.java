package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilLdev extends SJmoRscUtil {
}
