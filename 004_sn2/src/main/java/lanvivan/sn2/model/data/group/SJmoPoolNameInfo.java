package lanvivan.sn2.model.data.group;

import lanvivan.sn2.model.data.inf.SJmoData_IF;

public class SJmoPoolNameInfo extends SJmoPoolIndex implements SJmoData_IF {

	private static final long serialVersionUID = 1L;
}
