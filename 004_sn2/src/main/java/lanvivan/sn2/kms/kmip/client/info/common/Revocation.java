package lanvivan.sn2.kms.kmip.client.info.common;

/**
 * A revocation: the object it revokes (Revoke requests) and the KMIP Revocation Reason (its
 * code and message) with the compromise occurrence date (yyyyMMddHHmmss, blank for none).
 */
public class Revocation {

	public String uid;
	public int reasonCode;
	public String message;
	public String date;

	public Revocation(int reasonCode, String message) {
		this(null, reasonCode, message, "");
	}

	public Revocation(String uid, int reasonCode, String message, String date) {
		this.uid = uid;
		this.reasonCode = reasonCode;
		this.message = message;
		this.date = date;
	}
}
