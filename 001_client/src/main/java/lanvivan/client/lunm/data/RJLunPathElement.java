package lanvivan.client.lunm.data;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.common.Robj_interface_RJiHostGroup;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

//----------------------------------------------------------------------
//RJLunPathElement クラス
//----------------------------------------------------------------------
public class RJLunPathElement extends RJLunElement implements RJLunConstants {
	// 共通データクラス
	protected RJLunDataSupplier supplier = null;
	// ニックネーム
	protected String strNickName = "";
	// LUN番号
	protected short sLUN = 0;
	// LDKC番号
	protected short sLDKC = 0;
	// CU番号
	protected short sCU  = 0;
	// LDEV番号
	protected short sLDEV = 0;
	// ホストグループ番号
	protected short sHostGroupNo = 0;
	// ボリューム種別
	protected byte byVolumeType = 0;
	// LDEV詳細情報
	protected Robj_interface_RJiLDEVInfoDetail Detail = null;
	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param sup 共通データクラス
	 */
	public RJLunPathElement( String title , RJLunDataSupplier sup ) {
		// Unlike RJLunLUElement, this uses the single-argument superclass constructor, and the
		// change table comes from the given supplier.
		super( title );
		// テーブル情報抽出
		DataChange = sup.getChangeTbl();
	}
	/**
	 * ツリー構成用初期化
	 * @param luinfo LUN情報
	 * @param group ホストグループ情報
	 * @param byVolume ボリューム種別
	 * @param detail ユーザLDEV情報
	 */
	public void initData( Robj_interface_RJiLUPathIndex luinfo , Robj_interface_RJiHostGroup group , byte byVolume , Robj_interface_RJiLDEVInfoDetail detail ) {
		// Builds the path from server-side LU path and host group data; each value is copied in,
		// so later changes to luinfo or group are not seen here.
		setLUN( luinfo.getSLUN() );
		sLDKC = luinfo.getSLDKC();
		sCU   = luinfo.getSCU();
		sLDEV = luinfo.getSLDEV();
		setNickName( group.getStrHostgroupNickName() );
		setHostGroupNo( group.getSHostgroupID() );
		setVolumeType( byVolume );
		setLDEVInfoDetail( detail );
	}
	/**
	 * ツリー構成用初期化
	 * @param host ホスト情報
	 * @param detail LDEV詳細情報
	 * @param lue LUN情報
	 */
	public void initData( RJLunHostElement host , Robj_interface_RJiLDEVInfoDetail detail , RJLunLUElement lue ) {
		// Copies the LUN and the LDKC, CU and LDEV numbers from the LU element at this moment.
		// Requires lue to have an LDEV element, or a NullPointerException is thrown.
		setLUN( lue.getLUN() );
		sLDKC = lue.getLDEVElement().getLDKC();
		sCU   = lue.getLDEVElement().getCU();
		sLDEV = lue.getLDEVElement().getLDEV();
		setNickName( host.getNickName() );
		setHostGroupNo( host.getHostGroupNo() );
		setVolumeType( lue.getLDEVElement().getVolumeType() );
		setLDEVInfoDetail( detail );
	}
	/**
	 * ツリー構成用初期化(移動先用)
	 * @param lue LUN情報
	 * @param host ホスト情報
	 */
	public void initData( RJLunLUElement lue , RJLunHostElement host ) {
		// Used for the destination side of a move. The LDEV detail comes from the LU element
		// itself, so it is null if that element has no detail.
		setLUN( lue.getLUN() );
		sLDKC = lue.getLDEVElement().getLDKC();
		sCU   = lue.getLDEVElement().getCU();
		sLDEV = lue.getLDEVElement().getLDEV();
		setNickName( host.getNickName() );
		setHostGroupNo( host.getHostGroupNo() );
		setVolumeType( lue.getLDEVElement().getVolumeType() );
		setLDEVInfoDetail( lue.getLDEVInfoDetail() );
	}
	/**
	 * アイコン取得(アイコンは持たない)
	 * @return null
	 */
	public Icon getIcon( boolean bLockMode ) {
		// Path nodes never have an icon, whatever the lock mode.
		return null;
	}
	/**
	 * ＬＤＫＣ：ＣＵ：ＬＤＥＶを取得
	 * @return ldkc:cu:ldev文字列
	 */
	public String getldkcculdev() {
		// Each part is formatted by itoa with width 2 and joined with colons. The values come from
		// the copies taken in initData.
		return RJComUty.itoa(sLDKC,2) + ":" + RJComUty.itoa(getCU(),2) + ":" + RJComUty.itoa(getLDEV(),2);
	}
	/**
	 * ニックネームを取得する
	 * @return
	 */
	public String getNickName() {
		return strNickName;
	}
	/**
	 * ニックネームを設定する
	 * @param nick ニックネーム
	 */
	public void setNickName( String nick ) {
		strNickName = nick;
	}
	/**
	 * LUNを取得する
	 * @return
	 */
	public short getLUN() {
		return sLUN;
	}
	/**
	 * LUNを設定する
	 * @param lun LUN番号
	 */
	public void setLUN( short lun ) {
		sLUN = lun;
	}
	public String getLUNDispData() {
		String strDisp = "";
		// The LUN is formatted by itoh with width 4.
		strDisp = RJComUty.itoh( sLUN , 4 );
		return strDisp;
	}
	/**
	 * LDKC番号を取得する
	 * @return 数値
	 */
	public short getLDKC() {
		return sLDKC;
	}
	/**
	 * CU番号を取得する
	 * @return 数値
	 */
	public short getCU() {
		return sCU;
	}
	/**
	 * LDEV番号を取得する
	 * @return 数値
	 */
	public short getLDEV() {
		return sLDEV;
	}
	/**
	 * ボリューム種別を取得する
	 * @return ボリューム種別
	 */
	public byte getVolumeType() {
		return byVolumeType;
	}
	/**
	 * ボリューム種別を設定する
	 * @param type ボリューム種別
	 */
	public void setVolumeType( byte type ) {
		byVolumeType = type;
	}
	/**
	 * 外部ボリュームか否かを取得する
	 * @return 真偽値
	 */
	public boolean isExternalVolume() {
		boolean ext = false;
		// Type 0 means external and type 2 means virtual, matching RJLunLUElement, but here the
		// type is the copy stored on this path.
		if ( byVolumeType == 0 ) {
			ext = true;
		}
		return ext;
	}
	/**
	 * 仮想ボリュームか否かを取得する
	 * @return 真偽値
	 */
	public boolean isVVol() {
		boolean vvol = false;
		if ( byVolumeType == 2 ) {
			vvol = true;
		}
		return vvol;
	}
	/**
	 * LDEV詳細情報を抽出する
	 * @return
	 */
	public Robj_interface_RJiLDEVInfoDetail getLDEVInfoDetail() {
		return Detail;
	}
	/**
	 * LDEV詳細情報を設定する
	 * @param detail LDEV詳細情報
	 */
	public void setLDEVInfoDetail( Robj_interface_RJiLDEVInfoDetail detail ) {
		Detail = detail;
	}
	/**
	 * ホストグループ「番号」を取得する
	 * @return 数値
	 */
	public short getHostGroupNo() {
		return sHostGroupNo;
	}
	/**
	 * ホストグループ「番号」を設定する
	 * @param sCount 数値
	 */
	public void setHostGroupNo( short sCount ) {
		sHostGroupNo = sCount;
	}
	public String getDispHostGroupNo() {
		String strDisp = "";
		// The host group number is formatted by itoh with width 2.
		strDisp = RJComUty.itoh( getHostGroupNo() , 2 );
		return strDisp;
	}
}
