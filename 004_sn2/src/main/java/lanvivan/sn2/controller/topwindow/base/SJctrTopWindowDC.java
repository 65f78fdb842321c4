package lanvivan.sn2.controller.topwindow.base;

import lanvivan.sn2.controller.com.SJctrDataController;
public class SJctrTopWindowDC extends SJctrDataController {
}
