/*
 * Holds the list of journal-group or mirror option entries behind a preset option dialog and
 * answers questions about that list for its panel. The constructor stores the flags and the list,
 * asks the RJHurJnlGrpOptPanel to display the data, and packs the window. The two updateData
 * overloads copy edited values back into every entry of the matching type. The getters read only
 * the first entry, and the has* methods scan the whole list and stop at the first match. The
 * status scans choose their test from the MIRROR_GET_* or JNLG_GET_* flags.
 */
package lanvivan.client.hur.dialog;

import java.util.ArrayList;

import lanvivan.client.com.RJComDef;
import lanvivan.client.hur.RJHurChildPanelJNL;
import lanvivan.client.hur.RJHurDataControl;
import lanvivan.client.hur.RJHurPresetChangeJNLGrpOptionData;
import lanvivan.client.hur.RJHurPresetChangeJNLGrpOptionDataUpdate;
import lanvivan.client.hur.RJHurPresetChangeMirrorOptionData;
import lanvivan.client.hur.RJHurPresetChangeMirrorOptionDataUpdate;
import lanvivan.client.hur.dialog.com.RJHurBaseDialog;
import lanvivan.client.hur.dialog.com.RJHurBaseDialogPanel;
import lanvivan.client.hur.dialog.jnl.RJHurJnlGrpOptPanel;
import lanvivan.serverux.dataimpl.RJiHURget1JNLG;
import lanvivan.serverux.dataimpl.RJiHURgetJNLG1Mirror;

public class RJHurJnlGrpOptDialog extends RJHurBaseDialog {

	private final static String CLASSNAME = "RJHurJnlGrpOptDialog";


	//ミラー単位取得フラグ
	public static     final int MIRROR_GET_MASTER   = 1;    // プライマリ情報のミラーを取得
    /**
     * These values select the branch in hasStatusDelta. A value outside the four cases matches no
     * branch, so every entry leaves status false and the method returns false.
     */
    public static     final int MIRROR_GET_RESTORE  = 2;    // セカンダリ情報のミラーを取得
    public static     final int MIRROR_GET_BOTH	    = -1;   // 上記のどちらでもよい

	//ミラー単位取得フラグ(セカンダリの差分状態に加えアクティブ状態を考慮する）
    public static     final int MIRROR_GET_RESTORE_DELTAACTIVE  = -2;    // セカンダリ情報のミラー取得(JNLG内のアクティブ状態を考慮)

	//ミラーグループ取得フラグ
	public static     final int JNLG_GET_MASTER	    = 1;	//プライマリ情報のミラーグループを取得
	/**
	 * Read only by hasJNLStatusDelta. They share numbers with the MIRROR_GET_* flags but select
	 * the journal-group tests.
	 */
	public static     final int JNLG_GET_RESTORE    = 2;	//セカンダリ情報のミラーグループを取得
	public static     final int JNLG_GET_BOTH		= -1;	//上記のどちらでもよい

	//ミラーグループ取得フラグ(セカンダリの差分状態に加えアクティブ状態を考慮する）
	public static     final int JNLG_GET_RESTORE_DELTAACTIVE  = -2;    // セカンダリ情報のミラーグループ取得(アクティブ状態を考慮)

	/**
	 * Public and mutable. The constructor sets it and isMirrorOptionChange returns it.
	 */
	public boolean CHANGE_MIRROR_OPTION = false;
	// コンストラクタ
	public RJHurJnlGrpOptDialog(RJHurChildPanelJNL basePnl, RJHurDataControl hurDC, boolean presetFlg, ArrayList list, boolean timerChange, boolean changeMirrorOption) {
		super(basePnl, hurDC);

		// Any exception from the steps below is printed and swallowed. The constructor still
		// returns, and every step after the failing one is skipped, pack included.
		try {

			super.setPresetFlg(presetFlg);
			super.setClosedBtn(false);
			// The list is stored before initInstance, so displayData is called with the data
			// already in place.
			super.setData(list);
			CHANGE_MIRROR_OPTION = changeMirrorOption;

			((RJHurJnlGrpOptPanel) m_pnlBase).setTimerChange(timerChange);

			// 初期化処理
			initInstance();

			pack();

		} catch(Exception e){
			e.printStackTrace();
		}
	}

	protected String getDialogTitle() {
		return RJComDef.DlgTitle;
	}

	/**
	 * Supplies the panel type that the casts of m_pnlBase in this class require. Any other panel
	 * type would make those casts throw ClassCastException.
	 */
	protected RJHurBaseDialogPanel getBasePanel() {
		return new RJHurJnlGrpOptPanel(this);
	}

	private void initInstance() throws Exception{
		((RJHurJnlGrpOptPanel) m_pnlBase).displayData();
	}


	/**
	 * Applies a bulk edit to every journal-group entry, skips entries of any other type, and does
	 * nothing when the list is null. Delay, data watch and cache use are copied only when their b*
	 * flag is set, so an unflagged field keeps each entry's own value. The cache string is also
	 * converted to its int form.
	 */
	public void updateData(RJHurPresetChangeJNLGrpOptionDataUpdate data) throws Exception {
		if(m_lstData!=null) {
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				Object dat = m_lstData.get(i);

				if(dat instanceof RJHurPresetChangeJNLGrpOptionData) {
					RJHurPresetChangeJNLGrpOptionData element = (RJHurPresetChangeJNLGrpOptionData)dat;

					if(data.bDelay) {
						element.delay = data.delay;
						element.delayNum = data.delayNum;
					}
					if(data.bDataWatch) {
						element.dataWatch = data.dataWatch;
					}
					if(data.bUseOfCache) {
						element.strUseOfCache = data.useOfCache;
						element.convertUseStringToInt(data.useOfCache);
					}
					// Unlike the other fields, the timer type is converted on every call, with no
					// flag guarding it.
					element.convertTimerStringToInt(data.timerType);

				}
			}
		}
	}

	/**
	 * Mirror-entry counterpart of the overload above. Only RJHurPresetChangeMirrorOptionData
	 * entries change, and only for fields whose b* flag is set.
	 */
	public void updateData(RJHurPresetChangeMirrorOptionDataUpdate data) throws Exception{
		if(m_lstData!=null) {
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				Object dat = m_lstData.get(i);

				if(dat instanceof RJHurPresetChangeMirrorOptionData) {
					RJHurPresetChangeMirrorOptionData element = (RJHurPresetChangeMirrorOptionData)dat;

					if(data.bPathWatch) {
						element.pathWatch = data.pathWatch;
					}
					if(data.bUnitPath) {
						element.unitPathWatch= data.unitPath;
					}
					if(data.bForward) {
						element.strForward = data.forward;
						element.convertForwardStringToInt(data.forward);
					}
					// Transfer is applied only through the string-to-int conversion, and no string
					// field is stored for it.
					if(data.bTransfer) {
						element.convertTransferStringToInt(data.transfer);
					}
					if(data.bLineSpeed) {
						// The int and its text are kept together: for example, 100 becomes
						// lineSpeed 100 and strLineSpeed "100".
						element.lineSpeed = data.lineSpeed;
						element.strLineSpeed = Integer.toString(data.lineSpeed);
					}
					if(data.bFailure) {
						element.setFailure(data.failure);
					}
				}
			}
		}
	}

	/**
	 * Counts all entries, whatever their type, and returns 0 when no list is set.
	 */
	public int getGrpNum() {
		if(m_lstData != null){
			return m_lstData.size();
		}
		return 0;
	}

	/**
	 * Reads only the first entry, which must be journal-group data or a type that
	 * getDataObjOfIndex ignores. An empty or null list yields an empty string.
	 */
	public String getDelay(){
		RJHurPresetChangeJNLGrpOptionData data = (RJHurPresetChangeJNLGrpOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.delay;
		}
		return "";
	}

	/**
	 * Reads the first entry only, as getDelay does, and returns -1 when there is none.
	 */
	public int getDataWatch(){
		RJHurPresetChangeJNLGrpOptionData data = (RJHurPresetChangeJNLGrpOptionData)getDataObjOfIndex(0);
		if(data != null) {
			return data.dataWatch;
		}
		return -1;
	}

	/**
	 * Reads the first entry as mirror data and returns -1 when the list is empty or null.
	 */
	public int getTransfer(){
		RJHurPresetChangeMirrorOptionData data = (RJHurPresetChangeMirrorOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.transfer;
		}
		return -1;
	}
	public int getTimerKind(){
		RJHurPresetChangeJNLGrpOptionData data = (RJHurPresetChangeJNLGrpOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.timerKind;
		}
		return -1;
	}

	/**
	 * Returns the entry at index only when it is one of the two option-data types. It returns null
	 * otherwise, and also for an index at or past the end or a null list. The casts do not change
	 * the declared Object result, so callers still cast to the type they expect.
	 */
	public Object getDataObjOfIndex(int index){
		if(m_lstData != null && index < m_lstData.size()) {
			Object obj = m_lstData.get(index);
			if(obj instanceof RJHurPresetChangeJNLGrpOptionData){
				return (RJHurPresetChangeJNLGrpOptionData)obj;
			}else
			if(obj instanceof RJHurPresetChangeMirrorOptionData){
				return (RJHurPresetChangeMirrorOptionData)obj;
			}
		}
		return null;
	}

	/**
	 * Dispatches on the entry's runtime type, since both option types carry pathWatch. Returns -1
	 * when getDataObjOfIndex finds nothing.
	 */
	public int getPathWatch(int index){
		Object obj = getDataObjOfIndex(index);
		if(obj != null){
			if(obj instanceof RJHurPresetChangeJNLGrpOptionData){
				return ((RJHurPresetChangeJNLGrpOptionData)obj).pathWatch;
			}else
			if(obj instanceof RJHurPresetChangeMirrorOptionData){
				return ((RJHurPresetChangeMirrorOptionData)obj).pathWatch;
			}
		}
		return -1;
	}

	/**
	 * True when any journal-group entry has attribute -1 or 0. Entries of other types are skipped.
	 */
	public boolean hasInitialJNLG(){
		boolean initial = false;
		Object obj = null;
		RJHurPresetChangeJNLGrpOptionData data = null;
		if(m_lstData != null){
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				obj= m_lstData.get(i);
				if(obj instanceof RJHurPresetChangeJNLGrpOptionData) {
					data = (RJHurPresetChangeJNLGrpOptionData)obj;
					int attr = data.getAttr();
					if(attr == -1 ||
					   attr ==  0  ){
						initial = true;
						break;
					}
				}
			}
		}
		return initial;
	}

	/**
	 * Looks for attribute 1. Unlike the neighbouring scans there is no instanceof check, so every
	 * entry must be journal-group data or the cast throws ClassCastException.
	 */
	public boolean hasMJNLG(){
		boolean attr_M = false;
		RJHurPresetChangeJNLGrpOptionData data = null;
		if(m_lstData != null){
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				data = (RJHurPresetChangeJNLGrpOptionData)m_lstData.get(i);
				if(data.getAttr() == 1) {
					attr_M = true;
					break;
				}
			}
		}
		return attr_M;
	}

	/**
	 * Same scan as hasInitialJNLG, but it matches attribute 2.
	 */
	public boolean hasRJNLG(){
		boolean attr_R = false;
		Object obj = null;
		RJHurPresetChangeJNLGrpOptionData data = null;
		if(m_lstData != null){
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				obj= m_lstData.get(i);
				if(obj instanceof RJHurPresetChangeJNLGrpOptionData) {
					data = (RJHurPresetChangeJNLGrpOptionData)obj;
					if(data.getAttr() == 2){
						attr_R = true;
						break;
					}
				}
			}
		}
		return attr_R;
	}

	/**
	 * Same scan as hasInitialJNLG, but it matches attribute 3.
	 */
	public boolean hasMRJNLG(){
		boolean attr_Mr = false;
		Object obj = null;
		RJHurPresetChangeJNLGrpOptionData data = null;
		if(m_lstData != null){
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				obj= m_lstData.get(i);
				if(obj instanceof RJHurPresetChangeJNLGrpOptionData) {
					data = (RJHurPresetChangeJNLGrpOptionData)obj;
					if(data.getAttr() == 3){
						attr_Mr = true;
						break;
					}
				}
			}
		}
		return attr_Mr;
	}

	public int getUseOfCache(){
		RJHurPresetChangeJNLGrpOptionData data = (RJHurPresetChangeJNLGrpOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.useOfCache;
		}
		return -1;
	}

	/**
	 * Like getPathWatch, reads forward from whichever option type sits at index 0, and returns -1
	 * if neither type is there.
	 */
	public int getForward(){
		Object obj = getDataObjOfIndex(0);
		if(obj != null){
			if(obj instanceof RJHurPresetChangeJNLGrpOptionData){
				return ((RJHurPresetChangeJNLGrpOptionData)obj).forward;
			}else
			if(obj instanceof RJHurPresetChangeMirrorOptionData){
				return ((RJHurPresetChangeMirrorOptionData)obj).forward;
			}
		}
		return -1;
	}

	public int getLineSpeed(){
		RJHurPresetChangeMirrorOptionData data = (RJHurPresetChangeMirrorOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.lineSpeed;
		}
		return -1;
	}

	/**
	 * For each journal-group entry, its RMI data must be an RJiHURget1JNLG. The entry's mirror
	 * list is walked until a mirror has both belongToECTG and svInfo non-zero. The inner break
	 * leaves only the mirror loop, so the flag check after it is what ends the outer loop as well.
	 */
	public boolean hasBelongToECTG(){
		boolean belongECTG = false;
		Object obj = null;
		RJHurPresetChangeJNLGrpOptionData data = null;
		ArrayList<RJiHURgetJNLG1Mirror> listMirro = null;
		RJiHURget1JNLG jnlg = null;
		RJiHURgetJNLG1Mirror mirror =null;
		if(m_lstData != null){
			int size = m_lstData.size();
			for(int i=0; i<size; i++) {
				obj= m_lstData.get(i);
				if(obj instanceof RJHurPresetChangeJNLGrpOptionData) {
					data = (RJHurPresetChangeJNLGrpOptionData)obj;
					jnlg = (RJiHURget1JNLG)data.getRMIData();
					listMirro = (ArrayList<RJiHURgetJNLG1Mirror>)jnlg.getMirrors();
					int sizeM = listMirro.size();
					for(int j=0; j<sizeM; j++){
						mirror = listMirro.get(j);
						if(mirror.belongToECTG != 0 && mirror.svInfo != 0){
							belongECTG = true;
							break;
						}
					}
					if(belongECTG){
						break;
					}
				}
			}
		}
		return belongECTG;
	}

	public int getFailure(){
		RJHurPresetChangeMirrorOptionData data = (RJHurPresetChangeMirrorOptionData)getDataObjOfIndex(0);
		if(data != null){
			return data.failure;
		}
		return -1;
	}

	/**
	 * Same type dispatch as getPathWatch, applied to unitPathWatch.
	 */
	public int getUnitPathWatch(int index){
		Object obj = getDataObjOfIndex(index);
		if(obj != null){
			if(obj instanceof RJHurPresetChangeJNLGrpOptionData){
				return ((RJHurPresetChangeJNLGrpOptionData)obj).unitPathWatch;
			}else
			if(obj instanceof RJHurPresetChangeMirrorOptionData){
				return ((RJHurPresetChangeMirrorOptionData)obj).unitPathWatch;
			}
		}
		return -1;
	}

	public boolean isMirrorOptionChange(){
		return CHANGE_MIRROR_OPTION;
	}

	/**
	 * Unlike the methods above, this reads m_lstData.size() with no null check, so the list must
	 * be set. Entries that getDataObjOfIndex ignores come back null and are skipped, while
	 * journal-group entries would fail the mirror cast.
	 */
	public boolean hasStatusActive(){
		RJHurPresetChangeMirrorOptionData data = null;
		boolean active = false;

		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeMirrorOptionData) getDataObjOfIndex(i);
			if(data != null){
				active = data.isMirrorStatusActive();
				if(active){
					break;
				}
			}
		}
		return active;
	}

	/**
	 * Returns true at the first mirror entry that passes the test chosen by mirrorAttr, and dfence
	 * reaches only the primary-side check. Under MIRROR_GET_RESTORE_DELTAACTIVE an entry counts
	 * only when isMirrorStatusDelta_R and isMirrorStatusActiveInJNLG both hold. For example, an
	 * entry that passes the first test but fails the second gives false, and the scan moves on.
	 */
	public boolean hasStatusDelta(int mirrorAttr,boolean dfence){
		RJHurPresetChangeMirrorOptionData data = null;
		boolean status = false;

		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeMirrorOptionData) getDataObjOfIndex(i);
			if(data != null){

				switch (mirrorAttr) {
				case MIRROR_GET_MASTER:
			    	status = data.isMirrorStatusDelta_M(dfence);
					break;
				case MIRROR_GET_RESTORE:
					status = data.isMirrorStatusDelta_R();
					break;
				// Either side's test is enough, and this branch only ever sets status to true.
				case MIRROR_GET_BOTH:
			    	if(data.isMirrorStatusDelta_M(dfence) || data.isMirrorStatusDelta_R()){
			    		status = true;
			    	}
					break;
				case MIRROR_GET_RESTORE_DELTAACTIVE:
					if(data.isMirrorStatusDelta_R()){
						status = data.isMirrorStatusActiveInJNLG();
					}
					break;
				}

				if(status){
					break;
				}
			}
		}
		return status;
	}

	/**
	 * Matches attribute 2. Every entry is cast to mirror data without an instanceof check, and the
	 * list must not be null.
	 */
	public boolean hasMirror_R(){
		RJHurPresetChangeMirrorOptionData data = null;
		boolean hasAttr_R = false;

		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeMirrorOptionData) m_lstData.get(i);
			if(data.getMirrorAttribute() == 2){
				hasAttr_R = true;
				break;
			}
		}
		return hasAttr_R;
	}

	/**
	 * Stops at the first journal group whose status is active.
	 */
	public boolean hasStatusActiveJnlg(){
		RJHurPresetChangeJNLGrpOptionData data = null;
		boolean active = false;

		// The list must be non-null. Ignored types yield null and are skipped, while mirror
		// entries would fail the journal-group cast.
		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeJNLGrpOptionData) getDataObjOfIndex(i);
			if(data != null){
				active = data.isStatusActive();
				if(active){
					break;
				}
			}
		}
		return active;
	}

	/**
	 * Journal-group counterpart of hasStatusDelta, keyed by the JNLG_GET_* flags. Under
	 * JNLG_GET_RESTORE_DELTAACTIVE the group's own isStatusActive is tested after
	 * isRJNLStatusDelta, rather than a mirror-level active check.
	 */
	public boolean hasJNLStatusDelta(int jnlg_flag,boolean dfence){
		RJHurPresetChangeJNLGrpOptionData data = null;
		boolean status = false;

		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeJNLGrpOptionData) getDataObjOfIndex(i);
			if(data != null){
				switch (jnlg_flag) {
				case JNLG_GET_MASTER:
					status = data.isMJNLStatusDelta(dfence);
					break;
				case JNLG_GET_RESTORE:
					status = data.isRJNLStatusDelta();
					break;
				case JNLG_GET_BOTH:
			    	if(data.isMJNLStatusDelta(dfence) || data.isRJNLStatusDelta()){
			    		status = true;
			    	}
					break;
				case JNLG_GET_RESTORE_DELTAACTIVE:
					if(data.isRJNLStatusDelta()){
						status = data.isStatusActive();
					}
					break;
				}

				if(status){
					break;
				}
			}
		}

		return status;
	}

	/**
	 * Gives the same result as hasJNLStatusDelta with JNLG_GET_RESTORE, since that branch ignores
	 * dfence.
	 */
	public boolean hasRJNLStatusDelta(){
		RJHurPresetChangeJNLGrpOptionData data = null;
		boolean status=false;

		for(int i=0; i<m_lstData.size(); i++){
			data = (RJHurPresetChangeJNLGrpOptionData) getDataObjOfIndex(i);
			if(data != null){
				status = data.isRJNLStatusDelta();
				if(status){
					break;
				}
			}
		}
		return status;
	}


}
