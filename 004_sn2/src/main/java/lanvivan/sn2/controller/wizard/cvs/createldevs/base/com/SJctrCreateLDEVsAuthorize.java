package lanvivan.sn2.controller.wizard.cvs.createldevs.base.com;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Authorization of the Create LDEVs wizard.
 */
public class SJctrCreateLDEVsAuthorize extends SJctrDefaultAuthorize {
}
