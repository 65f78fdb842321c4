package lanvivan.client.openldevguard.text;

/**
 * <p>HexStringDocument class implementation file.</p>
 *
 */
public final class HexStringDocument extends RestrictDocument {

	/**
	 * <p>Constructs an instance of this class.</p>
	 */
	public HexStringDocument() {
		this(NO_LENGTH_LIMIT);
	}

	/**
	 * <p>Constructs an instance of this class.</p>
	 * @param nMaximumLength maximum length of this document(set NO_LENGTH_LIMIT if no this restriction)
	 */
	public HexStringDocument(int nMaximumLength) {
		super(nMaximumLength);
	}

	/**
	 * Returns the array of valid characters. This method is called when any of the insertion methods is called.
	 * If there is any incorrect character out of this array, it will be ignored.  
	 * @return valid characters
	 */
	@Override
	public String getEffectiveCharacters() {
		// Only ASCII hex digits of either case pass; any other character in inserted text,
		// including spaces and a "0x" prefix, is dropped before the length limit applies.
		return "1234567890abcdefABCDEF";
	}
}
