/*
 * Groups the journal-group entries that share one model ID, serial number and ldkc under an ectg
 * parent. The parent feeds raw entries in through addRMI, sets ectg, ownLdkc, model and serial
 * number, then calls createTableData, which makes one leaf row per entry. Row counts and lookups
 * answer only for a tree node whose controller ID, serial number and sub ldkc equal modelSN.
 * Colour flows down to the leaves in toBlue and up from them in toBlueByDelete.
 */
package lanvivan.client.hur;

import java.util.ArrayList;
import java.util.Iterator;

import lanvivan.serverux.dataimpl.HURget1JNLGinECTG;

public class RJHur1SNinExCtgTableData extends RJHurAbsTableData
{

	/**
	 * Raw entries in arrival order; arrayTbl holds the matching leaf rows in the same order once
	 * built.
	 */
	private ArrayList arrayRMI = new ArrayList();
	private ArrayList arrayTbl = new ArrayList();
	private RJHurMODELandSN modelSN = null;
	private int exCTG = 0;

	private RJHur1ExCtgTableData parentObj = null;
	private int myColor = 0;
	private int ownLdkc = 0;

	public RJHur1SNinExCtgTableData(int ppKind, Object rmi)
	{
		super(ppKind, rmi);
	}

	public void createTableData() throws Exception
	{

		try
		{
			Iterator it = arrayRMI.iterator();
			while (it.hasNext())
			{
				HURget1JNLGinECTG jnlgInfo =
					(HURget1JNLGinECTG) it.next();
				// Rows are appended, and each row is linked back here so it can reach its parent.
				RJHur1JNLGinExCtgTableData tbl = new RJHur1JNLGinExCtgTableData(getPPKind(), jnlgInfo);
				tbl.setParent(this);
				arrayTbl.add(tbl);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw e;
		}
	}

	public void toBlack()
	{
		myColor = 0;
		Iterator it = arrayTbl.iterator();
		while (it.hasNext())
		{
			RJHur1JNLGinExCtgTableData tbl = (RJHur1JNLGinExCtgTableData) it.next();
			tbl.toBlack();
		}
	}

	public void toColor(int color)
	{
		myColor = color;
	}

	public void toBlue(ArrayList events)
	{
	}

	public void toBlue(RJHurAbsPreset preset){
		myColor = 1;
		Iterator it = arrayTbl.iterator();
		while (it.hasNext()) {
			RJHur1JNLGinExCtgTableData subTbl = (RJHur1JNLGinExCtgTableData) it.next();
			subTbl.toBlue(preset);
		}
	}

	public void toBlueByDelete(RJHurAbsPreset preset){
		Iterator it = arrayTbl.iterator();
		while (it.hasNext()) {
			RJHur1JNLGinExCtgTableData subTbl = (RJHur1JNLGinExCtgTableData) it.next();
			subTbl.toBlueByDelete(preset);
			if(subTbl.getColor() == 1){
				myColor = 1;
			}
		}
	}
	
	// Interface Function
	public int getColor()
	{
		return myColor;
	}

	public int getRowCount(Object node)
	{

		int num = 0;
		// modelSN must be set before this is called; otherwise isSameAs throws, and this method
		// has no catch.
		RJHurExCtgTreeNodeObject nodeObj = (RJHurExCtgTreeNodeObject) node;
		int modelID = nodeObj.getControllerID();
		String sn = nodeObj.getSerialNumber();
		int ldkc = nodeObj.getSubLdkc();
		if(modelSN.isSameAs(modelID, sn, ldkc)){
			num = arrayTbl.size();
		}
		return num;
	}

	public RJHurAbsTableData getSuitableTableData(Object node, int rowIndex){
		RJHurAbsTableData tbl = null;

		RJHurExCtgTreeNodeObject nodeObj = (RJHurExCtgTreeNodeObject)node;
		int modelID = nodeObj.getControllerID();
		String sn = nodeObj.getSerialNumber();
		int ldkc = nodeObj.getSubLdkc();
		if(modelSN.isSameAs(modelID, sn, ldkc)){
			// An index outside arrayTbl throws IndexOutOfBoundsException to the caller.
			tbl = (RJHurAbsTableData)arrayTbl.get(rowIndex);
		}
		return tbl;
	}

	public void addRMI(HURget1JNLGinECTG jnlgInfo)
	{
		// Null entries are dropped, so they never become rows.
		if (jnlgInfo != null)
		{
			arrayRMI.add(jnlgInfo);
		}
	}

	public void setModelAndSN(RJHurMODELandSN modelSN)
	{
		this.modelSN = modelSN;
	}

	public RJHurMODELandSN getModelAndSN()
	{
		return modelSN;
	}

	public String getSN()
	{
		return modelSN.getSN();
	}

	public int getModelID()
	{
		return modelSN.getModelID();
	}

	public int getNumOfJNLG(){
		return arrayTbl.size();
	}

	public int[] getJNLGrp()
	{
		// Returns jnlg numbers in row order; for example, rows for groups 3 and 7 give {3, 7}.
		int nums = getNumOfJNLG();
		int[] jnlgs = new int[nums];
		for(int i=0; i<nums; i++){
			jnlgs[i] = ((RJHur1JNLGinExCtgTableData)arrayTbl.get(i)).getJNLGrp();
		}
		return jnlgs;
	}

	public int getRCmdDev()
	{
		int rCmdDev = 0;
		try
		{
			// Reads only the first entry; an empty list is caught and gives 0.
			rCmdDev = ((HURget1JNLGinECTG) arrayRMI.get(0)).rcmdDev;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return rCmdDev;
	}

	public void setECTG(int ectg)
	{
		exCTG = ectg;
	}

	public int getECTG()
	{
		return exCTG;
	}

	public ArrayList get1JNLGrpTbls()
	{
		// A shallow copy: callers may reorder the list but share the row objects.
		return (ArrayList) arrayTbl.clone();
	}

	public void setParent(RJHur1ExCtgTableData parentObj)
	{
		this.parentObj = parentObj;
	}

	public RJHur1ExCtgTableData getParent()
	{
		return parentObj;
	}

	public int getMirror()
	{
		// Also reads only the first entry, but with no catch, so an empty list throws
		// IndexOutOfBoundsException.
		return ((HURget1JNLGinECTG) arrayRMI.get(0)).mirrorID;
	}

	public void setOwnLdkc(int ldkc)
	{
		ownLdkc = ldkc;
	}

	public int getOwnLdkc()
	{
		return ownLdkc;
	}

	public int getSubLdkc()
	{
		return modelSN.getLdkc();
	}

	public RJHur1JNLGinExCtgTableData get1JNLTableData(int idx){
		return (RJHur1JNLGinExCtgTableData)arrayTbl.get(idx);
	}

}
