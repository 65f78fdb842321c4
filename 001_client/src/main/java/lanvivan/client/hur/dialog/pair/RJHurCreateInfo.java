/*
 * Holds the working state of a multi-target pair create or modify dialog and works out which
 * journal groups, mirrors, CT groups and RCUs the current target may be offered. Targets are
 * walked one stage at a time: initInfo starts at index 0, then hasNextStage and nextStage advance
 * by cloning the previous stage. refreshInfoData scans the preset entries from currentIndex onward
 * and fills m_VolAttrb, m_PSVOL_Index and the two coexistence flags. The getValidMaster methods
 * read those fields together with the lists from the master object. Several of their branches
 * dereference getCurrentStage(), so initInfo must have created a stage first.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Iterator;

import lanvivan.client.hur.RJHurAbsChildPanel;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetCreatePairData;

public class RJHurCreateInfo extends RJHurAbstractInfo implements RJHurMacro
{
	//***** Instance Field Declare
	private int currentIndex = 0;
	/**
	 * Stays null until initInfo finds at least one target; nextStage then replaces it with a clone
	 * of the previous stage.
	 */
	private RJHurCreateStage currentStage = null;
	private RJHurCreateMaster master = null;
	
	/**
	 * Order matters: getSelectItems drops the last entry in create mode by shortening the length,
	 * and the constructor picks index 3, so the NoChange key must stay last.
	 */
	private String[] selectOptions = {
			"PAIRCR_ItemSelectIncrement",
			"PAIRCR_ItemSelectInputNext",
			"PAIRCR_ItemSelectRelativePVOL",
			"PAIRCR_ItemSelectNoChange",
	};
	private String selectOption = selectOptions[0];

	/**
	 * Bitwise OR of iVolAttribute over every preset from currentIndex onward, rebuilt by
	 * refreshInfoData.
	 */
	public int m_VolAttrb = 0;
	/**
	 * Index of the first scanned preset whose attribute has bit 2 or 4 set, or -1 if none; several
	 * getValidMaster branches pass it straight to getPresetData.
	 */
	public int m_PSVOL_Index = -1;
	/**
	 * Set when the scanned presets use more than one journal group.
	 */
	public boolean m_JnlgCoexistence = false;
	/**
	 * Set when a journal group already seen is paired with a second, different mirror id.
	 */
	public boolean m_MirrorCoexistence = false;

	//***** Constructor
	public RJHurCreateInfo(RJHurAbsChildPanel parent_, RJHurDataControl control_
			, boolean biPresetFlg_, ArrayList alPresetData_, int piTargetIndex[])
	{
		// ArrayList.clone gives a shallow copy, so the superclass gets a different list object
		// than the caller's list.
		super("PAIRCR_", parent_, control_, biPresetFlg_, (ArrayList)alPresetData_.clone() , piTargetIndex);
		// The flags and m_PSVOL_Index are computed for currentIndex 0 before the master is built
		// from this object.
		refreshInfoData();
		master = new RJHurCreateMaster(this);
		printPresetData();
		
		// In modify mode the default becomes NoChange, which is the only mode where getSelectItems
		// offers that option.
		if(!isCreate())
		{
			selectOption = selectOptions[3];
		}
	}
	
	//***** Main Method
	public RJHurCreateStage initInfo()
	{
		// With zero targets the method returns null and leaves currentStage null.
		RJHurCreateStage result_ = null;
		currentStage = null;
		if(getTargetSize() > 0)
		{
			currentIndex = 0;
			result_ = new RJHurCreateStage(this);
			currentStage = result_;
			result_.init(currentIndex, null);
		}
		
		return result_;
	}
	
	public boolean hasNextStage()
	{
		// Example: with 3 targets this is true at index 0 and 1 and false at index 2.
		return ((currentIndex+1) < getTargetSize());
	}

	public RJHurCreateStage nextStage()
	{
		// Callers are expected to check hasNextStage first. The clone carries over the previous
		// stage's values, init gets the incremented index, and init also receives the previous
		// stage.
		RJHurCreateStage preStage_ = currentStage;
		currentStage = (RJHurCreateStage)currentStage.clone();
		currentStage.init(++currentIndex, preStage_);
		
		return currentStage;
	}
	
	public RJHurCreateStage getCurrentStage()
	{
		return currentStage;
	}
	
	public ArrayList getSelectItems()
	{
		ArrayList result_ = null;
		int iSize_ = getTargetSize();
		// A single target yields null rather than a list, so bulk selection options exist only for
		// two or more targets.
		if(iSize_ > 1)
		{
			result_ = new ArrayList();
			
			int iOptionLen_ = selectOptions.length;
			if(isCreate())
			{
				// Create mode hides the trailing NoChange key, so 4 options become 3.
				iOptionLen_ --;				
			}
			
			for(int iIdx_ = 0 ; iIdx_ < iOptionLen_; iIdx_++)
			{
				result_.add(new RJHurDefaultItem(selectOptions[iIdx_]));
			}
		}
		return result_;
	}
	
	public boolean isSelectIncrement()
	{
		// The four tests compare against the literal keys; setSelectOption stores whatever the
		// item holds, which may match none of them.
		return (selectOption != null && selectOption.equals("PAIRCR_ItemSelectIncrement"));
	}
	
	public boolean isSelectRelativePVOL()
	{
		return (selectOption != null && selectOption.equals("PAIRCR_ItemSelectRelativePVOL"));
	}
	
	public boolean isSelectInputNext()
	{
		return (selectOption != null && selectOption.equals("PAIRCR_ItemSelectInputNext"));
	}
	public boolean isSelectNoChange()
	{
		return (selectOption != null && selectOption.equals("PAIRCR_ItemSelectNoChange"));
	}

	public RJHurDefaultItem getSelectOption()
	{
		return new RJHurDefaultItem(selectOption);
	}

	public void setSelectOption(RJHurDefaultItem obj_)
	{
		// The item's value is cast to String, so a non-string value throws ClassCastException.
		selectOption = (String)obj_.getValue();
	}
	
	public boolean isCreate()
	{
		return isPresetFlg();
	}
	
	public RJHurPresetCreatePairData getInitalPresetData(int iTargetIndex_)
	{
		RJHurPresetCreatePairData data_ = (RJHurPresetCreatePairData)getPresetData(currentIndex); 
		// In create mode, or for any target after the first, the preset at currentIndex is
		// returned as is. In modify mode for target 0, presets 1 through size-1 are folded into
		// preset 0 by newPresetData, so only values shared by every target survive. Example:
		// jnlGrp values 5, 5, 7 give -1.
		int iInitIndex = (isCreate() || iTargetIndex_ > 0) ? currentIndex : 1;
		if( ! (isCreate() || iTargetIndex_ > 0) )
		{
			RJHurPresetCreatePairData new_ = data_;
			for(int iIdx_ = iInitIndex; iIdx_ < getTargetSize(); iIdx_ ++)
			{
				RJHurPresetCreatePairData target_ = (RJHurPresetCreatePairData)getPresetData(iIdx_);
				new_ = newPresetData(new_, target_);
			}
			data_ = new_;
		}
		return data_;
	}
	
	public RJHurPresetCreatePairData newPresetData(RJHurPresetCreatePairData pre_, RJHurPresetCreatePairData now_)
	{
		// Works on a clone of pre_. Each listed field keeps its value only if it matches now_,
		// otherwise it becomes -1 or null. Unlisted fields keep pre_'s values, and now_ must be
		// non-null.
		RJHurPresetCreatePairData result_ = (RJHurPresetCreatePairData)pre_.clone();
		
		result_.jnlGrp = (pre_.jnlGrp == now_.jnlGrp) ? pre_.jnlGrp : -1;
		result_.mirrorID = (pre_.mirrorID == now_.mirrorID) ? pre_.mirrorID : -1;
		result_.pairJnlGrp = (pre_.pairJnlGrp == now_.pairJnlGrp) ? pre_.pairJnlGrp : -1;
		result_.ctGroup = (pre_.ctGroup == now_.ctGroup) ? pre_.ctGroup : -1;
		result_.rcuSN = (pre_.rcuSN != null && pre_.rcuSN.equals(now_.rcuSN)) ? pre_.rcuSN : null;
		result_.modelID = (pre_.modelID == now_.modelID) ? pre_.modelID : -1;
		result_.pathType = (pre_.pathType != null && pre_.pathType.equals(now_.pathType)) ? pre_.pathType : null;
		result_.rioPath = (pre_.rioPath == now_.rioPath) ? pre_.rioPath : -1;

		result_.initCopy = (pre_.initCopy != null && pre_.initCopy.equals(now_.initCopy)) ? pre_.initCopy : null;
		result_.priority = (pre_.priority == now_.priority) ? pre_.priority : -1;
		result_.baseJnlStart = (pre_.baseJnlStart != null && pre_.baseJnlStart.equals(now_.baseJnlStart)) ? pre_.baseJnlStart : null;
		result_.stopByOverflow = (pre_.stopByOverflow != null && pre_.stopByOverflow.equals(now_.stopByOverflow)) ? pre_.stopByOverflow : null;
		result_.stopByMJnlFail = (pre_.stopByMJnlFail != null && pre_.stopByMJnlFail.equals(now_.stopByMJnlFail)) ? pre_.stopByMJnlFail : null;
		result_.stopByRJnlFail = (pre_.stopByRJnlFail != null && pre_.stopByRJnlFail.equals(now_.stopByRJnlFail)) ? pre_.stopByRJnlFail : null;
		result_.errorLevel = (pre_.errorLevel != null && pre_.errorLevel.equals(now_.errorLevel)) ? pre_.errorLevel : null;
		result_.cfw = (pre_.cfw != null && pre_.cfw.equals(now_.cfw)) ? pre_.cfw : null;

		return result_;
	}

	public RJHurCreateMaster getMaster()
	{
		return master;
	}
	
	/**
	 * All master MJNL groups.
	 */
	public RJHurItemList getMasterMJNL()
	{
		return master.getMasterMJNL();
	}
	
	/**
	 * MJNL groups selectable for the current stage.
	 */
	public RJHurItemList getValidMasterMJNL(int pmodelID)
	{
		// Default upper bound on group ids; models 6 to 8 may raise it below.
		int iMaxGroup = 256;
		RJHurItemList org_ = getMasterMJNL();
		RJHurItemList result_ = (RJHurItemList)org_.clone();
		
		//*** Primary Volume Attribute
		if((m_VolAttrb & 7) != 1)
		{
			// Modify mode whose stage group is not valid: if the targets span several groups
			// nothing is offered, otherwise only the group of the preset at m_PSVOL_Index.
			if( !isPresetFlg() && !getCurrentStage().getMJNL().isValidity() )
			{
				//Create
				if(m_JnlgCoexistence)
				{
					//can not use any MJNLG
					result_ = new RJHurItemList();
				}
				else
				{
					RJHurItemMJNL jnlG_ = 
							(RJHurItemMJNL)result_.select(new RJHurItemMJNL(((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getJNLGNumber(), 0));
					result_ = new RJHurItemList();
					result_.add(jnlG_);
				}
			}
			else
			{
				//Modify ,SMPL or PSVOL
				RJHurItemMJNL jnlG_ = (RJHurItemMJNL)result_.select(getCurrentStage().getMJNL());
				
				result_ = new RJHurItemList();
				if(jnlG_ != null)
				{
					result_.add(jnlG_);
				}
			}
		}
		
		//*** Upper limit of the MJNLG ID
		switch(pmodelID)
		{
		// Models 6, 7 and 8 raise the cap to 512 only when the panel reports 512-group support.
		case 6:
		case 7:
		case 8:
			if( isSupport512JNLG() )
			{
				iMaxGroup = 512;
			}
			break;
		}

		//*** check of MJNLG ID
		Iterator iter_ = org_.iterator();
		while( iter_.hasNext() )
		{
			RJHurItemMJNL mjnl_ = (RJHurItemMJNL)iter_.next();
			if(mjnl_.getMJNL() >= iMaxGroup)
			{
				result_.remove(mjnl_);
			}
		}
		
		return result_;
	}

	/**
	 * Mirrors selectable for the current stage.
	 */
	public RJHurItemList getValidMasterMirror()
	{
		RJHurItemList result_ = new RJHurItemList();
		
		RJHurItemList masters_ = master.getMasterMJNL();
		RJHurItemMJNL jnlG_ = (RJHurItemMJNL)masters_.select(getCurrentStage().getMJNL());
		RJHurItemMJNL useJnlG_ = jnlG_;
		RJHurItemMJNL addJnlG_ = getCurrentStage().getMJNL();

		// Targets spanning several groups get a single placeholder mirror with group -1 and mirror
		// -1.
		if(m_JnlgCoexistence)
		{
			//  use  jnlg_  none;     add  empty
			result_.add(new RJHurItemMirror(new RJHurItemMJNL(-1, 0), -1));
			return result_;
		}
		else if(m_MirrorCoexistence)
		{
			//  use  jnlg_  any;      add  none
			return result_;
		}
		else
		{
			//  use  jnlg_  normal;   add  jnlg_
			if( !isPresetFlg() && !addJnlG_.isValidity() )
			{
				// Modify mode with an invalid stage group and attribute bits exactly 1 offers
				// mirrors 0 to 3 on the stage's group.
				if(( m_VolAttrb & 7 ) == 1)
				{
					//  use  jnlg_  none;   add  empty
					for(int iIdx_ = 0; iIdx_ < 4; iIdx_++)
					{
						result_.add(new RJHurItemMirror(getCurrentStage().getMJNL(), iIdx_));
					}
					return result_;
				}
				else
				{
					//  use  jnlg_  normal;   add  jnlg_ & mirror
					useJnlG_ = (RJHurItemMJNL)masters_.select(
							new RJHurItemMJNL(((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getJNLGNumber(), 0));
					jnlG_ = useJnlG_;
				}
			}
			
			//GET Mirror Item  :  delete used  mirror id
			if((m_VolAttrb & 7) != 1)
			{
				if( useJnlG_ != null )
				{
					RJHurItemList mirrors_ = useJnlG_.getMirrors();
					RJHurItemMirror targetMirror_ = null;
					// Modify mode targets the preset's mirror id. Create mode targets the stage's
					// mirror and falls back to the preset's mirror id, with a log line, when the
					// group does not list it.
					if( !isPresetFlg() )
					{
						targetMirror_ = new RJHurItemMirror(useJnlG_, ((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getMID());
					}
					else
					{
						targetMirror_ = getCurrentStage().getMirror();
						if(!(mirrors_.select(targetMirror_) != null))
						{
							System.out.println("[PairCreate] CreateInfo getValidMasterMirror() : The mirror ["+targetMirror_.toString()+"] which does not exist in a mirror list.");
							targetMirror_ = new RJHurItemMirror(useJnlG_, ((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getMID());
							System.out.println("[PairCreate] CreateInfo getValidMasterMirror() : Set Preset Mirror "+targetMirror_.toString());
						}
					}
					// delMirror_ is the group's own instance of the target mirror, which the
					// exclusion below compares against.
					RJHurItemMirror delMirror_ = (RJHurItemMirror)mirrors_.select(targetMirror_);

					// With several mirrors, every existing mirror except the target is offered.
					// When the stage group is invalid, each one is rebuilt on addJnlG_ with the
					// same mirror number.
					if(useJnlG_.getMirrorCount() > 1)
					{
						//add every mirror except the target one
						Iterator iter_ = useJnlG_.getMirrors().iterator();
						while(iter_.hasNext())
						{
							RJHurItemMirror mirror_ = (RJHurItemMirror)iter_.next();
							if( !(mirror_.equals(delMirror_)))
							{
								if(!addJnlG_.isValidity())
								{
									result_.add(new RJHurItemMirror(addJnlG_, mirror_.getMirror()));
								}
								else
								{
									result_.add(mirror_);	
								}							
							}
						}
					}
					else
					{
						RJHurItemMirror addMirror_;

						addMirror_ = (RJHurItemMirror)(((RJHurItemList)useJnlG_.getMirrors().clone()).get(0));
						// With one mirror, ids 0 to 3 are offered except the target. Example:
						// target mirror 1 leaves 0, 2 and 3.
						for(int iIdx_ = 0; iIdx_ < 4; iIdx_ ++){
							addMirror_ = new RJHurItemMirror(useJnlG_, iIdx_);
							if( !(delMirror_.equals(addMirror_)))
							{
								if(!addJnlG_.isValidity())
								{
									result_.add(new RJHurItemMirror(addJnlG_, iIdx_));
								}
								else
								{
									result_.add(addMirror_);	
								}							
							}
						}
					}
				} // if( useJnlG != null )
				else
				{
					// use jnlgroup is none
					RJHurItemMJNL setJnlG_ = getCurrentStage().getMJNL();
					// No matching group: a single placeholder mirror with id -1 is put at the head
					// of the list.
					result_.add(0, new RJHurItemMirror(setJnlG_,-1));
				}
			}
			else
			{
				if( useJnlG_ != null )
				{
					// Attribute bits exactly 1: starts from the group's existing mirrors and
					// appends any of ids 0 to 3 not yet present, using the mirror item's equals.
					result_ = (RJHurItemList)useJnlG_.getMirrors().clone();
					for(int iIdx_ = 0; iIdx_ < 4; iIdx_ ++)
					{
						RJHurItemMirror addMirror_ = new RJHurItemMirror(addJnlG_, iIdx_);
						if( ! result_.contains(addMirror_) )
						{
							result_.add(addMirror_);
						}
					}
				} // if( useJnlG != null )
			}
		}
		
		// Reached only by paths that did not return early.
		result_.sort();
		
		return result_;
	}
	
	/**
	 * All master CT groups.
	 */
	public RJHurItemList getMasterCTG()
	{
		return master.getMasterCTG();
	}
	
	/**
	 * CT groups selectable for the current stage.
	 */
	public RJHurItemList getValidMasterCTG(int pmodelID)
	{
		int iMaxGroup = 256;
		RJHurItemList orgCTG_ = getMasterCTG();
		RJHurItemList result_ = (RJHurItemList)orgCTG_.clone();
		RJHurItemList orgMJNL_ = getMasterMJNL();
		
		
		//*** Primary Volume Attribute
		if((m_VolAttrb & 7) != 1)
		{
			// Either coexistence flag leaves only a placeholder CTG -1, returned before the cap
			// filter runs.
			if(m_JnlgCoexistence||m_MirrorCoexistence)
			{
				RJHurItemList delCTG_ = new RJHurItemList();
				delCTG_.add(0,new RJHurItemCTG(-1));
				return delCTG_;
			}
			else
			{
				RJHurItemMJNL useMJNL_;
				RJHurItemMJNL addMJNL_ = getCurrentStage().getMJNL();
				// The group is chosen as in getValidMasterMJNL: the preset's group when in modify
				// mode with an invalid stage group, otherwise the stage's group.
				if( !isPresetFlg() && !addMJNL_.isValidity() )
				{
					useMJNL_ = new RJHurItemMJNL(((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getJNLGNumber(), 0);
				}
				else
				{
					useMJNL_ = getCurrentStage().getMJNL();
				}
				RJHurItemMJNL mjnlg_ = (RJHurItemMJNL)orgMJNL_.select(useMJNL_);
				// No matching group gives an empty list and a log line.
				if(mjnlg_ == null)
				{
					result_ = new RJHurItemList();
					System.out.println("[PairCreate] getValidMasterCTG() : Not found available MJNLG");
				}
				else
				{
					RJHurItemList mirrors_ = mjnlg_.getMirrors();
					RJHurItemMirror targetMirror_;
					if( !isPresetFlg() )
					{
						targetMirror_ = new RJHurItemMirror(mjnlg_, ((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getMID());
					}
					else
					{
						targetMirror_ = getCurrentStage().getMirror();
						if(!(mirrors_.select(targetMirror_) != null))
						{
							System.out.println("[PairCreate] CreateInfo getValidMasterCTG() : The mirror ["+targetMirror_.toString()+"] which does not exist in a mirror list.");
							targetMirror_ = new RJHurItemMirror(mjnlg_, ((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getMID());
							System.out.println("[PairCreate] CreateInfo getValidMasterCTG() : Set Preset Mirror "+targetMirror_.toString());
						}
					}
					RJHurItemMirror delMirror_ = (RJHurItemMirror)mirrors_.select(targetMirror_);
					
					// With more than one used mirror, the result is rebuilt from the CTGs of the
					// group's mirrors. Otherwise it is the full CTG list minus every CTG flagged
					// used. Either way the target mirror's CTG is then removed.
					if(mjnlg_.getUsedMirrorCount() > 1)
					{
						result_ = new RJHurItemList();
						Iterator iter_ = mjnlg_.getMirrors().iterator();
						while(iter_.hasNext())
						{
							RJHurItemMirror mirror_ = (RJHurItemMirror)iter_.next();
							result_.add(mirror_.getCTG());
						}
					}
					else
					{
						Iterator iter_ = orgCTG_.iterator();
						while(iter_.hasNext())
						{
							RJHurItemCTG ctg_ = (RJHurItemCTG)iter_.next();
							if(ctg_.isUsed())
							{
								result_.remove(ctg_);
							}
						}
					}
					result_.remove(delMirror_.getCTG());
				}
			}
		}
		
		//*** Upper limit of the CT Group
		switch(pmodelID)
		{
		// Models 6, 7 and 8 with 512-group support raise the CT group cap to 2048.
		case 6:
		case 7:
		case 8:
			if( isSupport512JNLG() )
			{
				iMaxGroup = 2048;
			}
			break;
		}
		
		//*** check CT Group
		Iterator iter_ = orgCTG_.iterator();
		while( iter_.hasNext() )
		{
			RJHurItemCTG ctg_ = (RJHurItemCTG)iter_.next();
			if(ctg_.getCTG() >= iMaxGroup)
			{
				result_.remove(ctg_);
			}
		}
		
		return result_;
	}
	
	/**
	 * All master RCUs.
	 */
	public RJHurItemList getMasterRCU()
	{
		return master.getMasterRCU();
	}

	/**
	 * RCUs selectable for the current stage.
	 */
	public RJHurItemList getValidMasterRCU()
	{
		RJHurItemList org_ = getMasterRCU();
		RJHurItemList result_ = (RJHurItemList)org_.clone();
		RJHurItemList orgMJNL_ = getMasterMJNL();

		//*** Primary Volume Attribute
		if((m_VolAttrb & 7) != 1)
		{
			RJHurItemMJNL useMJNL_;
			int iUseMID = -1;
			
			// Modify mode with either the stage group or the stage mirror invalid takes the preset
			// path, which also records the preset's mirror id.
			if( !isPresetFlg() && (!getCurrentStage().getMJNL().isValidity() || !isPresetFlg() && !getCurrentStage().getMirror().isValidity()))
			{
				// Coexistence leaves only a placeholder RCU with null serial and -1.
				if(m_JnlgCoexistence||m_MirrorCoexistence)
				{
					RJHurItemList delAll_ = new RJHurItemList();
					delAll_.add(0,new RJHurItemRCU(null, -1));
					return delAll_;
				}
				else
				{
					useMJNL_ = new RJHurItemMJNL(((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).getJNLGNumber(), 0);
					// iUseMID stays -1 unless this branch sets it, so the fallback lookup below
					// then searches for mirror -1.
					iUseMID = ((RJHurPresetCreatePairData)getPresetData(m_PSVOL_Index)).mirrorID;
				}
			}
			else
			{
				useMJNL_ = getCurrentStage().getMJNL();
			}
			
			RJHurItemMJNL mjnlg_ = (RJHurItemMJNL)orgMJNL_.select(useMJNL_);
			if(mjnlg_ == null)
			{
				result_ = new RJHurItemList();
				// No matching group: the list is empty in create mode and holds only a placeholder
				// in modify mode.
				if( !isCreate() ) result_.add(0,new RJHurItemRCU(null, -1) );
				System.out.println("[PairCreate] getValidMasterRCU() : Not found available MJNLG");
			}
			else
			{
				// With several mirrors, the result becomes the RCUs of the mirrors' remote
				// journals, minus the target's RCU. The stage mirror is used unless its id is -1
				// or it is not listed, in which case iUseMID is used.
				if(mjnlg_.getMirrorCount() > 1)
				{
					result_ = new RJHurItemList();
					Iterator iter_ = mjnlg_.getMirrors().iterator();
					while(iter_.hasNext())
					{
						RJHurItemMirror mirror_ = (RJHurItemMirror)iter_.next();
						result_.add(mirror_.getRJNL().getRCU());
					}
					
					// remove the RCU of the mirror in use
					RJHurItemList mirrors_ = mjnlg_.getMirrors();
					RJHurItemMirror targetMirror_ = getCurrentStage().getMirror();
					RJHurItemMirror delMirror_ = (RJHurItemMirror)mirrors_.select(targetMirror_);
					
					if(targetMirror_.getMirror() == -1 || delMirror_ == null)
					{
						delMirror_ = (RJHurItemMirror)mirrors_.select(new RJHurItemMirror(mjnlg_,iUseMID));
					}
					
					if(delMirror_ != null)
					{
						result_.remove(delMirror_.getRJNL().getRCU());
					}
				}
				
				// Whenever a group is found, RCUs whose model id is below 5 are removed, whatever
				// the mirror count.
				Iterator iter_ = org_.iterator();
				while(iter_.hasNext())
				{
					RJHurItemRCU rcu_ = (RJHurItemRCU)iter_.next();
					if(rcu_.getModelID() < 5)
					{
						result_.remove(rcu_);
					}
					
				}
				
			}
		}
		
		// models 4 and 5 are allowed only with path ID 0
		Iterator iter_ = org_.iterator();
		while(iter_.hasNext())
		{
			RJHurItemRCU rcu_ = (RJHurItemRCU)iter_.next();
			if(rcu_.getModelID() == 4 || rcu_.getModelID() == 5)
			{
				if(rcu_.getPathID() != 0)
				{
					result_.remove(rcu_);
				}
			}
		}
		
		//  RCU Pathid Mode check
		//    path ID mode disabled : id = 0 only
		iter_ = org_.iterator();
		while(iter_.hasNext())
		{
			RJHurItemRCU rcu_ = (RJHurItemRCU)iter_.next();
			// This filter runs for every attribute case, after the earlier filters, and reads the
			// static pathIDEnable flag at call time.
			if(RJHurChildPanelPair.pathIDEnable != 1 && rcu_.getPathID() != 0)
			{
				result_.remove(rcu_);
			}
		}
		
		return result_;
	}

	
	public void setPresetData(RJHurPresetCreatePairData preset_)
	{
		// Registers the preset with the master and appends it to presetData; refreshInfoData is
		// not rerun, so the flags ignore the new entry until it is called.
		master.setPresetData(preset_);
		presetData.add(preset_);
	}
	
	public void printPresetData()
	{
	}

	public void printPresetData(boolean bSetting, RJHurPresetCreatePairData preset_)
	{
		// A PVOL item is built from the preset's port, host group, LUN and volume only to print
		// it; an asterisk marks bSetting true.
		RJHurItemPVOL pvol_ = new RJHurItemPVOL(this);
		pvol_.setPortName(preset_.pPort);
		pvol_.setHostGroup(preset_.pGrp);
		pvol_.setLun(preset_.pLUN);
		pvol_.setVol(preset_.pVol);
		System.out.println("[PairCreate] "+(bSetting?"*":" ")+" "+pvol_.print());
	}
	
	public void refreshMaster()
	{
		// Replaces the master with a new one built from this object; later getMaster calls read
		// the new one.
		master = new RJHurCreateMaster(this);
	}
	
	public int refreshInfoData()
	{
		BitSet by_[] = null;
		// Indexed by journal group number, with one 4-bit set of mirror ids per group; a group
		// number at or above the array size throws ArrayIndexOutOfBoundsException.
		if(isSupport512JNLG()) by_ = new BitSet[512];
		else by_ = new BitSet[256];
		
		RJHurPresetCreatePairData preset_ = (RJHurPresetCreatePairData)getPresetData(currentIndex);
		
		m_PSVOL_Index = -1;
		m_JnlgCoexistence = false;
		m_MirrorCoexistence = false;
		
		m_VolAttrb = 0;
		for(int i_ = 0; i_ < by_.length; i_++)
		{
			by_[i_] = new BitSet(4);
		}
		
		// Scans only from currentIndex onward, so calling this after nextStage covers only the
		// remaining targets.
		for(int iIdx0_ = currentIndex; iIdx0_ < getTargetSize(); iIdx0_ ++)
		{
			RJHurPresetCreatePairData preset2_ = (RJHurPresetCreatePairData)getPresetData(iIdx0_);

			m_VolAttrb |= preset2_.iVolAttribute;
			// Only entries with attribute bit 2 or 4 feed the group and mirror tracking; every
			// entry still feeds m_VolAttrb.
			if((preset2_.iVolAttribute & 6) != 0)
			{
				if(m_PSVOL_Index == -1)
				{
					m_PSVOL_Index = iIdx0_;
				}
				int iMIDMask, iMJNLMask;
				// Modify mode reads the raw mirrorID and jnlGrp fields, while create mode reads
				// getMID and getJNLGNumber.
				if(!isPresetFlg())
				{
					iMIDMask = preset2_.mirrorID;
					iMJNLMask = preset2_.jnlGrp;
				}
				else
				{
					iMIDMask = preset2_.getMID();
					iMJNLMask = preset2_.getJNLGNumber();
				}
				// A repeated group and mirror pair is ignored. Example: group 3 mirror 0, then
				// group 3 mirror 1, sets mirror coexistence because group 3 already has a bit set.
				if(!by_[iMJNLMask].get(iMIDMask))
				{
					if(by_[iMJNLMask].cardinality() > 0)
					{
						m_MirrorCoexistence = true;
					}
					by_[iMJNLMask].set(iMIDMask);
				}
			}
		}
		
		int iMJNLcount_ = 0;
		for(int iIdx0_=0; iIdx0_ < by_.length; iIdx0_++)
		{
			if(by_[iIdx0_].cardinality() > 0){
				iMJNLcount_ ++;
			}
		}
		
		// Example: group 3 and group 4 both in use give a count of 2 and set journal group
		// coexistence.
		if(iMJNLcount_ > 1)
		{
			m_JnlgCoexistence = true;
		}
		
		return m_VolAttrb;
	}

	public boolean isSupport512JNLG()
	{
		// The 512-group limit and array sizes all depend on the child panel's answer.
		return childPanel.isSupport512JNLG();
	}
}
