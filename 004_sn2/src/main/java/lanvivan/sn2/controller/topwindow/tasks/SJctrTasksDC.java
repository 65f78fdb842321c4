package lanvivan.sn2.controller.topwindow.tasks;

import lanvivan.sn2.controller.com.SJctrDataController;
public class SJctrTasksDC extends SJctrDataController {
}
