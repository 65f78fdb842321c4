/*
 * Top-level Performance panel that owns one RJHihDataSupplier, registered with itself as parent
 * panel. It hands that supplier to its management, server-priority and monitoring-option child
 * panels through the ArgInfo list. showPanel and refresh run on this panel or forward to whichever
 * panel the supplier reports as parent. A 1 ms Swing timer, started when the panel is shown and
 * the center component reports PP status, polls the supplier's base-info refresh flag set through
 * execBaseInfoRefresh. Once that flag is clear, the timer opens the center component's dialog
 * once.
 */
package lanvivan.client.monitor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JDialog;
import javax.swing.Timer;

import lanvivan.client.com.RJCom;
import lanvivan.client.com.RJComFuncPanel;
import lanvivan.client.com.RJComPanel;
import lanvivan.client.com.RJcFuncPanel;
import lanvivan.client.data.RJDataControl;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihDef;
import lanvivan.client.monitor.com.RJHihFuncDialog;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.client.monitor.option.RJHihMonitoringOptionPanel;
import lanvivan.client.monitor.performance.RJHihPerfCenterCompo;
import lanvivan.client.monitor.performance.RJHihPerfManagementPanel;
import lanvivan.client.monitor.ppc.RJServerPriorityManagerPanel;

/**
 *  SYSTEM(メインパネル)
 * 
 * 
 * @see		RJcFuncPanel
 */
public class RJHihPerformancePanel extends RJcFuncPanel
		implements RJHihDef {

	private RJHihDataSupplier supplier;

	/**
	 * Constructor-argument descriptions for child panels, looked up by class name in getArgInfo.
	 */
	private ArrayList argInfoList = new ArrayList(4);

	private Timer timer;

	/**
	 *	インスタンス生成
	 */
	public RJHihPerformancePanel() {

		supplier = new RJHihDataSupplier(RJDataControl.getDataControl());
		// This must precede createArgInfo, which hands this supplier to child panels.
		// showPanelInit and refresh also compare the supplier's parent panel with this.
		supplier.pushParentPanel(this);

		createArgInfo();

		initInstance();
		
		// The timer is not started here: showPanelInit starts it and timer_actionPerformed stops
		// it. The 1 ms delay makes it poll the refresh flag almost continuously on the Swing event
		// thread.
		timer = new Timer(1, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				timer_actionPerformed(e);
			}
		});
		timer.setRepeats(true);
	}
	
	private void createArgInfo() {

		try {

	    		// A missing class is only logged, and the remaining entries are not added.
	    		Class hihDataSupplier = Class.forName("lanvivan.client.monitor.com.RJHihDataSupplier");
			Class dataControlClass = Class.forName("lanvivan.client.data.RJDataControl");

    		// 親子対応データ
    		ArgInfo
    			pm = new ArgInfo("lanvivan.client.monitor.performance.RJHihPerfManagementPanel");
	
    		// The performance management, server priority and monitoring option panels take the
    		// shared supplier, while the four child panel usage classes take m_DataControl.
    		pm.setInfo(new Class[] { hihDataSupplier}, new Object[] { supplier });
		argInfoList.add(pm);
		
		ArgInfo acpc2 = new ArgInfo("lanvivan.client.horc.RJHorcChildPanelUsage");
		acpc2.setInfo(new Class[] { dataControlClass},
				new Object[] {m_DataControl });
		argInfoList.add(acpc2);
		

		ArgInfo acpc3 = new ArgInfo("lanvivan.client.horc.RJHrcChildPanelUsage");
		acpc3.setInfo(new Class[] { dataControlClass},
				new Object[] {m_DataControl });
		argInfoList.add(acpc3);

		ArgInfo acpc4 = new ArgInfo("lanvivan.client.hur.RJHurChildPanelUsage");
		acpc4.setInfo(new Class[] { dataControlClass},
				new Object[] {m_DataControl });
		argInfoList.add(acpc4);
		
		ArgInfo acpc5 = new ArgInfo("lanvivan.client.hur.RJHurmfChildPanelUsage");
		acpc5.setInfo(new Class[] { dataControlClass},
				new Object[] {m_DataControl });
		argInfoList.add(acpc5);


    		pm = new ArgInfo("lanvivan.client.monitor.ppc.RJServerPriorityManagerPanel");
	
    		pm.setInfo(new Class[] { hihDataSupplier}, new Object[] { supplier });
		argInfoList.add(pm);

    		pm = new ArgInfo("lanvivan.client.monitor.option.RJHihMonitoringOptionPanel");
	
    		pm.setInfo(new Class[] { hihDataSupplier}, new Object[] { supplier });
		argInfoList.add(pm);
    		
		} catch(ClassNotFoundException e) {
			putLog("[MainPanel]", "[ChildInfo]", e.toString());
		}
		
	}
	
	protected ArgInfo getArgInfo(String className) {

		ArgInfo checkClass = new ArgInfo(className);
		
		// Matching relies on ArgInfo.equals against a probe built from the name. When nothing
		// matches, the probe itself is returned with no setInfo call.
		int index = argInfoList.indexOf(checkClass);
		
		if(index >= 0) {
			checkClass = (ArgInfo)argInfoList.get(index);
		}

		return checkClass;

	}

  	/**
	 *		<p>パネルを表示する。
	 *		<p>表示/非表示なののどちらなったかを返す。
	 *
	 *		@param	isVisible	パネルを表示するかどうか
	 *		@return	boolean		パネルの表示/非表示 true - 表示、false - 非表示
	 */
  	public boolean showPanel(boolean isVisible) {

		putLog("[Monitor]", "[showPanel]", "start");

  		boolean rc = false;

		try {
	  		// A RJHihSuperException leaves rc false, so callers see the panel as not shown.
	  		rc = showPanelInit(isVisible);
		} catch (RJHihSuperException e) {
		}

		putLog("[Monitor]", "[showPanel]", "end rc=" + rc);

		return rc;
  	}
  	
	/**
	 *		パネル表示・非表示初期化処理
	 *
	 */
	private boolean showPanelInit(boolean isVisible) {

		// 各種変数の初期化
		int iLogLevel = 0;
		int infoLevel = 0;

		RJComFuncPanel parent = (RJComFuncPanel)supplier.getParentPanel();

		boolean ret;
		// When another panel is the supplier's parent, showing is delegated to it and the timer is
		// not started.
		if (parent == this) {
			ret= super.showPanel(isVisible);
			
			RJHihPerfCenterCompo perf = (RJHihPerfCenterCompo)supplier.getCenterCompo();
			if(perf != null) {
				// The dialog poll starts only if the panel actually became visible and the center
				// component's PP status is true.
				if(ret && isVisible && perf.getPPStatus()) { timer.start(); }
			}
		} else {
			ret = parent.showPanel(isVisible);
		}


		return ret;
	}


	private void timer_actionPerformed(ActionEvent e) {
		
		try {
			
			// While base info is still refreshing, the tick does nothing and the timer keeps
			// firing. The first tick after the flag clears stops the timer, so the dialog opens
			// only once.
			if(!supplier.isBaseInfoRefreshing()) {
				
				timer.stop();

				RJHihPerfCenterCompo centerCompo = (RJHihPerfCenterCompo)supplier.getCenterCompo();
				if (centerCompo != null) {

					centerCompo.showDialog();

				}

			}				
			
			
		} catch(RJHihSuperException ex) {
			System.out.println("RJHihPerformancePanel.showDialog: catch RJHihSuperException ");
		}
		
	}

	/**
	 * 変更モードを設定する。
	 *
	 * @param	mode	変更モードにするかどうか
	 *
	 */
	public boolean setModify(boolean mode) {

		boolean ret = false;
		try {
			ret = super.setModify(mode);
		} catch (RJHihSuperException e) {
			System.out.println("RJHihPerformancePanel.setModify: catch RJHihSuperException ");
		}
		return ret;
	}

	/**
	 * 表示最新化実行処理
	 */
	public boolean refresh() {
		boolean ret = false;
		try {
			
			RJComFuncPanel parent = (RJComFuncPanel)supplier.getParentPanel();
			// Same delegation as in showPanelInit: a different parent panel does the refresh.
			if (parent == this) {
				ret = super.refresh();
			}else{
				ret = parent.refresh();
			}
		} catch (RJHihSuperException e) {
			System.out.println("RJHihPerformancePanel.refresh: catch RJHihSuperException ");
		}
		return ret;
	}

	/**
	 * このインスタンスが使用していたオブジェクトをすべて解放するメソッド
	 */
	public void rmvObj() {
		// The superclass releases its objects before the supplier is terminated.
		super.rmvObj();
		// supplierを廃棄
		supplier.terminate();
	}

  	/**
	 *	リクエスト終了を行う。
	 */
	public void endRequest(int exitCode) {

		// 要求されたリクエストに応じて行う処理
		int errLevel = exitCode;

		// 自動更新中は、エラーレベル6・7を3として扱う
		RJComPanel centerPanel = getActiveComPanel();
		// Example: exitCode 7 while auto refresh is on reaches the superclass as 3. The octal
		// literals 06 and 07 equal 6 and 7.
		if ((errLevel == 06 || errLevel == 07) && isAutoRefresh())
			errLevel =  3;
		
		super.endRequest(errLevel);
		// Level 9 ends here without an exception. Any other level, including 0, reaches the check
		// below.
		if (errLevel == 9) {
			return;
		}
		
		// The active panel was read before super.endRequest. If it is one of the three child
		// panels, the level is thrown as RJHihSuperException, which showPanel, setModify and
		// refresh catch and turn into false.
		if (centerPanel instanceof RJHihPerfManagementPanel
				|| centerPanel instanceof RJServerPriorityManagerPanel
				|| centerPanel instanceof RJHihMonitoringOptionPanel) {
			throw new RJHihSuperException("errLevel = " + errLevel, errLevel);
		}

	}

	/**
	 *	パネルの現在の情報を削除します。
	 */
	public void disposePanel() {

		// リアルタイムタイマーを停止
		supplier.stopRealTimer();
		// Stopping the poll timer keeps it from opening a dialog after disposal.
		timer.stop();

		JDialog dlg = supplier.getDialog();
		// Only a dialog still on screen is force-closed, with -1 as its argument.
		if (dlg != null && dlg.isShowing()) {
			((RJHihFuncDialog)dlg).windowForcedClosing(-1);
		}

		// モニタの使用を終了
		supplier.useMonitor(false);
		
		RJCom.forceDefCursol(this);
		
	}

	/**
	 * 		contextの追加処理。
	 */
	public void addFuncPanel(boolean isLastPanel) {

		// The same flag marks the supplier as staying controller and as having its base panel
		// added.
		supplier.setStayController(isLastPanel);
		supplier.setAddedBasePanel(isLastPanel);

	}
	
	public void execBaseInfoRefresh(boolean isRefresh) {
		// timer_actionPerformed polls this flag, so clearing it lets a pending dialog open.
		supplier.setBaseInfoRefreshing(isRefresh);
	}
	
}
