/*
 * Wraps one LDEV detail for display in tables. The constructor sets the display name, the SLPR and
 * CLPR numbers with names from the LPR controller, and the capacity. For a LUSE LDEV, when asked
 * to, it replaces the capacity with the sum of its member sizes fetched from the supplier. The
 * getters turn detail fields into display text, with "-" where a value does not apply. The static
 * helpers format PG, capacity and LBA count. Equality, hash and order all come from the LDEV
 * detail.
 */
package lanvivan.client.baseinfo.com;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiVDEVIndex;
import lanvivan.common.Robj_interface_RJiVDEVLDEVInfoDetail;
import lanvivan.serversx.data.RJiLDEVIndex;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

/**
 * 論理デバイスの要素
 * 同値判定・ハッシュ・順序はLDEV詳細情報(LDEV番号)による。
 */
public class RJBaseInfoLDEVElement extends RJBaseInfoElement {

	/** 表示しない値 */
	public static final String	STRING_HAIFUN	= "-";

	/** LDEV詳細情報 */
	protected RJiLDEVInfoDetail3	ldevDetail;
	/** LUSE全体の容量(LUSEでない場合はLDEVの容量) */
	protected Long					capacityLUSE;
	/** CLPR番号 */
	private Integer					clprNo;
	/** CLPR名 */
	private String					clprName;

	/** LUSEの場合は構成LDEVの容量を合計する */
	public RJBaseInfoLDEVElement(RJiLDEVInfoDetail3 detail, RJBaseInfoDataSupplier supplier) {
		this(detail, supplier, true);
	}

	/**
	 * @param luse true: LUSEの場合に構成LDEVの容量を合計する
	 */
	public RJBaseInfoLDEVElement(RJiLDEVInfoDetail3 detail, RJBaseInfoDataSupplier supplier, boolean luse) {
		super(detail, supplier);
		ldevDetail = detail;
		setName(getLDEVDisplayName(detail));
		// The LUSE capacity starts as this LDEV's own size. It is replaced only by the member sum
		// below.
		capacityLUSE = getCapacity();
		RJDataLPRControler lpr = supplier.getLPRControler();
		slprNo = new Integer(detail.getSSLPR());
		slprName = lpr.getSLPRNoToName(detail.getSSLPR());
		clprNo = new Integer(detail.getSCLPR());
		clprName = lpr.getCLPRNoToName(detail.getSCLPR());
		// Passing false skips the member request. The pool-volume rows and the LUSE dialog rows do
		// so, one detail per row.
		if (luse && isLUSE()) {
			initCapacityLUSE(supplier.getLUSEDetail(detail));
		}
	}

	/** LDEVの表示名(外部・V-VOLのマーク付き) */
	public static String getLDEVDisplayName(RJiLDEVInfoDetail3 detail) {
		return RJComUty.getLDEVDisplayName(detail);
	}

	/** LUSE構成のLDEVであるか */
	public boolean isLUSE() {
		// Any element count other than 1 counts as LUSE, so a count of 0 does too.
		return ldevDetail.getSLUSEElmCount() != 1;
	}

	/** LUSE構成LDEVの容量を合計する */
	public void initCapacityLUSE(RJiLDEVInfoDetail3[] members) {
		// A null or empty member array keeps the LDEV's own size. For example, members of 100, 200
		// and 300 KB give 600.
		if (members != null && members.length > 0) {
			long lCapa = 0;
			for (int i = 0; i < members.length; i++) {
				lCapa += members[i].getLLDEVSize();
			}
			capacityLUSE = new Long(lCapa);
		}
	}

	public RJiLDEVInfoDetail3 getLDEVDetail() {
		return ldevDetail;
	}

	/** LUSEのアイコン */
	public Icon getIcon(boolean expanded) {
		Icon icon = null;
		if (isLUSE()) {
			// The icon depends only on whether the LDEV is LUSE. The expanded flag is not used.
			icon = RJIconTBL.getIcon(84);
		}
		return icon;
	}

	public boolean equals(Object item) {
		boolean ret = false;
		// Only another LDEV element can be equal, and then only if the two details are equal.
		if (item instanceof RJBaseInfoLDEVElement) {
			ret = ldevDetail.equals(((RJBaseInfoLDEVElement)item).getLDEVDetail());
		}
		return ret;
	}

	public int hashCode() {
		return ldevDetail.hashCode();
	}

	public int compareTo(Object item) {
		int ret = 0;
		if (item instanceof RJBaseInfoLDEVElement) {
			// The detail must also be an RJiLDEVIndex. Comparing with any other kind of element
			// returns 0.
			ret = ((RJiLDEVIndex)ldevDetail).compareTo(((RJBaseInfoLDEVElement)item).getLDEVDetail());
		}
		return ret;
	}

	//========================================
	// 表示項目
	//========================================
	public String getSlprString() {
		return toClprString(slprNo, slprName);
	}

	public String getClprString() {
		return toClprString(clprNo, clprName);
	}

	public String getEmulationType() {
		return supplier.getEmulationTypeName(ldevDetail.getIEmulationType());
	}

	public int getVolumeFlag() {
		return ldevDetail.getByVolumeFlag();
	}

	/** 容量(KB) */
	public Long getCapacity() {
		return new Long(ldevDetail.getLLDEVSize());
	}

	public Long getCapacityLUSE() {
		return capacityLUSE;
	}

	/** ブロック数 */
	public Long getLBACount() {
		return new Long(ldevDetail.getLLDEVLBASize());
	}

	public String getRaidLevel() {
		return supplier.getRAIDLevelName(ldevDetail.getIRaidLevel());
	}

	/** RAIDレベル(外部ボリューム・V-VOLはRAIDを持たない) */
	public String getRaidString() {
		String ret = getRaidLevel();
		// External volumes, V-VOLs, and RAID levels with no name all show "-".
		if (ldevDetail.isExternalVolume() || ldevDetail.isVvol() || ret == null || ret.length() == 0) {
			ret = STRING_HAIFUN;
		}
		return ret;
	}

	/** ドライブ種別 */
	public String getHddTypeString() {
		String ret = RJcGuide.text("COMMON/DriveTypeNONE");
		if (ldevDetail.isInternalVolume()) {
			// Drive type 0 shows FC, 5 shows SSD, and any other value shows SATA. Volumes that are
			// not internal show the no-drive text.
			switch (ldevDetail.getByDriveType()) {
			case 0:
				ret = RJcGuide.text("COMMON/FC");
				break;
			case 5:
				ret = RJcGuide.text("COMMON/SSD");
				break;
			default:
				ret = RJcGuide.text("COMMON/SATA");
			}
		}
		return ret;
	}

	public Robj_interface_RJiVDEVIndex getVDEVIndex() {
		return ldevDetail.getObjVDEVIndex();
	}

	public Integer getLUPath() {
		return new Integer(ldevDetail.getILUPathNumber());
	}

	/** VMA設定 */
	public String getVMAString() {
		return ldevDetail.isBVMA() ? RJcGuide.text("COMMON/VMA") : STRING_HAIFUN;
	}

	/** 属性 (予約・プールボリューム・ジャーナル・リモートコマンドデバイス・システムディスクの順に一つ) */
	public String getAttributeString() {
		String ret = STRING_HAIFUN;
		// Only the first matching attribute is shown. For example, a reserved volume that is also
		// a pool volume shows only "reserved".
		if (ldevDetail.isBHIHSMReserve()) {
			ret = RJcGuide.text("CVS/ReservedVOL");
		} else if (ldevDetail.isBPoolVol()) {
			ret = RJcGuide.text("COMMON/Pool") + "(" + ldevDetail.getSPoolID() + ")";
		} else if (ldevDetail.isBJNLVolume()) {
			ret = RJcGuide.text("COMMON/JNLVOL");
		} else if (ldevDetail.isBRmtCmdDev()) {
			ret = RJcGuide.text("CVS/RemoteComDev");
		} else if (ldevDetail.isBSystemDisk()) {
			ret = RJcGuide.text("CVS/SYSDISK");
		}
		return ret;
	}

	/** 外部ボリュームのドライブ種別 */
	public String getExtDevInfoString() {
		String ret = STRING_HAIFUN;
		if (ldevDetail.isExternalVolume()) {
			// Same mapping as getHddTypeString, but using the external drive type, and only for
			// external volumes.
			switch (ldevDetail.getByExtDriveType()) {
			case 0:
				ret = RJcGuide.text("COMMON/FC");
				break;
			case 5:
				ret = RJcGuide.text("COMMON/SSD");
				break;
			default:
				ret = RJcGuide.text("COMMON/SATA");
			}
		}
		return ret;
	}

	/** 外部ボリュームのパス数(外部ボリューム以外はnull) */
	public Integer getExtPaths() {
		Integer ret = null;
		if (ldevDetail.isExternalVolume()) {
			// The LU path number is reused as the path count. Internal volumes get null, not "-".
			ret = getLUPath();
		}
		return ret;
	}

	/** キャッシュモード(外部ボリュームのみ) */
	public String getCacheModeString() {
		String ret = STRING_HAIFUN;
		if (ldevDetail.isExternalVolume()) {
			ret = ldevDetail.isBCacheMode() ? RJcGuide.text("BasicInfo/CacheModeEnable")
											: RJcGuide.text("BasicInfo/CacheModeDisable");
		}
		return ret;
	}

	public String getLdevResourceGroupstring() {
		return supplier.getLdevRSG(ldevDetail);
	}

	/** VDEV内のLDEV情報(VDEV-LDEVマップ作成後) */
	public Robj_interface_RJiVDEVLDEVInfoDetail getVDEVLDEVInfoDetail() {
		return supplier.getVDEVLDEVInfoDetail(ldevDetail);
	}

	//========================================
	// 表示文字列変換
	//========================================
	/** PG表示名 */
	public static String toPGString(Robj_interface_RJiVDEVIndex vdev) {
		String ret = STRING_HAIFUN;
		// A null VDEV index shows "-".
		if (vdev != null) {
			ret = RJComUty.getPGDisplayName(vdev.getIFB4(), vdev.getIPG());
		}
		return ret;
	}

	/**
	 * 容量の表示(メインフレームはシリンダ、オープンはGB)
	 * @param volumeFlag ボリュームフラグ
	 * @param capacity 容量(KB)
	 */
	public static String toCapacityString(int volumeFlag, Long capacity) {
		String ret = STRING_HAIFUN;
		if (capacity != null) {
			// Mainframe and middle volumes print the stored value as is with the cylinder unit.
			// All others go through the KB-to-GB conversion.
			if (volumeFlag == RJiLDEVInfoDetail.VOLUME_FLAG_MF || volumeFlag == RJiLDEVInfoDetail.VOLUME_FLAG_MIDDLE) {
				ret = capacity + " " + RJcGuide.text("COMMON/UNIT_CYL");
			} else {
				ret = RJComUty.ktoGSlong(capacity.longValue()) + " " + RJcGuide.text("BasicInfo/CapacityGB");
			}
		}
		return ret;
	}

	/** 最大LBA(ブロック数 - 1) */
	public static String toMaxLBAString(Long lbaCount) {
		String ret = STRING_HAIFUN;
		// The result is the count minus one. For example, 2097152 blocks show "2097151", while
		// null, zero or a negative count shows "-".
		if (lbaCount != null && lbaCount.longValue() > 0) {
			ret = String.valueOf(lbaCount.longValue() - 1);
		}
		return ret;
	}
}
