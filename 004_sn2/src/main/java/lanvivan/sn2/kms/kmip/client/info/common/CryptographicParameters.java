package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * The KMIP Cryptographic Parameters attribute. Which of its four fields are sent is given by
 * the flags: 0 block cipher mode, 1 padding method, 2 hashing algorithm, 3 key role type.
 */
public class CryptographicParameters {

	private final int blockCipherMode;
	private final int paddingMethod;
	private final int hashingAlgorithm;
	private final int keyRoleType;
	private final boolean[] attrNeeds;

	public CryptographicParameters(int blockCipherMode, int paddingMethod, int hashingAlgorithm, int keyRoleType,
			boolean[] attrNeeds) {
		this.blockCipherMode = blockCipherMode;
		this.paddingMethod = paddingMethod;
		this.hashingAlgorithm = hashingAlgorithm;
		this.keyRoleType = keyRoleType;
		this.attrNeeds = (attrNeeds == null) ? new boolean[4] : attrNeeds;
	}

	public int getBlockCipherMode() {
		return blockCipherMode;
	}

	public int getPaddingMethod() {
		return paddingMethod;
	}

	public int getHashingAlgorithm() {
		return hashingAlgorithm;
	}

	public int getKeyRoleType() {
		return keyRoleType;
	}

	public boolean getAttrNeeds(int index) {
		return index >= 0 && index < attrNeeds.length && attrNeeds[index];
	}
}
