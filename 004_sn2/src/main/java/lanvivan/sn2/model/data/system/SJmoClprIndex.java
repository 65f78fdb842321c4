package lanvivan.sn2.model.data.system;

import lanvivan.sn2.model.data.SJmoModelData_Base;
import lanvivan.sn2.model.data.inf.SJmoDataIndex_IF;

public class SJmoClprIndex extends SJmoModelData_Base implements SJmoDataIndex_IF {

	private static final long serialVersionUID = 1L;
}
