package lanvivan.sn2.controller.wizard.lunm.mapluns;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Authorize of map LUNs (ACT_MAPLUN).
 */
public class SJctrMapLunsAuthorize extends SJctrDefaultAuthorize {
}
