package lanvivan.sn2.controller.wizard.arraygroup.createpgs.column;

import java.util.List;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.data.SJctrDataObject;

/**
 * Text column of the parity group creation tables: the cell is the value that the row object (an
 * SJctrDataObject) holds under the column key, "-" when it holds none.
 */
public class SJctrPGTableStringColumn extends SJctrColumn {

	private final String tooltipPartsId;
	private String tooltip = null;

	public SJctrPGTableStringColumn(String key, String partsId) {
		this(key, partsId, null);
	}

	public SJctrPGTableStringColumn(String key, String partsId, String tooltipPartsId) {
		super(key);
		setPartsId(partsId);
		this.tooltipPartsId = tooltipPartsId;
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		if (tooltipPartsId != null) {
			tooltip = util.getGuidance(tooltipPartsId);
		}
		super.initGuidance(util);
	}

	public String getTooltip() {
		return tooltip;
	}

	@Override
	public String toDispString(List<?> dataList) {
		if (dataList == null || dataList.isEmpty() || !(dataList.get(0) instanceof SJctrDataObject)) {
			return SJctrComUtility.INVALID_DISPLAY;
		}
		Object value = ((SJctrDataObject) dataList.get(0)).getData(getKey());
		return (value == null) ? SJctrComUtility.STR_BAR : value.toString();
	}

	@Override
	public int getSortType() {
		return SORT_TYPE_STRING;
	}
}
