package lanvivan.sn2.controller.com;

public class SJctrLdevUtility extends SJctrStringUtility {
}
