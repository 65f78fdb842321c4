package lanvivan.sn2.model.connector.kind;

import java.util.ArrayList;
import java.util.Date;

import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.data.SJmoModelDataMgr;

/**
 * 最終更新時刻の取得種別<BR>
 * 種別はデータを要求のたびにSVPから読むので、要求の時刻を返す。<BR>
 */
public class SJmoGetLastUpdateTime implements SJmoGetKind_IF {

	public ArrayList<?> getDataInf(SJmoGetDirect direct, SJmoModelDataMgr dataMgr) {
		ArrayList<Date> ret = new ArrayList<Date>();
		ret.add(new Date());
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
