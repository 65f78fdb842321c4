/*
 * Builds and keeps two linked combo-box filters, one for ports and one for host groups or iSCSI
 * targets, and uses them to choose which LU paths a selection screen shows. initPortHGFilter
 * stores the port detail, host group and iSCSI target lists, groups the LU paths by port, and
 * fills the port filter with the ports whose kind belongs to the selected object. A select event
 * on the port filter records the port kind (unless reserved) and rebuilds the host-group filter
 * for that port, which also sets the comparator that getAvailablePathInfo sorts with.
 * getAvailablePathInfo narrows the port's paths by host group and by the selected and hidden LDEV
 * key sets. addLUPathList merges later paths and refreshes the filters while trying to keep the
 * current host-group selection.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.selectpvol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.SJctrNotifyState;
import lanvivan.sn2.controller.com.SJctrPortUtility;
import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.com.comparator.SJctrHostGroupNameComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_LdevComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgComparator;
import lanvivan.sn2.controller.com.comparator.SJctrPortLunDetail_PortHgLdevComparator;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.controller.com.model.SJctrSimpleDataModel;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectEvent;
import lanvivan.sn2.controller.com.model.event.SJctrItemSelectListener;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;

/**
 * データモデル（ポートリスト、ホストグループリスト）<br>
 */
public class SJctrPortHGFilterDataModel extends SJctrSimpleDataModel {

    /** データモデル KEY アクティブポートリスト */
    private final String KEY_PTFILTER   = "COM_PTFILTER";
    /** データモデル KEY ホストグループリスト */
    private final String KEY_HGFILTER   = "COM_HGFILTER";
    /** データモデル KEY ポートタイプ */
    private static final String KEY_PORTTYPE = "COM_PTTYPE";
    /** 選択オブジェクト毎のポート種別マップ<br>*/
    protected static Map<String, Set<Byte>> portKindMap = Collections.emptyMap();
    /** 現在選択しているオブジェクト<br>*/
    protected String strSelObj = null;
    /** データモデル ポートフィルタデータ<br>*/
    protected SJctrComboBoxDataModel ptFilter = null;
    /** データモデル ホストグループフィルタデータ<br>*/
    protected SJctrComboBoxDataModel hgFilter = null;
    /** データモデル ポート毎LUNPATHリスト<br>*/
    protected Map<Short, List<SJmoPortLunDetail>> portLuPathListMap = Collections.emptyMap();
    /** データモデル ポート詳細<br>*/
    protected Map<Short,SJmoPortDetail> portDtlMap = Collections.emptyMap();
    /** データモデル ポート詳細リスト<br>*/
    protected List<SJmoPortDetail>      portDtlList = Collections.emptyList();
    /** データモデル ポートホストグループ情報リスト<br>*/
    protected List<SJmoPortHostGroupInfo> portHGInfoList = Collections.emptyList();
    /** データモデル ポートISCSIターゲット情報リスト<br>*/
    protected List<SJmoPortIscsiTargetInfo> portITInfoList = Collections.emptyList();
    /** データモデル 選択済みリストに追加されたLDEVのキーリスト<br>*/
    protected Set<Integer> selectedLdevSet = Collections.emptySet();
    /** データモデル 表示しないLDEVのキーリスト<br>*/
    protected Set<Integer> unDistLdevSet = Collections.emptySet();
    /** 比較クラス LUPathのLDEV ID比較<br>*/
    protected SJctrPortLunDetail_PortHgLdevComparator LUPATH_CMP = new SJctrPortLunDetail_PortHgLdevComparator();
    /** 比較クラス LUPathのホストグループID比較<br>*/
    protected SJctrPortLunDetail_PortHgComparator LUPATH_PTHG_CMP = new SJctrPortLunDetail_PortHgComparator();
    /** 比較クラス ホストグループ名比較<br>*/
    protected SJctrHostGroupNameComparator HGNAME_CMP = new SJctrHostGroupNameComparator();
    /** 比較クラス LUPathのLDEV比較<br>*/
    protected SJctrPortLunDetail_LdevComparator LUPATH_LDEV_CMP = new SJctrPortLunDetail_LdevComparator();

    /** 比較クラス LUPathのホストグループ名比較<br> */
    private Comparator<SJmoPortLunDetail> LUPATH_HGNAME_CMP = null;

    /** ホストグループ選択イベント<br> */
    private SJctrItemSelectListener itemSelectListener = null;
    /** 予約フラグ</br> */
    private boolean reserve = false;

	/** ホストグループ選択事退避<br> */
    private String	hgSelection = null;

	/** ANY選択用HG ID */
	public static final short HG_ANY = -1;
	/** ANY選択用HG NAME */
	public static final String GUID_HG_ANY = "ANY";

    /** フィルタ変更イベント状態<br> */
    public static enum CHGFILTER_MSG implements SJctrNotifyState{
        /** フィルタ変更イベント状態<br> */
        CHG_HGFILTER
    }
    /** ポートツール<br> */
    protected SJctrPortUtility portUtil = null;

    /** ポート種別マップの初期化
     */
    static{
       // Replaces the empty map at class load. Each key is a value makePortFilter receives as
       // strSelObj, and each set holds the port kind numbers listed for it. A port is offered only
       // when its getByPortKindNo value is in the set for the current object.
       portKindMap = new HashMap<String, Set<Byte>>();
       Set<Byte> fibreSet = new HashSet<Byte>();
       fibreSet.add((byte) 2);
       fibreSet.add((byte) 6);
       portKindMap.put("COM_FIBRE",fibreSet);
       Set<Byte> iscsiSet = new HashSet<Byte>();
       iscsiSet.add((byte) 5);
       portKindMap.put("COM_ISCSI",iscsiSet);
       Set<Byte> hnas_UserSet = new HashSet<Byte>();
       hnas_UserSet.add((byte) 7);
       portKindMap.put("COM_HNAS_USER",hnas_UserSet);
    }

    /**
     * 比較クラス LUPathのホストグループ比較用クラス<br>
     * 取引画面 LU選択画面で使用 比較はポートIDが等しくなるように実装されていること。<br>
     * 選択LUPathとLUPathListで比較する場合は、このクラスを使うこと<br>
     * 
     * <p>
     * [概 要]<br>
     * 　　取引画面 LU選択画面で使用 比較はポートIDが等しくなるように実装されていること。<br>
     * </p>
     * 
     */
    protected class luPathHGNameComparator implements Comparator<SJmoPortLunDetail> {
        /** ホストグループ情報マップ<br>*/
        private Map<Short,SJmoHostGroupInfo> hgInfoMap = Collections.emptyMap();
        /**
         * コンストラクタ
         * @param hgInfoMap ホストグループ情報マップ<br>
         */
        public luPathHGNameComparator(Map<Short,SJmoHostGroupInfo> hgInfoMap){
            // Keeps the map reference it is given, so it compares by the host group names of the
            // port that refHostGroupFilter built it for.
            this.hgInfoMap = hgInfoMap;
        }
        /**
         * LUPathリストのホストグループ比較メソッド<br>
         * @param luPath1
         * @param luPath2
         * @return int result
         */
        public int compare(SJmoPortLunDetail luPath1, SJmoPortLunDetail luPath2) {
            // Orders paths by host group nickname. A path whose host group ID is not in the map
            // gets "" and sorts before any non-empty name. Paths with equal names compare as 0, so
            // the stable Collections.sort keeps their previous relative order.
            String hgName1 = getHGName(luPath1);
            String hgName2 = getHGName(luPath2);
            return hgName1.compareTo(hgName2);
        }
        /**
         * LUPathオブジェクトからHG名を取得する<br>
         * @param luPath
         * @return String result
         */
        private String getHGName(SJmoPortLunDetail luPath){
            String ret = "";
            SJmoHostGroupInfo hgInfo = hgInfoMap.get(luPath.getSHostGroup());
            if(hgInfo!=null){
                ret = hgInfo.getStrHostgroupNickName();
            }
            return ret;
        }
    }

    /**
     * 比較クラス LUPathリストのホストグループ比較用クラス<br>
     * 取引画面 LU選択画面で使用 比較はポートIDが等しくなるように実装されていること。<br>
     * 選択LUPathとLUPathListで比較する場合は、このクラスを使うこと<br>
     * 
     * <p>
     * [概 要]<br>
     * 　　取引画面 LU選択画面で使用 比較はポートIDが等しくなるように実装されていること。<br>
     * </p>
     * 
     */
	protected class luPathITAliasComparator implements Comparator<SJmoPortLunDetail>{
        /** ISCSIターゲット情報マップ<br>*/
        private Map<Short,SJmoIscsiTargetInfo> itInfoMap = Collections.emptyMap();
        /**
         * コンストラクタ
         * @param itInfoMap ISCSIターゲット情報マップ<br>
         */
        public luPathITAliasComparator(Map<Short,SJmoIscsiTargetInfo> itInfoMap){
            this.itInfoMap = itInfoMap;
        }
        /**
         * LUPathリストのISCSIターゲット比較メソッド<br>
         * @param luPath1
         * @param luPath2
         * @return int result
         */
        public int compare(SJmoPortLunDetail luPath1, SJmoPortLunDetail luPath2) {
            // Orders paths by iSCSI target alias. The path's host group ID is looked up in a map
            // keyed by target ID, and an unknown ID sorts as "".
            String itAlias1 = getITAlias(luPath1);
            String itAlias2 = getITAlias(luPath2);
            return itAlias1.compareTo(itAlias2);
        }
        /**
         * LUPathオブジェクトからIT別名を取得する<br>
         * @param luPath
         * @return String result
         */
        private String getITAlias(SJmoPortLunDetail luPath){
            String ret = "";
            SJmoIscsiTargetInfo itInfo = itInfoMap.get(luPath.getSHostGroup());
            if(itInfo!=null){
                ret = itInfo.getStrIscsiTargetAlias();
            }
            return ret;
        }
	}

    /**
     * コンストラクタ<br>
     * 
     */
    public SJctrPortHGFilterDataModel(){
        //ポートフィルタ
        ptFilter = new SJctrComboBoxDataModel();
        // Runs only for select events. setSelectPortType and refHostGroupFilter both read the port
        // filter's current selection, so they see the newly chosen port. While reserve is true the
        // stored port type is left alone, but the host-group filter is still rebuilt.
        ptFilter.addItemSelectListener(new SJctrItemSelectListener() {
            public void selectChanged(SJctrItemSelectEvent<?> event) {
                if(event.isSelect()==true){
                	//予約済み以外の場合のみ初期化する
                	if(reserve==false){
                		setSelectPortType();
                	}
                    short portId = getSelectPortId();
                    refHostGroupFilter(portId);
                }
            }
        });
        // The host-group filter gets no listener here; initListener adds the one that sends
        // CHG_HGFILTER.
        addDataModel(KEY_PTFILTER, ptFilter);

        //ホストグループフィルタ
        hgFilter = new SJctrComboBoxDataModel();
        addDataModel(KEY_HGFILTER, hgFilter);
    }

    /**
     * ポートフィルタの初期データを作成<br>
     * <p>
     * [概 要]<br>
     * ポートフィルタ、ホストグループフィルタの初期データを作成<br>
     * </p>
     * @param  List<SJmoPortDetail>         設定可能なポート詳細リスト
     * @param  List<SJmoPortHostGroupInfo>  ポートホストグループ情報リスト
     * @param  List<SJmoPortIscsiTargetInfo> ポートISCSIターゲット情報リスト
     * @param  List<SJmoPortLunDetail>      設定可能なLUPathリスト
     * @param  strSelObj                    ペア選択オブジェクト
     * @return void
     */
    public void initPortHGFilter(List<SJmoPortDetail> portDtlList,
    							 List<SJmoPortHostGroupInfo> portHGInfoList,
    							 List<SJmoPortIscsiTargetInfo> portITInfoList,
    							 List<SJmoPortLunDetail> luPathList,
    							 String strSelObj){

    	// Stores the caller's lists by reference. The later Collections.binarySearch calls with an
    	// SJmoPortIndex key need each list sorted in the order that key compares by; otherwise the
    	// search result is undefined.
    	this.portDtlList = portDtlList;
    	this.portHGInfoList = portHGInfoList;
    	this.portITInfoList = portITInfoList;

        //選択済みリスト、表示しないリストのLDEV KEYを保持するMap作成
        selectedLdevSet = new HashSet<Integer>(portDtlList.size());
        // Calling initPortHGFilter again starts both key sets empty, so earlier selected and
        // hidden LDEVs are forgotten.
        unDistLdevSet = new HashSet<Integer>(portDtlList.size());
        //ポート詳細のMap作成
        portDtlMap = new HashMap<Short,SJmoPortDetail>(portDtlList.size());

        //ポート毎のLUPathリストのMap作成
        portLuPathListMap = createPortLuPathMap(portDtlList, luPathList);
        //ポート関連ユーティリティ
        portUtil = getComUtility().getPortUtility();
        //ポートフィルタの　初期設定を行う
        makePortFilter(strSelObj);
    }

    /**
     * ポート毎のLUPathリストのMap情報を作成<br>
     * <p>
     * [概 要]<br>
     * LUPathリストからポート毎のLUPathリストのMap情報を作成<br>
     * </p>
     * @param  List<SJmoPortDetail>         設定可能なポート詳細リスト
     * @param  List<SJmoPortLunDetail>      設定可能なLUPathリスト
     * @return HashMap<Short, List<SJmoPortLunDetail>> ポート毎のLUPathリスト
     */
    protected HashMap<Short, List<SJmoPortLunDetail>> createPortLuPathMap(List<SJmoPortDetail> portDtlList, List<SJmoPortLunDetail> luPathList){
        // Groups the paths by getSPort. Each list is kept sorted by LUPATH_CMP, and paths that
        // compare as 0 are dropped. As a side effect it fills portDtlMap, which initPortHGFilter
        // creates fresh just before this call.
        HashMap<Short, List<SJmoPortLunDetail>> retMap = new HashMap<Short, List<SJmoPortLunDetail>>(SJctrPortUtility.PORT_MAX);
        List<SJmoPortLunDetail> list = null;
        SJmoPortDetail portDtl = null;
        short portId = 0;
        int index;
        //検索用ポートインデックス
        SJmoPortIndex searchPort = new SJmoPortIndex();
        for(SJmoPortLunDetail luPath: luPathList){
            portId = luPath.getSPort();
            list = retMap.get(portId);
            if(list==null){
                //ポート別LUPathリスト作成
                list = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);
                //ポート詳細をMapに保持する
                searchPort.setSPort(portId);
                // The port detail is looked up only once per port, on that port's first path.
                index = Collections.binarySearch(portDtlList, searchPort);
                if(index<0){
                    // A port with no detail gets no list and no detail entry, and its paths are
                    // not added.
                    continue;
                }
                portDtl = portDtlList.get(index);
                portDtlMap.put(portId, portDtl);
                retMap.put(portId, list);
            }
            //すでに作成してあるリストに設定
            index = Collections.binarySearch(list, luPath, LUPATH_CMP);
            if(index <0){
                int insertIndex = -(index+1);
                list.add(insertIndex, luPath);
            }
        }
        return retMap;
    }

    /**
     * ポートフィルタの初期データを作成<br>
     * <p>
     * [概 要]<br>
     * ポートフィルタ、ホストグループフィルタの初期データを作成<br>
     * </p>
     * @param  strSelObj                    ペア選択オブジェクト
     * @return void
     */
    public void makePortFilter(String strSelObj) {
        // Passes no wanted selection, so the first listed port is selected.
        makePortFilter(strSelObj, null);
    }

    /**
     * ポートフィルタの初期データを作成<br>
     * <p>
     * [概 要]<br>
     * ポートフィルタ、ホストグループフィルタの初期データを作成<br>
     * </p>
     * @param  strSelObj                    ペア選択オブジェクト
     * @param  selection                    選択しておきたいポートID
     * @return void
     */
    protected void makePortFilter(String strSelObj, String selection) {
        //選択オブジェクトを保持
        this.strSelObj = strSelObj;

        //ポートフィルタ初期化
        ptFilter.clearSelection();
        // With a null object the filter stays empty and unselected, so getSelectPortId returns -1
        // and getAvailablePathInfo returns an empty list.
        ptFilter.removeAllItems();
        if(strSelObj==null){
            return;
        }

        // Lists ports in ascending ID order, whatever order the map keys come in.
        List<Short> portIdList = new ArrayList<Short>(portLuPathListMap.keySet());
        Collections.sort(portIdList);

		Set<Byte> portKindSet = portKindMap.get(strSelObj);
        for(Short s: portIdList){
            short portId = s;
            // Every port key has a detail entry, because createPortLuPathMap and addLUPathList
            // add no key for a port with no detail.
            SJmoPortDetail portDtl = portDtlMap.get(portId);
            //ポート種別を参照し選択不能のポートは含めない
            byte byPortKindNo = portDtl.getByPortKindNo();
			// Each item's name is the decimal port ID, which getSelectPortId parses back. The
			// label is the display form from the port utility.
			if(portKindSet.contains(byPortKindNo)){
                String name = Short.toString(portId);
				String label = portUtil.toPortNameDisplay(portDtl);
				ptFilter.addItem(name ,label);
			}
        }

        //引数で指定された値を選択、無ければ先頭の値を設定
        if(selection==null){
            // Falls back to index 0 when no port was requested. If the requested port is no longer
            // listed, setSelection returns false and the first port is chosen instead.
            ptFilter.setSelectedIndex(0);
        } else {
            if(!ptFilter.setSelection(selection)){
                ptFilter.setSelectedIndex(0);
            }
        }
    }

	/**
	 * ホストグループフィルタデータ更新<br>
	 * 
	 * <p>
	 * [概 要]<br>
	 * ポートIDが、パラメータで渡されたPort IDと一致する<br>
	 * ホストグループフィルタデータを更新する。<br>
	 * </p>
	 * @param  portId 選択ポートID
	 * @return void
	 */
	protected void refHostGroupFilter(short portId) {

		//ホストグループフィルタの初期化
		hgFilter.clearSelection();
		// Clears the host-group filter before a possible early return. An unknown port therefore
		// leaves it empty, with no ANY item, and getSelectHGId then returns HG_ANY.
		hgFilter.removeAllItems();

		//ポートの検索用インデックス
		SJmoPortIndex searchPort = new SJmoPortIndex();
		// Key used for the binary searches in portHGInfoList and portITInfoList.
		searchPort.setSPort(portId);

		//ポート情報を取得
		SJmoPortDetail portDtl = portDtlMap.get(portId);

		//FIBER or FCoEの場合
		if(SJctrPortUtility.isIscsiPort(portDtl)==false){

			//ホストグループ情報を取得(検索用のインデックスを作成)
			int index = Collections.binarySearch(portHGInfoList, searchPort);
			// A port with no host group info entry keeps an empty filter, and LUPATH_HGNAME_CMP
			// keeps the comparator from the previous port.
			if(index<0){
				//見つからなければ、処理を行わない
				return;
			}
			//ポートホストグループ情報を取得
			SJmoPortHostGroupInfo portHgInfo = portHGInfoList.get(index);
			//ホストグループ情報リストを取得
			//ホストグループ名順にソート
			List<SJmoHostGroupInfo> hgInfoList = new ArrayList<SJmoHostGroupInfo>(portHgInfo.getAlPortHostGroup());
			Collections.sort(hgInfoList, HGNAME_CMP);

			//ホストグループ情報MAPを作成
			Map<Short,SJmoHostGroupInfo> hgInfoMap = new HashMap<Short,SJmoHostGroupInfo>(hgInfoList.size());
			for(SJmoHostGroupInfo hgInfo: hgInfoList){
				short hgId = hgInfo.getSHostGroup();
				// Maps host group ID to its info so the comparator and the loop below can fetch
				// names by the ID stored in each path.
				hgInfoMap.put(hgId, hgInfo);
				
			}

			//LUPath比較用クラス設定
			LUPATH_HGNAME_CMP = new luPathHGNameComparator(hgInfoMap);
			//LUPathリストを取得して、ホストグループIDリストをsetで作成（一意となるように）
			List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(Short.valueOf(portId)));
			Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());
			//ソート
			Collections.sort(luPathList, LUPATH_HGNAME_CMP);

			short hgId;

			//HGを選択しない場合の項目
    		hgFilter.addItem(Short.toString(HG_ANY),this.getComUtility().getGuidance(GUID_HG_ANY));

			// The paths are in name order, so host groups are added in name order, each ID once,
			// at its first path. For example, paths on groups 3, 1, 3 named "B", "A", "B" sort to
			// 1, 3, 3 and give the items ANY, 1, 3. An ID with no info entry is marked seen but
			// never listed.
			for(SJmoPortLunDetail luPath: luPathList){
				hgId = luPath.getSHostGroup();
				//hgIDの一意チェックを行う
				if(hgIDSet.add(hgId)==true){
					//情報取得
					SJmoHostGroupInfo hgInfo = hgInfoMap.get(hgId);
					//もし無ければ、つぎへ
					if(hgInfo==null){
						continue;
					}
					//アイテム追加
					String  name = Short.toString(hgId);
					String label = portUtil.toHostGroupNameDisplay(hgInfo);
					hgFilter.addItem(name, label);
				}
			}
		}else{

    		//ISCSIターゲット情報を取得(検索用のインデックスを作成)
    		int index = Collections.binarySearch(portITInfoList, searchPort);
    		// An iSCSI port with no target info entry keeps an empty filter.
    		if(index<0){
    			//見つからなければ、処理を行わない
    			return;
    		}
    		//ポートISCSIターゲット情報を取得
    		SJmoPortIscsiTargetInfo portItInfo = portITInfoList.get(index);
    		//ISCSIターゲット情報リストを取得
    		//ホストグループ(IT)名順にソート
    		List<SJmoIscsiTargetInfo> itInfoList = new ArrayList<SJmoIscsiTargetInfo>(portItInfo.getAlPortIscsiTarget());
    		// Reuses the host group name comparator for target info lists.
    		Collections.sort(itInfoList, HGNAME_CMP);

    		//ISCSIターゲット情報MAPを作成
    		Map<Short,SJmoIscsiTargetInfo> itInfoMap = new HashMap<Short,SJmoIscsiTargetInfo>(itInfoList.size());
    		for(SJmoIscsiTargetInfo itInfo: itInfoList){
    			short itId = itInfo.getSIscsiTarget();
    			// Keyed by target ID. The loop below looks it up with the path's host group ID.
    			itInfoMap.put(itId, itInfo);
    		}

    		//LUPath比較用クラス設定
    		LUPATH_HGNAME_CMP = new luPathITAliasComparator(itInfoMap);
    		//LUPathリストを取得して、ホストグループIDリストをsetで作成（一意となるように）
    		List<SJmoPortLunDetail> luPathList = new ArrayList<SJmoPortLunDetail>(portLuPathListMap.get(Short.valueOf(portId)));
    		Set<Short> hgIDSet = new HashSet<Short>(luPathList.size());
    		//ソート
    		Collections.sort(luPathList, LUPATH_HGNAME_CMP);

    		short hgId;

			//HGを選択しない場合の項目
    		hgFilter.addItem(Short.toString(HG_ANY),this.getComUtility().getGuidance(GUID_HG_ANY));

    		// Same rule as the fibre branch: one item per target ID in alias order, and IDs
    		// without info are skipped.
    		for(SJmoPortLunDetail luPath: luPathList){
    			hgId = luPath.getSHostGroup();
    			//hgIDの一意チェックを行う
    			if(hgIDSet.add(hgId)==true){
    				//情報取得
    				SJmoIscsiTargetInfo itInfo = itInfoMap.get(hgId);
    				//もし無ければ、つぎへ
    				if(itInfo==null){
    					continue;
    				}
    				//アイテム追加
    				String  name = Short.toString(hgId);
    				// Labels iSCSI items with the target alias display form instead of a host
    				// group name.
    				String label = portUtil.toIscsiTargetAliasDisplay(itInfo);
    				hgFilter.addItem(name, label);
    			}
    		}
		}

        //選択状態を再設定
        if(hgSelection != null){
            // hgSelection is non-null only while addLUPathList is running, so the user's host
            // group stays selected if it is still listed. Otherwise, and on an ordinary port
            // change, the first item (ANY) is chosen.
            if(!hgFilter.setSelection(hgSelection)){
                hgFilter.setSelectedIndex(0);
            }
        }else{
            hgFilter.setSelectedIndex(0);
        }

	}

    /**
     * ポートフィルタ - データ取得<br>
     * 
     * <p>
     * [概 要]<br>
     * ユーザが選択しているポートフィルタのデータから<br>
     * short型でポートIDを取得する<br>
     * </p>
     *
     * @return short ポートID
     */
    public short getSelectPortId() {
        // Returns -1 when nothing is selected. That value is never a key in portLuPathListMap.
        short ret = -1;
        String selection = ptFilter.getSelection();
        if(selection!=null && selection.length()>0){
            // Parses the decimal name written by makePortFilter.
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * ホストグループフィルタ - データ取得<br>
     * 
     * <p>
     * [概 要]<br>
     * ユーザが選択しているホストグループフィルタのデータから<br>
     * short型でホストグループIDを取得する<br>
     * </p>
     *
     * @return short HostGroupID
     */
    public short getSelectHGId() {
        // Defaults to HG_ANY, so an empty or unselected filter places no host group restriction.
        // The ANY item's name "-1" also parses to HG_ANY.
        short ret = HG_ANY;
        String selection = hgFilter.getSelection();
        if(selection!=null && selection.length()>0){
            ret = Short.valueOf(selection);
        }
        return ret;
    }

    /**
     * 表示対象となるLUPathリストを取得<br>
     * 
     * <p>
     * [概 要]<br>
     * 現在選択中のポートとホストグループIDから<br>
     * 表示対象となるLUPathリストを取得する。<br>
     * 選択キーLUPathリストに含まれていないかつ、<br>
     * 非表示LDEVリストに含まれていないLDEVのLUPathは<br>
     * 表示対象とする。<br>
     * </p>
     *
     * @return List<SJmoPortLunDetail> 表示対象LUPathリスト<br>
     */
    public List<SJmoPortLunDetail> getAvailablePathInfo(){
        List<SJmoPortLunDetail> retList = null;
        short portId = getSelectPortId();
        // Boxes the ID to match the map's Short keys. Port -1 or an unlisted port yields null.
        List<SJmoPortLunDetail> portPathList = portLuPathListMap.get(Short.valueOf(portId));
        //見つからなければ処理終了
        if(portPathList==null){
            return new ArrayList<SJmoPortLunDetail>();
        }
        // Copies the list so that the name sort does not reorder the stored LUPATH_CMP list. The
        // sort uses the comparator from the last refHostGroupFilter run.
        List<SJmoPortLunDetail> pathList = new ArrayList<SJmoPortLunDetail>(portPathList);
        retList = new ArrayList<SJmoPortLunDetail>(pathList.size());
        //ホストグループ順にソートする
        Collections.sort(pathList, LUPATH_HGNAME_CMP);

        short selectHgId = getSelectHGId();
        int ldevKey = 0;
        Set<Integer> ldevIdSet = new HashSet<Integer>(pathList.size());
        // Under ANY, the same LDEV key can appear on several host groups. Only the first path in
        // name order is kept. For example, with paths (A, LDEV 10), (B, LDEV 10), (B, LDEV 5), the
        // result keeps (A, 10) and (B, 5), and the final sort gives (B, 5), (A, 10).
        for(SJmoPortLunDetail luPath: pathList){
            //ホストグループフィルタにより照準
            if(selectHgId!=HG_ANY){
                short hgId = luPath.getSHostGroup();
                if(selectHgId!=hgId){
                    continue;
                }
            }

            //LDEVキーを取得
            ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
            //選択済みリストもしくは非表示に含まれていなければOK
            if(selectedLdevSet.contains(ldevKey)==false &&
               unDistLdevSet.contains(ldevKey)==false){
                //それぞれに設定されていない
                if(ldevIdSet.add(ldevKey)==true){
                    //set 追加まで行えたのでLDEVIDはユニーク
                    //表示対象のメインLUPathとして選択
                    retList.add(luPath);
                }
            }
        }
        //LDEVでソートする
        Collections.sort(retList,LUPATH_LDEV_CMP);

        // A fresh list each call, so callers may change it without touching the stored data.
        return retList;
    }

    /**
     * Wizardのデータから取得しなおしたLUPathリストを追加する<br>
     * 以後、管理データは当クラスで管理する。<br>
     * 
     * <p>
     * [概 要]<br>
     * Wizardのデータが変更された場合に、ポート<br>
     * ホストグループ、LUPathリストに差分があれば<br>
     * LUPathリストに追加する。<br>
     * </p>
     *
     * @param  List<SJmoPortLunDetail> 追加チェック対象LUPathリスト<br>
     * @return void<br>
     */
    public void addLUPathList(List<SJmoPortLunDetail> addPathList){
        // These flags decide which filter rebuild runs after the loop: a new port rebuilds both
        // filters, a new host group rebuilds only the host-group filter, and neither just restores
        // the selection.
        boolean addPort = false;
        boolean addHg  = false;

        int ret;
        short portId = 0;
        SJmoPortDetail portDtl = null;
        List<SJmoPortLunDetail> pathList = null;

        SJmoPortIndex portIndex = new SJmoPortIndex();

        // Merges each path into its port's list, using the same sorted-insert rule as
        // createPortLuPathMap.
        for(SJmoPortLunDetail addPath: addPathList){
            //利用するポート情報
            portId = addPath.getSPort();
            // New ports get a list once their detail is found; as in createPortLuPathMap, a port
            // with no detail gets no list and this path is skipped.
            pathList = portLuPathListMap.get(portId);
            //ポートLUPathリストが存在しなければ
            if(pathList==null){
                pathList = new ArrayList<SJmoPortLunDetail>(SJctrPortUtility.PORT_LUN_MAX);

                // 新規リスト生成
                // ポートフィルタに追加されたことになる
                portIndex.setSPort(portId);
                ret = Collections.binarySearch(portDtlList, portIndex);
                if(ret<0){
                    continue;
                }
                portDtl = portDtlList.get(ret);
                portDtlMap.put(portId, portDtl);
                portLuPathListMap.put(portId, pathList);
                // A port added here joins the port filter only if its kind fits strSelObj.
                addPort = true;
            }
            //もし保持しているLUPathリストにホストグループが一つもなかったら
            //ホストグループをプルダンに追加
            if(Collections.binarySearch(pathList, addPath, LUPATH_PTHG_CMP)<0){
                // ホストグループ追加
                // プルダンに追加されたことになる
                addHg = true;
            }
            // Inserts a new path at its insertion point to keep LUPATH_CMP order. For a path
            // already held, the stored one stays, and its LDEV key is taken out of the hidden set
            // so the LDEV can be shown again.
            ret = Collections.binarySearch(pathList, addPath, LUPATH_CMP);
            if(ret <0){
                //LUN重複なし
                int insertIndex = -(ret+1);
                pathList.add(insertIndex, addPath);
            }else{
                //LUN重複あり
                //もし表示しないリストに存在すれば、削除しておく。
                removeUndispLdev(addPath);
            }
        }

        // 現在の選択を一時待避
        hgSelection = hgFilter.getSelection();

        //フィルタの更新
        if(addPort==true){
            // Passes the current port so makePortFilter, which clears the filter, can select it
            // again. hgSelection, saved just above, is what refHostGroupFilter uses to restore the
            // host group after the rebuild. It is set back to null afterwards, so later port
            // changes start at ANY.
            String selection = ptFilter.getSelection();
            //ポート、ホストグループの設定
            makePortFilter(strSelObj, selection);
        } else {
            if(addHg==true){
                portId = getSelectPortId();
                // Rebuilds only the host-group items for the port already selected, keeping the
                // saved host group if it is still listed.
                refHostGroupFilter(portId);
            }else{
                // 選択を再設定する
                hgFilter.clearSelection();
                // Nothing new for the filters, so only the saved host-group selection is set
                // again.
                hgFilter.setSelection(hgSelection);
            }
        }

        // 待避した選択を不要
        hgSelection = null;
    }

    /**
     * ペアにユーザが選択したLUPathを追加<br>
     * 
     * <p>
     * [概 要]<br>
     * ペアにユーザが選択したLUPathを追加する<br>
     * KEYはLUPathから取得したLDEV IDを設定<br>
     * </p>
     *
     * @param  SJmoPortLunDetail ペア選択LUPathインデックス<br>
     * @return void<br>
     */
    public void addSelectedLdev(SJmoPortLunDetail luPath){
        // Keys come from getLdevIndexKey, so every path that yields the same key is left out of
        // getAvailablePathInfo. Adding a key twice has no further effect.
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        selectedLdevSet.add(ldevKey);
    }

    /**
     * ペアにユーザが選択したLUPathリストを追加<br>
     * 
     * <p>
     * [概 要]<br>
     * ペアにユーザが選択したLUPathリストを追加する<br>
     * 選択LUPathはマルチ選択を行う可能性がある<br>
     * </p>
     *
     * @param  List<SJmoPortLunDetail> ペア選択LUPathインデックスリスト<br>
     * @return void<br>
     */
    public void addSelectedLdev(List<SJmoPortLunDetail> luPathList){
        for(SJmoPortLunDetail luPath: luPathList){
            // Applies the single-path method to each path, for multi-selection.
            addSelectedLdev(luPath);
        }
    }

    /**
     * ペアにユーザが選択したLUPathのKEYを削除<br>
     * 
     * <p>
     * [概 要]<br>
     * ペアにユーザが選択したLUPathの削除を行う<br>
     * もし削除データがMapに無ければ何もしない<br>
     * </p>
     *
     * @param  SJmoPortLunDetail ペア選択LUPathインデックス<br>
     * @return void<br>
     */
    public void removeSelectedLdev(SJmoPortLunDetail luPath){
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // Removing a key that is not present changes nothing.
        selectedLdevSet.remove(ldevKey);
    }

    /**
     * 表示しないLDEVリストに追加<br>
     *
     * <p>
     * [概 要]<br>
     * 選択済みリスト、表示しないリスト以外にも
     * Wizardの要因で、表示しないリストに追加したい場合がある。<br>
     * これは、選択済みリストと目的が異なる<br>
     * ※　ここに追加したものは表示されなくなる<br>
     * キーは、パラメータから取得したLUPathよりLDEVIDを取得
     * し設定する。<br>
     * </p>
     *
     * @param  SJmoPortLunDetail ペア選択LUPathインデックス<br>
     * @return void<br>
     */
    public void addUndispLdev(SJmoPortLunDetail luPath){
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // Kept apart from selectedLdevSet; getAvailablePathInfo leaves out a key found in either
        // set.
        unDistLdevSet.add(ldevKey);
    }

    /**
     * 表示しないLDEVリストから削除<br>
     *
     * <p>
     * [概 要]<br>
     * パラメータのLUPathに含まれるLDEV ID のキーを<br>
     * もし表示しないLDEVリストに存在すれば削除する。<br>
     * </p>
     *
     * @param  SJmoPortLunDetail ペア選択LUPathインデックス<br>
     * @return void<br>
     */
    public void removeUndispLdev(SJmoPortLunDetail luPath){
        int ldevKey = SJctrReplicationUtility.getLdevIndexKey(luPath);
        // addLUPathList also calls this when a re-sent path is already held.
        unDistLdevSet.remove(ldevKey);
    }

    /** ポートフィルタに設定されたポートからオブジェクト種別を設定する<br>
     * @return void
     */
    private void setSelectPortType(){
        // With no port selected, -1 finds no detail and nothing is written.
        short portId = getSelectPortId();
        SJmoPortDetail portDtl = portDtlMap.get(portId);
        if(portDtl!=null){
            byte portKind = portDtl.getByPortKindNo();
            // Stores the port kind as a decimal string under KEY_PORTTYPE, and setDirty marks the
            // model as changed.
            String strPortKind = SJctrComUtility.toDecString(portKind);
            getManageData().setData(KEY_PORTTYPE,strPortKind);
            setDirty();
        }
    }

    /**
     * ポートフィルタの選択を消し先頭に戻す<br>
     * 
     * <p>
     * [概 要]<br>
     * Lun選択画面が初めて、開いたときもこのメソッドを<br>
     * コールする<br>
     * </p>
     * @return void
     */
    public void setDefaultSelection() {
        ptFilter.clearSelection();
        // Selects the first listed port; on an empty filter there is no such item.
        ptFilter.setSelectedIndex(0);
    }

    /**
     * 予約フラグを設定する<br>
     * @param flg
     * @return void
     */
    public void setReserve(boolean flg){
    	// While true, port changes leave the stored port type unchanged and host-group changes
    	// send no CHG_HGFILTER.
    	reserve = flg;
    }

    /**
     * リスナの設定<br>
     * 
     * @return void
     */
    public void initListener() {
    	// The null check means repeated calls register the listener only once.
    	if(itemSelectListener == null){
            itemSelectListener = new SJctrItemSelectListener(){
                /**
                 * アクション実装
                 * @param event
                 * @return void
                 */
                public void selectChanged(SJctrItemSelectEvent<?> event) {
                    // Only select events are passed on; the reserve flag suppresses them.
                    if(event.isSelect()==true){
                    	//予約済み以外の場合のみ通知する
                    	if(reserve==false){
	                    	//ホストグループ選択変更イベント発行
	                    	fireMessageEvent(CHGFILTER_MSG.CHG_HGFILTER);
                    	}
                    }
                }
            };
            // Until this runs, host-group changes send no message.
            hgFilter.addItemSelectListener(itemSelectListener);
        }
    }

}
