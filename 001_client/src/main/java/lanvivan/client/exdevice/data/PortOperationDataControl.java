/*
 * Builds and serves the client's list of port groups and drives applying preset changes to them.
 * initStructure clears the shared preset manager, sets up the shared port-type selector, fetches
 * the CHA, port and port-attribute detail arrays, and turns each key port plus the ports it holds
 * into one PortInfo in portList. getPortList then filters that list by the selector's current port
 * kind and, optionally, by attribute. applyStart starts an apply thread over the preset entries.
 * createErrInfo takes that thread's response, drops entries that applied normally and raises an
 * error if any remain. initStructure must run before the port lists hold anything.
 */
package lanvivan.client.exdevice.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lanvivan.client.com.RJComCHA;
import lanvivan.client.data.RJDataException;
import lanvivan.client.data.RJDataMsg;
import lanvivan.client.data.RJDataPortPart;
import lanvivan.client.exdevice.utility.Debug;
import lanvivan.common.Robj_interface_RJiCHAInfoDetail;
import lanvivan.common.Robj_interface_RJiPortAttributeInfoDetail;
import lanvivan.common.Robj_interface_RJiPortIndex;
import lanvivan.common.Robj_interface_RJiPortInfoDetail;

/**
 * <H2>
 * ポート操作のデータ制御クラス<br>
 * </H2>
 * 
 */

public class PortOperationDataControl extends AbstractDataControl
		implements Singleton {
	/**
	 * Tag passed as the first argument to every Utility.putLog and putExceptionLog call in this
	 * class.
	 */
	protected static final String logName = "PortOperationDataControl";

	/**
	 * Replaced by the PcbTypeSelection singleton in initPcbTypeSelecter; before initStructure
	 * runs, getPortList and getPortAttributeList read this separate fresh instance.
	 */
	private PcbTypeSelection pcbTypeSelecter = new PcbTypeSelection();
	
	/** ポート情報のリスト. */
	protected ArrayList portList = new ArrayList();
	/** プリセットマネージャ. */
	protected PresetManager preset = new PresetManager();

	// / フィールド
	/** 適用失敗メッセージ. */
	protected static final int MSG_APLYABEND = 9005;
	
	/**
	 * Package-private so that callers go through getInstance, which obtains the instance from
	 * SingletonManager.
	 */
	PortOperationDataControl(){
	}
	
	//////////// start Singleton /////////////

	public static PortOperationDataControl getInstance() {
		return (PortOperationDataControl) SingletonManager
				.getInstance(PortOperationDataControl.class);
	}

	public void destroy() {

	}

	//////////////////////end Singleton //////////////////////////////

	
	
	public void initStructure() throws EXDException {

		// Any EXDException passes through unchanged, while any other exception is logged and
		// turned into ERP_CLIENT error 7060, so callers only ever see EXDException from here.
		try {
			
			Utility.putLog(logName, "Initialize start (Port Operation)");
			long start_time = System.currentTimeMillis();

			// プリセットマネージャ
			this.preset = PresetManager.getInstance();
			// Empties the preset list, which calls removePreset on each entry and notifies preset
			// listeners with mode 2, so no pending change from an earlier port list survives a
			// reload.
			this.preset.removeAll();
			
			// ポートの種類選択セレクタ
			initPcbTypeSelecter();
			
			long kp_end_time = 0;
			long ikp_end_time = 0;
			
			Utility.putLog(logName, "    Get data begins.");
			long data_start_time = System.currentTimeMillis();
			Robj_interface_RJiCHAInfoDetail[] cha_info_detail;
			Robj_interface_RJiPortInfoDetail[] port_info_detail;
			Robj_interface_RJiPortAttributeInfoDetail[] port_attribute_detail;
			try {
				// The three fetches run in this order and the first RJDataException stops the
				// rest; its part and code are carried into the thrown EXDException.
				cha_info_detail = getChaInfoDetail();
				port_info_detail = getPortInfoDetail();
				port_attribute_detail = getPortAttributeInfoDatail();
			} catch (RJDataException e) {
				throw new EXDException(e.getErrPart(), e.getErrCode());
			}
			long data_end_time = System.currentTimeMillis();
			StringBuffer buf = new StringBuffer("    Get data ends. ");
			buf.append("<Time = ").append(data_end_time - data_start_time);
			buf.append(" ms> ");
			Utility.putLog(logName, buf.toString());
			
			// Cleared before rebuilding so that a repeated initStructure does not duplicate
			// groups.
			this.portList.clear();

			for (int i = 0; i < port_info_detail.length; i++) {

				// キーポートであること
				Robj_interface_RJiPortInfoDetail key_port = port_info_detail[i];
				Robj_interface_RJiCHAInfoDetail host_cha = CHAUtility
						.searchChaInfoDetail(key_port, cha_info_detail);
				// Only key ports start a group; any port that is not a key port is skipped here
				// and appears only through a key port's held ports gathered below.
				if (!CHAUtility.isKeyPort(key_port, host_cha)) {
					continue;
				}

				// 保有ポートの走査
				Robj_interface_RJiPortIndex[] allPortIndex = CHAUtility
						.getIntensivePorts(key_port, host_cha);

				// 保有ポート情報のフィルタリング
				Collection list = CHAUtility.toPortInfoDetail(allPortIndex,
						port_info_detail);
				// Narrowed to the ports listed by getIntensivePorts, in the array form
				// PortInfo.createPortInfo takes.
				Robj_interface_RJiPortInfoDetail[] intensive_port_info = (Robj_interface_RJiPortInfoDetail[]) list
						.toArray(new Robj_interface_RJiPortInfoDetail[list
								.size()]);

				// 保有ポート属性情報のフィルタリング
				list = CHAUtility.toPortInfoDetail(allPortIndex,
						port_attribute_detail);
				Robj_interface_RJiPortAttributeInfoDetail[] intensive_port_attribute = (Robj_interface_RJiPortAttributeInfoDetail[]) list
						.toArray(new Robj_interface_RJiPortAttributeInfoDetail[list
								.size()]);

				// PortInfoの生成
				PortInfo port_info = PortInfo.createPortInfo(host_cha,
						intensive_port_info, intensive_port_attribute);
				// createPortInfo may return null, in which case this key port contributes no
				// group.
				if (port_info != null) {
					this.portList.add(port_info);
				}

			}

			// 物理ポートを種類毎にログ出力
			byte[] pcb_types = PortInfo.getSupportPortKindList();
			// Logs, for each supported port kind, the total port count across the groups of that
			// kind; for example, two groups of 4 and 2 ports log "6 Ports".
			for (int i = 0; i < pcb_types.length; i++) {

				// 物理ポートの種類で絞る
				ArrayList mask_kind_list = maskPortKind(this.portList,
						pcb_types[i]);

				int size = 0;
				for (Iterator it = mask_kind_list.iterator(); it.hasNext();) {
					PortInfo info = (PortInfo) it.next();
					size += info.getPortCount();
				}
				buf = new StringBuffer("     -> ");
				buf.append(RJComCHA.toPortKindString(pcb_types[i]));
				buf.append(" Port = ").append(size).append(" Ports");
				Utility.putLog(logName, buf.toString());
			}

			long end_time = System.currentTimeMillis();
			buf = new StringBuffer("Initialize complete. ");
			buf.append("<Time = ").append(end_time - start_time).append(" ms> ");
			Utility.putLog(logName, buf.toString());

		} catch (EXDException e) {
			throw e;
		} catch (Exception e) {
			getCommonDataControl();
			Utility.putExceptionLog(logName, e);
			e.printStackTrace();
			throw new EXDException(ERP_CLIENT, 7060); // Error
		}

	}

	/**
	 * Fetches the CHA detail array from the port part, sorts it with CHAUtility.CHA_INFO_COMP and
	 * logs the fetch time and count; in debug mode each entry's cluster, number, package type and
	 * mode are printed. A fetch failure is logged with the call name and rethrown.
	 */
	private Robj_interface_RJiCHAInfoDetail[] getChaInfoDetail()
			throws RJDataException {

		// ポートパートの取得
		RJDataPortPart data_part = getCommonDataControl().getPortPart();

		RJDataMsg e_or_i = null;
		
		// CHA情報一覧の取得
		Robj_interface_RJiCHAInfoDetail[] cha_info_detail = null;
		Utility.putLog(logName,
				"        The initialization of CHAInfoDetail data begins. ");
		long start_time = 0;
		long end_time = 0;
		try {
			start_time = System.currentTimeMillis();
			cha_info_detail = data_part.getCHAInfoDetail();

			end_time = System.currentTimeMillis();
		} catch (RJDataException e) {
			Utility.putLog(logName, "RJDataException : getCHAInfoDetail()");
			throw e;
		}

		// Sort
		Arrays.sort(cha_info_detail, CHAUtility.CHA_INFO_COMP);

		StringBuffer buf = new StringBuffer(
				"        The initialization of CHAInfoDetail data ends. ");
		// The logged time covers only the fetch, not the sort.
		buf.append("<Time = ").append(end_time - start_time);
		buf.append(" ms> ");
		buf.append("<Num = ").append(cha_info_detail.length).append(">");
		Utility.putLog(logName, buf.toString());
		if (Debug.isDebugMode()) {
			Debug.println("◆◆ getCHAInfoDetail() ◆◆");
			int ii;
			for (ii = 0; ii < cha_info_detail.length; ii++) {
				StringBuffer b = new StringBuffer(32);
				b.append("◆CL=").append(cha_info_detail[ii].getSCHAClusterNumber());
				b.append(" PCB=").append(cha_info_detail[ii].getSCHANumber());
				b.append(" Type=").append(cha_info_detail[ii].getByCHAPackageType());
				b.append(" Mode=").append(cha_info_detail[ii].getByCHAMode());
				Debug.println(b);
			}
			Debug.println("◆◆◆◆");
		}
		return cha_info_detail;
	}

	/**
	 * Same pattern as getChaInfoDetail for port attributes, except the array is sorted by its
	 * elements' natural ordering, so the elements must be Comparable or Arrays.sort throws
	 * ClassCastException.
	 */
	private Robj_interface_RJiPortAttributeInfoDetail[] getPortAttributeInfoDatail()
			throws RJDataException {

		// ポートパートの取得
		RJDataPortPart data_part = getCommonDataControl().getPortPart();

		RJDataMsg e_or_i = null;
		
		// ポート属性情報一覧の取得
		Robj_interface_RJiPortAttributeInfoDetail[] port_attribute_detail = null;
		Utility
				.putLog(
						logName,
						"        The initialization of PortAttributeInfoDetail data begins. ");
		long start_time = 0;
		long end_time = 0;
		try {
			start_time = System.currentTimeMillis();
			port_attribute_detail = data_part.getPortAttributeInfoDetail();

			end_time = System.currentTimeMillis();
		} catch (RJDataException e) {
			Utility.putLog(logName,
					"RJDataException : getPortAttributeInfoDetail()");
			throw e;
		}

		// Sort
		Arrays.sort(port_attribute_detail);

		StringBuffer buf = new StringBuffer(
				"        The initialization of PortAttributeInfoDetail data ends. ");
		buf.append("<Time = ").append(end_time - start_time);
		buf.append(" ms> ");
		buf.append("<Num = ").append(port_attribute_detail.length).append(">");
		Utility.putLog(logName, buf.toString());
		if (Debug.isDebugMode()) {
			Debug.println("◆◆ getPortAttributeInfoDetail() ◆◆");
			int ii;
			for (ii = 0; ii < port_attribute_detail.length; ii++) {
				StringBuffer b = new StringBuffer(32);
				b.append("◆Port=").append(port_attribute_detail[ii].getSPort());
				b.append(" Attribute=").append(port_attribute_detail[ii].getByPortKind());
				Debug.println(b);
			}
			Debug.println("◆◆◆◆");
		}
		return port_attribute_detail;
	}

	/**
	 * Same fetch, sort and log pattern for port details, also sorted by natural ordering; debug
	 * mode prints each port number and kind name.
	 */
	private Robj_interface_RJiPortInfoDetail[] getPortInfoDetail()
			throws RJDataException {

		// ポートパートの取得
		RJDataPortPart data_part = getCommonDataControl().getPortPart();

		RJDataMsg e_or_i = null;
		
		// ポート情報一覧の取得
		Robj_interface_RJiPortInfoDetail[] port_info_detail = null;
		Utility
				.putLog(logName,
						"        The initialization of PortInfoDetail data begins. ");
		long start_time = 0;
		long end_time = 0;
		try {
			start_time = System.currentTimeMillis();
			port_info_detail = data_part.getPortInfoDetail();

			end_time = System.currentTimeMillis();
		} catch (RJDataException e) {
			Utility.putLog(logName, "RJDataException : getPortInfoDetail()");
			throw e;
		}

		// Sort
		Arrays.sort(port_info_detail);

		StringBuffer buf = new StringBuffer(
				"        The initialization of PortInfoDetail data ends. ");
		buf.append("<Time = ").append(end_time - start_time);
		buf.append(" ms> ");
		buf.append("<Num = ").append(port_info_detail.length).append(">");
		Utility.putLog(logName, buf.toString());
		if (Debug.isDebugMode()) {
			Debug.println("◆◆ getPortInfoDetail() ◆◆");
			int ii;
			for (ii = 0; ii < port_info_detail.length; ii++) {
				StringBuffer b = new StringBuffer(32);
				b.append("◆Port=").append(port_info_detail[ii].getSPort());
				b.append(" Kind=").append(port_info_detail[ii].getStrPortKindName());
				Debug.println(b);
			}
			Debug.println("◆◆◆◆");
		}
		return port_info_detail;
	}

	/**
	 * Returns a new list of the preset entries in the order they were added, so the apply thread's
	 * list is separate from the manager's.
	 */
	protected List getApplyData() {
		return new ArrayList(this.preset.getAllEntry());
	}

	/**
	 * Chooses the apply thread by the class of the preset entries: PortAttributeApplyThread for
	 * ChangeAttributeData, and ApplyThread otherwise, including when the preset list is empty and
	 * the entry class is null. The thread is started and this method returns without waiting for
	 * it.
	 */
	public void applyStart() throws EXDException {

		try {

			Class clazz = this.preset.getEntryClass();

			ApplyThread thread = null;
			if (ChangeAttributeData.class.equals(clazz)) {

				thread = new PortAttributeApplyThread(this);
				thread.start();

			} else {
				thread = new ApplyThread(this);
				thread.start();
			}

		} catch (EXDException e) {
			throw e;
		} catch (Exception e) {
			Utility.putExceptionLog(logName, e);
			e.printStackTrace();
			throw new EXDException(ERP_CLIENT, 7060); // Error
		}
	}

	/**
	 * Expects response to be an Object[] of results. Attribute-change results carry their own
	 * error info and are removed when it is normal. Any other result is matched to a preset entry
	 * by equals, given its result via setApplyResult with ERP_HIC, and removed on normal
	 * completion. If any entries remain, MSG_APLYABEND is thrown.
	 */
	protected void createErrInfo(Object response) throws EXDException {

		// getAllEntry returns a new list, so removing from the preset inside the loop does not
		// disturb this iterator.
		Collection list = this.preset.getAllEntry();

		Object[] entry_list = (Object[]) response;
		for (int i = 0; i < entry_list.length; i++) {

			// ポート属性変更の場合
			if (entry_list[i] instanceof ChangeAttributeData) {

				ChangeAttributeData entry = (ChangeAttributeData) entry_list[i];

				// COM通信自体に失敗した場合もエラーの場合分けはしない
				if(entry.getErrInfo().getErrorCode() == PresetData.ERC_NORMAL){
					this.preset.remove((PresetData) entry_list[i]);
				}

			} else {

				Iterator it = list.iterator();
				while (it.hasNext()) {

					PresetData entry = (PresetData) it.next();
					if (!entry.equals(entry_list[i])) {
						continue;
					}

					getCommonDataControl();
					if (entry.setApplyResult(
									ERP_HIC,
									entry_list[i]) == PresetData.ERC_NORMAL) {
						this.preset.remove(entry);
					}
					// Only the first equal entry takes the result.
					break;
				}
			}
		}

		// Re-read after the removals; entries still present either ended abnormally or met no
		// matching result.
		list = this.preset.getAllEntry();

		if (list.size() > 0) {
			throw new EXDException(ERP_CLIENT, MSG_APLYABEND);
		}

	}

	/**
	 * PcbTypeSelector生成・初期化処理
	 */
	private void initPcbTypeSelecter() {
				
		// Passed to the selector's initialize, cast to byte, together with the supported kinds.
		int pcbTypeLimitList = 2;

		// サポートしている物理ポート種類を取得
		byte[] supportPortKinds = PortInfo.getSupportPortKindList();

		// log 出力
		StringBuffer buf = new StringBuffer("Support Port Kind ->");
		for (int i = 0; i < supportPortKinds.length; i++) {
			buf.append(" [").append(
							RJComCHA.toPortKindString(supportPortKinds[i])).
					append("]");
		}
		Utility.putLog(logName, buf.toString());
		
		// selector 生成・初期化
		this.pcbTypeSelecter = PcbTypeSelection.getInstance();
		pcbTypeSelecter.initialize(supportPortKinds,
				(byte) pcbTypeLimitList);
		
	}
	
	/**
	 * 指定された属性からなるポート情報リストを取得します。
	 * 
	 * @param 属性フィルタリングに使用するリスト
	 * @param マスクする属性(すべて:-1)
	 * @return 属性でマスクされたポート情報リスト
	 */
	private ArrayList maskPortAttribute(ArrayList list, int attribute) {

		ArrayList result = null;
		// -1 returns the very list passed in, not a copy; getPortList always passes a fresh list
		// from maskPortKind, so the internal portList is never handed out.
		if (attribute == -1) {
			result = list;
		} else {
			int size = list.size();
			result = new ArrayList(size);
			for (Iterator it = list.iterator(); it.hasNext();) { 
				PortInfo info = (PortInfo) it.next();
				if (info.getAttribute() == attribute) {
					result.add(info);
				}
			}
		}

		return result;
	}

	/**
	 * 指定された物理ポート種別からなるポート情報リストを取得します。
	 * 
	 * @param マスクする物理ポート種別
	 * @return 物理ポート種別でマスクされたポート情報リスト
	 */
	private ArrayList maskPortKind(ArrayList raw_list, byte port_kind) {

		// Always a new list, even when every entry matches, in the same order as raw_list.
		ArrayList result = new ArrayList(raw_list.size());

		for (Iterator it = raw_list.iterator(); it.hasNext();) {
			PortInfo info = (PortInfo) it.next();
			if (info.getPortKindID() == port_kind) {
				result.add(info);
			}
		}

		return result;
	}

	/** 
	 * 属性の一覧を取得します。
	 * 
	 * @return 属性の一覧
	 */
	public int[] getPortAttributeList(){
		// Depends on the selector's current kind, so the result changes when the selection
		// changes.
		return PortInfo.getSupportPortAttributeList(pcbTypeSelecter.currentSelection());
	}
	
	
	/**
	 * 選択中の物理ポート種類について、属性に関係なく一覧を取得します。
	 * 
	 * @return ポートリスト
	 */
	public Collection getPortList() {
		// -1 means no attribute filter.
		return this.getPortList(-1);
	}

	/**
	 * 選択中の物理ポート種類について、属性を限定してポート一覧を取得します。
	 * 
	 * @param ポート属性(すべて:-1)
	 * @return ポートリスト
	 */
	public Collection getPortList(int portAttributeId) {
		// Filters by kind first, then by attribute; for example, with attribute -1 the result is
		// every group whose kind equals the current selection.
		byte currentSelection = pcbTypeSelecter.currentSelection();

		ArrayList tempList = maskPortKind(this.portList, currentSelection);

		tempList = maskPortAttribute(tempList, portAttributeId);

		return tempList;
	}

	
}
