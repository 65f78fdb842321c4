/*
 * Holds the settings for resyncing one remote copy pair, or one journal group mirror, and turns
 * them into a resync request. Each constructor first builds suspend data (base) from the same
 * input, which works out which pair is meant. It then copies that pair identity, sets option
 * defaults, and overrides some of them from the pair or mirror info. convertRMI takes the volume
 * and port fields from the base's suspend request and maps each option string to its numeric code.
 * The interface getters mostly hand off to base.
 */
package lanvivan.client.hur;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HURresync1Pair;
import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;

//
// 内容 遠隔コピー再同期時の設定値を保持するデータ
//	ペアの特定(ボリューム,ポート,JNLG)は休止時のデータと同じ
//
public class RJHurPresetResyncPairData extends RJHurAbsPresetData implements RJHurMacro, RJHurPairPresetData
{
	//	ペア情報
	public	int		volType			= -1;
	public	int		jnlGrp			= -1;
	public	int		mirrorID		= -1;
	public	String	rcuSN			= null;
	public	int		pairJnlGrp		= -1;
	public	int		ctGroup			= -1;
	public	String	pPort			= null;
	public	int		pGrp			= -1;
	public	int		pLUN			= -1;
	public	int		pVol			= -1;
	public	String	sPort			= null;
	public	int		sGrp			= -1;
	public	int		sLUN			= -1;
	public	int		sVol			= -1;
	public	int		modelID			= -1;
	public	int		external		= -1;
	public	int		pairLDKC		= 0;
	public	String	strLDEV			= null;

	//	再同期オプション
	public	String	range			= null;
	public	int		priority		= -1;
	public	String	pathType		= null;
	public	int		rioPath			= 0;
	public	String	baseJnlStart	= null;
	public	String	stopByOverflow	= null;
	public	String	stopByMJnlFail	= null;
	public	String	stopByRJnlFail	= null;
	public	String	errorLevel		= null;
	public	String	cfw				= null;
	public	String	resyncMode		= null;
	public	boolean	bDelta			= false;

	// ボリューム・ポートの変換は休止時のデータで行う
	private RJHurPresetSuspendPairData base;

	//
	//	コンストラクタ(ペア情報より生成)
	//	isGroup: 指定単位をGroupにする
	//
	public RJHurPresetResyncPairData
			( RJHurDataControl      		hurDC
			, RJiHURget1PairInfo    		pair
			, RJiHURgetPairsInfo			sPair
			, RJHurVolumeLine 				volumeLine
			, boolean						isGroup
	) {
		// base must exist before copyBase reads it, and copyBase resets errorLevel to the group
		// default, so the pair's own error level has to be set after it.
		base = new RJHurPresetSuspendPairData(hurDC, pair, sPair, volumeLine);
		copyBase();
		this.range		= isGroup ? "Group" : "LU";
		this.rioPath	= pair.pathID;
		// An errLv of 0 selects the group level; any other value selects the volume level.
		this.errorLevel	= (pair.errLv == 0) ? "ErrorLevel_Grp" : "ErrorLevel_Vol";
		this.bDelta		= (pair.delta != 0);
		this.resyncMode	= bDelta ? "ResyncModeDelta" : "ResyncModeNormal";
	}

	//
	//	コンストラクタ(ミラー情報より生成) 指定単位はGroup
	//
	public RJHurPresetResyncPairData
			( RJHurDataControl              hurDC
			, int 				     		aJnlgNo
			, RJiHURgetJNLG1Mirror			mirror
			, boolean            			isPVol
			, int 							iSite
			, int 							iMulti
			)
	{
		base = new RJHurPresetSuspendPairData(hurDC, aJnlgNo, mirror, isPVol, iSite, iMulti);
		copyBase();
		this.range		= "Group";
		// Takes the first path ID of the mirror, or 0 when the list is empty; the element is cast
		// because the list is untyped.
		this.rioPath	= mirror.pathID.isEmpty() ? 0 : ((Integer)mirror.pathID.get(0)).intValue();
		this.bDelta		= (mirror.delta != 0);
		this.resyncMode	= bDelta ? "ResyncModeDelta" : "ResyncModeNormal";
	}

	/**
	 * Copies the pair identity from base and sets the option defaults: priority 32, the fibre path
	 * type, base journal start "Yes", every stop flag "No", group error level and CFW to primary
	 * only. range, rioPath and resyncMode are left to the constructors.
	 */
	private void copyBase() {
		volType		= base.volType;
		jnlGrp		= base.jnlGrp;
		mirrorID	= base.mirrorID;
		rcuSN		= base.rcuSN;
		pairJnlGrp	= base.pairJnlGrp;
		ctGroup		= base.ctGroup;
		pPort		= base.pPort;
		pGrp		= base.pGrp;
		pLUN		= base.pLUN;
		pVol		= base.pVol;
		sPort		= base.sPort;
		sGrp		= base.sGrp;
		sLUN		= base.sLUN;
		sVol		= base.sVol;
		modelID		= base.modelID;
		external	= base.external;
		pairLDKC	= base.pairLDKC;
		strLDEV		= base.strLDEV;

		priority		= 32;
		pathType		= RJHurGuide.text("PAIRTAB_Fibre");
		baseJnlStart	= "Yes";
		stopByOverflow	= "No";
		stopByMJnlFail	= "No";
		stopByRJnlFail	= "No";
		errorLevel		= "ErrorLevel_Grp";
		cfw				= "CFW_OnlyP";
	}

	//
	// データの変換(RMI用)
	//	オプションの文字列が想定外の場合 UnsupportedOperationException
	//
	public Object convertRMI() throws UnsupportedOperationException
	{
		// The identity fields come from the suspend request, so volume and port conversion happens
		// in one place; any exception from base.convertRMI passes through.
		HURsuspend1Pair vol = (HURsuspend1Pair)base.convertRMI();
		HURresync1Pair pair = new HURresync1Pair();
		pair.mirrorID	= vol.mirrorID;
		pair.rcuSN		= vol.rcuSN;
		pair.ldkc		= vol.ldkc;
		pair.pvol		= vol.pvol;
		pair.svol		= vol.svol;
		pair.volType	= vol.volType;
		pair.modelID	= vol.modelID;
		pair.priority	= priority;
		pair.pathID		= rioPath;

		// Range "Group" gives 1, and "LU" or "Volume" gives 0; any other string, null included,
		// throws.
		if("Group".equals(range))				pair.range = 1;
		else if("LU".equals(range) || "Volume".equals(range))	pair.range = 0;
		else { throw new UnsupportedOperationException(); }

		pair.baseJnlStart	= yesNo(baseJnlStart);
		pair.stopByOverflow	= yesNo(stopByOverflow);
		pair.stopByMJnlFail	= yesNo(stopByMJnlFail);
		pair.stopByRJnlFail	= yesNo(stopByRJnlFail);

		if("ErrorLevel_Grp".equals(errorLevel))			pair.errLevel = 0;
		else if("ErrorLevel_Vol".equals(errorLevel))	pair.errLevel = 1;
		else { throw new UnsupportedOperationException(); }

		if("CFW_OnlyP".equals(cfw))				pair.cfw = 0;
		else if("CFW_CopyToS".equals(cfw))		pair.cfw = 1;
		else { throw new UnsupportedOperationException(); }

		// "ResyncModeSplit" maps to 2, although the constructors here set only Normal or Delta.
		if("ResyncModeNormal".equals(resyncMode))		pair.resyncMode = 0;
		else if("ResyncModeDelta".equals(resyncMode))	pair.resyncMode = 1;
		else if("ResyncModeSplit".equals(resyncMode))	pair.resyncMode = 2;
		else { throw new UnsupportedOperationException(); }

		return pair;
	}

	// "Yes" 0, "No" 1 (ペア作成と同じ)
	private static int yesNo(String value) {
		// Calling equals on the literal means a null value falls through to the exception rather
		// than causing a NullPointerException.
		if("Yes".equals(value)) return 0;
		if("No".equals(value)) return 1;
		throw new UnsupportedOperationException();
	}

	public void setRange(String rangeItem)
	{	this.range = rangeItem;	}

	public void setLUNPath(Robj_interface_RJiLUPathIndex lunEntry)
	{	base.setLUNPath(lunEntry);	}

	public short[] getLUNPath()
	{	return base.getLUNPath();	}

	public int getLdevNumber()
	{	return base.getLdevNumber();	}

	/**
	 * Returns the copied field rather than asking base.
	 */
	public int getJNLGNumber()
	{	return jnlGrp;	}

	/**
	 * Narrowed to short, so the unset value -1 stays -1.
	 */
	public short getMID()
	{	return (short)mirrorID;	}

	public int getISite()
	{	return base.getISite();	}

	public int getOpen4x4()
	{	return base.getOpen4x4();	}

	public int hasCTGrp()
	{	return base.hasCTGrp();	}

	public int getURMulti()
	{	return base.getURMulti();	}
}
