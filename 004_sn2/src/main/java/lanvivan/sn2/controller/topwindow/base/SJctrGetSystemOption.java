package lanvivan.sn2.controller.topwindow.base;

public class SJctrGetSystemOption {
}
