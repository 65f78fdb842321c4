/*
 * Represents a channel adapter port group and the rules for its attribute: which attributes a port
 * kind displays, which it may start from and which it may switch to. The static factory checks the
 * CHA, port and attribute arrays, picks a subclass by the first port's kind byte, and keeps the
 * object only if initPortInfo finds its attribute displayable. Only kind 2 has a subclass,
 * PortInfoFibre, so every other kind yields null. Changes go through changeAttribute, which may
 * register the old value with PresetManager. Equality, hashing and ordering use the first port's
 * number.
 */
package lanvivan.client.exdevice.data;

import java.util.Arrays;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.exdevice.utility.Debug;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 *         ポートの基本情報を保持します.<br>
 * <br>
 * <pre>
 * 取り扱う装置、ポートごとに<b>PortInfo</b>を継承し実装を追加してください。<br>
 * </pre>
 *
 */
public abstract class PortInfo extends ModifyTaker implements Comparable {
	/** 不正・未対応属性を示す値です. */
	public final static int ATR_UNKNOWN = 0x0000000;
	/** ポートの属性:LCPを表す値です. */
	public final static int ATR_LCP = 0x0000001;
	/** ポートの属性:RCPを表す値です. */
	public final static int ATR_RCP = 0x0000002;
	/** ポートの属性:TARGETを表す値です. */
	public final static int ATR_TARGET = 0x0000003;
	/** ポートの属性:RCUTARGETを表す値です. */
	public final static int ATR_RCUTARGET = 0x0000004;
	/** ポートの属性:INITIATORを表す値です. */
	public final static int ATR_INITIATOR = 0x0000005;
	/** ポートの属性:EXTERNALを表す値です. */
	public final static int ATR_EXTERNAL = 0x0000006;
	/** ポート複合属性値(RCU Target&Target) */
	public final static int ATR_IE_MIX = 0x0000100;

	/** 全属性を対象とする場合に指定する値です. */
	public final static int ATR_ALL = 0xFFFFFFFF;

	// ---------------------------------------------------------------------
	/** ポートタイプ (未サポート種別を表す値です) */
	public static final byte PORT_KIND_UNKNOWN = 0x00;

	/**
	 * Returned by getSupportPortKindList; its single entry matches the only case that
	 * createPortInfo(byte) handles.
	 */
	private static final byte[] supprtPortKind = {
		2 };

	private Robj_interface_RJiCHAInfoDetail chaInfo = null;

	private Robj_interface_RJiPortAttributeInfoDetail[] attributeInfo =
		new Robj_interface_RJiPortAttributeInfoDetail[0];

	private Robj_interface_RJiPortInfoDetail[] portInfo =
		new Robj_interface_RJiPortInfoDetail[0];

	private String portName = "";
	/**
	 * Holds one ATR_ value. initPortInfo takes it from the first attribute entry and replaces it
	 * with ATR_IE_MIX when the CHA mode is 258.
	 */
	private int portAttribute = ATR_UNKNOWN;

	/**
	 * ポートモード(I/F設定)を格納します。
	 * CHAConstant.PORT**** の値が設定されています。
	 **/
	private int pcbMode = 0x00;

	static {
		Arrays.sort(supprtPortKind);
	}

	private static class PortInfoFibre extends PortInfo {
		/**
		 * Kept in the listed order for getSupportAttributeList. The base and change arrays are
		 * sorted at class load because the isSupport checks use Arrays.binarySearch, which needs
		 * sorted input.
		 */
		private static final int[] supportAttribute = {
			ATR_EXTERNAL, ATR_TARGET, ATR_INITIATOR, ATR_RCUTARGET, ATR_IE_MIX };

		private static final int[] supportBaseAttribute = {
			ATR_TARGET, ATR_RCUTARGET, ATR_INITIATOR, ATR_EXTERNAL };

		private static final int[] supportChangeAttribute = {
			ATR_TARGET, ATR_EXTERNAL };

		private static final int[] supportDisplay;
		static {
			Arrays.sort(supportBaseAttribute);
			Arrays.sort(supportChangeAttribute);
			// The display set is a sorted clone, so supportAttribute keeps its listed order.
			supportDisplay = supportAttribute.clone();
			Arrays.sort(supportDisplay);
		}

		/**
		 * @see lanvivan.client.exdevice.data.PortInfo#getSupportAttributeList()
		 */
		protected int[] getSupportAttributeList() {
			return supportAttribute;
		}

		/**
		 * @see lanvivan.client.exdevice.data.PortInfo#getSupportBaseAttribute()
		 */
		protected int[] getSupportBaseAttribute() {
			return supportBaseAttribute;
		}

		/**
		 * @see lanvivan.client.exdevice.data.PortInfo#getSupportChangeAttribute()
		 */
		protected int[] getSupportChangeAttribute() {
			return supportChangeAttribute;
		}

		/**
		 * @see lanvivan.client.exdevice.data.PortInfo#getSupportDisplay()
		 */
		protected int[] getSupportDisplay() {
			return supportDisplay;
		}

		/**
		 * @see lanvivan.client.exdevice.data.PortInfo#canChangeAttribute(int)
		 */
		public boolean canChangeAttribute(int atr) {
			// Allowed only when the current attribute is a base attribute and the target is a
			// different change attribute. Mode 2 then limits the target to ATR_TARGET, mode 258
			// forbids any change, and other modes allow it. For example, a TARGET port in mode 2
			// asked for EXTERNAL returns false.
			boolean tmp = false;
			if (isSupportBaseAttributeValue(getAttribute())
				&& isSupportChangeAttributeValue(atr)) {
				if (getPcbSpeed() == 2) {
					tmp = atr == ATR_TARGET;
				} else if (
					getPcbSpeed() == 258) {
					// このモードでは変更不可
				} else {
					tmp = true;
				}
			}
			return tmp;
		}

	}

	/**
	 * Any kind byte other than 2 returns null, which callers treat as unsupported.
	 */
	private static PortInfo createPortInfo(byte kindId) {
		PortInfo pi = null;
		switch (kindId) {
			case 2 :
				pi = new PortInfoFibre();
				break;
		}
		return pi;
	}

	static public PortInfo createPortInfo(
		Robj_interface_RJiCHAInfoDetail chaInfo,
		Robj_interface_RJiPortInfoDetail[] portInfo,
		Robj_interface_RJiPortAttributeInfoDetail[] attributeInfo) {

		// 個数チェック
		if (chaInfo == null
			|| portInfo == null
			|| portInfo.length == 0
			|| attributeInfo == null
			|| attributeInfo.length == 0) {

			// Null or empty input yields null; this matters because the consistency check and
			// initPortInfo read the first element of both arrays.
			return null;
		}

		// 一貫性チェック
		if (Arrays.equals(portInfo, attributeInfo)
			&& (RJComCHA.getPortToCluster(portInfo[0].getSPort())
				== chaInfo.getSCHAClusterNumber())
			&& (RJComCHA.getPortToCHANumber(portInfo[0].getSPort())
				== chaInfo.getSCHANumber())) {

			// Reached only when the two arrays are element-wise equal and the first port's cluster
			// and CHA number, as derived by RJComCHA, match chaInfo. The subclass is then chosen
			// from the first port's kind byte.
			PortInfo tmp = createPortInfo(portInfo[0].getByPortKindNo());
			// An object whose attribute is not in its kind's display list is discarded, and null
			// is returned.
			if (tmp != null
				&& tmp.initPortInfo(chaInfo, portInfo, attributeInfo)) {
				return tmp;
			}
		}

		return null;
	}

	public static int[] getSupportPortAttributeList(byte kindId) {
		int[] tmp = new int[0];
		// Builds a throwaway instance only to read its kind's list and returns the subclass's own
		// array; an unsupported kind gives an empty array.
		PortInfo temp = PortInfo.createPortInfo(kindId);
		if (temp != null) {
			tmp = temp.getSupportAttributeList();
		}
		return tmp;
	}

	public static byte[] getSupportPortKindList() {
		return supprtPortKind;
	}

	/**
	 * Private, so instances come only from the nested subclass through the factories.
	 */
	private PortInfo() {
	}

	private boolean initPortInfo(
		Robj_interface_RJiCHAInfoDetail chaInfo,
		Robj_interface_RJiPortInfoDetail[] portInfo,
		Robj_interface_RJiPortAttributeInfoDetail[] attributeInfo) {

		this.chaInfo = chaInfo;
		this.portInfo = portInfo;
		this.attributeInfo = attributeInfo;

		// 表示属性となるポート名を解決
		this.portName = CHAUtility.toIntensivePortName(portInfo);

		// 属性(代表ポート)を解決.
		this.portAttribute = attributeInfo[0].getByPortKind();

		// ポートモードを解決.
		pcbMode = CHAUtility.getChaMode(attributeInfo,chaInfo);


		// Mode 258 overrides the representative port's attribute with the combined ATR_IE_MIX
		// value, which the Fibre display list contains, so such ports are kept.
		if (pcbMode == 258) {
			this.portAttribute = ATR_IE_MIX;
		}

		// This result decides, in createPortInfo, whether the object is returned or dropped.
		boolean isDispPort = isSupportDisplayValue(portAttribute);

		if(isDispPort && Debug.isDebugMode()){
			StringBuffer debug = new StringBuffer(64);
			debug.append("◆Port=").append(getPortNumber());
			debug.append(" Kind=").append(RJComCHA.toPortKindString(getPortKindID()));
			debug.append(" Mode=").append(getPcbSpeed());
			debug.append(" Attribute=").append(getAttribute());
			debug.append(" Name=").append(getName());

			Debug.println(debug);
		}

		return isDispPort;
	}

	protected abstract int[] getSupportAttributeList();

	protected abstract int[] getSupportBaseAttribute();

	protected abstract int[] getSupportChangeAttribute();

	protected abstract int[] getSupportDisplay();

	protected boolean isSupportBaseAttributeValue(int atr) {
		return (0 <= Arrays.binarySearch(getSupportBaseAttribute(), atr));
	}

	protected boolean isSupportChangeAttributeValue(int atr) {
		boolean tmp = false;
		if (portAttribute != atr) { // 属性値が異なれば、遷移可能
			// リストに含まれていれば、選択可能な属性
			tmp = 0 <= Arrays.binarySearch(getSupportChangeAttribute(), atr);
		}
		return tmp;
	}

	protected boolean isSupportDisplayValue(int atr) {
		return (0 <= Arrays.binarySearch(getSupportDisplay(), atr));
	}

	/**
	 * ポート属性を更新します。
	 * @param attribute
	 */
	void setAttribute(int attribute) {
		this.portAttribute = attribute;
	}

	/**
	 * ポート属性の変更が可能かを評価します。
	 * <pre>
	 * 現在のポート属性、ポートモードから選択可能な属性かを評価します。<br>
	 * </pre>
	 *
	 * @param attr 選択された属性値を指定します。
	 * @return 変更可の場合は、{@code true}を返却します。
	 */
	public abstract boolean canChangeAttribute(int attr);

	/**
	 * 指定された属性値に更新/データ追加します。<br>
	 * このメソッドでは、属性値の変更権限や設定値が正しいかのチェックは実装しません。<br>
	 * @param attribute 新規ポート属性
	 */
	public void changeAttribute(int attribute) {
		// When isModify reports false, a ChangeAttributeData holding the current attribute is
		// registered with PresetManager, and the new value is set only if add returns true. When
		// it reports true, the value is overwritten without a new entry.
		if (isModify()) {// 変更済み
			setAttribute(attribute);
		} else {
			ChangeAttributeData ca = new ChangeAttributeData(this);
			ca.saveChangeAttribute(portAttribute);

			if (PresetManager.getInstance().add(
				ca,
				1)) {
				setAttribute(attribute);
			}
		}
	}

	public int getAttribute() {
		return portAttribute;
	}

	/**
	 * このHBAが含むインテンシブルポートの全情報を取得します。
	 * @return インテンシブポート群オブジェクトの配列
	 */
	public Robj_interface_RJiPortIndex[] getIntensivePorts() {
		return portInfo;
	}

	/**
	 * 自身のポート名を取得します。
	 * @return
	 */
	public String getName() {
		return portName;
	}

	/**
	 * ポートモードを取得します。
	 * @return ポートモードを表す数値
	 */
	public int getPcbSpeed() {
		return pcbMode;
	}

	/**
	 * 自身に存在するポート数を取得します。
	 * @return ポート数
	 */
	public int getPortCount() {
		return portInfo.length;
	}

	/**
	 * ポートの種別IDを取得します。
	 * @return ポートの種別IDを表す値
	 */
	public byte getPortKindID() {
		// An empty port array gives PORT_KIND_UNKNOWN; objects built by createPortInfo always hold
		// at least one port.
		byte tmp = PORT_KIND_UNKNOWN;
		if (0 < portInfo.length) {
			tmp = portInfo[0].getByPortKindNo();
		}
		return tmp;
	}

	/**
	 * 複数CHAClを通して一意なポート番号を取得します。
	 * @return ポート番号
	 */
	public short getPortNumber() {
		// Returns -1 when there are no ports.
		short tmp = -1;
		if (0 < portInfo.length) {
			tmp = portInfo[0].getSPort();
		}
		return tmp;
	}

	/**
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	public int compareTo(Object oth) {
		// Ordering compares port numbers through hashCode, so two objects for the same first port
		// sort as equal even if their other data differ.
		return this.hashCode() - oth.hashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object oth) {
		// Equal whenever the other object's hashCode equals this port number, whatever that
		// object's type; a null argument throws NullPointerException.
		return (this.hashCode() == oth.hashCode());
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return getPortNumber();
	}

	/**
	 * ポート番号を文字列で返します。
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return Short.toString(getPortNumber());
	}
}
