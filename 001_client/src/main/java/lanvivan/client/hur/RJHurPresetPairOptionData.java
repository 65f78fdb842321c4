/*
 * Wraps a suspend-pair preset record built from the same inputs. The constructor copies its
 * identifying fields for display and derives the two option values. convertRMI turns the wrapped
 * record's suspend request into an option-change request. Path and LDEV getters delegate to the
 * wrapped record, while the journal group and mirror ID come from the copies.
 */
package lanvivan.client.hur;

import lanvivan.common.Robj_interface_RJiLUPathIndex;
import lanvivan.serverux.dataimpl.HURchange1PairOption;
import lanvivan.serverux.dataimpl.HURsuspend1Pair;
import lanvivan.serverux.dataimpl.RJiHURget1PairInfo;
import lanvivan.serverux.dataimpl.RJiHURgetPairsInfo;

//
// 内容 ペアオプション変更時の設定値を保持するデータ
//	ペアの特定(ボリューム,ポート,JNLG)は休止時のデータと同じ
//
public class RJHurPresetPairOptionData extends RJHurAbsPresetData implements RJHurMacro, RJHurPairPresetData
{
	public	int		jnlGrp			= -1;
	public	int		mirrorID		= -1;
	public	String	rcuSN			= null;
	public	int		pairJnlGrp		= -1;
	public	int		ctGroup			= -1;
	public	String	pPort			= null;
	public	int		pGrp			= -1;
	public	int		pLUN			= -1;
	public	String	sPort			= null;
	public	int		sGrp			= -1;
	public	int		sLUN			= -1;
	public	int		sVol			= -1;
	public	int		modelID			= -1;
	public	int		external		= -1;
	public	String	strLDEV			= null;

	//	オプション
	public	String	errorLevel		= null;
	public	String	cfw				= null;

	private RJHurPresetSuspendPairData base;

	public RJHurPresetPairOptionData
			( RJHurDataControl      		hurDC
			, RJiHURget1PairInfo    		pair
			, RJiHURgetPairsInfo			sPair
			, RJHurVolumeLine 				volumeLine
	) {
		// The copies are taken once; assigning the public fields later changes what is shown but
		// not the request, whose identifying fields come from base.
		base = new RJHurPresetSuspendPairData(hurDC, pair, sPair, volumeLine);
		jnlGrp		= base.jnlGrp;
		mirrorID	= base.mirrorID;
		rcuSN		= base.rcuSN;
		pairJnlGrp	= base.pairJnlGrp;
		ctGroup		= base.ctGroup;
		pPort		= base.pPort;
		pGrp		= base.pGrp;
		pLUN		= base.pLUN;
		sPort		= base.sPort;
		sGrp		= base.sGrp;
		sLUN		= base.sLUN;
		sVol		= base.sVol;
		modelID		= base.modelID;
		external	= base.external;
		strLDEV		= base.strLDEV;

		// The pair summary carries the error level; the CFW of the pair detail when it was read.
		errorLevel	= (pair.errLv == 0) ? "ErrorLevel_Grp" : "ErrorLevel_Vol";
		// Any errLv other than 0 maps to volume level; CFW stays primary-only unless the mirror,
		// its pair detail and a cfw of 1 are all present.
		cfw			= "CFW_OnlyP";
		RJHurVolumeMirror volMirror = volumeLine.getVolumeMirror();
		if (volMirror != null && volMirror.getPairDetail() != null && volMirror.getPairDetail().cfw == 1) {
			cfw = "CFW_CopyToS";
		}
	}

	//
	// データの変換(RMI用)
	//	オプションの文字列が想定外の場合 UnsupportedOperationException
	//
	public Object convertRMI() throws UnsupportedOperationException
	{
		HURsuspend1Pair vol = (HURsuspend1Pair)base.convertRMI();
		HURchange1PairOption pair = new HURchange1PairOption();
		pair.mirrorID	= vol.mirrorID;
		pair.rcuSN		= vol.rcuSN;
		pair.ldkc		= vol.ldkc;
		pair.pvol		= vol.pvol;
		pair.svol		= vol.svol;
		pair.volType	= vol.volType;
		pair.modelID	= vol.modelID;

		// Only the two known keys for each option map to 0 or 1; a null or other string assigned
		// to the public field throws instead of sending a default.
		if("ErrorLevel_Grp".equals(errorLevel))			pair.errLevel = 0;
		else if("ErrorLevel_Vol".equals(errorLevel))	pair.errLevel = 1;
		else { throw new UnsupportedOperationException(); }

		if("CFW_OnlyP".equals(cfw))				pair.cfw = 0;
		else if("CFW_CopyToS".equals(cfw))		pair.cfw = 1;
		else { throw new UnsupportedOperationException(); }

		return pair;
	}

	public void setLUNPath(Robj_interface_RJiLUPathIndex lunEntry)
	{	base.setLUNPath(lunEntry);	}

	public short[] getLUNPath()
	{	return base.getLUNPath();	}

	public int getLdevNumber()
	{	return base.getLdevNumber();	}

	/**
	 * Returns the copied field, unlike the LDEV, path and URMulti getters, which ask base.
	 */
	public int getJNLGNumber()
	{	return jnlGrp;	}

	/**
	 * The narrowing cast keeps -1 as -1 and leaves any mirror ID up to 32767 unchanged.
	 */
	public short getMID()
	{	return (short)mirrorID;	}

	public int getURMulti()
	{	return base.getURMulti();	}
}
