package lanvivan.sn2.kms.kmip.client.info.common;

/** The KMIP Digest attribute: hashing algorithm, digest value and key format type. */
public class Digest {

	private final int hashingAlgorithm;
	private final byte[] digestValue;
	private final int keyFormatType;

	public Digest(int hashingAlgorithm, byte[] digestValue, int keyFormatType) {
		this.hashingAlgorithm = hashingAlgorithm;
		this.digestValue = digestValue;
		this.keyFormatType = keyFormatType;
	}

	public int getHashingAlgorithm() {
		return hashingAlgorithm;
	}

	public byte[] getDigestValue() {
		return digestValue;
	}

	public int getKeyFormatType() {
		return keyFormatType;
	}
}
