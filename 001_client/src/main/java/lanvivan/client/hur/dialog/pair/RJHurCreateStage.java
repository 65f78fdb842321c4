/*
 * Holds the settings for one pair being created: primary and secondary volume items, journal,
 * mirror, consistency group, remote unit, path ID and several option items, seeded from the preset
 * record at this stage's index. init rebuilds the primary volume every time but fills most other
 * items only while they are still null, so values given through the setters or shared by a clone
 * survive a later init. When a source stage is passed, the secondary volume is moved on from it by
 * one or by the primary-volume distance. setPresetData writes valid items back into the preset
 * record, checkCopyType checks the chosen initial copy mode against the mirror status, and clone
 * shares every item except the secondary volume.
 */
package lanvivan.client.hur.dialog.pair;

import java.util.Iterator;

import javax.swing.JComponent;

import lanvivan.client.com.RJComDialog;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.hur.RJHurChildPanelPair;
import lanvivan.client.hur.RJHurMacro;
import lanvivan.client.hur.RJHurPresetCreatePairData;

public class RJHurCreateStage implements Cloneable, RJHurMacro
{
	/**
	 * Shared dialog context that supplies preset records, guide keys, the selection mode and the
	 * controller.
	 */
	private RJHurCreateInfo info = null;
	/**
	 * Position of this stage's record in the preset list; setPresetData and checkCopyType read the
	 * record at this index.
	 */
	private int index;

	private RJHurItemPVOL  pvol   = null;
	private RJHurItemSVOL  svol   = null;
	private RJHurItemMJNL  mjnl   = null;
	private RJHurItemMirror mirror = null;
	private RJHurItemCTG   ctg    = null;
	private RJHurItemRJNL  rjnl   = null;
	private RJHurItemRCU   rcu    = null;
	private RJHurItemPathID  pathId = null;
	/**
	 * Option items hold guide-key strings, except priority, which holds an Integer; copyPace is
	 * not seeded by init and stays null until setCopyPace is called.
	 */
	private RJHurDefaultItem initialCopy = null;
	private RJHurDefaultItem priority    = null;
	private RJHurDefaultItem copyPace    = null;
	private RJHurDefaultItem jnlControl  = null;
	private RJHurDefaultItem stopByOverflow = null;
	private RJHurDefaultItem stopByMJnlFail = null;
	private RJHurDefaultItem stopByRJnlFail = null;
	private RJHurDefaultItem errorLevel = null;
	private RJHurDefaultItem cfw = null;

	/**
	 * Set by checkPVOL and by setErrComponent, whichever ran last.
	 */
	private boolean error = false;
	private JComponent errorCompo = null;

	private String strLDEV = null;
	
	private boolean bShowed65813 = false;// set when message 65813 applies to this stage

	/**
	 * The secondary volume is created here rather than in init, so a port or volume it already
	 * holds makes init skip refilling it.
	 */
	public RJHurCreateStage(RJHurCreateInfo info)
	{
		super();
		this.info = info;
		this.svol = new RJHurItemSVOL(info);
	}

	/**
	 * clone is the stage this one was copied from, or null; when given, its primary volume is the
	 * base for moving the secondary volume.
	 */
	public void init(int index, RJHurCreateStage clone)
	{
		this.index = index;
		RJHurPresetCreatePairData data = info.getInitalPresetData(index);

		pvol   = new RJHurItemPVOL(info);
		pvol.setPortName(data.pPort);
		pvol.setHostGroup(data.pGrp);
		pvol.setLun(data.pLUN);
		pvol.setVol(data.pVol);
		System.out.println("[PairCreate] Stage : " + pvol.print()); //FOR DEBUG

		strLDEV = data.strLDEV;

		// Kept when already set, so a cloned stage reuses the source's remote unit; svol.add below
		// and the RJNL item both take it.
		if (rcu == null) rcu = new RJHurItemRCU(data.rcuSN,data.modelID,data.pathType, data.rioPath, data.pairLDKC);

		// Open volumes take port, host group and LUN; the other kind takes only the volume number,
		// and only while its CU is still -1.
		if ( info.isOpen() && svol.getPortName() == null )
		{
			svol.setPortName(data.sPort);
			svol.setHostGroup(data.sGrp);
			svol.setLun(data.sLUN);
			svol.setVol(data.sVol);
		}
		else if ( !info.isOpen() && svol.getCu() == -1)
		{
			svol.setVol(data.sVol);
		}
		if (clone != null)
		{
			// Offset for the secondary volume: 1 in increment mode, the pvol.sub difference
			// against the source stage's primary volume in relative mode, else 0; for example a
			// difference of 3 calls svol.add(3, rcu).
			int cnt = 0;
			if (info.isSelectIncrement())
			{
				cnt = 1;
			}
			else if (info.isSelectRelativePVOL())
			{
				RJHurItemPVOL pvol2 = clone.getPVOL();
				cnt = this.pvol.sub(pvol2);
			}
			svol.add(cnt, rcu);
		}
		if (mjnl == null) mjnl = new RJHurItemMJNL(data.jnlGrp, data.iMulti);
		// The mirror is built on mjnl and the RJNL item on rcu, so these lines must follow the
		// ones creating those items.
		if (mirror == null) mirror = new RJHurItemMirror(mjnl, data.mirrorID);
		if (rjnl == null) rjnl = new RJHurItemRJNL(data.pairJnlGrp, rcu);
		if (ctg == null) ctg = new RJHurItemCTG(data.ctGroup);
		if (pathId == null)
		{
			pathId = new RJHurItemPathID(data.rioPath);
			pathId.setAutoPresetText("PAIRCR_ItemAutoPreset");
		}

		if (initialCopy == null)
			initialCopy = new RJHurDefaultItem(info.guideKey(data.initCopy));
		if (priority == null)
			priority = new RJHurDefaultItem(new Integer(data.priority));
	    if (jnlControl == null)
	    	jnlControl = new RJHurDefaultItem(info.guideKey("JNLControl",data.baseJnlStart));
	    if (stopByOverflow == null)
	    	stopByOverflow = new RJHurDefaultItem(info.guideKey(data.stopByOverflow));
	    if (stopByMJnlFail == null)
	    	stopByMJnlFail = new RJHurDefaultItem(info.guideKey(data.stopByMJnlFail));
	    if (stopByRJnlFail == null)
	    	stopByRJnlFail = new RJHurDefaultItem(info.guideKey(data.stopByRJnlFail));
	    if (errorLevel == null)
	    	errorLevel = new RJHurDefaultItem(info.guideKey(data.errorLevel));
	    if (cfw == null)
	    	cfw = new RJHurDefaultItem(info.guideKey(data.cfw));

	    // Runs last because it reads pvol, mjnl and mirror, all set above.
	    checkPVOL();
	}

	/**
	 * error ends true only when the primary volume already has a master journal and this stage's
	 * journal is valid, and either the two journals differ or the same journal already holds a
	 * mirror equal to this one; with no journal on the volume or an invalid stage journal it ends
	 * false.
	 */
	private void checkPVOL()
	{
		error = false;
		RJHurItemMJNL mjnlp = pvol.getMJNL();
		if (mjnlp != null && mjnl.isValidity())
		{
			error = true;
			if (mjnl.equals(mjnlp))
			{
				error = false;
				Iterator it = pvol.getMirrors().iterator();
				while (it.hasNext())
				{
					RJHurItemMirror mirrorp = (RJHurItemMirror)it.next();
					if (mirrorp.equals(mirror))
						error = true;
				}
			}
		}
	}

	public RJHurItemPVOL getPVOL()
	{
		return pvol;
	}
	public RJHurItemSVOL getSVOL()
	{
		return svol;
	}
	public void setSVOL(Object obj)
	{
		svol = (RJHurItemSVOL)obj;
	}

	public void setMJNL(Object obj)
	{
		mjnl = (RJHurItemMJNL)obj;
	}
	public RJHurItemMJNL getMJNL()
	{
		return mjnl;
	}

	public RJHurItemMirror getMirror()
	{
		return mirror;
	}
	public void setMirror(Object obj)
	{
		mirror = (RJHurItemMirror)obj;
	}

	public RJHurItemCTG getCTG()
	{
		return ctg;
	}
	public void setCTG(Object obj)
	{
		ctg = (RJHurItemCTG)obj;
	}

	public RJHurItemRJNL getRJNL()
	{
		return rjnl;
	}
	public void setRJNL(Object obj)
	{
		rjnl = (RJHurItemRJNL)obj;
	}

	public RJHurItemRCU getRCU()
	{
		return rcu;
	}
	/**
	 * Besides storing the unit, copies its model ID into the secondary volume and sets the unit's
	 * RJNL maximum to one more than the controller's maximum journal number for that model.
	 */
	public void setRCU(Object obj)
	{
		rcu = (RJHurItemRCU)obj;
		svol.setModelID(rcu.getModelID());	//SVOLの機種情報
		int max = info.getController().getMaxJNLNumber(rcu.getModelID());
		rcu.setRJNLMax(max+1);
	}

	public RJHurItemPathID getPathID()
	{
		return pathId;
	}
	public void setPathID(Object obj)
	{
		pathId = (RJHurItemPathID)obj;
	}

	public RJHurDefaultItem getInitialCopy()
	{
		return initialCopy;
	}
	public void setInitialCopy(Object obj)
	{
		initialCopy = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getPriority()
	{
		return priority;
	}
	public void setPriority(Object obj)
	{
		priority = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getCopyPace()
	{
		return copyPace;
	}
	public void setCopyPace(Object obj)
	{
		copyPace = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getJnlControl()
	{
		return jnlControl;
	}
	public void setJnlControl(Object obj)
	{
		jnlControl = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getStopByOverflow()
	{
		return stopByOverflow;
	}
	public void setStopByOverflow(Object obj)
	{
		stopByOverflow = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getStopByMJnlFail()
	{
		return stopByMJnlFail;
	}
	public void setStopByMJnlFail(Object obj)
	{
		stopByMJnlFail = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getStopByRJnlFail()
	{
		return stopByRJnlFail;
	}
	public void setStopByRJnlFail(Object obj)
	{
		stopByRJnlFail = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getErrLvl()
	{
		return errorLevel;
	}
	public void setErrLvl(Object obj)
	{
		errorLevel = (RJHurDefaultItem)obj;
	}

	public RJHurDefaultItem getCFW()
	{
		return cfw;
	}
	public void setCFW(Object obj)
	{
		cfw = (RJHurDefaultItem)obj;
	}

	public String getLDEVString()
	{
		return strLDEV;
	}

	/**
	 * Updates the record at this stage's index in place and hands it back; items that are not
	 * valid leave the record's value as it was.
	 */
	public void setPresetData()
	{
		RJHurPresetCreatePairData data = (RJHurPresetCreatePairData)info.getPresetData(index);
		if (info.isOpen())
		{
			data.sPort = svol.getPortName();
			data.sGrp = svol.getHostGroup();
			data.sLUN = svol.getLun();
		}
		else
		{
			data.sVol = svol.getVol();
		}
		if (mjnl.isValidity())
		{
			data.jnlGrp = mjnl.getMJNL();
			data.iMulti = mjnl.getURMulti();
		}
		if (mirror.isValidity())
			data.mirrorID = mirror.getMirror();
		if (rjnl.isValidity())
			data.pairJnlGrp = rjnl.getRJNL();
		if (ctg.isValidity())
			data.ctGroup = ctg.getCTG();
		if (rcu.isValidity())
		{
			data.rcuSN = rcu.getRCUSN();
			data.modelID = rcu.getModelID();
			data.pathType = info.trimKey(rcu.getPath());
			data.pairLDKC = rcu.getPairLDKC();
			data.rioPath = rcu.getPathID();
		}

		// trimKey turns the guide-key strings built by guideKey in init back into the record's raw
		// values.
		if (initialCopy.isValidity())
			data.initCopy = info.trimKey((String)initialCopy.getValue());
		if (priority.isValidity())
			data.priority = ((Integer)priority.getValue()).intValue();

	    if (jnlControl.isValidity())
			data.baseJnlStart = info.trimKey("JNLControl",(String)jnlControl.getValue());
	    if (stopByOverflow.isValidity())
			data.stopByOverflow = info.trimKey((String)stopByOverflow.getValue());
		if (stopByMJnlFail.isValidity())
			data.stopByMJnlFail = info.trimKey((String)stopByMJnlFail.getValue());
		if (stopByRJnlFail.isValidity())
			data.stopByRJnlFail = info.trimKey((String)stopByRJnlFail.getValue());
	    if (errorLevel.isValidity())
			data.errorLevel = info.trimKey((String)errorLevel.getValue());
	    if (cfw.isValidity())
			data.cfw = info.trimKey((String)cfw.getValue());

		info.setPresetData(data);
	}

	public boolean isError()
	{
		return error;
	}
	public void setError(boolean error)
	{
		this.error = error;
	}
	public JComponent getErrComponent()
	{
		return errorCompo;
	}
	/**
	 * A non-null component marks the stage as in error and null clears it, overriding whatever
	 * checkPVOL found.
	 */
	public void setErrComponent(JComponent compo)
	{
		error = false;
		if (compo != null)error = true;
		errorCompo = compo;
	}

	/**
	 * super.clone is shallow, so the copy shares every item object except the secondary volume,
	 * which is a clone or, outside create mode with next-input or no-change selected, a new empty
	 * item that the copy's init then fills from its own preset record.
	 */
	public Object clone()
	{
		RJHurCreateStage stage = null;
		try	{
			stage = (RJHurCreateStage)super.clone();
		}catch(CloneNotSupportedException e){
		}

		Object obj = svol.clone();
		if ( !info.isCreate() && ( info.isSelectInputNext() || info.isSelectNoChange() ))
						obj = new RJHurItemSVOL(info);

		stage.setSVOL(obj);
		return stage;
	}

	/**
	 * Uses the current journal, mirror and copy type when valid, else the preset record's values,
	 * then returns true right after showing a blocking message; otherwise returns false.
	 */
	public boolean checkCopyType(boolean js)
	{
		boolean retr = false;
		String tablename = "";
		RJHurPresetCreatePairData data = (RJHurPresetCreatePairData)info.getPresetData(index);
		RJComPanel base = info.getChildPanel();
		int cpflag = 0;
		int jnlGroup;
		if(this.mjnl.isValidity())
			jnlGroup = this.mjnl.getMJNL();
		else
			jnlGroup = data.jnlGrp;

		int mirrorID;
		if(this.mirror.isValidity())
			mirrorID = this.mirror.getMirror();
		else
			mirrorID = data.mirrorID;

		String sCopyType;
		if(initialCopy.isValidity())
			sCopyType = info.trimKey((String)initialCopy.getValue());
		else
			sCopyType = data.initCopy;

		// The cast needs the info's child panel to be an RJHurChildPanelPair, whose svr_allJNLs
		// list is passed to the controller.
		int status = info.getController().getMirrorStatus(((RJHurChildPanelPair)info.getChildPanel()).svr_allJNLs, jnlGroup, mirrorID);
		if(sCopyType.equals("Split"))
		{
			cpflag = 1;
			// For Split, only status 0, 0x100 or 0x400 passes; any other status shows message
			// 59325.
			if(status == 0 || status == 0x100 || status == 0x400)
			{
				;
			}
			else
			{
				RJComDialog.show(base, base.getMsg(info.getController().getClientPart(), 59325), 0,
					info.getChildPanel().optionOK, info.getChildPanel().optionOK[0]);
				return true;
			}
		}
		else
		{
			// For any other copy type, status 0x100, 0x200 or 0x400 shows message 59327.
			if(status == 0x100 ||status == 0x200 ||status == 0x400)
			{
				RJComDialog.show(base, base.getMsg(info.getController().getClientPart(), 59327), 0,
					info.getChildPanel().optionOK, info.getChildPanel().optionOK[0]);
				return true;
			}
		}

		// Only for Split and when the low three attribute bits equal 4: 0x0C masks to 0x04 and
		// matches, 0x05 masks to 0x05 and does not; js decides whether the message is shown.
		if (cpflag == 1 && (info.m_VolAttrb&0x07) == 0x04)
		{
			if(js)
			{
			RJComDialog.show(base, base.getMsg(info.getController().getClientPart(), 65813), 0,
				info.getChildPanel().optionOK, info.getChildPanel().optionOK[0]);
			}
			bShowed65813=true;// set whether or not the message was shown
		}

		return retr;
	}
	
	/**
	 * Nothing in this class sets the flag back to false once checkCopyType has set it.
	 */
	public boolean isShowed65813()
	{
		return bShowed65813;	
	}
}
