/*
 * Drives the manual migration plan screen. It has a title bar with a monitoring view, a center
 * panel whose table holds planned rows, and Apply, Refresh, Close and a usage toggle along the
 * bottom. On Apply, the rows that the table model reports as new, deleted or paired are packed
 * into one migration request per kind and handed to the supplier. The same row entries are kept in
 * order so that applyEndEx can map per-row error codes back onto the table. The center table's
 * timer is stopped around table work, and chkApplyRow reloads the model field before any apply or
 * reflect step reads it.
 */
package lanvivan.client.monitor.hihsm.manualplan;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JToggleButton;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import lanvivan.client.com.RJComUty;
import lanvivan.client.com.RJcConst;
import lanvivan.client.com.RJcGuide;
import lanvivan.client.com.RJcMainTitlePanel;
import lanvivan.client.com.RJcSouthPanel;
import lanvivan.client.com.abs.RJaDataModelEntry;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.monitor.com.RJHihActionAdapter;
import lanvivan.client.monitor.com.RJHihBasePanel;
import lanvivan.client.monitor.com.RJHihDataSupplier;
import lanvivan.client.monitor.com.RJHihMonitoringView;
import lanvivan.client.monitor.com.RJHihSuperException;
import lanvivan.common.Robj_interface_HIHsmErrorInfo;
import lanvivan.serverux.arg.monitor.HIHsmSetMigrationInfoEx;

public class RJHihManualPlanPanel extends RJHihBasePanel implements AncestorListener{

	private RJHihMonitoringView extraPanel = new RJHihMonitoringView(supplier);
	private RJHihMpCenterPanel centerPanel;

	private JButton applyButton;
	private JButton resetButton;
	private JButton closeButton;
	private JButton refreshButton;
	private JToggleButton usageCheckBox;

	/**
	 * Request codes passed to setMigrationCancel; reflectStatus reads the same code back from each
	 * returned request to choose which saved row list its error codes belong to.
	 */
	private static int	MOVE_GO		= 1;	// 移動定義
	private static int	MOVE_STOP  	= 0;
	private static int	MOVE_PAIR  	= 10;

	private RJHihMpTableModel model;

	/**
	 * Row entries sent in the last Apply of each kind, in request order, so error code i of a
	 * returned request belongs to entry i; each stays null until an Apply has rows of that kind.
	 */
	private ArrayList applyGoRow = null;
	private ArrayList applyStopRow = null;
	private ArrayList applyPiarRow = null;

	/**
	 * Set while a Refresh is being handled, so a second click that arrives during it returns at
	 * once.
	 */
	private boolean refreshDrawing = false;

	/**
	*
	*
	* Constructor
	*/
	public RJHihManualPlanPanel(RJHihDataSupplier sup,ActionListener list) {
		super(sup, list);
		// The three ancestor methods below forward these events to the center panel.
		this.addAncestorListener(this);
		initInstance();
	}

	/**
	 * Pushes the current usage toggle state into the center panel before it is shown, then
	 * initialises the monitoring view; the result is always true.
	 */
	public boolean showPanel(boolean first)
	{
		centerPanel.usageAction(usageCheckBox.isSelected());
		centerPanel.showPanel(first);
		extraPanel.init();
		return true;
	}

	/**
	 *[Apply]
	 */
	void applyButton_actionPerformed(ActionEvent e) {

		// Apply always goes on to applyEx below; requests are only built when at least one row of
		// any kind is pending, and chkApplyRow also reloads the model field used here.
		if(chkApplyRow()){
			// ------------- ArrayList変換-------------
			Vector newRows;
			Vector delRows;
			Vector pairRows;
			newRows = model.getnewRow();
			delRows = model.getdelRow();
			pairRows = model.getpairRow();

			// Owner ID for stop and pair requests: -1 when the supplier's vendor ID is 99,
			// otherwise 0; go requests always use owner 0.
			int venderID = 0;
			if( supplier.getVenderID() == 99 ){
				venderID = -1 ;
			}

			//<MigrationGO>
			if(newRows.size() > 0){
				applyGoRow = new ArrayList();
				HIHsmSetMigrationInfoEx hs = new HIHsmSetMigrationInfoEx(newRows.size());

				hs.setMigrationCancel(MOVE_GO);
				hs.setOwnerID(0);
				// Each value in newRows is a model row index; that row's source and target LDKC,
				// CU and LDEV fill slot i of the request, and its entry is saved at the same
				// position i in applyGoRow.
				for(int i = 0; i <newRows.size(); i++){
					int newrow = ((Integer)newRows.get(i)).intValue();

					hs.setSourceLdkc(i, model.getSLdkc(newrow));
					hs.setSourceCu(i, model.getSCu(newrow));
					hs.setSourceLdev(i, model.getSLdev(newrow));
					hs.setTargetLdkc(i, model.getTLdkc(newrow));
					hs.setTargetCu(i, model.getTCu(newrow));
					hs.setTargetLdev(i, model.getTLdev(newrow));

					applyGoRow.add(model.getRow(newrow));
				}

				supplier.setHIHSMData(hs);
			}

			//<MigrationStop>
			if(delRows.size() > 0){
				applyStopRow = new ArrayList();
				HIHsmSetMigrationInfoEx hs = new HIHsmSetMigrationInfoEx(delRows.size());

				hs.setMigrationCancel(MOVE_STOP);
				hs.setOwnerID(venderID);
				for(int i = 0; i <delRows.size(); i++){
					int delrow = ((Integer)delRows.get(i)).intValue();

					hs.setSourceLdkc(i, model.getSLdkc(delrow));
					hs.setSourceCu(i, model.getSCu(delrow));
					hs.setSourceLdev(i, model.getSLdev(delrow));
					hs.setTargetLdkc(i, model.getTLdkc(delrow));
					hs.setTargetCu(i, model.getTCu(delrow));
					hs.setTargetLdev(i, model.getTLdev(delrow));

					applyStopRow.add(model.getRow(delrow));
				}

				supplier.setHIHSMData(hs);
			}

			//<MigrationPair>
			if(pairRows.size() > 0){
				applyPiarRow = new ArrayList();
				HIHsmSetMigrationInfoEx hs = new HIHsmSetMigrationInfoEx(pairRows.size());

				hs.setMigrationCancel(MOVE_PAIR);
				hs.setOwnerID(venderID);
				for(int i = 0; i <pairRows.size(); i++){
					int pairrow = ((Integer)pairRows.get(i)).intValue();

					hs.setSourceLdkc(i, model.getSLdkc(pairrow));
					hs.setSourceCu(i, model.getSCu(pairrow));
					hs.setSourceLdev(i, model.getSLdev(pairrow));
					hs.setTargetLdkc(i, model.getTLdkc(pairrow));
					hs.setTargetCu(i, model.getTCu(pairrow));
					hs.setTargetLdev(i, model.getTLdev(pairrow));

					applyPiarRow.add(model.getRow(pairrow));
				}

				supplier.setHIHSMData(hs);
			}
		}

		// With the timer stopped, applyEx starts the send; a non-zero status cancels through the
		// supplier and restarts the timer here, while status 0 leaves the timer stopped.
		stopTimer();
		int sts = applyEx(true, false);

		supplier.putLog("[ManualPlan]", "[Apply]", "sts = " + sts);
		if(sts != 0){
			supplier.cancel();
			startTimer();
		}

	}

	/**
	 * Completes an Apply. On success the center panel is reinitialised and the returned requests
	 * are checked: the normal end message is shown if none failed, and message 521009357 with an
	 * OK button if any did. On failure, endRequest gets the current error level.
	 */
	public void applyEndEx(boolean rlt, Object status)
	{

		supplier.putLog("[ManualPlan]", "[ApplyEnd]", "rlt = " + rlt);

		if(rlt){

			centerPanel.init();

			if(reflectStatus(status)){
				showApplyEndMsg();
			}
			else{
				Object buttons[] = {RJComUty.CAPTION_MSG_OK};
				RJDataMsg msg =
					supplier.getMessage(521009357);
				
				supplier.showMessage(this,msg,0,buttons, buttons[0]);

			}
		}
		else{

			endRequest(getErrLevel(), 0);
		}
	}


	/**
	 * [Apply]終了時に呼ばれるメソッド。<br>
	 * 引数statusからエラー状態をテーブルへ反映する。
	 * @param status
	 * @return  true:成功 false:失敗
	 */
	private boolean reflectStatus(Object status){
		boolean rlt = true;

		// A status that is not an ArrayList counts as success; otherwise each element is treated
		// as a returned request, and a non-zero part code marks the result failed and routes the
		// per-row error codes by the request's code.
		if(status instanceof ArrayList){

			ArrayList list = (ArrayList)status;
			for(HIHsmSetMigrationInfoEx mvInfo : (ArrayList<HIHsmSetMigrationInfoEx>)list){

				Robj_interface_HIHsmErrorInfo rHsuAllInfo = mvInfo.getErrorInfo();

				supplier.putLog("[HIHSM]", "[Apply]", "reflectStatus partCode = " +
					rHsuAllInfo.getPartCode() + ", errorCode = " + rHsuAllInfo.getErrorCode());
				
				if(rHsuAllInfo.getPartCode() != 0){
					rlt = false;

					if(mvInfo.getMigrationCancel() == MOVE_GO){

						reflectGoStatus(rHsuAllInfo);
					}
					else if(mvInfo.getMigrationCancel() == MOVE_STOP){

						reflectStopStatus(rHsuAllInfo);
					}
					else if(mvInfo.getMigrationCancel() == MOVE_PAIR){

						reflectPiarStatus(rHsuAllInfo);
					}

				}
			}
		}

		return rlt;
	}

	/**
	 * [Apply]終了時に呼ばれるメソッド。<br>
	 * エラーとなった移動行をエラー状態にしてテーブルへ追加する。
	 * @param rHsuAllInfo
	 */
	private void reflectGoStatus(Robj_interface_HIHsmErrorInfo rHsuAllInfo){

		//エラー項目
		int aParationCode = rHsuAllInfo.getPartCode();
		int[] aErrCode = rHsuAllInfo.getErrorCodes();

		// aRow walks applyGoRow in step with aErrCode, so aErrCode needs at least as many entries
		// as rows were sent; for example, codes {0, 7} leave the first row alone and re-add the
		// second with ERRCODE 7, the part code and the error flag.
		int aRow = 0;
		for (RJaDataModelEntry entry : (ArrayList<RJaDataModelEntry>)applyGoRow){

			if(aErrCode[aRow] != 0){
				entry.put("PARTCODE", new Integer(aParationCode));
				entry.put("ERRCODE", new Integer(aErrCode[aRow]));
				((RJHihMpModify)entry.get("COLOR")).setError(true);

				model.addRow(entry);
			}
			aRow++;
		}

	}

	/**
	 * [Apply]終了時に呼ばれるメソッド。<br>
	 * エラーとなった停止行をテーブル上の同一行へ反映する。同一行がなければ追加する。
	 * @param rHsuAllInfo
	 */
	private void reflectStopStatus(Robj_interface_HIHsmErrorInfo rHsuAllInfo){

		//エラー項目
		int aParationCode = rHsuAllInfo.getPartCode();
		int[] aErrCode = rHsuAllInfo.getErrorCodes();

		int aRow = 0;
		for (RJaDataModelEntry entry : (ArrayList<RJaDataModelEntry>)applyStopRow){


			if(aErrCode[aRow] != 0){
				// A failed stop row is marked on the matching table entry if the model still has
				// one; otherwise the saved entry itself is added back, and in both cases its DEL
				// value is copied from the saved entry.
				RJaDataModelEntry smeEntry = model.searchSameEntry(entry);

				if(smeEntry == null){
					model.addRow(entry);
					smeEntry = entry;

				}

				smeEntry.put("PARTCODE", new Integer(aParationCode));
				smeEntry.put("ERRCODE", new Integer(aErrCode[aRow]));
				smeEntry.put("DEL", entry.get("DEL"));

				((RJHihMpModify)smeEntry.get("COLOR")).setError(true);
			}
			aRow++;
		}

	}

	/**
	 * [Apply]終了時に呼ばれるメソッド。<br>
	 * エラーとなったペア行をテーブル上の同一行へ反映する。同一行がなければ追加する。
	 * @param rHsuAllInfo
	 */
	private void reflectPiarStatus(Robj_interface_HIHsmErrorInfo rHsuAllInfo){

		//エラー項目
		int aParationCode = rHsuAllInfo.getPartCode();
		int[] aErrCode = rHsuAllInfo.getErrorCodes();

		int aRow = 0;
		for (RJaDataModelEntry entry : (ArrayList<RJaDataModelEntry>)applyPiarRow){


			if(aErrCode[aRow] != 0){
				// Same handling as for stop rows: the matching entry, or the re-added saved one,
				// gets the part code, this row's error code, the saved DEL value and the error
				// flag.
				RJaDataModelEntry smeEntry = model.searchSameEntry(entry);

				if(smeEntry == null){
					model.addRow(entry);
					smeEntry = entry;

				}

				smeEntry.put("PARTCODE", new Integer(aParationCode));
				smeEntry.put("ERRCODE", new Integer(aErrCode[aRow]));
				smeEntry.put("DEL", entry.get("DEL"));

				((RJHihMpModify)smeEntry.get("COLOR")).setError(true);
			}
			aRow++;
		}

	}

	/**
	 * [Apply]ボタン押下時、１つでも要Apply状態反映があるかのチェック。<br>
	 * @return true 要Apply反映あり。 false 要Apply反映なし。
	 */
	public boolean chkApplyRow(){

		//<Table情報>
		model = centerPanel.getTable().getModel();
		// Replaces the model field with the center table's current model and calls chkAddrow on it
		// before the new, deleted and pair lists are read; applyButton_actionPerformed and the
		// reflect methods rely on this side effect.
		model.chkAddrow();

		if(model.getnewRow().size() > 0
				|| model.getdelRow().size() > 0
				|| model.getpairRow().size() > 0){
			return true;
		}
		else{
			return false;
		}

	}

	/**
	 * テーブルを作り直す。<br>
	 */
	public void repaintTable(){

		// Old rows are cleared only when a model exists, and the timer is held off while makeTable
		// rebuilds the table.
		if(centerPanel.getTable().getModel() != null  ){
			centerPanel.getTable().getModel().removeAll();
		}

		stopTimer();
		centerPanel.getTable().makeTable();
		startTimer();
	}


	public void ancestorAdded(AncestorEvent event){
		centerPanel.ancestorAdded(event);
	}

	public void ancestorRemoved(AncestorEvent event){
		centerPanel.ancestorRemoved(event);
	}

	public void ancestorMoved(AncestorEvent event){
		centerPanel.ancestorMoved(event);
	}

	/**
	 * [Apply]ボタン押下時、１つでも要Apply状態反映があるかのチェック。<br>
	 * @return true 要Apply反映あり。 false 要Apply反映なし。
	 */
	public boolean chkSts(){
		return chkApplyRow();
	}

	/**
	 * タブの切り替えを行います。
	 */
	public boolean chgTab() {

		// When the base tab change succeeds, the center panel is refreshed and the timer stays
		// stopped; it is restarted only when the change is refused. A RJHihSuperException from the
		// refresh is logged, and the tab change still reports success.
		stopTimer();

		boolean rlt = super.chgTab();
		if (rlt) {	/* チェック完了 */
			try {
				centerPanel.refresh();
			} catch (RJHihSuperException e) {
				supplier.putLog("[ManualPlan]", "[chgTab]", "HIHSM :"
						+ "catch RJHihSuperException " + e.getMessage());
			}
		} else {
			startTimer();
		}
		return rlt;
	}

	public void rmvObj(){
	}

	public void startTimer(){

		centerPanel.getTable().startTimer();
	}

	public void stopTimer(){

		centerPanel.getTable().stopTimer();
	}

	/**
	 *[Refresh]
	 */
	void refreshButton_actionPerformed(ActionEvent e) {

		if( refreshDrawing ){ // 再描画中
			return;
		}

		try{
			refreshDrawing = true;	// 再描画開始

			stopTimer();
			int ans = 1;

			supplier.putLog("[ManualPlan]", "[Refresh]", "Button ActionPerformed");

			// When rows are still waiting for Apply, the user is asked with message 11009107; any
			// answer other than the first button (OK) sets ans to 0, so the center panel is not
			// reinitialised and the pending rows remain.
			if(chkApplyRow()){

				Object buttons[] = new Object[2];
				buttons[0] = RJComUty.CAPTION_MSG_OK;
				buttons[1] = RJComUty.CAPTION_MSG_CANCEL;
				RJDataMsg msg =
					supplier.getMessage(11009107);

				if(supplier.showMessage(supplier.getParentPanel(),msg,0,buttons, buttons[0]) != 0){
					ans = 0;
				}
			}

			if(ans != 0){
				centerPanel.init();
			}
			startTimer();
		}
		finally{
			refreshDrawing = false;	// 再描画終了
		}
	}

	/**
	 * <h4>対応Action:usageAction()</h4><br>
	 * Chkボタンアクション<br>
	 */
	private void usageCheckBox_actionPerformed(ActionEvent e) {
			// The timer is paused while the center panel applies the new usage state.
			stopTimer();
		    boolean selected = usageCheckBox.isSelected();

			supplier.putLog("[HIHSM]", "[ManualPlan]", "usageCheckBox ActionPerformed " + selected);
			centerPanel.usageAction(selected);
			startTimer();
	}

	protected JComponent createNorthComponent()
	{

		// The monitoring view is created here, sized 200 by 48, made transparent and added to the
		// base title panel.
		RJcMainTitlePanel mp = (RJcMainTitlePanel) super.createNorthComponent();
		extraPanel = new RJHihMonitoringView(supplier);
		extraPanel.setPreferredSize(new Dimension(200,48));
		extraPanel.setOpaque(false);
		mp.addExtra(extraPanel);

		return mp;
	}

	protected JComponent createCenterComponent()
	{

		centerPanel = new RJHihMpCenterPanel(supplier);
		return centerPanel;
	}

	protected JComponent createSouthComponent()
	{

		RJcSouthPanel pp = (RJcSouthPanel) super.createSouthComponent();

		// Apply is enabled only when the supplier grants permission 2; Close is wired to the
		// listener given to the constructor, so closing is handled outside this panel.
		boolean permission = supplier.isPermission(2);
		applyButton = newButton("ManualPlan/ApplyBtn");
		applyButton.setEnabled(permission);

		applyButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyButton_actionPerformed(e);
			}
		});

		refreshButton = newButton("ManualPlan/RefreshBtn");


		refreshButton.addActionListener(new RJHihActionAdapter(){
			public void actionPerformed(ActionEvent e){
				refreshButton_actionPerformed(e);
			}
		});

		closeButton = newButton("ManualPlan/CloseBtn");
		closeButton.addActionListener(listener);




		usageCheckBox = newCheckBox("ManualPlan/UsageRate");
		// usageCheckBox holds the toggle button created here; this toggle button is the one that
		// gets the listener and is added to the south panel.
		usageCheckBox = newToggleButton("ManualPlan/UsageRate");
		usageCheckBox.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				usageCheckBox_actionPerformed(e);
			}
		});





		pp.addComponent(usageCheckBox				, 1);
		pp.addComponent(applyButton 				, 0);

		pp.addComponent(refreshButton				, 0);

		pp.addComponent(closeButton		 			, 0);
		return pp;
	}

	/**
     * <h4>機能</h4><br>
     * キーでJCheckBoxを生成する<br>
	 * @param key キーを指定 文言がない場合:キーをラベルとしてJCheckBox生成
     * @return JCheckBox
	 */
	private JCheckBox newCheckBox(String key) {
		JCheckBox cb = new JCheckBox();
		String name = RJcGuide.text(key);

		// When the guide has no text for the key, the key itself becomes the label and the default
		// foreground is kept; otherwise the guide's colour for the key is used.
		if (name != null) {	/* 存在 */
			cb.setForeground(RJcGuide.color(key));
		} else {
			name = key;
		}

		cb.setText(name);
		cb.setFont(RJcConst.boldFont);
		cb.setOpaque(false);

		return cb;
	}

	/**
	 * <h4>機能</h4><br>
	 * キーでJToggleButtonを生成する<br>
	 * @param key キーを指定 文言がない場合:キーをラベルとしてJToggleButton生成
	 * @return JToggleButton
	 */
	private JToggleButton newToggleButton(String key) {
		JToggleButton tb = new JToggleButton();
		String name = RJcGuide.text(key);

		if (name != null) {	/* 存在 */
			tb.setForeground(RJcGuide.color(key));
		} else {
			name = key;
		}
		// Unlike the check box, the toggle button takes a background colour from the guide key
		// ManualPlan/SetBtnBgClr, whether or not its own key has text.
		tb.setBackground(RJcGuide.color("ManualPlan/SetBtnBgClr"));
		tb.setText(name);
		tb.setFont(RJcConst.boldFont);

		return tb;
	}

    public String getWindowName(){

    	return "ManualPlan";
    }
}
