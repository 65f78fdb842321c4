package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoClprInfo extends SJmoClprIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;
}
