/*
 * Holds one path row for a journal group and converts it into an HURset1UCPath request through
 * convertRMI. Each constructor stores its references and then calls initData, which sets operation
 * 3, the group's ldkc and number, and the group's first journal volume as iCULDEV. Because of
 * this, hur1JnlGrp must be non-null with at least one entry in jnlVols, or construction throws.
 * The mirror ID comes from hur1MID when one is given.
 */
package lanvivan.client.hur;

import java.util.ArrayList;

import lanvivan.serverux.dataimpl.HURset1UCPath;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

public class RJHurPresetEditUCPathData extends RJHurAbsPresetData{

	public int iOperation;

	public int iLDKC;

	public int iJNLG;

	public int iCULDEV;

	/**
	 * Stays at -2 when initData finds no mirror to use.
	 */
	public int iMirrorID = -2;

	public int iRCmdDev;

	public RJHurDataControl hurDC;

	public RJiHURget1JNLG hur1JnlGrp;
	public RJiHURgetJNLG1Mirror hur1MID;

	public int[] iRemoteCmdDev;

	public int[] iMIDList;

	public int iExistUCPath;

	public ArrayList alPresetData;

	public RJHurPresetEditUCPathData(RJHurDataControl hurDC,
																	 RJiHURget1JNLG hur1JnlGrp,
																	 int[] iMIDList,
																	 int[] iRemoteCmdDev,
																	 int iExistUCPath){
		this.hurDC = hurDC;
		this.hur1JnlGrp = hur1JnlGrp;
		this.iMIDList = iMIDList;
		this.iRemoteCmdDev = iRemoteCmdDev;
		this.iExistUCPath = iExistUCPath;
		this.hur1MID=null;

		initData( false );

	}


	public RJHurPresetEditUCPathData(RJHurDataControl hurDC,
																	 RJiHURget1JNLG hur1JnlGrp,
																	 RJiHURgetJNLG1Mirror hur1MID){
		this.hurDC = hurDC;
		this.hur1JnlGrp = hur1JnlGrp;
		this.hur1MID = hur1MID;
		initData( true );
	}

	/**
	 * Copies the references, but initData then recomputes every derived field, so values edited on
	 * the source after construction are not carried over.
	 */
	public RJHurPresetEditUCPathData(RJHurPresetEditUCPathData data){
		this.hurDC = data.hurDC;
		this.hur1JnlGrp = data.hur1JnlGrp;
		this.iMIDList = data.iMIDList;
		this.iRemoteCmdDev = data.iRemoteCmdDev;
		this.iExistUCPath = data.iExistUCPath;
		this.hur1MID = data.hur1MID;
		initData( false );
	}

	public Object convertRMI(){
		HURset1UCPath rec = new HURset1UCPath();

		rec.operation = iOperation;

		rec.ldkc = iLDKC;

		rec.jnlg  = iJNLG;

		rec.culdev = iCULDEV;

		rec.mirrorID = iMirrorID;

		rec.rcmdDev = iRCmdDev;

		return rec;
	}

	/**
	 * isTC is true only in the mirror constructor; there, with no hur1MID and a nonzero
	 * ucPathInfoforTC, the mirror ID becomes 0.
	 */
	private void initData( boolean isTC ){
		iOperation = 0x03;

		iLDKC = hur1JnlGrp.ldkc;

		iJNLG = hur1JnlGrp.jnlGrpNumber;

		// Casts the first entry to Integer, so jnlVols must hold Integer values.
		iCULDEV = ((Integer)hur1JnlGrp.jnlVols.get(0)).intValue();

		iRCmdDev = 0;

		if(hur1MID != null) {
			iMirrorID = hur1MID.mirrorID;
		}
		else if( isTC && hur1JnlGrp.ucPathInfoforTC != 0 ) {
			iMirrorID = 0;
		}


	}

	/**
	 * Removes the first element equal to data; returns false when either reference is null or
	 * nothing matched.
	 */
	public boolean deletePreset(RJHurPresetEditUCPathData data){

		boolean rtn = false;

		if ( data != null && alPresetData != null ){
			rtn = alPresetData.remove(data);
 		}

		return rtn;
	}
 }
