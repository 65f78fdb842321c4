/*
 * Static conversions between a linear port number and its cluster, CHA number and port within the
 * CHA, plus port name strings built from those parts and display strings for port kind codes and
 * package kind codes. The name methods split the port with getPortToCluster, getPortToCHANumber
 * and getPortToCHAPort, and toPortName reuses the short name. The package checks all compare the
 * byte as an unsigned value.
 */
package lanvivan.client.com;

/**
 * チャネルアダプタ(CHA)とポートの変換
 *
 * ポート番号 = ((CHA番号 - 1) * 2 + (クラスタ番号 - 1)) * 8 + CHA内ポート番号
 * (クラスタ番号 1～2、CHA番号 1～、CHA内ポート番号 0～7)
 * ポート名は "CL<番号>-<記号>"、番号はクラスタ番号 + (CHA内ポート番号 % 4) * 2、記号は
 * (CHA番号 - 1) * 2 + CHA内ポート番号 / 4 を I、O を除く A～Z、AA～ と表したもの
 * (ポート 0～7 は CL1-A, CL3-A, CL5-A, CL7-A, CL1-B, CL3-B, CL5-B, CL7-B。RJHurDataControl.PortList_ALL と同じ)。
 */
public class RJComCHA {

	// CHAあたりのポート数
	public static final int PORT_PER_CHA = 8;
	// クラスタ数
	public static final int CLUSTER_NUM = 2;
	// ポート名の記号
	static final String PORT_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ";

	// ポート種別
	public static final byte PORT_KIND_SERIAL = 1;
	public static final byte PORT_KIND_FIBRE = 2;
	public static final byte PORT_KIND_MFIBRE = 3;
	public static final byte PORT_KIND_ISCSI = 4;

	// パッケージ種別
	static final int[] PK_SERIAL = {40, 100};
	static final int[] PK_FIBRE = {84, 102, 105};
	static final int[] PK_MFIBRE = {101};
	static final int[] PK_ISCSI = {120, 121};
	static final int PK_NAS = 0x7a;

	//------------------------------------------------------------------ ポート番号
	public static short getCHAPortToPort(short cluster, short cha, short port) {
		// For example, cluster 2, CHA 1 and port 3 give ((0 * 2) + 1) * 8 + 3 = 11, and the three
		// methods below turn 11 back into 2, 1 and 3.
		return (short)((((cha - 1) * CLUSTER_NUM) + (cluster - 1)) * PORT_PER_CHA + port);
	}

	public static short getPortToCluster(short port) {
		// Blocks of 8 alternate between clusters: ports 0 to 7 are cluster 1, 8 to 15 are cluster
		// 2, and 16 to 23 are cluster 1 again.
		return (short)((port / PORT_PER_CHA) % CLUSTER_NUM + 1);
	}

	public static short getPortToCHANumber(short port) {
		return (short)(port / (PORT_PER_CHA * CLUSTER_NUM) + 1);
	}

	public static short getPortToCHAPort(short port) {
		return (short)(port % PORT_PER_CHA);
	}

	/**
	 * 高速モードの設定単位(2ポート)の番号 0～3
	 */
	public static int getPortBlockID(short port) {
		// CHA ports 0 and 1 give block 0, and CHA ports 6 and 7 give block 3.
		return getPortToCHAPort(port) / 2;
	}

	//------------------------------------------------------------------ ポート名
	/**
	 * "CL1-A" 形式のポート名
	 */
	public static String toPortName(short port) {
		// The short name's leading number is at most 2 + 3 * 2 = 8, a single digit, so charAt(0)
		// takes all of it.
		return "CL" + toPortNameShort(port).charAt(0) + "-" + toPortLetter(port);
	}

	/**
	 * "1A" 形式のポート名
	 */
	public static String toPortNameShort(short port) {
		// For example, port 16 has cluster 1, CHA 2 and CHA port 0, so the number is 1 + 0 = 1 and
		// the letter index is (2 - 1) * 2 + 0 = 2, giving "1C".
		return (getPortToCluster(port) + getPortToCHAPort(port) % 4 * 2) + toPortLetter(port);
	}

	private static String toPortLetter(short port) {
		int idx = (getPortToCHANumber(port) - 1) * 2 + getPortToCHAPort(port) / 4;
		StringBuffer buf = new StringBuffer();
		do {
			// Letters are counted without a zero digit: index 23 gives "Z", 24 gives "AA" (A
			// first, then 24 / 24 - 1 = 0 gives another A), and 25 gives "AB".
			buf.insert(0, PORT_LETTERS.charAt(idx % PORT_LETTERS.length()));
			idx = idx / PORT_LETTERS.length() - 1;
		} while (idx >= 0);
		return buf.toString();
	}

	//------------------------------------------------------------------ ポート種別
	public static boolean isPortSerial(byte kind) {
		return kind == PORT_KIND_SERIAL;
	}

	public static boolean isPortFibre(byte kind) {
		return kind == PORT_KIND_FIBRE;
	}

	public static boolean isPortMfibre(byte kind) {
		return kind == PORT_KIND_MFIBRE;
	}

	public static boolean isPortIscsi(byte kind) {
		return kind == PORT_KIND_ISCSI;
	}

	public static String toPortKindString(byte kind) {
		switch (kind) {
		case PORT_KIND_SERIAL:
			return "ESCON";
		case PORT_KIND_FIBRE:
			return "Fibre";
		case PORT_KIND_MFIBRE:
			return "FICON";
		case PORT_KIND_ISCSI:
			return "iSCSI";
		default:
			return "-";
		}
	}

	//------------------------------------------------------------------ パッケージ種別
	public static boolean isPKSerial(byte pk) {
		return contains(PK_SERIAL, pk);
	}

	public static boolean isPKFibre(byte pk) {
		return contains(PK_FIBRE, pk);
	}

	public static boolean isPKMfibre(byte pk) {
		return contains(PK_MFIBRE, pk);
	}

	public static boolean isPKIscsi(byte pk) {
		return contains(PK_ISCSI, pk);
	}

	/**
	 * パッケージのポート種別の文字列
	 */
	public static String toPKPortString(byte pk) {
		if (isPKSerial(pk)) return toPortKindString(PORT_KIND_SERIAL);
		if (isPKFibre(pk)) return toPortKindString(PORT_KIND_FIBRE);
		if (isPKMfibre(pk)) return toPortKindString(PORT_KIND_MFIBRE);
		if (isPKIscsi(pk)) return toPortKindString(PORT_KIND_ISCSI);
		// The NAS code is a single value, not a list, and is compared after the same unsigned
		// mask.
		if ((pk & 0xff) == PK_NAS) return "NAS";
		return "-";
	}

	/**
	 * パッケージ名 (ポート種別とパッケージ種別番号)
	 */
	public static String toPKDetailString(byte pk) {
		String str = toPKPortString(pk);
		// For example, package 84 gives "Fibre(84)", and an unknown package gives just "-".
		return str.equals("-") ? str : str + "(" + (pk & 0xff) + ")";
	}

	private static boolean contains(int[] list, byte pk) {
		for (int i = 0; i < list.length; i++) {
			// Masking with 0xff compares the byte as a value from 0 to 255, so codes above 127,
			// which are stored as negative bytes, still match.
			if (list[i] == (pk & 0xff)) return true;
		}
		return false;
	}
}
