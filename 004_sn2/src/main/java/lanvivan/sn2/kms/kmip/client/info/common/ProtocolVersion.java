/*
 * An immutable pair of major and minor numbers, both fixed at construction.
 */
package lanvivan.sn2.kms.kmip.client.info.common;

/** A KMIP protocol version. */
public class ProtocolVersion {

	private final int major;
	private final int minor;

	public ProtocolVersion(int major, int minor) {
		this.major = major;
		this.minor = minor;
	}

	public int getMajor() {
		return major;
	}

	public int getMinor() {
		return minor;
	}
}
