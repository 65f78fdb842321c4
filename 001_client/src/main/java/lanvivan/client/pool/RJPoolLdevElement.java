/*
 * Holds one LDEV's address and its detail values for the pool tree and table. The constructor
 * fixes the LDKC:CU:LDEV address and a hex name. `initDetail` then copies the detail object's
 * values into fields and asks the inherited supplier whether the volume is a top pool volume.
 * Getters either return those fields raw or turn them into display text through the supplier,
 * `RJComUty` or `RJcGuide`. Equality, hashing and ordering use only CU and LDEV. Pool ID edits are
 * tracked against the ID given at load time in the shared `RJcModify` object.
 */
package lanvivan.client.pool;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcModify;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.data.RJDataLPRControler;
import lanvivan.common.Robj_interface_RJiCUIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetailEUx;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiCUIndex;
import lanvivan.serversx.data.RJiPGIndex;

/**
 * LDEV要素を保持するクラス。
 */
public class RJPoolLdevElement extends RJPoolElement {

	/** 詳細情報 */
	private Robj_interface_RJiLDEVInfoDetailEUx ldevDetail = null; 

	/** LDKC */
	protected int ldkc = -1;
	/** CU */
	protected int cu = -1;
	/** LDEV */
	protected int ldev = -1;
	/** Ldev種別：true：TopVolume false：通常Volume */
	protected boolean topVolFlg = false; 


	/** Blocked状態 */
	private int blocked = 0;
	/** CLPR_No */
	private Integer clprNo = null; 
	private String clprName = null; 
	/** 使用中エミュレーションタイプ */
	private int emulationType = 0; 
	/** RAIDLEVEL */
	private int raid = 0; 
	/** 予約ストレージ空間の種別 */
	private int volFlg = 0;
	/** CAPACITY (LBA数の半分) */
	private Long capacity = null;
	/** LBACOUNT(BLOCK) */
	private Long lbacount = null;
	/** ParityGroup情報 */
	private Robj_interface_RJiPGIndex pg = null;  
	/** LUPath */
	private Integer luPath = null;
	/** Luse:LDEV数 */
	private int luseCount = -1;
	/** 外部Vol種別 */
	protected boolean external = false;
	/** HDDTYPE */
	private Integer hdd = null;
	/** 外部PGのHDD情報 */
	private Integer exdev = null;
	/** Cache Mode */
	private boolean cacheMode = false;
	/** Encryption */
	private boolean encryption = false;

	/** 通常LDEV種別 */
	protected boolean normalVolume = false;
	/** V-Vol */
	protected boolean vvol = false;
	/** AOU Vol */
	protected boolean aouvol = false;
	/** SLPR_No */
	private int slprNo = 0;
	
	/** Pool ID*/
	private int poolId = -1;
	/**
	 * Pool ID given to the `initDetail` overload with a pool ID. `setPoolId` compares the current
	 * ID against it to set the modify flag.
	 */
	private int poolIdInit = -1;
	
	/** modify status */
	protected RJcModify modify = new RJcModify();

	/**
	 * コンストラクタ。
	 *
	 * @param ldkc LDKC番号
	 * @param cu CU番号
	 * @param ldev LDEV番号
	 */
	public RJPoolLdevElement(int ldkc, int cu, int ldev) {

		// Builds an element with no supplier or tree panel; only the address fields and the hex
		// name are set.
		this(ldkc, cu, ldev, null, null);
	}

	/**
	 * コンストラクタ。
	 *
	 * @param ldkc LDKC番号
	 * @param cu CU番号
	 * @param ldev LDEV番号
	 * @param pds ツリーに情報を提供するコントローラ
	 * @param tp メインのTreePanel
	 */
	public RJPoolLdevElement(int ldkc, int cu, int ldev, RJPoolDataSupplier pds, RJcTreePanel tp) {

		super(null, pds, tp);

		this.ldkc = ldkc;
		this.cu = cu;
		this.ldev = ldev;

		// Each number becomes two uppercase hex digits joined by colons, e.g. (0, 1, 255) gives
		// 00:01:FF. `initDetail` later replaces this name with the display name.
		setName(toHexString(ldkc, 2) + ":" + toHexString(cu, 2) + ":" + toHexString(ldev, 2));
	}
	
	/**
	 * Stores the ID as both current and initial value, so the element starts unmodified. The IDs
	 * are stored even when the detail turns out to be null.
	 */
	public void initDetail(int poolid, Robj_interface_RJiLDEVInfoDetailEUx ldevDetail) {
		this.poolId = poolid;
		this.poolIdInit = poolid;
		initDetail(ldevDetail);
		return;
	}

	/**
	 * 詳細情報のセット
	 */
	public void initDetail(Robj_interface_RJiLDEVInfoDetailEUx ldevDetail) {

		// With null detail every field keeps its default: `capacity`, `pg`, `hdd` and `clprNo`
		// stay null, `luseCount` stays -1 and `topVolFlg` stays false.
		if (ldevDetail == null) {
			return;
		}

		// FVSMのデータ
		this.ldevDetail = ldevDetail;

		// ツリーパネルの名前設定
		name = RJComUty.getLDEVDisplayName(ldevDetail);

		this.external = ldevDetail.isExternalVolume();
		this.emulationType = ldevDetail.getIEmulationType();
		// Integer division halves the LBA count, e.g. 2,097,153 blocks gives a capacity of
		// 1,048,576. `lbacount` keeps the full count.
		this.capacity = new Long(ldevDetail.getLLDEVLBASize() / 2);
		this.lbacount = new Long(ldevDetail.getLLDEVLBASize());
		this.volFlg = ldevDetail.getByVolumeFlag();
		this.raid = ldevDetail.getIRaidLevel();
		// A new PG index is built from the detail's FB4 and PG numbers.
		this.pg = new RJiPGIndex();
		this.pg.setIFB4(ldevDetail.getIFB4());
		this.pg.setIPG(ldevDetail.getIPG());
		this.hdd = new Integer(ldevDetail.getByDriveType());
		this.exdev = new Integer(ldevDetail.getByExtDriveType());
		this.luPath = new Integer(ldevDetail.getSLUPathNumber());
		this.luseCount = ldevDetail.getSLUSEElmCount();
		this.clprNo = new Integer(ldevDetail.getSCLPR());
		this.slprNo = ldevDetail.getSSLPR();
		this.cacheMode = ldevDetail.isBCacheMode();
		this.encryption = ldevDetail.isBEncrypt();
		
		// Sets the flag that `getIcon` checks; this relies on the inherited supplier.
		this.topVolFlg = supplier.isTopPoolVOL(ldevDetail);
		return;
	}

	/**
	 * 10進数値を、16進数値に変換する。
	 *
	 * @param n 数値
	 *
	 * @return 16進数値
	 */
	public static String toHexString(int n) {

		return Integer.toHexString(n).toUpperCase();
	}

	/**
	 * 10進数値を、指定した桁数の16進数値に変換する。
	 *
	 * @param n 数値
	 * @param digit 桁数
	 *
	 * @return 16進数値
	 */
	public static String toHexString(int n, int digit) {

		// Pads with seven zeros, then keeps the last `digit` characters, e.g. n=10, digit=2 gives
		// 0A. Values wider than `digit` keep only their low digits, e.g. 0x1FF with 2 gives FF.
		String sub = "0000000" + Integer.toHexString(n).toUpperCase();
		return sub.substring(sub.length() - digit);
	}

	/**
	 * ツリーエレメントのアイコンを返す。
	 *
	 * @param show 未使用
	 */
	public Icon getIcon(boolean show) {

		// Icon 14 is the default; it is replaced by icon 16 only when `topVolFlg` is set. The
		// `show` argument plays no part.
		Icon ret = RJPoolIconTable.getIcon(14);


		if (topVolFlg) {
			ret = RJPoolIconTable.getIcon(16);
		}

		return ret;
	}

	/**
	 * 等値か判定
	 */
	public boolean equals(Object obj) {

		boolean ret = false;

		if (obj instanceof RJPoolLdevElement) {

			// LDKC is not compared, so two elements that differ only in LDKC are equal.
			if ((cu == ((RJPoolLdevElement)obj).getCU()) && (ldev == ((RJPoolLdevElement)obj).getLdev())) {

				ret = true;
			}
		}

		return ret;
	}

	/**
	 * ハッシュコードを返す。
	 */
	public int hashCode() {

		// Places CU above LDEV, using the same two fields as `equals`, e.g. cu 1 and ldev 0x20
		// give 0x120.
		return (cu << 8) | ldev;
	}

	/**
	 * 要素の順序を返す。
	 */
	public int compareTo(Object obj) {

		int ret = 0;

		if (obj instanceof RJPoolLdevElement) {

			// Orders by CU, then LDEV. Any object that is not an LDEV element compares as 0.
			ret = cu - ((RJPoolLdevElement)obj).getCU();

			if (ret == 0) {

				ret = ldev - ((RJPoolLdevElement)obj).getLdev();
			}
		}

		return ret;
	}
	
	public RJcModify getModify() {
		return modify;
	}
	
	/**
	 * @return RJiLDEVInfoDetail
	 */
	public Robj_interface_RJiLDEVInfoDetail getLdevDetail() {
		return ldevDetail;
	}
	
	/**
	 * @return LDKC(int)
	 */
	public int getLDKC() {
		return ldkc;
	}
	
	/**
	 * @return CU(int)
	 */
	public int getCU() {
		return cu;
	}
	
	public Robj_interface_RJiCUIndex getCUIndex() {
		Robj_interface_RJiCUIndex cui = new RJiCUIndex();
		// Builds a new CU index on each call, narrowing LDKC and CU to short.
		cui.setCUIndex((short)ldkc, (short)cu);
		return cui;
	}
	
	/**
	 * @return LDEV(int)
	 */
	public int getLdev() {
		return ldev;
	}
	
	/**
	 * set blocked
	 */
	public void setBlocked(int blocked) {
		this.blocked = blocked;
	}

	/**
	 * @return CLPR_No
	 */
	public Integer getClprNo() {
		return clprNo;
	}
	
	/**
	 * @return String CLPR_Name
	 */
	public String getClprName() {
		// Falls back to CLPR0 when the supplier has no LPR controller. Otherwise the controller
		// maps `clprNo`, which is null until `initDetail` has received detail.
		String ret = "CLPR0";
		RJDataLPRControler lpr = supplier.getLPRCtr();
		if (lpr != null) {
			ret = lpr.getCLPRNoToName(clprNo);
		}
		return ret;
	}

	/**
	 * @return FVSM表示用 String エミュレーションタイプ
	 */
	public String getEmulationType() {
		return supplier.chgEmulation(emulationType);
	}

	/**
	 * @return FVSM表示用 String RAIDLEVEL
	 */
	public String getRAIDLevel() {
		return supplier.chgRAIDLevel(raid);
	}
	
	/**
	 * @return CAPACITY(Long)
	 */
	public Long getCapacity() {
		return capacity;
	}
	
	/**
	 * @return 容量表示文字列
	 */
	public String toCapacityString() {

		String ret = null;

		// Only volume flag 3 produces text. Any other flag returns null, which the table then
		// shows for the CAPA cell.
		switch (volFlg) {

		case 3: {
			ret = RJComUty.ktoGSlong(capacity) + " " + RJcGuide.text("Pool/CapacityGB");
			break;
		}
		}

		return ret;
	}
	
	/**
	 * @return LBACOUNT(Long)
	 */
	public Long getLBACount() {
		return lbacount;
	}
	
	/**
	 * @return VOLFLG (int)
	 */
	public int getVolumeFlg() {
		return volFlg;
	}
	
	/**
	 * @return PG (RJiPGInedx)
	 */
	public Robj_interface_RJiPGIndex getPG() {
		return pg;
	}
	
	/**
	 * @return LUPATH num (Integer)
	 */
	public Integer getLUPath() {
		return luPath;
	}
	
	/**
	 * @return Luse 1:false other:true
	 */
	public boolean isLuse() {
		// Any count other than 1 counts as LUSE, including the -1 default before detail is loaded.
		return (luseCount != 1) ? true : false;
	}
	
	/**
	 * @return HDD Type (Integer)
	 */
	public Integer getHDDType() {
		return hdd;
	}
	
	/**
	 * @return External PG RealDrive Type (Integer)
	 */
	public Integer getExDev() {
		return exdev;
	}
	
	/**
	 * @return true:External false:Normal
	 */
	public boolean isExternal() {
		return external;
	}
	
	public boolean isCacheMode() {
		return cacheMode;
	}
	
	public String getCacheMode() {
		String ret = null;
		// Cache mode text applies only to external volumes; internal ones show a dash.
		if (isExternal() == true) {
			if (cacheMode == true) {
				ret = RJcGuide.text("Pool/CacheModeEnable");
			} else {
				ret = RJcGuide.text("Pool/CacheModeDisable");
			}
		} else {
			ret = "-";
		}
		
		return ret;
	}
	
	public boolean isEncryption() {
		return encryption;
	}
	
	public String getEncryption() {
		String ret = null;
		// Reads the volume kind from the held detail object, so `initDetail` must already have
		// received non-null detail.
		if (ldevDetail.isNormalVolume() == true) {
			if (encryption == true) {
				ret = RJcGuide.text("COMMON/Valid");
			} else {
				ret = RJcGuide.text("COMMON/Unvalid");
			}
		} else {
			ret = "-";
		}
		
		return ret;
	}
	
	/**
	 * @return SLPR_No
	 */
	public int getSlprNo() {
		return slprNo;
	}

	/**
	 * @return poolId Pool ID
	 */
	public int getPoolId() {
		return poolId;
	}

	/**
	 * @param poolId the poolId to set
	 */
	public void setPoolId(int poolId) {
		this.poolId = poolId;
		// Modified exactly when the new ID differs from the initial one, so setting the ID back
		// clears the flag. Without the pool ID overload of `initDetail`, the initial ID stays -1.
		modify.setModify((this.poolId != poolIdInit) ? true : false);
	}
	
	public int getRaidLevel() {
		return raid;
	}

}
