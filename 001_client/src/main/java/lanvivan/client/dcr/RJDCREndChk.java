/*
 * Background thread that polls the data-control layer until a prestaging apply finishes, then
 * reports to the RJDCR panel. Every 5 seconds it first queries progress and passes the percentage
 * to the panel, until progress reaches 100. It also runs CVSApplyEndCheck unless the status is 1.
 * Each query waits for the control layer to be idle, then spins on EndData. When the loop ends, a
 * one-shot Swing Timer calls prestagingApplyEnd with the error flag, status and code.
 */
package lanvivan.client.dcr;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.Timer;

import lanvivan.client.data.RJDataControl;
import lanvivan.client.data.RJDataControlDoing;

/**
 * Prestagingの反映完了チェックを行う為のスレッド
 */
public class RJDCREndChk extends Thread {
	RJDCR				m_DCRPanel;
	RJDataControl	 	m_DataControl;
	RJDataControlDoing 	m_DataControlDoing;

	ArrayList			m_ErrList;

  	boolean 			m_loop    = true;
  	/**
  	 * Both timers use a 1 ms delay with repeats off. Each start() runs its listener once on the
  	 * Swing event thread instead of this thread.
  	 */
  	private Timer 		m_MngEndBtn = new Timer(1,null);
  	private Timer 		m_Prog      = new Timer(1,null);

  	boolean				m_bError;
  	int					m_iStat;
  	int					m_iCode;
  	int					m_progCnt;

	/**
	 * コンストラクタ
	 */
	public RJDCREndChk(RJDCR DCRPanel, RJDataControl DataControl) {
		m_DCRPanel			= DCRPanel;
		m_DataControl		= DataControl;
		m_DataControlDoing	= m_DataControl.getControlDoing();
		
		m_MngEndBtn.setRepeats(false);
		m_MngEndBtn.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent a) {
					m_DCRPanel.prestagingApplyEnd(m_bError, m_iStat, m_iCode);
				}
			}
		);

		m_Prog.setRepeats(false);
		m_Prog.addActionListener(
			new ActionListener() {
				public void actionPerformed(ActionEvent a) {
					m_DCRPanel.dspProgressSts(m_progCnt);
				}
			}
		);
	}

	public void run() {
		System.out.println("[DCR] Prestaging Apply Thread start");
		int iProg  = 0;
		int iLoop = 1;
		// Starts true, so every exit reports an error unless the end check returns status 0 with a
		// nonzero getCVSEnd.
		m_bError  = true;
		m_iStat   = 0;
		m_iCode   = 0;

		while(m_loop) {
			try {
				sleep(5000);
				
				if(iLoop == 1) {
					
					System.out.println("----- Get Status start");
					WaitControl();
					m_DataControl.getProgInfo();
					System.out.println("----- m_DataControl.getProgInfo() end");
					
					while(!m_DataControl.EndData) {
						sleep(100);
					}

					m_ErrList   = m_DataControl.getEndStatus();

					m_iStat = ((Integer)m_ErrList.get(0)).intValue();
					m_iCode = ((Integer)m_ErrList.get(1)).intValue();
			
					System.out.println(new StringBuffer()
						.append("m_iStat=").append(m_iStat)
						.append(":m_iCode=").append(m_iCode)
						.toString()
					);
				
					if(m_iStat == 0) {

						iProg = m_DataControl.getCVSProgInf();
						System.out.println(new StringBuffer().append("iProg=").append(iProg).toString());
						// Progress 40 is shown as 40. Progress 100 is shown as 99 and stops
						// further progress queries, leaving the end check to finish the job.
						if(iProg != 100){
							m_progCnt = iProg;
							m_Prog.start();	
						}

						if(iProg == 100){
							iLoop = 0;
							m_progCnt = 99;
							m_Prog.start();	
						}
					} else {
						// A nonzero progress status ends the loop with m_bError still true.
						m_loop = false;
					}
					System.out.println("----- Get Status end");
				}//End if

				// Status 1 skips the end check. Any other status still runs it once, including a
				// nonzero status that has already cleared m_loop.
				if(m_iStat != 1) {

					WaitControl();
					m_DataControl.CVSApplyEndCheck();

					while(!m_DataControl.EndData) {
						sleep(100);
					}

					m_ErrList   = m_DataControl.getEndStatus();

					m_iStat = ((Integer)m_ErrList.get(0)).intValue();
					m_iCode = ((Integer)m_ErrList.get(1)).intValue();

					if(m_iStat == 0) {
						// getCVSEnd returning 0 means the apply is still running, so polling
						// continues.
						if(m_DataControl.getCVSEnd() != 0) {
							m_bError = false;
							m_loop   = false;
						}
					} else {
						m_bError = true;
						m_loop   = false;
					}
				}
			} catch(InterruptedException	ite) {
			} catch(Exception e) {
				e.printStackTrace();
				m_bError = true;
				m_loop   = false;
			}
		}

		// Runs once per thread run, after the loop, so the panel gets exactly one completion call.
		m_MngEndBtn.start();
		System.out.println("[DCR] Prestaging Apply Thread end");
	}

	/**
	 * インタフェース処理中の場合には側で待機する。
	 */
	private void WaitControl() {
		// Polls every 5 ms while another interface request is in progress, so requests from this
		// thread never overlap with it.
		while (m_DataControlDoing.getDoing()) {
			try {
				Thread.sleep(5);
			} catch(Exception e){}
		}
	}

	/**
	 * スレッドの終了フラグをセットする。
	 */
	public void End() {
		// The thread sees the flag only at the next loop test, after the current sleep and any
		// query in progress.
		m_loop = false;
	}

}
