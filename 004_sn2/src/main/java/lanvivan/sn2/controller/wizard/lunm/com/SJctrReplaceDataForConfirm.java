/*
 * Selects, for each index of a target list, the matching entry of a model list by binary search
 * and returns the matches in index order. Each public method is a typed entry point into one
 * shared generic helper, and passes its own name for the warning logged when the model list is
 * null.
 */
package lanvivan.sn2.controller.wizard.lunm.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrLogUty;
import lanvivan.sn2.model.data.device.SJmoPortDetail;
import lanvivan.sn2.model.data.device.SJmoPortIndex;
import lanvivan.sn2.model.data.lu.SJmoPortHostGroupInfo;
import lanvivan.sn2.model.data.lu.SJmoPortIscsiTargetInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoLdevLuseInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevNicknameInfo;

/**
 * Picks out of the model data the entries of the ports and LDEVs a confirm screen shows. The model
 * lists are sorted by port (LDEV); an index without an entry is left out.
 */
public class SJctrReplaceDataForConfirm {

	/**
	 * The private constructor prevents instances, so all access goes through the static methods.
	 */
	private SJctrReplaceDataForConfirm() {
	}

	public static List<SJmoPortDetail> getConfirmPortDetail(List<SJmoPortIndex> targetPortList, List<?> modelList) {
		return extract(targetPortList, modelList, "getConfirmPortDetail");
	}

	public static List<SJmoPortHostGroupInfo> getConfirmPortHostGroupInfo(List<SJmoPortIndex> targetPortList,
			List<?> modelList) {
		return extract(targetPortList, modelList, "getConfirmPortHostGroupInfo");
	}

	public static List<SJmoPortIscsiTargetInfo> getConfirmPortIscsiTargetInfo(List<SJmoPortIndex> targetPortList,
			List<?> modelList) {
		return extract(targetPortList, modelList, "getConfirmPortIscsiTargetInfo");
	}

	public static List<SJmoPortLunInfo> getConfirmPortLunInfo(List<SJmoPortIndex> targetPortList, List<?> modelList) {
		return extract(targetPortList, modelList, "getConfirmPortLunInfo");
	}

	public static List<SJmoLdevLuseInfo> getConfirmLdevLuseInfo(List<SJmoLdevIndex> ldevList, List<?> modelList) {
		return extract(ldevList, modelList, "getConfirmLdevLuseInfo");
	}

	public static List<SJmoLdevDetail> getConfirmLdevDetail(List<SJmoLdevIndex> ldevList, List<?> modelList) {
		return extract(ldevList, modelList, "getConfirmLdevDetail");
	}

	public static List<SJmoLdevNicknameInfo> getConfirmLdevNickname(List<SJmoLdevIndex> ldevList, List<?> modelList) {
		return extract(ldevList, modelList, "getConfirmLdevNickname");
	}

	/**
	 * The casts are unchecked. Each caller's return type must match the element type of the model
	 * list it passes, or a ClassCastException appears later where the elements are read.
	 */
	@SuppressWarnings("unchecked")
	private static <T> List<T> extract(List<?> indexList, List<?> modelList, String method) {
		List<T> ret = new ArrayList<T>(indexList.size());
		// A null model list gives an empty result plus a warning rather than an exception. An
		// empty index list also gives an empty result.
		if (modelList == null) {
			SJctrLogUty.warn(SJctrReplaceDataForConfirm.class.getSimpleName(), method, "model data not found");
			return ret;
		}
		for (Object index : indexList) {
			// A null comparator makes binarySearch call each model element's compareTo with the
			// index, so the model list must be sorted in that order. Misses give a negative
			// position and are dropped: indexes [A,B,C] against model [A,C] yield [A,C]. A
			// repeated index adds its entry again.
			int pos = Collections.binarySearch((List<Object>) modelList, index, null);
			if (pos >= 0) {
				ret.add((T) modelList.get(pos));
			}
		}
		return ret;
	}
}
