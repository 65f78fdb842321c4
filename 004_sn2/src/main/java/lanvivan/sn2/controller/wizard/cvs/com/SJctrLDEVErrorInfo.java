/*
 * Turns each "Ldevs" item of a key/value reply into an LDEV index that carries its error. The
 * constructor sets the index from the first three numbers of "Id" and keeps the "ErrorInfo"
 * wrapper that createError delegates to. createList maps a whole reply list, returning an empty
 * list for null.
 */
package lanvivan.sn2.controller.wizard.cvs.com;

import com.elbelio.lanvivan.data.SanDataException;
import com.elbelio.lanvivan.data.SanList;
import com.elbelio.lanvivan.data.SanObject;

import java.util.ArrayList;

import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.controller.com.SJctrKeyValueErrorInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;

/**
 * Error of one LDEV in a key/value reply ("Ldevs" items: "Id" {LDKC, CU, LDEV} and "ErrorInfo"),
 * ordered by the LDEV like SJmoLdevIndex.
 */
public class SJctrLDEVErrorInfo extends SJmoLdevIndex {

	private SJctrKeyValueErrorInfo errorInfo;

	public SJctrLDEVErrorInfo(SanObject ldev) throws SanDataException {
		int[] id = ldev.getIntArray("Id");
		// Each part is cut to its low eight bits, so 0x1FF becomes 0xFF. An "Id" with fewer than
		// three entries throws ArrayIndexOutOfBoundsException.
		setLdevIndex((short) (id[0] & 0xff), (short) (id[1] & 0xff), (short) (id[2] & 0xff));
		errorInfo = new SJctrKeyValueErrorInfo(ldev.getObj("ErrorInfo"));
	}

	public static ArrayList<SJctrLDEVErrorInfo> createList(SanList resultList) throws SanDataException {
		ArrayList<SJctrLDEVErrorInfo> ret = new ArrayList<SJctrLDEVErrorInfo>();
		if (resultList == null) {
			return ret;
		}
		for (SanObject ldev : resultList) {
			ret.add(new SJctrLDEVErrorInfo(ldev));
		}
		return ret;
	}

	public SJctrError createError() {
		return errorInfo.createError();
	}
}
