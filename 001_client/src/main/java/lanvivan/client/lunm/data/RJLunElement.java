/*
 * Base tree node for the LUN manager screens, built on RJcElement, that holds modify and copy
 * flags and turns raw device fields into display strings. setTreePanel takes the data supplier
 * from the panel's user object. The supplier is needed by the RAID and PG string methods, and the
 * DataChange helper by the emulation and RAID strings. The foreground color and font style depend
 * on the flags, checked in the order copy, modify, warning.
 */
package lanvivan.client.lunm.data;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJIconTBL;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcElement;
import lanvivan.client.com.RJcTreePanel;
import lanvivan.client.data.RJDataChange;
import lanvivan.client.lunm.RJLunConstants;
import lanvivan.client.lunm.RJLunGdata;
import lanvivan.client.lunm.RJLunMngr;
import lanvivan.client.lunm.RJLunTreePanel;
import lanvivan.common.Robj_interface_RJiLDEVInfoDetail;
import lanvivan.common.Robj_interface_RJiPGIndex;
import lanvivan.serversx.data.RJiPGIndex;
import lanvivan.serverux.dataimpl.DKCgetScatteredPGInfo;

public class RJLunElement extends RJcElement
	implements RJLunConstants
{
	protected RJLunDataSupplier		supplier;
	protected RJLunTreePanel	TreePanel = null;
	protected RJLunMngr			LUNMPanel;
	protected RJDataChange			DataChange;

	public boolean	bModify = false;	// true:設定値変更あり
	public boolean	bCopy = false;		// true:コピーpair作成済み

	//************************************************
	//	コンストラクタ
	//************************************************
	public RJLunElement()
	{
		this("???", null);
	}
	public RJLunElement(String title)
	{
		super(title, null);
	}
	public RJLunElement(String title, RJcTreePanel trPnl)
	{
		super(title, trPnl);
	}

	//************************************************
	//	画面コントロール
	//************************************************
	public void setTreePanel(RJcTreePanel trPnl)
	{
		// The supplier is taken from the panel's user object, which must be an RJLunDataSupplier;
		// a null panel leaves the current supplier unchanged.
		super.setTreePanel(trPnl);
		if(trPnl != null){
			setSupplier( (RJLunDataSupplier)trPnl.getUserObject() );
		}
		super.setTableModel( this.model );
	}

	//************************************************
	//	プロパティ設定／取得
	//************************************************
	public void	setSupplier(RJLunDataSupplier arg){
		this.supplier = arg;
	}

	//***************************************
	//getIcon
	public Icon getIcon(boolean expanded)
	{
		// Icon 1 is for an expanded node and icon 2 for a collapsed one.
		Icon ico = RJIconTBL.getIcon(1);
		if(!expanded){
			ico = RJIconTBL.getIcon(2);
		}
		return ico;
	}

	//***************************************
	//getForeground
	public Color getForeground()
	{
		// The copy flag takes priority over modify, and modify over warning; green marks a copied
		// element, and null is returned when no flag is set.
		Color color = null;
		if(isCopy()){
			color = new Color(0, 128, 0);
		}
		else if(isModify()){
			color = RJcConst.modifyColor;
		}
		else if(isWarning()){
			color = RJcConst.warningColor;
		}
		return color;
	}

	//***************************************
	//getFontStyle
	public Integer getFontStyle()
	{
		// Copy gives bold, modify gives bold italic, warning gives italic, and no flag gives null.
		Integer arg = null;
		if(isCopy()){
			arg = new Integer(Font.BOLD);
		}
		else if(isModify()){
			arg = new Integer(Font.ITALIC | Font.BOLD);
		}
		else if(isWarning()){
			arg = new Integer(Font.ITALIC);
		}
		return arg;
	}

	//***************************************
	//getAllowsChildren
	public boolean getAllowsChildren()
	{
		return true;
	}

	//***************************************
	//isExpandMode
	public boolean isExpandMode()
	{
		return true;
	}

	//***************************************
	//isCopy
	public boolean isCopy()
	{
		return this.bCopy;
	}

	//***************************************
	//setCopy
	public void setCopy(boolean flg)
	{
		this.bCopy = flg;
	}

	//***************************************
	//isModify
	public boolean isModify()
	{
		return this.bModify;
	}

	//***************************************
	//setModify
	public void setModify(boolean flg)
	{
		this.bModify = flg;
	}

	//================================================================
	// LDEV共有情報文字列
	//================================================================
	public String getLDEVGuardStr(byte owner, byte share)
	{
		String gdStr = "";

		// An owner of 0 yields an empty string and the share value is ignored.
		if(owner != 0){
			// The mask keeps bits 7, 6, 1 and 0, so owner 0x85 becomes 0x81 and shows as protect;
			// the 0xC0 group gives the S variants, and any other value gives "-".
			switch((byte)(owner & 0xC3)){
			case (byte)0x80 :	//Read/Write
				gdStr = RJLunGdata.GD_READ_WRITE;
				break;
			case (byte)0x81 : //IO Inhibit
				gdStr = RJLunGdata.GD_PROTECT;
				break;
			case (byte)0x82 : //Read Only
				gdStr = RJLunGdata.GD_READ_ONLY;
				break;
			case (byte)0xC0 : //Read/Write
				gdStr = RJLunGdata.GD_S_READ_WRITE;
				break;
			case (byte)0xC1 : //IO Inhibit
				gdStr = RJLunGdata.GD_S_PROTECT;
				break;
			case (byte)0xC2 : //Read Only
				gdStr = RJLunGdata.GD_S_READ_ONLY;
				break;
			default:
				gdStr = "-";
				break;
			}
			// A share of 1 prefixes the VMA label, and 2 prefixes VMA plus the extent label, each
			// followed by ":".
			if(share == 1){
				gdStr = RJLunGdata.GD_VMA +":"+ gdStr;
			}
			else if(share == 2){
				gdStr = RJLunGdata.GD_VMA + RJLunGdata.GD_EXTENT +":"+ gdStr;
			}
		}
		return gdStr;
	}


	//================================================================
	// エミュレーション文字列
	//================================================================
	public String getEmulationDispData(short cuEm, int emType)
	{
		String emGrp;
		String	emData = "";

		// An emType of 0 gives an empty string; a cuEm above 1 adds a count, so cuEm 3 shows as
		// "<name> *3".
		if(emType != 0){
			if(cuEm > 1){
				emGrp = DataChange.getEmulationTypeName(emType);
				emData = emGrp +" *"+ cuEm;
			}
			else {
				emData = DataChange.getEmulationTypeName(emType);
			}
		}

		return emData;
	}


	//================================================================
	// RAIDタイプ文字列
	//================================================================
	public String getRaidLevelDispData(int r_level, int ifb4, int ipg)
	{
		String raidData;
		DKCgetScatteredPGInfo scPgInfo;

		raidData = DataChange.getRAIDLevelName(r_level);
		scPgInfo = supplier.getScatteredPGInfo(ifb4, ipg);
		if(scPgInfo != null){
			// The count includes the queried PG itself, so a scattered group listing 3 other PGs
			// shows as "<level> * 4".
			int pgCnt = 1 +scPgInfo.getObjPGIndex().length;
			raidData = raidData +" * "+ pgCnt;
		}

		return raidData;
	}


	//================================================================
	// PG文字列
	//================================================================
	public String getPGDispData(int ifb4, int ipg)
	{
		String pgName = "";
		String pgData = "";
		RJiPGIndex pgIndex = new RJiPGIndex();
		DKCgetScatteredPGInfo scatterPG;

		pgIndex.setPGIndex(ifb4, ipg);
		pgData = RJComUty.getPGDisplayName(pgIndex);

		// Scatter Grupp
		scatterPG = supplier.getScatteredPGInfo(ifb4, ipg);
		// For a scattered group, the group's own lead PG is shown, followed by its members in
		// brackets, such as "A[B:C]"; an empty member list gives "A[]".
		if(scatterPG != null){
			pgIndex = new RJiPGIndex();
			pgIndex.setPGIndex(scatterPG.getIFB4(), scatterPG.getIPG());

			pgName = RJComUty.getPGDisplayName(pgIndex)+ "[";

			Robj_interface_RJiPGIndex[] iPGIndex = scatterPG.getObjPGIndex();
			for(int iCnt=0; iCnt < iPGIndex.length; iCnt++){
				String connect = ":";
				// No ":" is added before the first member, while the name still ends with "[".
				if(pgName.endsWith("[")){
					connect = "";
				}
				pgIndex = new RJiPGIndex();
				pgIndex.setPGIndex(iPGIndex[iCnt].getIFB4(), iPGIndex[iCnt].getIPG());
				pgName = pgName + connect +RJComUty.getPGDisplayName(pgIndex);
			}
			pgName = pgName +"]";
			pgData = pgName;
		}

		return pgData;
	}


	//================================================================
	// LDEVstring for dispLay
	//================================================================
	public String getLDEVDispData(Robj_interface_RJiLDEVInfoDetail detailObj)
	{
		String ldevdata = "";
		// A null detail gives an empty string instead of a name.
		if(detailObj != null){
			ldevdata = RJComUty.getLDEVDisplayName(detailObj);
		}
		return ldevdata;
	}
}
