package lanvivan.sn2.kms.kmip;

/** Constants of the KMIP protocol the client reports. */
public class SJkmsKmipConst {

	/**
	 * KMIP Result Reason values (eight hexadecimal digits, as the client keeps them) and their
	 * text; index 4 is "Operation Not Supported" and index 6 the unsupported attribute.
	 */
	public static final String[][] RESULT_REASON_ARRAY = {
		{ "00000001", "1:Item Not Found" },
		{ "00000002", "2:Response Too Large" },
		{ "00000003", "3:Authentication Not Successful" },
		{ "00000004", "4:Invalid Message" },
		{ "00000005", "5:Operation Not Supported" },
		{ "00000006", "6:Missing Data" },
		{ "00000007", "7:The specified attribute is not supported" },
		{ "00000008", "8:Feature Not Supported" },
		{ "00000009", "9:Operation Canceled By Requester" },
		{ "0000000A", "10:Cryptographic Failure" },
		{ "0000000B", "11:Illegal Operation" },
		{ "0000000C", "12:Permission Denied" },
		{ "0000000D", "13:Object Archived" },
		{ "0000000E", "14:Index Out Of Bounds" },
		{ "0000000F", "15:Application Namespace Not Supported" },
		{ "00000010", "16:Key Format Type Not Supported" },
		{ "00000011", "17:Key Compression Type Not Supported" },
		{ "00000100", "256:General Failure" } };

	private SJkmsKmipConst() {
	}
}
