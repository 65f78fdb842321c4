package lanvivan.sn2.kms.kmip.client.info.common;

/** The KMIP Name attribute: its value and its type. */
public class Name {

	private final String nameValue;
	private final int nameType;

	public Name(String nameValue, int nameType) {
		this.nameValue = nameValue;
		this.nameType = nameType;
	}

	public String getNameValue() {
		return nameValue;
	}

	public int getNameType() {
		return nameType;
	}
}
