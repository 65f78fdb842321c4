package lanvivan.sn2.controller.wizard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.SJcException;
import lanvivan.sn2.controller.com.SJctrError;
import lanvivan.sn2.modelrc.util.SJmoRscUtil;

/**
 * Data controller of a confirm page: it is added to the task with its apply controller, shows what
 * will be done (getConfirmData) and afterwards the result (getConfirmWithStatus).
 */
public abstract class SJctrConfirmDataController extends SJctrWizardDataController {
	private static final String KEY_CONFIRM_UNIT = "COM_CONFIRM_UNIT:";

	protected SJctrConfirmDataController(int aDispId) throws SJcException {
		super(aDispId);
	}

	public static String getConfirmUnitKey(Class<?> confirmClass) {
		return KEY_CONFIRM_UNIT + confirmClass.getName();
	}

	@Override
	public String getUnitSelect() {
		List<?> list = getCache(getConfirmUnitKey(getClass()));
		if (list != null && list.size() > 0 && list.get(0) instanceof String) {
			return (String) list.get(0);
		}
		return super.getUnitSelect();
	}

	public Map<String, List<?>> getConfirmData() {
		return new HashMap<String, List<?>>();
	}

	public void getConfirmWithStatus(List<Object> destErrorList) throws SJcException {
	}

	/**
	 * The first non-empty error list in the update responses given to getConfirmWithStatus (each
	 * response a list of error lists); an empty list when there is none.
	 */
	@SuppressWarnings("unchecked")
	protected static List<SJctrError> firstErrorList(List<Object> destErrorList) {
		for (Object dest : destErrorList) {
			for (List<SJctrError> wkErrData : (List<List<SJctrError>>) dest) {
				if (wkErrData != null && wkErrData.size() > 0) {
					return wkErrData;
				}
			}
		}
		return new ArrayList<SJctrError>();
	}

	public List<SJmoRscUtil> getRscUtil() {
		return new ArrayList<SJmoRscUtil>();
	}
}
