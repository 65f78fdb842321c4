/*
 * Fills the port-name column for a row holding a secondary volume's LU path, but shows the port of
 * the paired primary volume. getNeedModelData looks up the row's LDEV in the local replication
 * pair manager and takes the first LU path of the primary volume from the LDEV-to-path map. It
 * stores that path in ldevPortMap under the secondary LDEV key and hands it to the parent parser.
 * The comparator from createObjectComparator reads ldevPortMap, so a row sorts by its primary port
 * only after getNeedModelData has run for it; unmapped rows use defaultPortIndex.
 */
package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.controller.wizard.replication.com.SJctrGetLDEVLUPathInfo;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationPairVolInfo;
import lanvivan.sn2.model.data.replication.local.manager.SJmoLocalReplicationPairVolInfoMgr;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * <P>
 * ペアに指定された業務ボリュームのパス情報からポート名称の書式を解析します。
 */
public class SJctrPVolPortNameColumnFromPortLunDetail extends
		SJctrPortNameColumnFromPortLunDetail {

	/**
	 * コンストラクタ
	 * 
	 * @param key 列の表示名称
	 */
	public SJctrPVolPortNameColumnFromPortLunDetail(String key){
		super(key);
	}

	/**
	 * このモデルクエリーから取得されるモデルです
	 * 
	 * @return モデルのリスト
	 */
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = super.getNeedModelKind();
		// Adds the pair manager query to the parent's kinds, because getNeedModelData reads the
		// manager as the first element under this class key.
		list.add(SJmoGetLocalReplicationPairVolInfoMgr.class);
		return list;
	}

	/**
	 * Created on the first call to createObjectComparator and reused for every later sort.
	 */
	private Comparator<Object> objectComp = null;

	/**
	 * 比較対象が取得できない場合に描画するLDEVのポートIndex
	 */
	private SJmoPortIndex defaultPortIndex = new SJmoPortIndex();

	/**
	 * ペア情報から正VOL情報の取得に利用するLDEVIndexモデル
	 */
	protected SJmoLdevIndex ldevIndex = new SJmoLdevIndex();

	/**
	 * 副VOLLdev情報からポート情報へのマップである
	 */
	private Map<Integer, SJmoPortIndex> ldevPortMap = Collections.emptyMap();

	/**
	 * 業務用ボリュームに定義されたLUパス情報のリストを取得します。
	 * 
	 * @param index 行情報
	 * @param modelData ヘルパークエリーの配列
	 * @return 解析元になるモデルデータのリスト
	 */
	public List<?> getNeedModelData(Object index,
			Map<Class<?>, List<?>> modelData) {

		List<?> list = new ArrayList<Object>();
		SJmoPortLunDetail luPathInfo = (SJmoPortLunDetail)index;

			// The shared ldevIndex field is overwritten on every call, so it holds the current
			// row's secondary LDEV only until the next row is parsed.
			ldevIndex.setLdevIndex(
					luPathInfo.getSLDKC(),
					luPathInfo.getSCU(),
					luPathInfo.getSLDEV());
			SJmoLocalReplicationPairVolInfoMgr pairMgr =
					(SJmoLocalReplicationPairVolInfoMgr)
					modelData.get(
							SJmoGetLocalReplicationPairVolInfoMgr.class
							).get(0);
			SJmoLocalReplicationPairVolInfo pairInfo =
				pairMgr.getLocalReplicationPairVolInfo(ldevIndex);
			// If there is no pair info, no primary index or no primary path, the row keeps the
			// empty list and records nothing, so the comparator falls back to defaultPortIndex for
			// it.
			if( pairInfo != null ) {
				SJmoLdevIndex pVolIndex = pairInfo.getPVolIndex();
				if( pVolIndex != null ) {
					Map<Integer, List<SJmoPortLunDetail>> ldevLUPathInfoMap =
						(Map<Integer, List<SJmoPortLunDetail>>)modelData.get(SJctrGetLDEVLUPathInfo.class).get(0);
					int ldevIndexKey = SJctrReplicationUtility.getLdevIndexKey(pVolIndex);
					List<SJmoPortLunDetail> pVolPathList = ldevLUPathInfoMap.get(ldevIndexKey);
					if( pVolPathList != null && !pVolPathList.isEmpty() ) {
						// 正VOLの先頭のパス情報を利用する
						SJmoPortLunDetail pVolPathDtl = pVolPathList.get(0);
						// 行情報を更新
						if( ldevPortMap.isEmpty() ) {
							// MAPの初期化を行数で行う
							ldevPortMap = new HashMap<Integer, SJmoPortIndex>(
											getTable().getRowCount());
						}
						// ldevPortMap starts as the immutable empty map and is replaced by a
						// HashMap sized to the table's row count before the first put. The key
						// comes from the secondary LDEV so the comparator can rebuild it from the
						// row's own path.
						int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(ldevIndex);
						ldevPortMap.put(sVolLdevIndexKey, pVolPathDtl);
						// The parent parses the primary path, not the row, which is why the column
						// shows the primary volume's port.
						list = super.getNeedModelData(pVolPathDtl, modelData);
					}
				}
			}
		return list;
	}

	protected Comparator<Object> createObjectComparator() {
		if( objectComp == null ) {
			objectComp = new Comparator<Object>(){
				public int compare(Object o1, Object o2) {
					if( o1 instanceof SJmoPortLunDetail &&
					    o2 instanceof SJmoPortLunDetail ) {
						SJmoPortIndex port1 = getPVolPortIndex((SJmoPortLunDetail)o1);
						SJmoPortIndex port2 = getPVolPortIndex((SJmoPortLunDetail)o2);
						// Sorts ascending by the primary port's getSPort value; for example, ports
						// 3 and 5 give -2, so the port-3 row comes first.
						return port1.getSPort() - port2.getSPort();
					}
					// Objects that are not both LU paths compare as equal.
					return 0;
				}
			};
		}
		return objectComp;
	}

	/**
	 * 副VOL LDEV Index にひもづく正VOLのパス情報のポートを取得する。
	 * @param sVolLuPathInfo
	 * @return ポートIndex<br>存在しない場合は、既定のポートIndexを返す
	 */
	private SJmoPortIndex getPVolPortIndex(SJmoPortLunDetail sVolLuPathInfo) {
		SJmoPortIndex pVolPortIndex = null;
		// Built the same way as the key used by the put in getNeedModelData, so a row finds the
		// primary path recorded for it.
		int sVolLdevIndexKey = SJctrReplicationUtility.getLdevIndexKey(sVolLuPathInfo);
		pVolPortIndex = ldevPortMap.get(sVolLdevIndexKey);
		if( pVolPortIndex == null ) {
			// Mapに存在しない場合は、正VOLのパスを取得できなかった場合である。
			pVolPortIndex = defaultPortIndex;
		}
		return pVolPortIndex;
	}

}
