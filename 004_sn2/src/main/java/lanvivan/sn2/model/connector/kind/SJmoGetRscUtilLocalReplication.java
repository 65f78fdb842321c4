package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;
import lanvivan.sn2.modelrc.util.SJmoRscUtilLocalReplication;

/**
 * ローカルレプリケーション(MU)リソース管理ユーティリティの取得種別<BR>
 * 要求ごとに新しいユーティリティ(予約はSJmoRscMgrで他のユーティリティと共有)を返す。<BR>
 */
public class SJmoGetRscUtilLocalReplication implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<SJmoRscUtilLocalReplication> ret = new ArrayList<SJmoRscUtilLocalReplication>();
		ret.add(new SJmoRscUtilLocalReplication());
		return ret;
	}

	@Override
	public boolean equals(Object obj) {
		return null != obj && getClass() == obj.getClass();
	}

	@Override
	public int hashCode() {
		return getClass().hashCode();
	}
}
