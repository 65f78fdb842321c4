package lanvivan.sn2.controller.wizard.cvs.shredldev;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Authorization of the download of the shredding results.
 */
public class SJctrDownLoadAuthorize extends SJctrDefaultAuthorize {
}
