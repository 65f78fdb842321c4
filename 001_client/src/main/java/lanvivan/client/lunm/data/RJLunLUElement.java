/*
 * Models one LUN node under a host in the LUN management tree, and forwards nearly every LDEV
 * attribute to a shared RJLunLDEVElement. initData fills the node, and the element it passes in
 * becomes both the current and the "before" LDEV element. Some getters check for a null LDEV
 * element and return 0, an empty string or null. The setters and the remaining getters dereference
 * it directly, so they need initData (or setLDEVElement) to have supplied a non-null element
 * first.
 */
package lanvivan.client.lunm.data;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiLUPathIndex;

//******************************************************************************
// RJLunLUElement - クラス定義
//******************************************************************************
public class RJLunLUElement extends RJLunElement implements RJLunConstants {
	// LUN番号
	protected short sLUN = 0;
	// ユーザ用LDEV情報
	protected RJLunLDEVElement LDEVElement = null;
	// Host情報
	protected RJLunHostElement HostElement = null;
	// 移動元ユーザ用LDEV情報
	protected RJLunLDEVElement BeforeLDEVElement = null;

	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param tree ツリーパネル
	 */
	public RJLunLUElement( String title , RJLunTreePanel tree ) {
		// The tree panel is passed up to the superclass and is then used again here to get the
		// LUNM panel. The change table is read only after super has finished.
		super( title , tree );
		// LUNMパネル
		LUNMPanel = tree.getLUNMPanel();
		// テーブル情報抽出
		DataChange = supplier.getChangeTbl();
	}

	/**
	 * ツリー構成用初期化
	 * @param host ホスト情報
	 * @param lun LUN番号
	 * @param luinfo LUN情報
	 * @param detail ユーザLDEV情報
	 * @param elem ユーザ用LDEV情報
	 */
	public void initData( RJLunHostElement host , short lun , Robj_interface_RJiLUPathIndex luinfo , Robj_interface_RJiLDEVInfoDetail detail , RJLunLDEVElement elem ) {
		// Only host, lun and elem are used; luinfo and detail are accepted but not stored. If elem
		// is null, the node keeps whatever LDEV element it already had, which is null on a fresh
		// node.
		HostElement = host;
		setLUN( lun );
		if ( elem != null ) {
			setLDEVElement( elem );
			// Both references point at the same element. A later setLDEVElement replaces only the
			// current one, so BeforeLDEVElement still identifies the LDEV the LUN started with.
			setBeforeLDEVElement( elem );
		}
	}
	/**
	 * アイコン取得
	 * @return Icon
	 */
	public Icon getIcon() {
		// Starts with the default icon, which is what a node with no LDEV element shows. The
		// branches are then tried in order and the first match wins. For example, an LDEV with
		// LUSE count 2 and path count 3 gets icon 84, because the LUSE check comes before the path
		// check.
		Icon icon = RJIconTBL.getIcon( 82 );
		if ( LDEVElement != null ) {
			// リモートコマンドデバイスの場合
			if ( LDEVElement.isRmtCmdDev() ) {
				icon = RJIconTBL.getIcon( 23 );
			// コマンドデバイスセキュリティの場合
			} else if ( LDEVElement.isCmdDevSec() ) {
				icon = RJIconTBL.getIcon( 86 );
			// コマンドデバイスの場合
			} else if ( LDEVElement.isCmdDev() ) {
				icon = RJIconTBL.getIcon( 85 );
			// LUSEボリュームの場合
			} else if ( LDEVElement.getLUSECount() > 1 ) {
				icon = RJIconTBL.getIcon( 84 );
			// LUパスがある場合
			} else if ( LDEVElement.getLUPathCnt() > 0 ) {
				icon = RJIconTBL.getIcon( 83 );
			}
		}
		return icon;
	}
	/**
	 * LDEVの容量を取得する
	 * @return LDEVの容量文字列
	 */
	public String getCapacity() {
		String cap = "";
		// A size of 0, which is also what getLDEVSize returns when there is no LDEV element,
		// yields an empty string. Because of this guard, getVolumeFlg below is only reached when
		// LDEVElement is non-null.
		if ( getLDEVSize() > 0L ) {
			// 仮想ボリュームの場合はCylinder単位
			if ( getVolumeFlg() == 2 ) {
				// The size is printed without conversion. For example, a size of 100 with flag 2
				// gives "100 " followed by the localized cylinder unit text.
				cap = getLDEVSize() + " " + RJcGuide.text( "UNIT_CYL" );
			// 仮想ボリューム以外の場合はGB単位
			} else {
				// Other flag values send the raw size through RJComUty.ktoGSlong before the GB
				// unit text is appended.
				cap = RJComUty.ktoGSlong( getLDEVSize() ) + " " + RJcGuide.text( "UNIT_GB" );
			}
		}
		return cap;
	}
	/**
	 * LDEV情報を取得する(仮想ボリューム情報を含む)
	 * @return LDEV情報
	 */
	public Robj_interface_RJiLDEVIndex getObjldevIndex() {
		return LDEVElement.getObjldevIndex();
	}
	/**
	 * LDEV情報を設定する(仮想ボリューム情報を含む)
	 * @param ind LDEV情報
	 */
	public void setObjldevIndex( Robj_interface_RJiLDEVIndex ind ) {
		LDEVElement.setObjldevIndex( ind );
	}
	/**
	 * OPENフラグを設定する
	 * @param flg
	 */
	public void setOpenVolume( boolean flg ) {
		LDEVElement.setOpenVolume( flg );
	}
	/**
	 * OPENフラグを取得する
	 */
	public boolean isOpenVolume() {
		return LDEVElement.isOpenVolume();
	}
	/**
	 * HIHSM予約フラグを設定する
	 * @param flg
	 */
	public void setHIHSMReserve( boolean flg ) {
		LDEVElement.setHIHSMReserve( flg );
	}
	/**
	 * HIHSM予約フラグを取得する
	 */
	public boolean isHIHSMReserve() {
		return LDEVElement.isHIHSMReserve();
	}
	/**
	 * コマンドデバイス属性を設定する
	 * @param flg
	 */
	public void setCmdDev( boolean flg ) {
		LDEVElement.setCmdDev( flg );
		// The LDEV element is flagged as modified here; most setters in this class do not do this.
		LDEVElement.setModify( true );
	}
	/**
	 * コマンドデバイス属性を取得する
	 */
	public boolean isCmdDev() {
		return LDEVElement.isCmdDev();
	}
	/**
	 * LDEVガード状態を取得する
	 * @return
	 */
	public byte getLDEVGuardStatus() {
		// Returns 0 when no LDEV element is attached.
		byte byGuardStatus = 0;
		if ( LDEVElement != null )
			byGuardStatus = LDEVElement.getLDEVGuardStatus();
		return byGuardStatus;
	}
	/**
	 * LDEVガード状態を設定する
	 * @param byLDEVGuardStatus LDEVガード状態
	 */
	public void setLDEVGuardStatus( byte byLDEVGuardStatus ) {
		LDEVElement.setLDEVGuardStatus( byLDEVGuardStatus );
	}
	/**
	 * JNLボリューム属性を設定する
	 */
	public void setJNLVolume( boolean flg ) {
		LDEVElement.setJNLVolume( flg );
	}
	public boolean isJNLVolume() {
		return LDEVElement.isJNLVolume();
	}
	/**
	 * LUNを取得する
	 */
	public short getLUN() {
		return sLUN;
	}
	/**
	 * LUNを設定する
	 */
	public void setLUN( short lun ) {
		sLUN = lun;
	}
	/**
	 * LDKCを取得する
	 * @return 数値
	 */
	public short getLDKC() {
		return LDEVElement.getLDKC();
	}
	/**
	 * CUを取得する
	 * @return 数値
	 */
	public short getCU() {
		return LDEVElement.getCU();
	}
	/**
	 * LDEVを取得する
	 * @return 数値
	 */
	public short getLDEV() {
		return LDEVElement.getLDEV();
	}
	/**
	 * コマンドデバイス(転送前)状態を取得する
	 * @return 移行前のコマンドデバイス状態
	 */
	public byte getBeforCmdDev() {
		// Reads the element's field directly rather than through a getter, and does not check for
		// null.
		return LDEVElement.byBeforCmdDev;
	}
	/**
	 * コマンドデバイスセキュリティ(転送前)状態を取得する
	 * @return
	 */
	public byte getBeforCmdDevSec() {
		return LDEVElement.byBeforCmdDevSec;
	}
	/**
	 * LDEV容量を取得する
	 * @return 数値(サイズ)
	 */
	public long getLDEVSize() {
		// Returns 0 when no LDEV element is attached, and getCapacity relies on that.
		long lSize = 0;
		if ( LDEVElement != null )
			lSize = LDEVElement.getLDEVSize();
		return lSize;
	}
	/**
	 * LDEV(LBA)容量を取得する
	 * @return 数値(LBAサイズ)
	 */
	public long getLDEVLBASize() {
		long lSize = 0;
		if ( LDEVElement != null )
			lSize = LDEVElement.getLDEVLBASize();
		return lSize;
	}
	/**
	 * LDEV容量を設定する
	 * @param lSize サイズ
	 */
	public void setLDEVSize( long lSize ) {
		LDEVElement.setLDEVSize( lSize );
	}
	/**
	 * LDEV(LBA)容量を設定する
	 * @param lSize サイズ
	 */
	public void setLDEVLBASize( long lSize ) {
		LDEVElement.setLDEVLBASize( lSize );
	}
	/**
	 * LUSE数を取得する
	 * @return 数値
	 */
	public short getLUSECount() {
		short count = 0;
		if ( LDEVElement != null )
			count = LDEVElement.getLUSECount();
		return count;
	}
	/**
	 * LUSE数を設定する
	 * @param count 数値
	 */
	public void setLUSECount( short count ) {
		LDEVElement.setLUSECount( count );
	}
	/**
	 * エミュレーションタイプを取得する
	 * @return エミュレーションタイプ
	 */
	public int getEmulationType() {
		int type = 0;
		if ( LDEVElement != null )
			type = LDEVElement.getEmulationType();
		return type;
	}
	/**
	 * エミュレーションタイプを設定する
	 * @param type エミュレーションタイプ
	 */
	public void setEmulationType( int type ) {
		LDEVElement.setEmulationType( type );
	}
	/**
	 * ボリューム種別を取得する
	 * @return ボリューム種別
	 */
	public byte getVolumeType() {
		byte type = 0;
		if ( LDEVElement != null )
			type = LDEVElement.getVolumeType();
		return type;
	}
	/**
	 * ボリューム種別を設定する
	 * @param type ボリューム種別
	 */
	public void setVolumeType( byte type ) {
		LDEVElement.setVolumeType( type );
	}
	/**
	 * ボリューム種別の詳細情報を取得する
	 * @return ボリューム種別の詳細情報
	 */
	public byte getVolumeInfo() {
		byte info = 0;
		if ( LDEVElement != null )
			info = LDEVElement.getVolumeInfo();
		return info;
	}
	/**
	 * ボリューム種別の詳細情報を設定する
	 * @param info ボリューム種別の詳細情報
	 */
	public void setVolumeInfo( byte info ) {
		LDEVElement.setVolumeInfo( info );
	}
	/**
	 * LUパス数を取得する
	 * @return 数値
	 */
	public short getLUPathCnt() {
		short count = 0;
		if ( LDEVElement != null )
			count = LDEVElement.getLUPathCnt();
		return count;
	}
	/**
	 * LUパス数を設定する
	 * @param count 数値
	 */
	public void setLUPathCnt( short count ) {
		LDEVElement.setLUPathCnt( count );
	}
	/**
	 * LUパス数を加算する
	 * @param count 数値
	 */
	public void addLUPathCnt( short count ) {
		// The sum is narrowed to short, so it wraps on overflow. For example, 32767 + 1 is stored
		// as -32768.
		short c = (short)(LDEVElement.getLUPathCnt() + count);
		LDEVElement.setLUPathCnt( c );
	}
	/**
	 * LUパス数を１つ引く
	 */
	public void releaseLUPathCnt() {
		// There is no lower bound, so calling this at a count of 0 stores -1.
		short sCnt = (short)(LDEVElement.getLUPathCnt() - 1);
		LDEVElement.setLUPathCnt( sCnt );
	}
	public String getLUPathCntDispData() {
		// Stays empty when there is no LDEV element or the count is 0 or below. For example, a
		// count of 3 gives "3".
		String strDisp = "";
		if ( LDEVElement != null ) {
			if ( LDEVElement.getLUPathCnt() > 0 )
				strDisp = Integer.toString( LDEVElement.getLUPathCnt() );
		}
		return strDisp;
	}
	/**
	 * 外部ボリュームか否かを取得する
	 * @return 真偽値
	 */
	public boolean isExternalVolume() {
		boolean ext = false;
		// Reads the type straight from LDEVElement, unlike the null-guarded getVolumeType above. A
		// missing element therefore raises NullPointerException instead of treating the type as 0.
		if ( LDEVElement.getVolumeType() == 0 ) {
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
		// Compares against 2 on the same unguarded LDEVElement read as isExternalVolume.
		if ( LDEVElement.getVolumeType() == 2 ) {
			vvol = true;
		}
		return vvol;
	}
	/**
	 * SLPR番号を取得する
	 * @return SLPR番号
	 */
	public short getSLPR() {
		return LDEVElement.getSLPR();
	}
	/**
	 * SLPR番号を設定する
	 * @param slpr SLPR番号
	 */
	public void setSLPR( short slpr ) {
		LDEVElement.setSLPR( slpr );
	}
	/**
	 * FB4Gを取得する
	 * @return FB4G
	 */
	public int getFB4() {
		int fb4 = 0;
		if ( LDEVElement != null )
			fb4 = LDEVElement.getFB4();
		return fb4;
	}
	/**
	 * FB4Gを設定する
	 * @param fb4 FB4G値
	 */
	public void setFB4( int fb4 ) {
		LDEVElement.setFB4( fb4 );
	}
	/**
	 * PG番号を取得する
	 * @return PG番号
	 */
	public int getPG() {
		int pg = 0;
		if ( LDEVElement != null )
			pg = LDEVElement.getPG();
		return pg;
	}
	/**
	 * PG番号を設定する
	 * @param pg PG番号
	 */
	public void setPG( int pg ) {
		LDEVElement.setPG( pg );
	}
	/**
	 * RAIDレベルを取得する
	 * @return RAIDレベル
	 */
	public int getRaidLevel() {
		int raid_level = 0;
		if ( LDEVElement != null )
			raid_level = LDEVElement.getRaidLevel();
		return raid_level;
	}
	/**
	 * RAIDレベルを設定する
	 * @param raid_level RAIDレベル値
	 */
	public void setRaidLevel( int raid_level ) {
		LDEVElement.setRaidLevel( raid_level );
	}
	/**
	 * リモートCCD属性を取得する
	 */
	public boolean isRmtCmdDev() {
		return LDEVElement.isRmtCmdDev();
	}

	/**
	 * リモートCCD属性を設定する
	 * @param flg
	 */
	public void setRmtCmdDev( boolean flg ) {
		LDEVElement.setRmtCmdDev( flg );
	}
	/**
	 * SystemDisk属性を取得する
	 */
	public boolean isSystemDisk() {
		return LDEVElement.isSystemDisk();
	}

	/**
	 * SystemDisk属性を設定する
	 * @param flg
	 */
	public void setSystemDisk( boolean flg ) {
		LDEVElement.setSystemDisk( flg );
	}
	/**
	 * Secコマンドデバイス属性を取得する
	 */
	public boolean isCmdDevSec() {
		return LDEVElement.isCmdDevSec();
	}
	/**
	 * Secコマンドデバイス属性を設定する
	 * @param flg
	 */
	public void setCmdDevSec( boolean flg ) {
		LDEVElement.setCmdDevSec( flg );
		// Like setCmdDev, this also marks the LDEV element as modified.
		LDEVElement.setModify( true );
	}
	/**
	 * 仮想ボリューム属性を取得する
	 * @return
	 */
	public byte getVolumeFlg() {
		// Not null-guarded. getCapacity calls it only after a positive size has shown that an
		// element is present.
		return LDEVElement.getVolumeFlg();
	}
	/**
	 * 仮想ボリューム属性を設定する
	 * @param byFlg 属性
	 */
	public void setVolumeFlg( byte byFlg ) {
		LDEVElement.setVolumeFlg( byFlg );
	}
	/**
	 * LDEV詳細情報を抽出する
	 * @return
	 */
	public Robj_interface_RJiLDEVInfoDetail getLDEVInfoDetail() {
		// Returns null when no LDEV element is attached.
		Robj_interface_RJiLDEVInfoDetail detail = null;
		if ( LDEVElement != null )
			detail = LDEVElement.getLDEVInfoDetail();
		return detail;
	}
	/**
	 * LDEV詳細情報を設定する
	 * @param detail LDEV詳細情報
	 */
	public void setLDEVInfoDetail( Robj_interface_RJiLDEVInfoDetail detail ) {
		LDEVElement.setLDEVInfoDetail( detail );
	}
	// ======================================================================
	// ユーザー用 LDEV詳細情報オブジェクト を取得する
	public RJLunLDEVElement getLDEVElement() {
		return LDEVElement;
	}
	// ======================================================================
	// ユーザー用 LDEV詳細情報オブジェクト を設定する
	public void setLDEVElement( RJLunLDEVElement elem ) {
		// Replaces only the current element and leaves BeforeLDEVElement untouched.
		LDEVElement = elem;
	}
	// ======================================================================
	// Host詳細情報オブジェクト を取得する
	public RJLunHostElement getHostElement() {
		return HostElement;
	}
	// ======================================================================
	// Host詳細情報オブジェクト を設定する
	public void setHostElement( RJLunHostElement elem ) {
		HostElement = elem;
	}
	// ======================================================================
	// 移動元ユーザ用LDEV情報を取得・設定する
	public RJLunLDEVElement getBeforeLDEVElement() {
		return BeforeLDEVElement;
	}
	public void setBeforeLDEVElement( RJLunLDEVElement elem ) {
		// Called by initData with the same element as setLDEVElement. Calling it separately lets
		// the recorded origin differ from the current LDEV.
		BeforeLDEVElement = elem;
	}
	// ======================================================================
	// LUSE情報登録
	public void addLUSELDEVElement( Robj_interface_RJiLDEVIndex ldev ) {
		// The LUSE entry is stored on the current LDEV element, so the LUSE count that getIcon
		// checks comes from that element.
		LDEVElement.addLUSELDEVElement( ldev );
	}
	/**
	 * UUID取得
	 * @return UUID
	 */
	public String getUUID() {
		// Returns an empty string when no LDEV element is attached.
		String sUUID = "";
		if ( LDEVElement != null )
			sUUID = LDEVElement.getUUID();
		return sUUID;
	}
}
