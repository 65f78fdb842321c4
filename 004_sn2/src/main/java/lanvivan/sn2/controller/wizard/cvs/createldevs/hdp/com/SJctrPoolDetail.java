/*
 * Wraps a pool record for the volume-creation wizard. setData copies the model fields,
 * setHDPRelationByPool records how many volumes already belong to the pool, and
 * addVolSize/delVolSize track the volumes added in selection mode. The remaining-count and
 * remaining-capacity methods combine these counts with page count, page size and the subscription
 * percentage to give limits in LBA, where one LBA is half a KB, and they round each volume up to
 * whole pages. The emulation checks choose between the open and mainframe size limits and type
 * names.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.hdp.com;

import java.util.ArrayList;
import java.util.List;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrCVSMacro;
import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;
import lanvivan.sn2.model.data.group.SJmoHDPRelationByPool;
import lanvivan.sn2.model.data.group.SJmoPoolDetail;

public class SJctrPoolDetail extends SJmoPoolDetail implements
		SJctrCVSMacro {
	
	/**
	 * Number of volumes the pool already holds, taken from the relation data; it stays 0 until
	 * setHDPRelationByPool is called.
	 */
	private int 		iVolSize = 0;
	/**
	 * Volumes added in selection mode, held as SJctrLDEVDetail entries; their count and rounded
	 * page sizes are added to the existing figures.
	 */
	private	ArrayList 	addLDEV = new ArrayList();

	
	/**
	 * Copies every pool attribute from the model object, so a freshly built detail must get this
	 * call before any limit is computed.
	 */
	public void setData(SJmoPoolDetail pool) {

		super.setIDataMode(pool.getIDataMode());
		setPoolCapa(pool.getPoolCapa());
		setPoolFixThreshold(pool.getPoolFixThreshold());
		setPoolGrainSize(pool.getPoolGrainSize());
		setPoolId(pool.getPoolId());
		setPoolKind(pool.getPoolKind());
		setPoolStatus(pool.getPoolStatus());
		setPoolThreshold(pool.getPoolThreshold());
		setPoolUsed(pool.getPoolUsed());
		setPoolVolNum(pool.getPoolVolNum());
		setPoolPages(pool.getPoolPages());
		setPoolUsedPages(pool.getPoolUsedPages());
		setLPoolReservedPages(pool.getLPoolReservedPages());
		setAouUsed(pool.getAouUsed());
		setPageSize(pool.getPageSize());
		setMaxSubscription(pool.getMaxSubscription());

		setDriveAttribute(pool.getDriveAttribute());
		setRaidLevel(pool.getRaidLevel());
		setPoolName(pool.getPoolName());
		
		/** TieredStorageMonitr対応  **/
		setITierControlInfo(pool.getITierControlInfo());
		
		// Poolのしきい値のBlankは「80」とみなす
		if ( getPoolFixThreshold() == -1 ) {
			// The default must be applied after the threshold has been copied; placed earlier, the
			// copy would overwrite the 80 with -1 again.
			setPoolFixThreshold((short) 80);
		}

		// SnapShot情報
		setSPoolThresholdMode(pool.getSPoolThresholdMode());
		setSPoolDepletionThreshold(pool.getSPoolDepletionThreshold());
		
		// DPV情報
		setEmulationType(pool.getEmulationType());
		setSExternalMixCompatible(pool.getSExternalMixCompatible());
		setAlPoolPgKind(pool.getAlPoolPgKind());
		
		/* Dynamic Tiering for Mainframe関連 */
		setAlTierInfo(pool.getAlTierInfo());
		setByMonEndPeriodHour(pool.getByMonEndPeriodHour());
		setByMonEndPeriodMin(pool.getByMonEndPeriodMin());
		setByMonStartPeriodHour(pool.getByMonStartPeriodHour());
		setByMonStartPeriodMin(pool.getByMonStartPeriodMin());
		setByRelocateEndPeriodHour(pool.getByRelocateEndPeriodHour());
		setByRelocateEndPeriodMin(pool.getByRelocateEndPeriodMin());
		setByRelocateStartPeriodHour(pool.getByRelocateStartPeriodHour());
		setByRelocateStartPeriodMin(pool.getByRelocateStartPeriodMin());
		setIExecutionCycle(pool.getIExecutionCycle());
		setITierRelocatePolicy(pool.getITierRelocatePolicy());
		/* Oracle Database Extention */
		setLPoolOptionFlag(pool.getLPoolOptionFlag());
				
		// VVOLの暗号化の状態
		setIEncrypt(pool.getIEncrypt());
	}
	
	
	/**
	 * Poolに関連づけられているLDEV数を設定します。
	 * 
	 * @param pool Poolの関連情報
	 */
	public void setHDPRelationByPool(SJmoHDPRelationByPool pool) {
		// Only the size of the DP-VOL list is kept, not its entries, so a later call replaces the
		// count instead of adding to it.
		iVolSize = pool.getAlDPVOLInfo().size();
	}

	
	/**
	 * 現在Poolに紐付いているVVOL数を取得します。
	 * 選択モードで追加したVVOLも加味されたVVOL数です。
	 * 
	 * @return LDEV数
	 */
	public int getVolSize() {
		// Pool配下に存在するLDEV数と追加したLDEV数をかえす
		return iVolSize + addLDEV.size();
	}
		
	
	/**
	 * VVOL数を追加します。
	 */
	public void addVolSize(SJctrLDEVDetail ldev) {
		// No duplicate check is made, so adding the same LDEV twice counts it twice in getVolSize
		// and getAddVolPages.
		addLDEV.add(ldev);	
	}


	/**
	 * VVOL数を削除します。
	 */
	public void delVolSize(SJctrLDEVDetail ldev) {
		// Removes at most one entry: the first whose LDKC, CU and LDEV values all match; with no
		// match, the list is left unchanged.
		for (int i=0;i<addLDEV.size();i++) {
			SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)addLDEV.get(i);
			if ( wkLdev.getSLdkc() 	== ldev.getSLdkc() 	&&
				 wkLdev.getSCu() 	== ldev.getSCu() 	&&
				 wkLdev.getSLdev() == ldev.getSLdev() ) {
				addLDEV.remove(i);
				break;
			}
		}		
	}


	/**
	 * 現在Poolに紐付くことができる残り指定容量のVVOL数を取得します。
	 * 選択モードで追加したVVOLも加味されたVVOL数です。
	 * 
	 * @return LDEV数
	 * @param lTotalSize 作成するVVOL容量
	 */
	public int getRemainingNum(long lTotalSize) {

		// 残りのVVOL本数＝最大VVOL本数 - 既存のVVOL本数
		long rtn = 63232 - getVolSize();
		
		// 0xFFFF:無制限 
		if ( getMaxSubscription() != 0xFFFF ) {
			
			// 最大実割当率よりLDEV数を算出
			long wkSizeKB = lTotalSize / 2;
			// Rounds the requested size up to whole pages; for example, with a page size of 100
			// KB, 2050 LBA is 1025 KB, which becomes 11 pages, or 2200 LBA.
			long lPage = wkSizeKB / getPageSize();
			if ( ( wkSizeKB % getPageSize() ) > 0 ) {
				lPage++;
			}
			long wkTotalSize = (lPage * getPageSize()) * 2;
			
			// Divides the remaining pool LBA by one rounded volume; a rounded size of 0
			// (lTotalSize below 2, or a page size of 0) would throw ArithmeticException.
			long Num = getRemainingTotalLBA() / wkTotalSize;
			if ( rtn > Num ) rtn = Num;
		}
		// The smaller of the count limit and the capacity limit is returned, and it can be
		// negative when the pool is already over-allocated.
		return (int)rtn;
	}

	
	/**
	 * Splits the remaining capacity evenly over iCount volumes and caps each share at
	 * getLdevMaxSize; iCount must be nonzero.
	 */
	public long getRemainingTotalLBA(int iCount) {
		
		long remTotalLBA = getRemainingTotalLBA();
		long rtn = remTotalLBA / iCount;
		
		// The -1 from getRemainingTotalLBA() means unlimited subscription, so that case also falls
		// back to the emulation maximum.
		if ( rtn > getLdevMaxSize() || remTotalLBA == -1 ) {
			rtn = getLdevMaxSize();
		}
		
		return rtn;
	}


	/**
	 * プールに指定できる残り容量（ＬＢＡ）を取得する。
	 * <p>最大実割当率が無制限（65535）の場合は-1を戻す。
	 * その他の場合は（プールのページ数×最大実割当率）から
	 * 使用済みページ数と追加ＶＶＯＬのページ数を引いた値をＬＢＡに換算する。
	 * 
	 * @return 残り容量（ＬＢＡ）
	 */
	private long getRemainingTotalLBA() {
		
		// The -1 result stays only when the subscription value is 65535.
		long rtn = -1L;
		if ( getMaxSubscription() != 65535 ) {			
			// Example: 1000 pool pages at 150 percent allow 1500 pages; minus 200 used and 100
			// added gives 1200 pages, which at 100 KB per page is 240000 LBA.
			long wkTotalRemaining = (getPoolPages() * getMaxSubscription()) / 100;
			long wkRemaining	  = wkTotalRemaining - getAouUsed() - getAddVolPages();
			rtn = wkRemaining * getPageSize();
			// LBAに修正(×２)
			rtn *= 2;
		}	
		
		return rtn;
	}
	
	
	/**
	 * Gives each listed volume an equal share of the capacity from getRemainingTotalExpandLBA,
	 * truncated down to whole pages; an empty list makes the division throw.
	 */
	public long getRemainingTotalLBA_Expand(List LDEVList) {
		
		long remTotalLBA = getRemainingTotalExpandLBA(LDEVList);
		long rtn = remTotalLBA / LDEVList.size();
		
		// Example: a share of 2500 LBA is 1250 KB, which becomes 12 pages at 100 KB, so 2400 LBA
		// is returned.
		long remTotalKB = rtn / 2;
		long remTotalPage = remTotalKB / getPageSize();
		rtn = remTotalPage * getPageSize();
		rtn *= 2;
		
		if ( rtn > getLdevMaxSize() || remTotalLBA == -1 ){
			rtn = getLdevMaxSize();
		}
		
		return rtn;
	}	

	/**
	 * Uses the same page formula as getRemainingTotalLBA(), but it takes its page count from the
	 * given list through getAddVolPages(List) instead of from the addLDEV field.
	 */
	private long getRemainingTotalExpandLBA(List LDEVList) {
		
		long rtn = -1L;
		if ( getMaxSubscription() != 65535 ) {			
			long wkTotalRemaining = (getPoolPages() * getMaxSubscription()) / 100;
			long wkRemaining	  = wkTotalRemaining - getAouUsed() + getAddVolPages(LDEVList);
			rtn = wkRemaining * getPageSize();
			// LBAに修正(×２)
			rtn *= 2;
		}	
		
		return rtn;	
		
	}

	/**
	 * Each volume is rounded up to whole pages on its own before the pages are summed, so three 1
	 * KB volumes count as three pages.
	 */
	private long getAddVolPages(List LDEVList) {

		long rtn = 0;
		
		for (int i=0;i<LDEVList.size();i++) {
			SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)LDEVList.get(i);
			long wkSizeKB = wkLdev.getLTotalLBA()/2;
			long lPage = wkSizeKB / getPageSize();
			if ( ( wkSizeKB % getPageSize() ) > 0 ) {
				lPage++;
			}
			rtn += lPage;
		}
		
		return rtn;
	}


	/**
	 * 追加したVVOLの容量をページ単位で取得します。
	 * 
	 * @return ＶＶＯＬ容量（ｐａｇｅ）
	 */
	public long getAddVolPages() {
		
		long rtn = 0;
		
		for (int i=0;i<addLDEV.size();i++) {
			SJctrLDEVDetail wkLdev = (SJctrLDEVDetail)addLDEV.get(i);
			long wkSizeKB = wkLdev.getLTotalLBA()/2;
			long lPage = wkSizeKB / getPageSize();
			if ( ( wkSizeKB % getPageSize() ) > 0 ) {
				lPage++;
			}
			rtn += lPage;
		}
		return rtn;
	}

	
	/**
	 * POOLがBasicか否かの判断を行う
	 * 
	 * RaidLevelが8の場合はBasicではないが、外部混在互換の場合はBasicとみなす
	 * 
	 * @return true:Basicの場合、false:適合なし
	 */
	public boolean isBasic() {

		boolean rtn = true;
		// RAID level 8 marks the pool as non-Basic, but the external-mix check below overrides
		// that result.
		if ( getRaidLevel() == 8 ) {
			rtn = false;
		}

		if ( getSExternalMixCompatible() == 1 ) {
			rtn = true;
		}	
		
	    return rtn;		
	}
	
	
	/**
	 * PoolがＰｂＴＳＭ属性か否かの判断を行う
	 * 
	 * @return true:ＰｂＴＳＭ属性の場合、false:適合なし
	 */
	public boolean isPbTSM() {
		
		boolean rtn = false;
		// A nonzero result of the bit test against the tier control flags is enough; the other
		// bits are ignored.
		if ( ( getITierControlInfo() & 0x80 ) != 0 ) {
			rtn = true;
		}
	    
	    return rtn;		
	}	

	
	/**
	 * Poolが自動階層再配置属性か否かの判断を行う
	 * 
	 * @return true:自動階層再配置の場合、false:適合なし
	 */
	public boolean isHrt() {
		
		boolean rtn = false;
		if ( ( getITierControlInfo() & 0x10 ) != 0 ) {
			rtn = true;
		}
	    
	    return rtn;		
	}		
	
	
	/**
	 * エミュレーションタイプから最大容量を取得します。
	 * 
	 * @return 最大容量（LBA）
	 */
	public long getLdevMaxSize() {
		
		long rtn = 0L;
		
		if ( isOpen() ) {
			
			// Both maximum and minimum sizes, and the type name, depend only on isOpen, that is on
			// emulation type 0.
			rtn = 549785403392L;
		}
		else {
			
			rtn = 459916800L;
		}
		
		return rtn;
	}
	
	
	/**
	 * エミュレーションタイプ名を取得します。
	 * 
	 * @return エミュレーションタイプ名
	 */
	public String getEmuTypeName() {
		
		String rtn = "";
		
		// Openチェックのみで判断
		if ( isOpen() ) {
			
			rtn = "OPEN-V";
		}
		else {
			
			rtn = "3390-A";
		}
		
		return rtn;
	}
	
	
	/**
	 * エミュレーションタイプをチェックします。
	 * 
	 * @return true:Open
	 */
	public boolean isOpen() {
		
		boolean rtn = false;;
		if ( getEmulationType() == 0x00 ) {
			rtn = true;
		}
		
		return rtn;
	}
	
	
	/**
	 * エミュレーションタイプから最小容量を取得します。
	 * 
	 * @return 最小容量（LBA）
	 */
	public long getMinSize() {
		
		long rtn = 0;;
		
		if ( isOpen() ) {
			
			rtn = 96000L;
		}
		else {
			rtn = 1740L;
		}
		
		return rtn;
	}


	/**
	 * プール容量を取得します。
	 * 
	 * @return プール容量（LBA）
	 */
	public long getPoolLBA() {
		// Page count times page size in KB gives KB, and the factor 2 converts that to LBA.
		return super.getPoolPages() * super.getPageSize() * 2;
	}


	/**
	 * プール使用量（リザーブ分を含む）を取得します。
	 * 
	 * @return プール使用量（LBA）
	 */
	public long getPoolUsedLBA() {
		// Reserved pages are counted together with used pages, so the value can be larger than the
		// used pages alone.
		return (super.getPoolUsedPages() + super.getLPoolReservedPages()) * super.getPageSize() * 2;
	}
	
	
	
	/**
	 * Oracle Database Extension属性かを取得します
	 * 
	 * @return true:DM
	 */
	public boolean isDmAttri() {
		
		boolean rtn = false;
		// Tests a single flag bit in the pool option flags.
		if ( ( super.getLPoolOptionFlag() & 0x20000000 ) > 0 ) {
			rtn = true;
		}

		return rtn;
	}

}
