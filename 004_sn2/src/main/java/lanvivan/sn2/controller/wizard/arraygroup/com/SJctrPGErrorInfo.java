package lanvivan.sn2.controller.wizard.arraygroup.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data.SJctrPGDetail;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

/**
 * Error of one parity group in a key/value reply ("ParityGroups" items: "Id" {FB4, PG} and
 * "ErrorInfo"), ordered by the parity group like SJmoPgIndex.
 */
public class SJctrPGErrorInfo extends SJmoPgIndex {

	private SJctrKeyValueErrorInfo errorInfo;

	public SJctrPGErrorInfo(SanObject pg) throws SanDataException {
		int[] id = pg.getIntArray("Id");
		setFB4(id[0]);
		setPG(id[1]);
		errorInfo = new SJctrKeyValueErrorInfo(pg.getObj("ErrorInfo"));
	}

	public static ArrayList<SJctrPGErrorInfo> createList(SanList resultList) throws SanDataException {
		ArrayList<SJctrPGErrorInfo> ret = new ArrayList<SJctrPGErrorInfo>();
		if (resultList == null) {
			return ret;
		}
		for (SanObject pg : resultList) {
			ret.add(new SJctrPGErrorInfo(pg));
		}
		return ret;
	}

	public SJctrError createError() {
		return errorInfo.createError();
	}

	/**
	 * For each parity group sent, in the order sent, the error of its item in the reply, or error
	 * 0 of func and module when the reply has no item for it.
	 */
	public static List<SJctrError> createStatusList(int func, int module, List<SJctrPGDetail> sourceList,
			SanList resultList) throws SanDataException {
		List<SJctrError> statusList = new ArrayList<SJctrError>();
		ArrayList<SJctrPGErrorInfo> keyedResultList = createList(resultList);
		Collections.sort(keyedResultList);
		for (SJctrPGDetail pg : sourceList) {
			SJmoPgIndex key = new SJmoPgIndex();
			key.setFB4(pg.getFB4());
			key.setPG(pg.getPG());
			int found = Collections.binarySearch(keyedResultList, key);
			statusList.add(found >= 0 ? keyedResultList.get(found).createError() : new SJctrError(func, module, 0));
		}
		return statusList;
	}
}
