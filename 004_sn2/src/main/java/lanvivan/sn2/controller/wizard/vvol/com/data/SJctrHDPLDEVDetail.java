package lanvivan.sn2.controller.wizard.vvol.com.data;

import lanvivan.sn2.controller.wizard.cvs.com.SJctrLDEVDetail;

/**
 * LDEV row of the virtual volume (HDP) wizards: the LDEV detail with its status, its pool
 * relation and its pool.
 */
public class SJctrHDPLDEVDetail extends SJctrLDEVDetail {
}
