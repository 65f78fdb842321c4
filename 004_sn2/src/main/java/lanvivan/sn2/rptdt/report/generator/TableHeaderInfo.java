package lanvivan.sn2.rptdt.report.generator;

import java.util.List;

/**
 * The header of a table: the column names, and each column's sort type and position.
 */
public class TableHeaderInfo {

	private String[] nameArray = new String[0];

	private List<String> sortTypeList = null;

	private List<String> positionList = null;

	public String[] getNameArray() {
		return nameArray;
	}

	public void setNameArray(String[] nameArray) {
		this.nameArray = nameArray;
	}

	public List<String> getSortTypeList() {
		return sortTypeList;
	}

	public void setSortTypeList(List<String> sortTypeList) {
		this.sortTypeList = sortTypeList;
	}

	public List<String> getPositionList() {
		return positionList;
	}

	public void setPositionList(List<String> positionList) {
		this.positionList = positionList;
	}
}
