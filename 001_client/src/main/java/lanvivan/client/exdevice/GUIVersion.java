/*
 * Holds the client's project name, version and build number, and formats them into one string for
 * logs and console output. main prints that string, followed by the RMI class, interface and
 * signature values read from a new RMI class library version object.
 */
package lanvivan.client.exdevice;

import lanvivan.serverux.data.RmiClassLibVersionSx;

public final class GUIVersion {
	
    private static final String PROJECT_NAME = "RAID600_UniversalVolumeManager";
    private static final String VERSION = "01.12.00";
    private static final String BUILD_NUMBER = "62";
	
    private GUIVersion() {}
	
    /**
     * Builds the name, then the version and build in brackets with a trailing space. For example,
     * PROJECT_NAME becomes "PROJECT_NAME [01.12.00$62] ", so callers can append text directly
     * after it.
     */
    public static String getVersion() {
        String projectName = getProjectName();
        String versionNumber = getVersionNumber();
        String buildNumber = getBuildNumber();
        StringBuffer buffer = new StringBuffer();
        buffer.append(projectName);
        buffer.append(" [");
        buffer.append(versionNumber);
        buffer.append("$");
        buffer.append(buildNumber);
        buffer.append("] ");
        return buffer.toString();
    }
	
    public static String getVersionNumber() {
        return VERSION;
    }
	
    public static String getBuildNumber() {
        return BUILD_NUMBER;
    }
	
    public static String getProjectName() {
        return PROJECT_NAME;
    }
	
    public static void main(String[] args) {
        String version = getVersion();
        RmiClassLibVersionSx comVersion = new RmiClassLibVersionSx();
        System.out.println(version);
        System.out.println();
        System.out.println("  RMI Class Version -> " + comVersion.strRmiClassVersion);
        System.out.println("  Interface Version -> " + comVersion.strRmiIFVersion);
        System.out.println("          Signature -> " + comVersion.strIRev);
    }
}
