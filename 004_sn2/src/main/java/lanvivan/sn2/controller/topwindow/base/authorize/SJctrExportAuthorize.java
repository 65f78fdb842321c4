package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;

/**
 * Export of a list: whoever sees the list may export it.
 */
public class SJctrExportAuthorize extends SJctrDefaultAuthorize {
}
