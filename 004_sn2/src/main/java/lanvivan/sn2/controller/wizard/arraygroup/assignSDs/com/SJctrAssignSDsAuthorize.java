package lanvivan.sn2.controller.wizard.arraygroup.assignSDs.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Authorization of ACT_ASSIGN_SDS; the checks of the absent wizard are not in this program, so
 * the default checks apply.
 */
public class SJctrAssignSDsAuthorize extends SJctrDefaultAuthorize {
}
