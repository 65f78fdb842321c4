package lanvivan.sn2.controller.topwindow.base.authorize;

import lanvivan.sn2.controller.com.SJctrDefaultAuthorize;
public class SJctrExportAuthorize extends SJctrDefaultAuthorize {
}
