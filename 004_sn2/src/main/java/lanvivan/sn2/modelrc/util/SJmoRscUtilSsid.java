package lanvivan.sn2.modelrc.util;

public class SJmoRscUtilSsid extends SJmoRscUtil {
}
