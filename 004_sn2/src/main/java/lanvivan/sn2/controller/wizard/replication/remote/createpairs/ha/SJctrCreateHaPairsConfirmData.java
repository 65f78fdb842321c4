/*
 * Holds what the HA pair confirmation screen needs: the pair list, a snapshot of nine lookup
 * caches keyed by class name, and the local storage serial number. setNeedData copies the cache
 * lists from a wizard controller. The confirmation controller later puts this map back into its
 * proxy cache and reads each list from it by the same class names. The object implements
 * Serializable, and Java serialization covers every field it holds.
 */
package lanvivan.sn2.controller.wizard.replication.remote.createpairs.ha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrModelDataProxy;
import lanvivan.sn2.controller.wizard.SJctrWizardDataController;
import lanvivan.sn2.model.connector.kind.SJmoGetClprInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualDkc;
import lanvivan.sn2.model.connector.kind.SJmoGetHUVMVirtualLdev;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevNicknameInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPortHostGroupInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortIscsiTargetInfo;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.replication.remote.SJmoHAPairVolInfo;

/**
 * HAペア作成画面のコンファメーションデータクラスです。
 * 
 * 
 *
 */
public class SJctrCreateHaPairsConfirmData implements Serializable {

	/** シリアルID */
	private static final long serialVersionUID = 2999065615133038575L;

	/** ペア情報 */
	private List<SJctrCreateHaPairVolInfo> haPairsInfo = new ArrayList<SJctrCreateHaPairVolInfo>();

	/** 再取得用のデータ */
	private Map<String, List<?>> needDataMap = new HashMap<String, List<?>>();

	/** ローカルストレージシステムsn */
	private Map<String, Object> confirmDataMap = new HashMap<String, Object>();
	
	/**
	 * Sole key for the serial number in confirmDataMap; setLocalSN and getLocalSN both use it.
	 */
	private static final String KEY_LOCAL_SN = "KEY_KEY_LOCAL_SN";
	

	/**
	 * ペア情報を返します
	 * @return ペア情報
	 */
	public List<? extends SJmoHAPairVolInfo> getPairsInfo() {
		// Returns the stored list itself, not a copy, typed as a read-only wildcard; its index
		// order is the index used by the error rows.
		return haPairsInfo;
	}

	/**
	 * データコントローラから変換されるデータをセットします
	 * @param pairsInfo ペア情報
	 */
	public void setPairsInfo(List<SJctrCreateHaPairVolInfo> pairsInfo) {
		// Stores the caller's list reference in place of the initial empty list; passing null
		// makes getPairsInfo return null.
		haPairsInfo = pairsInfo;
	}

	/**
	 * 情報ポロシージャーで取得する必要があるデータ返します。
	 * @return 情報ポロシージャーで取得する必要があるデータ 
	 */
	public Map<String, List<?>> getNeedDataMap() {
		// Returns the live map; the confirmation controller copies its entries into the proxy
		// cache with putAll.
		return needDataMap;
	}
	
	/** 必要なデータをセットする */	
	public void setNeedData(SJctrWizardDataController dc) {
		// Stores the list that getCache returns for each of the nine lookup types under that
		// type's class name, the same names the confirmation controller uses to read them; a later
		// call overwrites the previous entries.
		SJctrModelDataProxy proxy = dc.getProxy();
		needDataMap.put(SJmoGetLdevDetail.class.getName(), proxy.getCache(SJmoGetLdevDetail.class));
		needDataMap.put(SJmoGetLdevNicknameInfo.class.getName(), proxy.getCache(SJmoGetLdevNicknameInfo.class));
		needDataMap.put(SJmoGetClprInfo.class.getName(), proxy.getCache(SJmoGetClprInfo.class));
		needDataMap.put(SJmoGetPortDetail.class.getName(), proxy.getCache(SJmoGetPortDetail.class));
		needDataMap.put(SJmoGetPortLunInfo.class.getName(), proxy.getCache(SJmoGetPortLunInfo.class));
		needDataMap.put(SJmoGetPortHostGroupInfo.class.getName(), proxy.getCache(SJmoGetPortHostGroupInfo.class));
		needDataMap.put(SJmoGetHUVMVirtualDkc.class.getName(), proxy.getCache(SJmoGetHUVMVirtualDkc.class));
		needDataMap.put(SJmoGetHUVMVirtualLdev.class.getName(), proxy.getCache(SJmoGetHUVMVirtualLdev.class));		
		needDataMap.put(SJmoGetPortIscsiTargetInfo.class.getName(), proxy.getCache(SJmoGetPortIscsiTargetInfo.class));			
	}
	
	public void setLocalSN(String sn){
		// Replaces any serial number stored earlier.
		confirmDataMap.put(KEY_LOCAL_SN, sn);
	}
	
	public String getLocalSN(){
		// Returns null if setLocalSN was never called; the cast relies on only setLocalSN writing
		// this key.
		return (String)confirmDataMap.get(KEY_LOCAL_SN);
	}
	
}
