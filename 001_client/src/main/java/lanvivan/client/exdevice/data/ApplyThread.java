/*
 * Runs an apply on its own thread and reports the outcome to listeners. The constructor copies the
 * apply data and end listeners from an AbstractDataControl and rejects an empty listener list. run
 * pushes each object into the shared RJDataControl, starts Apply2, waits for the end data and
 * turns it into error info. Whatever happens, the finally block builds one RJDataMsg from the
 * exception's position and code and passes it to every listener.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJCom;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataMsg;

public class ApplyThread
extends Thread
{
	/**
	 * threadStatus moves from STS_INITIALIZED to STS_EXECUTE to STS_END.
	 */
	public static final int STS_INITIALIZED = 0x010;
	public static final int STS_EXECUTE     = 0x020;
	public static final int STS_END         = 0x030;

	protected static final int ERP_NORMAL    = 0;
	protected static final int ERP_CLIENT    = AbstractDataControl.ERP_CLIENT;
	protected static final int ERP_HIC       = AbstractDataControl.ERP_HIC;

	protected static final int MSG_APPLYNMLEND       = 0x000;
	protected static final int MSG_UNKNOWN_ERR       = 7060;
	protected static final int MSG_NO_ENDDATA        = 7060;
	protected static final int MSG_SRVREQ_NG         = 7111;
	protected static final int MSG_ENDDATA_UNMATCH   = 7060;
	protected static final int MSG_NO_ENDLISTENER    = 7060;

	protected String logName = "ApplyThread";

	protected int threadStatus;

	protected RJDataControl dctl;
	protected AbstractDataControl absDctl;
	protected ArrayList applyList = new ArrayList();
	protected ArrayList applyEndListenerList = new ArrayList();

    /**
     * 指定したデータコントロールのApplyデータとApplyEndListenerを取り込む。
     * 
     * @param absDctl
     * @throws EXDException ApplyEndListenerが1つもない場合
     */
	public ApplyThread(AbstractDataControl absDctl)
	throws EXDException
	{
		this.absDctl = absDctl;
		this.dctl = this.absDctl.getCommonDataControl();

		// Both lists are copied with addAll, so later changes to absDctl's lists do not affect
		// this run.
		List l = this.absDctl.getApplyData();
		this.applyList.addAll(l);

		List l2 = this.absDctl.getApplyEndListener();
		this.applyEndListenerList.addAll(l2);

		if (applyEndListenerList.isEmpty()) {
			throw new EXDException(ERP_CLIENT, MSG_NO_ENDLISTENER,"No ApplyEndListener.");
		}
		
		this.threadStatus = ApplyThread.STS_INITIALIZED;		
	}

	public void run()
	{
		// Starts as a normal end, so a run with no exception reports position ERP_CLIENT and code
		// 0.
		EXDException ex = new EXDException(ERP_CLIENT, MSG_APPLYNMLEND);

		try {
			Utility.putLog(logName, "Apply Start");
			this.threadStatus = ApplyThread.STS_EXECUTE;

			// Waits until the shared control is idle before pushing objects; waitCtl is also
			// called before each later step for the same reason.
			waitCtl();
			Iterator resultIt = applyList.iterator();
			
			while (resultIt.hasNext()) {
				dctl.setObject(resultIt.next());
			}

			apply2Control();

			waitCtl();
			Object endObj = dctl.getApply2Data();
			if (endObj == null) {
				Utility.putLog(logName, "Fatal Error! getApply2Data() is null");
				throw new EXDException(ERP_CLIENT, MSG_NO_ENDDATA,"No ApplyEnd Data.");
			}

			try {
				// A ClassCastException here means the end data has an unexpected type; it is
				// reported as MSG_ENDDATA_UNMATCH.
				absDctl.createErrInfo(endObj);
			} catch (ClassCastException e) {
				String msg = "Fatal Error! ApplyEnd Data Unmatch. " + e.getMessage();
				Utility.putLog(logName, msg);
				throw new EXDException(ERP_CLIENT, MSG_ENDDATA_UNMATCH, msg);
			}
			
		} catch (EXDException e) {
			ex = e;
			
		} catch (Exception e) {
			// Logs the unexpected exception e, then reports an unknown error.
			Utility.putExceptionLog(logName, e);
			e.printStackTrace();
			ex = new EXDException(ERP_CLIENT, MSG_UNKNOWN_ERR);

		} finally {
			int status = ex.getPosition();
			int code   = ex.getCode();

			RJDataMsg msg = RJCom.getMsg(dctl, status, code);
			Utility.putLog(logName, "ApplyThread End Status=("+status+":"+ code + ")");
			
			// Set before the listeners run, so a listener calling getStatus sees STS_END.
			this.threadStatus = ApplyThread.STS_END;
			applyEndNotice(msg);
		}
	}
	
	public int getStatus()
	{
		return this.threadStatus;
	}

	protected void apply2Control()
	throws EXDException
	{
		waitCtl();
		// A false return from Apply2Start ends the apply with MSG_SRVREQ_NG.
		if (! dctl.Apply2Start()) {
			RJCom.putLog(dctl, "ExDevice", logName, "Apply2Start() failure.", 0);
			throw new EXDException(ERP_CLIENT, MSG_SRVREQ_NG, "Apply2Start() failure.");	
		}

		// There is no timeout; the loop ends only when EndData becomes true, and interruptions are
		// ignored.
		while(! dctl.EndData) {
			try {
                Thread.sleep(100);
            } catch (Exception ex) {
            }
		}
		waitCtl();
        
		ArrayList statusList = dctl.getEndStatus();

		// The first two end status entries are the position and the code; a nonzero position is
		// thrown as an EXDException with both values.
		int retpgCd = ((Integer) statusList.get(0)).intValue();
		int detapgCd = ((Integer) statusList.get(1)).intValue();

		RJCom.putLog(dctl, "ExDevice", logName, "applyEnd Status=(" + retpgCd + ":" + detapgCd + ")", 0);

		if (retpgCd != ERP_NORMAL)
			throw new EXDException(retpgCd, detapgCd);
	}

	public void waitCtl()
	{
		// Checks every 5 ms while the control reports work in progress.
		while (dctl.getControlDoing().getDoing())
			try {
				Thread.sleep(5);
			} catch (Exception e) {
			}
	}
	
	public RJDataControl getCommonDataControl()
	{
		return this.dctl;
	}

	protected void applyEndNotice(RJDataMsg msg)
	{
		// Listeners run in list order on this thread; an exception from one stops the rest.
		Iterator it = applyEndListenerList.iterator();
		while (it.hasNext()) {
			ApplyEndListener listenr = (ApplyEndListener)it.next();
			listenr.applyProcessFinished(msg);
		}
	}
}
