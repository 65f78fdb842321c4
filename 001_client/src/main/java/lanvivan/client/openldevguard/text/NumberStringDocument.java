package lanvivan.client.openldevguard.text;

/**
 * <p>NumberStringDocument class implementation file.</p>
 *
 */
public final class NumberStringDocument extends RestrictDocument {

	/**
	 * <p>Constructs an instance of this class.</p>
	 */
	public NumberStringDocument() {
		this(NO_LENGTH_LIMIT);
	}

	/**
	 * <p>Constructs an instance of this class.</p>
	 * @param nMaximumLength maximum length of this document(set NO_LENGTH_LIMIT if no this restriction)
	 */
	public NumberStringDocument(int nMaximumLength) {
		super(nMaximumLength);
	}

	/**
	 * Returns the array of valid characters. This method is called when any of the insertion methods is called.
	 * If there is any incorrect character out of this array, it will be ignored.  
	 * @return valid characters
	 */
	@Override
	public String getEffectiveCharacters() {
		// Only the ASCII digits 0 to 9 pass, so signs, decimal points and separators are dropped
		// before the length limit applies.
		return "1234567890";
	}
}
