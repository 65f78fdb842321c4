package lanvivan.sn2.controller.wizard.replication.local.createtipairs.column;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * LDEV ID of the LU path of a row (SJmoPortLunDetail) of the create TI pairs wizard; sorted by
 * the LDEV.
 */
public class SJctrLdevIDColumnFromPortLunDetail extends SJctrColumn {

	public SJctrLdevIDColumnFromPortLunDetail(String key) {
		super(key);
		setPartsId(SJctrComUtility.GUID_LDEV_ID);
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		List<Class<? extends SJmoGetKind_IF>> list = new ArrayList<Class<? extends SJmoGetKind_IF>>();
		list.add(SJmoGetLdevDetail.class);
		return list;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty()) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		return getTable().getComUtility().getLdevUtility().toLdevDisplay((SJmoPortLunDetail) dataList.get(0));
	}

	/**
	 * @param luPathInfo LU path
	 * @return LDEV of the LU path
	 */
	protected SJmoLdevIndex getLdevIndex(SJmoPortLunDetail luPathInfo) {
		return toLdevIndex(luPathInfo);
	}

	/**
	 * @param luPathInfo LU path (null: none)
	 * @return LDEV of the LU path, null for none
	 */
	static SJmoLdevIndex toLdevIndex(SJmoPortLunDetail luPathInfo) {
		if (luPathInfo == null) {
			return null;
		}
		SJmoLdevIndex ldevIndex = new SJmoLdevIndex();
		ldevIndex.setLdevIndex(luPathInfo.getSLDKC(), luPathInfo.getSCU(), luPathInfo.getSLDEV());
		return ldevIndex;
	}

	/**
	 * Sorted by the LDEV of the LU path the cell shows.
	 */
	@Override
	protected Object getObject(Map<String, Object> dat) {
		List<?> list = (List<?>) dat.get(getKey());
		if (list != null && !list.isEmpty() && list.get(0) instanceof SJmoPortLunDetail) {
			return getLdevIndex((SJmoPortLunDetail) list.get(0));
		}
		return null;
	}
}
