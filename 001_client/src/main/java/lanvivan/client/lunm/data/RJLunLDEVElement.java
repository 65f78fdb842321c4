/*
 * Holds one LDEV's attributes as a leaf of the LU tree, and renders its icon, capacity and path
 * count. initData copies every field from an RJiLDEVInfoDetail3. It keeps that same object as both
 * the LDEV index and the detail, and appends it to the LUSE member list. The command device flags
 * are also copied into the byBefor* fields, so those keep the loaded state while setCmdDev and
 * setCmdDevSec change the current one. getIcon and getCapacity read only these fields, and
 * releaseLUPathCnt lowers the path count without going below zero. getMapKey builds the string key
 * under which LDEVs are looked up.
 */
package lanvivan.client.lunm.data;

import java.util.ArrayList;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVIndex;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.serverux.dataimpl.RJiLDEVInfoDetail3;

//******************************************************************************
// RJLunLDEVElement - LDEV表・LUパスで共有するLDEV情報
//******************************************************************************
public class RJLunLDEVElement extends RJLunElement implements RJLunConstants {

	/**
	 * LDKC, CU and LDEV numbers together identify the LDEV and form the key from getMapKey; in
	 * this class they are written only by initData.
	 */
	protected short sLDKC = 0;
	protected short sCU = 0;
	protected short sLDEV = 0;
	protected int iFB4 = 0;
	protected int iPG = 0;
	protected short sSLPR = 0;
	protected boolean bOpenVolume = false;
	protected byte byVolumeType = 0;
	/**
	 * Holds 0, 1 or 2, as derived in initData from the VMA and extent flags.
	 */
	protected byte byVolumeInfo = 0;
	/**
	 * A value of 2 makes getCapacity show the size in cylinders instead of GB.
	 */
	protected byte byVolumeFlg = 0;
	protected int iEmulationType = 0;
	protected int iRaidLevel = 0;
	protected boolean bHIHSMReserve = false;
	protected boolean bJNLVolume = false;
	protected boolean bRmtCmdDev = false;
	protected boolean bSystemDisk = false;
	protected boolean bCmdDev = false;
	protected boolean bCmdDevSec = false;
	protected long lLDEVSize = 0;
	protected long lLDEVLBASize = 0;
	protected short sLUSECount = 0;
	/**
	 * Count of LU paths: it is shown by getLUPathCntDispData and lowered by releaseLUPathCnt, and
	 * a value above zero picks the path icon when no higher-priority icon applies.
	 */
	protected short sLUPathCnt = 0;
	protected byte byLDEVGuardStatus = 0;
	/**
	 * Stays non-null when written through setUUID, which maps null to the empty string.
	 */
	protected String strUUID = "";
	protected boolean bChangeUUIDFlg = false;
	// 取得時のコマンドデバイス状態
	public byte byBeforCmdDev = 0;
	public byte byBeforCmdDevSec = 0;
	// LDEV情報(仮想ボリューム情報を含む)
	protected Robj_interface_RJiLDEVIndex objldevIndex = null;
	protected Robj_interface_RJiLDEVInfoDetail Detail = null;
	// LUSE構成LDEV
	protected ArrayList arryLUSELDEVIndex = new ArrayList();
	// このLDEVへ追加したLUパスのLUマップキー
	protected ArrayList<String> arryLUMapKey = new ArrayList<String>();

	/**
	 * コンストラクタ
	 * @param title ノード名
	 * @param tree ツリーパネル
	 */
	public RJLunLDEVElement( String title , RJLunTreePanel tree ) {
		super( title , tree );
		// LUNMPanel and DataChange are inherited fields, filled here from the tree panel and the
		// supplier.
		LUNMPanel = tree.getLUNMPanel();
		DataChange = supplier.getChangeTbl();
	}

	/**
	 * 初期化
	 * @param info LDEV詳細情報
	 */
	public void initData( RJiLDEVInfoDetail3 info ) {
		sLDKC = info.getSLDKC();
		sCU = info.getSCU();
		sLDEV = info.getSLDEV();
		setFB4( info.getIFB4() );
		setPG( info.getIPG() );
		setSLPR( info.getSSLPR() );
		setOpenVolume( info.isOpenVolume() );
		setVolumeType( info.getByVolumeType() );
		// Example: VMA and extent both set gives 2, VMA without extent gives 1, and no VMA gives 0
		// whatever the extent flag is.
		setVolumeInfo( (byte)(info.isBVMA() ? (info.isBExtent() ? 2 : 1) : 0) );
		setVolumeFlg( info.getByVolumeFlag() );
		setEmulationType( info.getIEmulationType() );
		setRaidLevel( info.getIRaidLevel() );
		setHIHSMReserve( info.isBHIHSMReserve() );
		setJNLVolume( info.isBJNLVolume() );
		setRmtCmdDev( info.isBRmtCmdDev() );
		setSystemDisk( info.isBSystemDisk() );
		setLDEVSize( info.getLLDEVSize() );
		setLDEVLBASize( info.getLLDEVLBASize() );
		setLUSECount( info.getSLUSEElmCount() );
		setLUPathCnt( info.getSLUPathNumber() );
		setLDEVGuardStatus( info.getByLDEVGuardStatus() );
		// The command device flags are written directly rather than through setters, and their
		// loaded values are frozen as 1 or 0 in byBeforCmdDev and byBeforCmdDevSec.
		bCmdDev = info.isBLUPathCmdDev();
		bCmdDevSec = info.isBLUPathCmdDevSec();
		byBeforCmdDev = (byte)(bCmdDev ? 1 : 0);
		byBeforCmdDevSec = (byte)(bCmdDevSec ? 1 : 0);
		// The same info object serves as index, detail and first LUSE member; each call to
		// initData appends it to the LUSE list again.
		setObjldevIndex( info );
		setLDEVInfoDetail( info );
		addLUSELDEVElement( info );
	}

	/**
	 * LUマップ等のキー ("LDKC" + ldkc + "CU" + cu + "LDEV" + ldev)
	 */
	public static String getMapKey( int ldkc , int cu , int ldev ) {
		// Example: ldkc 0, cu 1, ldev 5 gives "LDKC0CU1LDEV5"; the LUSE table panel builds keys in
		// the same format inline.
		return "LDKC" + ldkc + "CU" + cu + "LDEV" + ldev;
	}

	public Icon getIcon( boolean expanded ) {
		// The icon is chosen in this order: remote command device, then secondary command device,
		// then command device, then a LUSE with more than one element, then an LDEV with at least
		// one path; otherwise the default set here is used.
		Icon icon = RJIconTBL.getIcon( 82 );
		if ( isRmtCmdDev() ) {
			icon = RJIconTBL.getIcon( 23 );
		} else if ( isCmdDevSec() ) {
			icon = RJIconTBL.getIcon( 86 );
		} else if ( isCmdDev() ) {
			icon = RJIconTBL.getIcon( 85 );
		} else if ( getLUSECount() > 1 ) {
			icon = RJIconTBL.getIcon( 84 );
		} else if ( getLUPathCnt() > 0 ) {
			icon = RJIconTBL.getIcon( 83 );
		}
		return icon;
	}

	public boolean getAllowsChildren() {
		// The LDEV is always a leaf in the tree.
		return false;
	}

	/**
	 * LDEVの容量を取得する
	 */
	public String getCapacity() {
		String cap = "";
		// A size of zero or less yields the empty string.
		if ( getLDEVSize() > 0L ) {
			// With volume flag 2, the raw size is shown with the cylinder unit; otherwise it is
			// converted by ktoGSlong and shown with the GB unit.
			if ( getVolumeFlg() == 2 ) {
				cap = getLDEVSize() + " " + RJcGuide.text( "UNIT_CYL" );
			} else {
				cap = RJComUty.ktoGSlong( getLDEVSize() ) + " " + RJcGuide.text( "UNIT_GB" );
			}
		}
		return cap;
	}

	public String getLUPathCntDispData() {
		String strDisp = "";
		// Zero paths display as an empty cell rather than "0".
		if ( getLUPathCnt() > 0 )
			strDisp = Integer.toString( getLUPathCnt() );
		return strDisp;
	}

	/**
	 * LUパス数を１つ引く
	 */
	public void releaseLUPathCnt() {
		// The guard keeps the count from going negative when paths are released more times than
		// were counted.
		if ( sLUPathCnt > 0 ) {
			sLUPathCnt--;
		}
	}

	public ArrayList<String> getArryLUMapKey() {
		// Returns the live list, so callers that add keys change this element's state directly.
		return arryLUMapKey;
	}

	public Robj_interface_RJiLDEVIndex getObjldevIndex() { return objldevIndex; }
	public void setObjldevIndex( Robj_interface_RJiLDEVIndex ind ) { objldevIndex = ind; }
	public Robj_interface_RJiLDEVInfoDetail getLDEVInfoDetail() { return Detail; }
	public void setLDEVInfoDetail( Robj_interface_RJiLDEVInfoDetail detail ) { Detail = detail; }
	public void addLUSELDEVElement( Robj_interface_RJiLDEVIndex ldev ) { arryLUSELDEVIndex.add( ldev ); }

	public short getLDKC() { return sLDKC; }
	public short getCU() { return sCU; }
	public short getLDEV() { return sLDEV; }
	public int getFB4() { return iFB4; }
	public void setFB4( int fb4 ) { iFB4 = fb4; }
	public int getPG() { return iPG; }
	public void setPG( int pg ) { iPG = pg; }
	public short getSLPR() { return sSLPR; }
	public void setSLPR( short slpr ) { sSLPR = slpr; }
	public boolean isOpenVolume() { return bOpenVolume; }
	public void setOpenVolume( boolean flg ) { bOpenVolume = flg; }
	public byte getVolumeType() { return byVolumeType; }
	public void setVolumeType( byte type ) { byVolumeType = type; }
	public byte getVolumeInfo() { return byVolumeInfo; }
	public void setVolumeInfo( byte info ) { byVolumeInfo = info; }
	public byte getVolumeFlg() { return byVolumeFlg; }
	public void setVolumeFlg( byte flg ) { byVolumeFlg = flg; }
	public int getEmulationType() { return iEmulationType; }
	public void setEmulationType( int type ) { iEmulationType = type; }
	public int getRaidLevel() { return iRaidLevel; }
	public void setRaidLevel( int level ) { iRaidLevel = level; }
	public boolean isHIHSMReserve() { return bHIHSMReserve; }
	public void setHIHSMReserve( boolean flg ) { bHIHSMReserve = flg; }
	public boolean isJNLVolume() { return bJNLVolume; }
	public void setJNLVolume( boolean flg ) { bJNLVolume = flg; }
	public boolean isRmtCmdDev() { return bRmtCmdDev; }
	public void setRmtCmdDev( boolean flg ) { bRmtCmdDev = flg; }
	public boolean isSystemDisk() { return bSystemDisk; }
	public void setSystemDisk( boolean flg ) { bSystemDisk = flg; }
	public boolean isCmdDev() { return bCmdDev; }
	public void setCmdDev( boolean flg ) { bCmdDev = flg; }
	public boolean isCmdDevSec() { return bCmdDevSec; }
	public void setCmdDevSec( boolean flg ) { bCmdDevSec = flg; }
	public byte getBeforCmdDev() { return byBeforCmdDev; }
	public byte getBeforCmdDevSec() { return byBeforCmdDevSec; }
	public long getLDEVSize() { return lLDEVSize; }
	public void setLDEVSize( long size ) { lLDEVSize = size; }
	public long getLDEVLBASize() { return lLDEVLBASize; }
	public void setLDEVLBASize( long size ) { lLDEVLBASize = size; }
	public short getLUSECount() { return sLUSECount; }
	public void setLUSECount( short count ) { sLUSECount = count; }
	public short getLUPathCnt() { return sLUPathCnt; }
	public void setLUPathCnt( short count ) { sLUPathCnt = count; }
	public byte getLDEVGuardStatus() { return byLDEVGuardStatus; }
	public void setLDEVGuardStatus( byte status ) { byLDEVGuardStatus = status; }
	public String getUUID() { return strUUID; }
	public void setUUID( String uuid ) { strUUID = (uuid == null) ? "" : uuid; }
	public boolean isChangeUUIDFlg() { return bChangeUUIDFlg; }
	public void setChangeUUIDFlg( boolean flg ) { bChangeUUIDFlg = flg; }
}
