package lanvivan.sn2.controller.wizard.arraygroup.createpgs.cntl;

import lanvivan.sn2.modelrc.util.SJmoRscUtilInnerPg;
import lanvivan.sn2.modelrc.util.SJmoRscUtilPdev;

/**
 * Input page of parity group creation. The page is absent from this program; only the cache
 * keys that its confirm page (SJctrCreatePGsConfirmDC) reads are here.
 */
public class SJctrCreatePGsDC {

	/** Cache key of the parity group ID resource utility */
	public static final Class<?> KEY_CLASS_INNERPG_UTIL = SJmoRscUtilInnerPg.class;
	/** Cache key of the drive resource utility */
	public static final Class<?> KEY_CLASS_PDEV_UTIL = SJmoRscUtilPdev.class;
}
